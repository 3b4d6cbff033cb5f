/*
 * Maps color resource names to int handles that code passes to resource lookups. Each value begins
 * with 0x7f05, which keeps these handles apart from the other handle tables.
 */
package com.elrodex.unisearch;

public final class R$color {
  public static final int appColor = 0x7f05001d;

  public static final int appColor_1A = 0x7f05001e;

  public static final int black = 0x7f050023;

  public static final int purple_200 = 0x7f0500c1;

  public static final int purple_500 = 0x7f0500c2;

  public static final int purple_700 = 0x7f0500c3;

  public static final int teal_200 = 0x7f0500d1;

  public static final int teal_700 = 0x7f0500d2;

  public static final int white = 0x7f0500d7;

  private R$color() {}
}
