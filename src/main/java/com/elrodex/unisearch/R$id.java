/*
 * Holds the int handles that identify views, fragments, navigation actions and the navigation
 * graph node inside the app's layouts and graph. Code passes them to view lookups and navigation
 * calls. The handles are app-wide, not tied to one layout, so a lookup only finds something where
 * the loaded layout or graph declares that ID. Each value begins with 0x7f08 and rises with the
 * names in ASCII order. Like the other handle tables, the fields are compile-time constants
 * inlined into every class that reads them.
 */
package com.elrodex.unisearch;

public final class R$id {
  /**
   * Names that begin with a capital sort before every lowercase name in ASCII. That is why
   * FirstFragment (0x7f080005) and SecondFragment (0x7f080011) hold the lowest values in this
   * table.
   */
  public static final int FirstFragment = 0x7f080005;

  public static final int SecondFragment = 0x7f080011;

  public static final int about_app_image = 0x7f080015;

  /**
   * Action handles share the value space of view handles, so the int alone does not say what kind
   * of target it names. Pass it only to a navigation call whose graph declares it.
   */
  public static final int action_FirstFragment_to_SecondFragment = 0x7f080039;

  public static final int action_SecondFragment_to_FirstFragment = 0x7f08003a;

  public static final int adivser_view_ask = 0x7f080055;

  public static final int adviser_title = 0x7f080056;

  /**
   * Both editState handles are adjacent, 0x7f080093 and 0x7f080094. A view lookup with either one
   * on a layout that does not contain it returns null rather than failing at compile time, so
   * callers should check the result.
   */
  public static final int conversation_editState_cancel = 0x7f080093;

  public static final int conversation_editState_delect = 0x7f080094;

  public static final int counselor_avator = 0x7f080097;

  public static final int counselor_desc = 0x7f080098;

  public static final int dialog_double_end = 0x7f0800ad;

  public static final int dialog_double_sure = 0x7f0800ae;

  public static final int dialog_downLoad_file_title = 0x7f0800af;

  public static final int dialog_downLoad_file_title1 = 0x7f0800b0;

  public static final int dialog_downLoad_file_title2 = 0x7f0800b1;

  public static final int dialog_fail_img = 0x7f0800b2;

  public static final int dialog_fail_title = 0x7f0800b3;

  public static final int dialog_fail_title2 = 0x7f0800b4;

  public static final int dialog_loading_gif = 0x7f0800b5;

  public static final int doc_title = 0x7f0800bc;

  public static final int docx_bottom = 0x7f0800bd;

  public static final int home_avator = 0x7f0800f9;

  public static final int home_constraint1 = 0x7f0800fa;

  public static final int home_constraint3 = 0x7f0800fb;

  public static final int home_constraint3_img1 = 0x7f0800fc;

  public static final int home_constraint3_img2 = 0x7f0800fd;

  public static final int home_constraint3_img_t1 = 0x7f0800fe;

  public static final int home_constraint3_img_t2 = 0x7f0800ff;

  public static final int home_constraint4_text = 0x7f080100;

  public static final int home_img2 = 0x7f080101;

  public static final int home_name = 0x7f080102;

  public static final int home_name2 = 0x7f080103;

  public static final int home_recyclerview = 0x7f080104;

  public static final int home_title = 0x7f080105;

  public static final int homoedata_notData_img = 0x7f080106;

  public static final int hot_title_activity_img = 0x7f080108;

  public static final int hot_title_bottom_1 = 0x7f080109;

  public static final int image_first_view = 0x7f080113;

  public static final int include_back = 0x7f080115;

  public static final int include_view = 0x7f080116;

  public static final int item_chart_ai_const = 0x7f080120;

  public static final int item_chart_ai_img = 0x7f080121;

  public static final int item_chart_ai_loading = 0x7f080122;

  public static final int item_chart_ai_voice = 0x7f080123;

  public static final int item_chart_user_loading = 0x7f080124;

  public static final int item_conversation_radiobutton = 0x7f080125;

  public static final int item_edittext = 0x7f080126;

  public static final int item_edittext_relative = 0x7f080127;

  public static final int item_history_name = 0x7f080128;

  public static final int item_history_time = 0x7f080129;

  public static final int item_history_title = 0x7f08012a;

  public static final int item_home_hot_agree_line = 0x7f08012b;

  public static final int item_home_hot_answer = 0x7f08012c;

  public static final int item_home_hot_constrain_bottom = 0x7f08012d;

  public static final int item_home_hot_img = 0x7f08012e;

  public static final int item_home_hot_img2 = 0x7f08012f;

  public static final int item_home_hot_share = 0x7f080130;

  public static final int item_home_hot_shoucang = 0x7f080131;

  public static final int item_home_hot_star = 0x7f080132;

  public static final int item_hot_agree_img = 0x7f080133;

  public static final int item_hot_agree_img2 = 0x7f080134;

  public static final int item_hot_agree_text = 0x7f080135;

  public static final int item_hot_guideline = 0x7f080136;

  /**
   * Mixed case changes the order. item_myAdapter_arrows (0x7f080137) comes before item_my_img1
   * (0x7f080138) because 'A' (0x41) sorts before '_' (0x5F).
   */
  public static final int item_myAdapter_arrows = 0x7f080137;

  public static final int item_my_img1 = 0x7f080138;

  public static final int item_top_title = 0x7f080139;

  public static final int login_img = 0x7f080159;

  public static final int login_logo = 0x7f08015a;

  public static final int login_sms_bt = 0x7f08015b;

  public static final int login_sms_bt_fast = 0x7f08015c;

  public static final int login_sms_code_edit = 0x7f08015d;

  public static final int login_sms_phone_edit = 0x7f08015e;

  public static final int login_sms_phone_image = 0x7f08015f;

  public static final int login_text = 0x7f080160;

  public static final int login_wx_l = 0x7f080161;

  public static final int main_magic = 0x7f080164;

  public static final int main_viewpager = 0x7f080165;

  public static final int more_change_select = 0x7f08019f;

  public static final int moveScorllView = 0x7f0801a1;

  public static final int my_fragment_img = 0x7f0801bc;

  public static final int my_fragment_title = 0x7f0801bd;

  public static final int my_image_title = 0x7f0801be;

  public static final int my_name_vipIcon = 0x7f0801bf;

  /**
   * This nav_graph (0x7f0801c1) is a separate handle from R$navigation.nav_graph (0x7f0e0000),
   * even though the names match. Using the wrong class's field makes the lookup miss or reach a
   * different resource.
   */
  public static final int nav_graph = 0x7f0801c1;

  /**
   * The three popuwindow_con_img_ and three popuwindow_con_text_ handles run in one block from
   * 0x7f080200 to 0x7f080205, images first, because "img" sorts before "text".
   */
  public static final int popuwindow_con_img_1 = 0x7f080200;

  public static final int popuwindow_con_img_2 = 0x7f080201;

  public static final int popuwindow_con_img_3 = 0x7f080202;

  public static final int popuwindow_con_text_1 = 0x7f080203;

  public static final int popuwindow_con_text_2 = 0x7f080204;

  public static final int popuwindow_con_text_3 = 0x7f080205;

  public static final int setting_icon_about = 0x7f080238;

  public static final int setting_icon_cache = 0x7f080239;

  public static final int setting_icon_exit = 0x7f08023a;

  public static final int setting_icon_pri = 0x7f08023b;

  public static final int setting_icon_user = 0x7f08023c;

  public static final int setting_icon_version = 0x7f08023d;

  public static final int share_email = 0x7f08023e;

  public static final int share_more = 0x7f08023f;

  public static final int share_qq = 0x7f080240;

  public static final int share_wx = 0x7f080241;

  public static final int sms_login_view = 0x7f080249;

  /**
   * The two statusbarutil_ handles are looked up by whatever code sets up those views. Renaming
   * either changes which handle that code must reference.
   */
  public static final int statusbarutil_fake_status_bar_view = 0x7f080269;

  public static final int statusbarutil_translucent_view = 0x7f08026a;

  public static final int title_img = 0x7f08029d;

  public static final int title_text = 0x7f08029f;

  /**
   * The numbered groups do not run from 1 to 10 in value order. tool_const10_text1 and
   * tool_const10_text2 (0x7f0802a1 and 0x7f0802a2) come before tool_const1_text1 (0x7f0802a3)
   * because '0' (0x30) sorts before '_' (0x5F). Code that builds these handles by arithmetic on a
   * group number would pick the wrong view.
   */
  public static final int tool_const10_text1 = 0x7f0802a1;

  public static final int tool_const10_text2 = 0x7f0802a2;

  public static final int tool_const1_text1 = 0x7f0802a3;

  public static final int tool_const1_text2 = 0x7f0802a4;

  public static final int tool_const2_text1 = 0x7f0802a5;

  public static final int tool_const2_text2 = 0x7f0802a6;

  public static final int tool_const3_text1 = 0x7f0802a7;

  public static final int tool_const3_text2 = 0x7f0802a8;

  public static final int tool_const4_text1 = 0x7f0802a9;

  public static final int tool_const4_text2 = 0x7f0802aa;

  public static final int tool_const5_text1 = 0x7f0802ab;

  public static final int tool_const5_text2 = 0x7f0802ac;

  public static final int tool_const6_text1 = 0x7f0802ad;

  public static final int tool_const6_text2 = 0x7f0802ae;

  public static final int tool_const7_text1 = 0x7f0802af;

  public static final int tool_const7_text2 = 0x7f0802b0;

  public static final int tool_const8_text1 = 0x7f0802b1;

  public static final int tool_const8_text2 = 0x7f0802b2;

  public static final int tool_const9_text1 = 0x7f0802b3;

  public static final int tool_const9_text2 = 0x7f0802b4;

  public static final int tool_title = 0x7f0802b5;

  /**
   * The same ordering rule puts toolconst_10 (0x7f0802b7) between toolconst_1 (0x7f0802b6) and
   * toolconst_2 (0x7f0802b8). Index-to-handle mapping must go through the named fields, not
   * through offsets.
   */
  public static final int toolconst_1 = 0x7f0802b6;

  public static final int toolconst_10 = 0x7f0802b7;

  public static final int toolconst_2 = 0x7f0802b8;

  public static final int toolconst_3 = 0x7f0802b9;

  public static final int toolconst_4 = 0x7f0802ba;

  public static final int toolconst_5 = 0x7f0802bb;

  public static final int toolconst_6 = 0x7f0802bc;

  public static final int toolconst_7 = 0x7f0802bd;

  public static final int toolconst_8 = 0x7f0802be;

  public static final int toolconst_9 = 0x7f0802bf;

  /**
   * The vip_ handles form one rising block from 0x7f0802f2 to 0x7f08030c. The fields within it are
   * independent, so renaming one does not shift the others in already compiled callers.
   */
  public static final int vip_ali_select = 0x7f0802f2;

  public static final int vip_ali_text_pay = 0x7f0802f3;

  public static final int vip_dialog_content = 0x7f0802f4;

  public static final int vip_dialog_countdown = 0x7f0802f5;

  public static final int vip_dialog_popup_tips = 0x7f0802f6;

  public static final int vip_dialog_title = 0x7f0802f7;

  public static final int vip_header_constraint = 0x7f0802f8;

  public static final int vip_header_vip_icon = 0x7f0802f9;

  public static final int vip_main1 = 0x7f0802fa;

  public static final int vip_main2 = 0x7f0802fb;

  public static final int vip_main3 = 0x7f0802fc;

  public static final int vip_main4 = 0x7f0802fd;

  public static final int vip_open = 0x7f0802fe;

  public static final int vip_open_button = 0x7f0802ff;

  public static final int vip_open_normal = 0x7f080300;

  public static final int vip_price1 = 0x7f080301;

  public static final int vip_price2 = 0x7f080302;

  public static final int vip_price3 = 0x7f080303;

  public static final int vip_t1 = 0x7f080304;

  public static final int vip_t2 = 0x7f080305;

  public static final int vip_t3 = 0x7f080306;

  public static final int vip_t4 = 0x7f080307;

  public static final int vip_title = 0x7f080308;

  public static final int vip_weixin = 0x7f080309;

  public static final int vip_wx_select = 0x7f08030a;

  public static final int vip_wx_text_pay = 0x7f08030b;

  public static final int vip_zhifubao = 0x7f08030c;

  /**
   * wirting_content_title and writing_img_aa are separate names with separate values, and each
   * must be spelled exactly as it stands here.
   */
  public static final int wirting_content_title = 0x7f080310;

  public static final int writing_img_aa = 0x7f080316;

  /**
   * The private constructor blocks instances; all access is static.
   */
  private R$id() {}
}
