/*
 * Integer ids of layout variables, matched in setVariable and notifyPropertyChanged.
 */
package com.lantatra.clubok;

public class BR {
  public static final int _all = 0;

  public static final int model = 1;

  public static final int roomViewModel = 2;

  public static final int viewModel = 3;

  public static final int viewmodel = 4;
}
