package com.pingplusplus.android;

public final class R {
}
