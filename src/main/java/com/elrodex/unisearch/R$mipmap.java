/*
 * Gives the int handles of the launcher icon resources for use in resource lookups.
 */
package com.elrodex.unisearch;

public final class R$mipmap {
  public static final int ic_launcher = 0x7f0d0000;

  public static final int ic_launcher_round = 0x7f0d0001;

  private R$mipmap() {}
}
