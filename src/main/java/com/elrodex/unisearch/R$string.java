/*
 * Maps string resource names to int handles. Code resolves these through resource lookups, so the
 * text shown depends on the resource, not on this table. Each value begins with 0x7f11.
 */
package com.elrodex.unisearch;

public final class R$string {
  public static final int app_name = 0x7f11001b;

  public static final int first_fragment_label = 0x7f110028;

  public static final int hello_first_fragment = 0x7f110029;

  public static final int hello_second_fragment = 0x7f11002a;

  public static final int next = 0x7f110067;

  public static final int previous = 0x7f11006d;

  public static final int second_fragment_label = 0x7f11006f;

  public static final int title_activity_hot_title = 0x7f110082;

  private R$string() {}
}
