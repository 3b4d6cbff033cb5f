/*
 * Holds the int handles of the app's layout resources, which code passes to inflation or
 * content-setting calls to build screens, dialogs, list items and included pieces. Each value
 * begins with 0x7f0b and rises in name order, so the activity_, dialog, fragment_, include_, item_
 * and popuwindow_ entries each sit in their own contiguous run.
 */
package com.elrodex.unisearch;

public final class R$layout {
  /**
   * The activity_ handles run without a break from 0x7f0b001c to 0x7f0b0029. Like every field
   * here, each value is a compile-time constant copied into the classes that read it.
   */
  public static final int activity_about = 0x7f0b001c;

  public static final int activity_conversation = 0x7f0b001d;

  public static final int activity_danmaku = 0x7f0b001e;

  public static final int activity_docx = 0x7f0b001f;

  public static final int activity_down_load_history = 0x7f0b0020;

  public static final int activity_everybody_search = 0x7f0b0021;

  public static final int activity_first = 0x7f0b0022;

  public static final int activity_hot_title = 0x7f0b0023;

  public static final int activity_login = 0x7f0b0024;

  public static final int activity_main = 0x7f0b0025;

  public static final int activity_setting = 0x7f0b0026;

  public static final int activity_vip = 0x7f0b0027;

  public static final int activity_web = 0x7f0b0028;

  public static final int activity_writing = 0x7f0b0029;

  public static final int dialog_create_fail = 0x7f0b003b;

  public static final int dialog_docx = 0x7f0b003c;

  public static final int dialog_loading = 0x7f0b003d;

  public static final int dialog_privacy = 0x7f0b003e;

  public static final int dialog_vip = 0x7f0b003f;

  /**
   * dialogdoublefunction sorts after every dialog_ name because 'd' (0x64) follows '_' (0x5F),
   * which places it at 0x7f0b0040.
   */
  public static final int dialogdoublefunction = 0x7f0b0040;

  public static final int fragment_adviser = 0x7f0b0041;

  public static final int fragment_home = 0x7f0b0042;

  public static final int fragment_my = 0x7f0b0043;

  public static final int fragment_tool = 0x7f0b0044;

  public static final int include_base_title = 0x7f0b0045;

  public static final int item_adviser_list = 0x7f0b0046;

  public static final int item_barrage = 0x7f0b0047;

  public static final int item_conversation_chat = 0x7f0b0048;

  public static final int item_history = 0x7f0b0049;

  public static final int item_home = 0x7f0b004a;

  public static final int item_hot_title = 0x7f0b004b;

  public static final int item_my = 0x7f0b004c;

  public static final int popuwindow_conversation = 0x7f0b0089;

  public static final int simple_pager_title_layout = 0x7f0b008d;

  /**
   * The private constructor blocks instances.
   */
  private R$layout() {}
}
