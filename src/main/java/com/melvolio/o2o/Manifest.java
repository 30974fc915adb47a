/*
 * Holds the app's custom permission name strings as constants in a nested permission class.
 */
package com.melvolio.o2o;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.melvolio.o2o.permission.C2D_MESSAGE";
      public static final String MIPUSH_RECEIVE="com.melvolio.o2o.permission.MIPUSH_RECEIVE";
  }
}
