/*
 * Holds the int handles of the app's animation resources for code to pass to resource-loading
 * calls. Every value here begins with 0x7f01.
 */
package com.elrodex.unisearch;

public final class R$anim {
  public static final int flow_scale_in = 0x7f01001e;

  public static final int flow_scale_out = 0x7f01001f;

  public static final int layout_anim = 0x7f010021;

  public static final int layout_main_item_topbottom = 0x7f010022;

  public static final int scale_in = 0x7f01002a;

  public static final int scale_out = 0x7f01002b;

  private R$anim() {}
}
