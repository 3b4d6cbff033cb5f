/*
 * Gives the int handle of one dimension resource for use in resource lookups.
 */
package com.elrodex.unisearch;

public final class R$dimen {
  public static final int fab_margin = 0x7f060091;

  private R$dimen() {}
}
