/*
 * Holds the int handles of the app's styles and themes, which code and layouts pass when applying
 * a look to activities, dialogs and shapes. Java field names cannot contain dots, so a style whose
 * resource name uses dots appears here with underscores. Each value begins with 0x7f12.
 */
package com.elrodex.unisearch;

public final class R$style {
  public static final int CircleStyle50 = 0x7f1200e8;

  public static final int CircleStyle8 = 0x7f1200e9;

  public static final int CircleStyleRTLT16 = 0x7f1200ea;

  public static final int Theme_AiWisdomListen_AppBarOverlay = 0x7f12018f;

  public static final int Theme_AiWisdomListen_PopupOverlay = 0x7f120190;

  /**
   * The Theme_UiSearch handles sit in one run from 0x7f1201de to 0x7f1201e1. The base name sorts
   * first because it is a prefix of the other three.
   */
  public static final int Theme_UiSearch = 0x7f1201de;

  public static final int Theme_UiSearch_AppBarOverlay = 0x7f1201df;

  public static final int Theme_UiSearch_NoActionBar = 0x7f1201e0;

  public static final int Theme_UiSearch_PopupOverlay = 0x7f1201e1;

  public static final int dialog_anim = 0x7f1202e1;

  public static final int dialog_style = 0x7f1202e2;

  public static final int vemultitrack_rename_anim = 0x7f1202e3;

  private R$style() {}
}
