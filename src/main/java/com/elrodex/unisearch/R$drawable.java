/*
 * Holds the int handles of the app's drawable resources, which code passes to image and background
 * loading calls. Each value begins with 0x7f07, and the values rise in the same order as the
 * names. Java gives the handle no type, so the compiler cannot stop a drawable handle from being
 * passed where a layout or string handle is wanted. The distinct prefix is the only thing that
 * tells the tables apart.
 */
package com.elrodex.unisearch;

public final class R$drawable {
  /**
   * Each field is a static final int initialised with a literal, so Java inlines it. A class that
   * reads animated stores 0x7f070056 in its own bytecode, so changing a number here without
   * recompiling every caller leaves those callers on the old value.
   */
  public static final int animated = 0x7f070056;

  public static final int bg_loading = 0x7f070059;

  public static final int bg_login_bt_jg = 0x7f07005a;

  public static final int ic_back_title = 0x7f070068;

  public static final int ic_launcher_background = 0x7f07006c;

  public static final int ic_launcher_foreground = 0x7f07006d;

  public static final int ic_vip_back = 0x7f070073;

  public static final int icon_about = 0x7f070074;

  public static final int icon_about_us = 0x7f070075;

  public static final int icon_agree = 0x7f070076;

  public static final int icon_back = 0x7f070077;

  public static final int icon_cache = 0x7f070078;

  /**
   * The paired entries have neighbouring values: icon_checkbox_def is 0x7f070079 and
   * icon_checkbox_sel is 0x7f07007a. Code that picks one by adding 1 to the other depends on this
   * order holding.
   */
  public static final int icon_checkbox_def = 0x7f070079;

  public static final int icon_checkbox_sel = 0x7f07007a;

  public static final int icon_collection_check = 0x7f07007b;

  public static final int icon_collection_normal = 0x7f07007c;

  public static final int icon_collection_share = 0x7f07007d;

  public static final int icon_countdown = 0x7f07007e;

  /**
   * Order follows character-by-character name comparison, not the numeric suffix. icon_cz_1
   * (0x7f07007f) is followed by icon_cz_10 (0x7f070080) and only then by icon_cz_2 (0x7f070081).
   * Stepping through the values one at a time therefore visits 1, 10, 2, 3 and so on.
   */
  public static final int icon_cz_1 = 0x7f07007f;

  public static final int icon_cz_10 = 0x7f070080;

  public static final int icon_cz_2 = 0x7f070081;

  public static final int icon_cz_3 = 0x7f070082;

  public static final int icon_cz_4 = 0x7f070083;

  public static final int icon_cz_5 = 0x7f070084;

  public static final int icon_cz_6 = 0x7f070085;

  public static final int icon_cz_7 = 0x7f070086;

  public static final int icon_cz_8 = 0x7f070087;

  public static final int icon_cz_9 = 0x7f070088;

  public static final int icon_dialog_cancel = 0x7f070089;

  public static final int icon_disagree = 0x7f07008a;

  public static final int icon_download = 0x7f07008b;

  public static final int icon_email = 0x7f07008c;

  public static final int icon_glide_defualt_img = 0x7f07008d;

  public static final int icon_goto = 0x7f07008e;

  public static final int icon_ht = 0x7f07008f;

  public static final int icon_logout = 0x7f070090;

  public static final int icon_message_loading = 0x7f070091;

  public static final int icon_more = 0x7f070092;

  /**
   * The double underscore is part of the field name, so references must spell it exactly. It sorts
   * before icon_my_collect because '_' (0x5F) comes before 'c' (0x63).
   */
  public static final int icon_my__settings = 0x7f070093;

  public static final int icon_my_collect = 0x7f070094;

  public static final int icon_my_feedback = 0x7f070095;

  public static final int icon_my_service = 0x7f070096;

  public static final int icon_my_share = 0x7f070097;

  public static final int icon_my_vip = 0x7f070098;

  public static final int icon_my_vip_main1 = 0x7f070099;

  public static final int icon_my_vip_main2 = 0x7f07009a;

  public static final int icon_my_vip_main3 = 0x7f07009b;

  public static final int icon_my_vip_main4 = 0x7f07009c;

  public static final int icon_my_write = 0x7f07009d;

  public static final int icon_phonenumber = 0x7f07009e;

  public static final int icon_popup_ad = 0x7f07009f;

  public static final int icon_popuuwindo_multiselect = 0x7f0700a0;

  public static final int icon_popuwindo_bg = 0x7f0700a1;

  public static final int icon_popuwindo_copy = 0x7f0700a2;

  public static final int icon_popuwindow_delete = 0x7f0700a3;

  public static final int icon_pri_select = 0x7f0700a4;

  public static final int icon_pri_unselect = 0x7f0700a5;

  public static final int icon_privacy_agreement = 0x7f0700a6;

  public static final int icon_qq = 0x7f0700a7;

  public static final int icon_rmss = 0x7f0700a8;

  public static final int icon_send = 0x7f0700a9;

  public static final int icon_star_check = 0x7f0700aa;

  public static final int icon_star_normal = 0x7f0700ab;

  /**
   * The tab icons sit in adjacent pairs, for example 0x7f0700ac and 0x7f0700ad. Code that chooses
   * between the two at runtime needs both handles to resolve in the packaged resources.
   */
  public static final int icon_tab_aizs_def = 0x7f0700ac;

  public static final int icon_tab_aizs_sel = 0x7f0700ad;

  public static final int icon_tab_cz_def = 0x7f0700ae;

  public static final int icon_tab_cz_sel = 0x7f0700af;

  public static final int icon_tab_home_def = 0x7f0700b0;

  public static final int icon_tab_home_sel = 0x7f0700b1;

  public static final int icon_tab_material_def = 0x7f0700b2;

  public static final int icon_tab_my_def = 0x7f0700b3;

  public static final int icon_tab_my_sel = 0x7f0700b4;

  public static final int icon_text = 0x7f0700b5;

  public static final int icon_upgrade = 0x7f0700b6;

  public static final int icon_user_agreement = 0x7f0700b7;

  public static final int icon_verify = 0x7f0700b8;

  public static final int icon_vip_ali = 0x7f0700b9;

  public static final int icon_vip_label_del = 0x7f0700ba;

  public static final int icon_vip_label_sel = 0x7f0700bb;

  public static final int icon_vip_wx = 0x7f0700bc;

  public static final int icon_wechat = 0x7f0700bd;

  public static final int icon_wechat_white = 0x7f0700be;

  /**
   * The img_ entries continue the same rising sequence from 0x7f0700bf to 0x7f0700da, after every
   * icon_ entry, because 'm' sorts after 'c'.
   */
  public static final int img_avatar_aa = 0x7f0700bf;

  public static final int img_avatar_gpt = 0x7f0700c0;

  public static final int img_avator = 0x7f0700c1;

  public static final int img_bg = 0x7f0700c2;

  public static final int img_home_banner_djdzs = 0x7f0700c3;

  public static final int img_home_banner_httop = 0x7f0700c4;

  public static final int img_home_banner_rmss = 0x7f0700c5;

  public static final int img_ht_bg_all = 0x7f0700c6;

  public static final int img_logo_first = 0x7f0700c7;

  public static final int img_main_title = 0x7f0700c8;

  public static final int img_my_avator = 0x7f0700c9;

  public static final int img_placeholder_order_notdata = 0x7f0700ca;

  public static final int img_popup_1 = 0x7f0700cb;

  public static final int img_popup_background = 0x7f0700cc;

  public static final int img_popup_bg = 0x7f0700cd;

  public static final int img_popup_bg_title = 0x7f0700ce;

  public static final int img_popup_btn = 0x7f0700cf;

  public static final int img_popup_tips = 0x7f0700d0;

  public static final int img_rsb_bg = 0x7f0700d1;

  public static final int img_tag_aixiaozhi = 0x7f0700d2;

  public static final int img_tag_svip = 0x7f0700d3;

  public static final int img_tag_svip_home = 0x7f0700d4;

  public static final int img_title = 0x7f0700d5;

  public static final int img_title_ele = 0x7f0700d6;

  public static final int img_title_home = 0x7f0700d7;

  public static final int img_vip_bg = 0x7f0700d8;

  public static final int img_vip_icon = 0x7f0700d9;

  public static final int img_voice_defualt = 0x7f0700da;

  /**
   * The private constructor blocks instances; every member is read statically.
   */
  private R$drawable() {}
}
