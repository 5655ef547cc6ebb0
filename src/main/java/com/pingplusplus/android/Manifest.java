/*
 * Declares an empty public class with only a public no-argument constructor.
 */
package com.pingplusplus.android;

public final class Manifest {
  public Manifest() {}
}
