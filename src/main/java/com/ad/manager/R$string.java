/*
 * Holds the integer resource id used to look up the app name string.
 */
package com.ad.manager;

public final class R$string {
  public static final int app_name = 0x7f0e001d;
}
