/*
 * Gives each mipmap image of the app a fixed int so Java code can name it by field, and Android's
 * resource system turns that int back into the packaged image when it is passed to a lookup such
 * as Resources.getDrawable or ImageView.setImageResource. All 392 values share the upper half
 * 0x7f0e and differ only in the low 16 bits, which run from 0x0000 to 0x0187 with no gap or
 * repeat. The fields are sorted by name in character-code order, and the numbers rise with that
 * order, so a field's place in the list decides its value.
 */
package com.teltevex.vep;

/**
 * Every field is a static final int with a literal initializer, which makes it a compile-time
 * constant: Java copies the number into each class that reads it and allows it as a switch case
 * label, so a class compiled against an older set of values keeps using the older numbers until it
 * is itself recompiled.
 */
public final class R$mipmap {
  /**
   * The first slot, low value 0x0000, goes to account_security_icon_1 because its name sorts
   * first. Android resource ids are not guaranteed to stay the same from one build of an app to
   * the next, so these numbers fit only the build they ship in; persist or send the field name
   * rather than the int when a choice of image must outlast an app update.
   */
  public static final int account_security_icon_1 = 0x7f0e0000;

  public static final int account_security_icon_2 = 0x7f0e0001;

  public static final int account_security_icon_3 = 0x7f0e0002;

  public static final int add_interest_icon = 0x7f0e0003;

  /**
   * The alivc_ names take 51 consecutive slots, 0x0004 through 0x0036 (0x36 − 0x04 + 1 = 51),
   * because no other name in this list sorts between them, so a range check from alivc_barrage to
   * alivc_volume_un_mute matches exactly this group in this list.
   */
  public static final int alivc_barrage = 0x7f0e0004;

  public static final int alivc_brightness = 0x7f0e0005;

  /**
   * alivc_dialog_bg (0x0006) comes before alivc_dialog_bg_translucent (0x0007) because a name that
   * is a prefix of another sorts first, the same rule that puts icon_back before icon_back_grey
   * and personal_center_icon before personal_center_icon_bg.
   */
  public static final int alivc_dialog_bg = 0x7f0e0006;

  public static final int alivc_dialog_bg_translucent = 0x7f0e0007;

  public static final int alivc_dialog_gesture_bg = 0x7f0e0008;

  public static final int alivc_dialog_seek_thumb = 0x7f0e0009;

  public static final int alivc_dialog_voice_down = 0x7f0e000a;

  public static final int alivc_dialog_voice_up = 0x7f0e000b;

  public static final int alivc_download_downloading = 0x7f0e000c;

  public static final int alivc_guide_center = 0x7f0e000d;

  public static final int alivc_guide_left = 0x7f0e000e;

  public static final int alivc_guide_right = 0x7f0e000f;

  /**
   * The colour variants sort as blue, green, orange, red, so each set of four sits in adjacent
   * slots in that order: seekbar backgrounds at 0x0010–0x0013 and thumbs at 0x0014–0x0017, which
   * makes the thumb of a colour its background plus 4 (green: 0x0011 + 4 = 0x0015).
   */
  public static final int alivc_info_seekbar_bg_blue = 0x7f0e0010;

  public static final int alivc_info_seekbar_bg_green = 0x7f0e0011;

  public static final int alivc_info_seekbar_bg_orange = 0x7f0e0012;

  public static final int alivc_info_seekbar_bg_red = 0x7f0e0013;

  public static final int alivc_info_seekbar_thumb_blue = 0x7f0e0014;

  public static final int alivc_info_seekbar_thumb_green = 0x7f0e0015;

  public static final int alivc_info_seekbar_thumb_orange = 0x7f0e0016;

  public static final int alivc_info_seekbar_thumb_red = 0x7f0e0017;

  public static final int alivc_infobar_bg = 0x7f0e0018;

  public static final int alivc_input_danmaku_icon = 0x7f0e0019;

  public static final int alivc_light_down = 0x7f0e001a;

  public static final int alivc_light_up = 0x7f0e001b;

  public static final int alivc_loading_10 = 0x7f0e001c;

  public static final int alivc_more = 0x7f0e001d;

  public static final int alivc_playstate_pause = 0x7f0e001e;

  public static final int alivc_playstate_play = 0x7f0e001f;

  public static final int alivc_rate_btn_nomal = 0x7f0e0020;

  public static final int alivc_recorder = 0x7f0e0021;

  /**
   * The refresh set (0x0022–0x0025) and the speed_dot set (0x0030–0x0033) keep the same blue,
   * green, orange, red order, so a colour's offset from the blue entry is 0, 1, 2 or 3 in every
   * such set; for example alivc_refresh_orange is 0x0022 + 2 = 0x0024.
   */
  public static final int alivc_refresh_blue = 0x7f0e0022;

  public static final int alivc_refresh_green = 0x7f0e0023;

  public static final int alivc_refresh_orange = 0x7f0e0024;

  public static final int alivc_refresh_red = 0x7f0e0025;

  public static final int alivc_screen_cast = 0x7f0e0026;

  public static final int alivc_screen_costing_background = 0x7f0e0027;

  public static final int alivc_screen_lock = 0x7f0e0028;

  public static final int alivc_screen_mode_large = 0x7f0e0029;

  public static final int alivc_screen_mode_small = 0x7f0e002a;

  public static final int alivc_screen_shot = 0x7f0e002b;

  public static final int alivc_screen_unlock = 0x7f0e002c;

  public static final int alivc_seek_forward = 0x7f0e002d;

  public static final int alivc_seek_rewind = 0x7f0e002e;

  /**
   * Only a blue variant of alivc_seekbar_thumb is declared, so adding a colour offset to this
   * field does not reach another thumb: plus 1 lands on alivc_speed_dot_blue at 0x0030.
   */
  public static final int alivc_seekbar_thumb_blue = 0x7f0e002f;

  public static final int alivc_speed_dot_blue = 0x7f0e0030;

  public static final int alivc_speed_dot_green = 0x7f0e0031;

  public static final int alivc_speed_dot_orange = 0x7f0e0032;

  public static final int alivc_speed_dot_red = 0x7f0e0033;

  public static final int alivc_titlebar_bg = 0x7f0e0034;

  public static final int alivc_volume_mute = 0x7f0e0035;

  public static final int alivc_volume_un_mute = 0x7f0e0036;

  public static final int aliyun_little_video_play = 0x7f0e0037;

  /**
   * Numbering runs on without a break between name groups, so a group's first value equals the
   * number of names that sort ahead of it; here 56 names precede banner_bit_icon, giving 0x0038 =
   * 56.
   */
  public static final int banner_bit_icon = 0x7f0e0038;

  public static final int border_missing_icon = 0x7f0e0039;

  public static final int camera_icon = 0x7f0e003a;

  public static final int coupon_bg_icon = 0x7f0e003b;

  public static final int coupon_line_icon = 0x7f0e003c;

  public static final int coupon_look_all_icon = 0x7f0e003d;

  public static final int coupon_look_all_up_icon = 0x7f0e003e;

  public static final int coupon_receive_now_icon = 0x7f0e003f;

  public static final int coupon_use_now_icon = 0x7f0e0040;

  public static final int course_banner_video_play = 0x7f0e0041;

  public static final int course_customer_icon = 0x7f0e0042;

  public static final int course_detail_courese_count_icon = 0x7f0e0043;

  public static final int course_detail_courese_format_icon = 0x7f0e0044;

  public static final int course_detail_courese_type_icon = 0x7f0e0045;

  public static final int course_down_icon = 0x7f0e0046;

  public static final int course_judge_no_select = 0x7f0e0047;

  public static final int course_judge_selected = 0x7f0e0048;

  public static final int course_newtitle_level2 = 0x7f0e0049;

  public static final int course_newtitle_levelothers = 0x7f0e004a;

  public static final int course_phone_icon = 0x7f0e004b;

  public static final int course_share_icon = 0x7f0e004c;

  public static final int course_task_icon = 0x7f0e004d;

  /**
   * The six course_type_ entries run 0x004e to 0x0053 in the order audio, doc, pic, pra, video,
   * work; that order comes from the names alone and says nothing about how code maps a course kind
   * to an icon.
   */
  public static final int course_type_audio = 0x7f0e004e;

  public static final int course_type_doc = 0x7f0e004f;

  public static final int course_type_pic = 0x7f0e0050;

  public static final int course_type_pra = 0x7f0e0051;

  public static final int course_type_video = 0x7f0e0052;

  public static final int course_type_work = 0x7f0e0053;

  public static final int course_up_icon = 0x7f0e0054;

  /**
   * Single-digit suffixes sort numerically, so custom_cycle1 to custom_cycle3 hold 0x0055, 0x0056
   * and 0x0057, and custom_loading1 to custom_loading3 later hold 0x006b to 0x006d, with
   * custom_loading_icon after them at 0x006e because the digits sort before '_'.
   */
  public static final int custom_cycle1 = 0x7f0e0055;

  public static final int custom_cycle2 = 0x7f0e0056;

  public static final int custom_cycle3 = 0x7f0e0057;

  public static final int custom_default_bg = 0x7f0e0058;

  public static final int custom_exercises = 0x7f0e0059;

  public static final int custom_expend = 0x7f0e005a;

  public static final int custom_firstpage = 0x7f0e005b;

  public static final int custom_homelist = 0x7f0e005c;

  public static final int custom_ic_forward = 0x7f0e005d;

  public static final int custom_ic_my_focus = 0x7f0e005e;

  public static final int custom_ic_star_black = 0x7f0e005f;

  public static final int custom_ic_study = 0x7f0e0060;

  public static final int custom_ic_study_focus = 0x7f0e0061;

  public static final int custom_ico_share = 0x7f0e0062;

  public static final int custom_icon_back = 0x7f0e0063;

  public static final int custom_icon_close = 0x7f0e0064;

  public static final int custom_icon_filter_no = 0x7f0e0065;

  public static final int custom_icon_filter_yes = 0x7f0e0066;

  public static final int custom_icon_oval_back = 0x7f0e0067;

  public static final int custom_icon_search_grey = 0x7f0e0068;

  public static final int custom_item_head_img = 0x7f0e0069;

  public static final int custom_live_not_start = 0x7f0e006a;

  public static final int custom_loading1 = 0x7f0e006b;

  public static final int custom_loading2 = 0x7f0e006c;

  public static final int custom_loading3 = 0x7f0e006d;

  public static final int custom_loading_icon = 0x7f0e006e;

  public static final int custom_more_arrow = 0x7f0e006f;

  public static final int custom_my_eduselect = 0x7f0e0070;

  public static final int custom_my_task = 0x7f0e0071;

  public static final int custom_no_net = 0x7f0e0072;

  public static final int custom_noselect_star = 0x7f0e0073;

  public static final int custom_pause = 0x7f0e0074;

  public static final int custom_personal_assessment = 0x7f0e0075;

  public static final int custom_robot = 0x7f0e0076;

  public static final int custom_select_star = 0x7f0e0077;

  public static final int custom_shape_new_plan_tag = 0x7f0e0078;

  public static final int custom_sure_robot = 0x7f0e0079;

  public static final int custom_unit_content_empty = 0x7f0e007a;

  public static final int data_board_icon = 0x7f0e007b;

  public static final int data_board_icon_bg = 0x7f0e007c;

  public static final int dialog_cancel_icon = 0x7f0e007d;

  public static final int dialog_close_icon = 0x7f0e007e;

  public static final int edu_service_bit_icon = 0x7f0e007f;

  public static final int empty_course_icon = 0x7f0e0080;

  public static final int examing_image_tage = 0x7f0e0081;

  public static final int face_camera_icon = 0x7f0e0082;

  public static final int face_improper_icon = 0x7f0e0083;

  public static final int face_photo_blur = 0x7f0e0084;

  public static final int face_profile_photo = 0x7f0e0085;

  public static final int face_reflect_light = 0x7f0e0086;

  public static final int face_verify_icon = 0x7f0e0087;

  public static final int father_day_cancel = 0x7f0e0088;

  public static final int father_day_icon = 0x7f0e0089;

  public static final int father_day_icon2 = 0x7f0e008a;

  public static final int follow_icon = 0x7f0e008b;

  public static final int follow_no_icon = 0x7f0e008c;

  public static final int get_more_deals_icon = 0x7f0e008d;

  public static final int head_next = 0x7f0e008e;

  public static final int hnyx_member_icon = 0x7f0e008f;

  /**
   * Two-digit suffixes break numeric order, since names are compared character by character:
   * home_association_10 (0x0091) sorts right after home_association_1 (0x0090) and before
   * home_association_2 (0x0092). Computing an id as home_association_1 + (n − 1) is right only for
   * n = 1; for n = 2 it gives 0x0091, the id of home_association_10, and for n = 10 it gives
   * 0x0099, the id of home_association_9.
   */
  public static final int home_association_1 = 0x7f0e0090;

  public static final int home_association_10 = 0x7f0e0091;

  public static final int home_association_2 = 0x7f0e0092;

  public static final int home_association_3 = 0x7f0e0093;

  public static final int home_association_4 = 0x7f0e0094;

  public static final int home_association_5 = 0x7f0e0095;

  public static final int home_association_6 = 0x7f0e0096;

  public static final int home_association_7 = 0x7f0e0097;

  public static final int home_association_8 = 0x7f0e0098;

  public static final int home_association_9 = 0x7f0e0099;

  public static final int home_association_bit_icon = 0x7f0e009a;

  public static final int home_banner_no_select_icon = 0x7f0e009b;

  public static final int home_banner_select_icon = 0x7f0e009c;

  public static final int home_college_service_icon1 = 0x7f0e009d;

  public static final int home_college_service_icon2 = 0x7f0e009e;

  public static final int home_course_bit_icon = 0x7f0e009f;

  public static final int home_edu_employmentnum_icon = 0x7f0e00a0;

  public static final int home_edu_jig = 0x7f0e00a1;

  public static final int home_help_wanted = 0x7f0e00a2;

  public static final int home_industry_bit_icon = 0x7f0e00a3;

  /**
   * home_industry_bit_icon (0x00a3) precedes home_industryn_1 (0x00a4) because '_' (0x5f) sorts
   * before 'n' (0x6e).
   */
  public static final int home_industryn_1 = 0x7f0e00a4;

  public static final int home_industryn_2 = 0x7f0e00a5;

  public static final int home_industryn_3 = 0x7f0e00a6;

  public static final int home_job_more_icon = 0x7f0e00a7;

  public static final int home_live_end_icon = 0x7f0e00a8;

  public static final int home_live_notice_bg = 0x7f0e00a9;

  public static final int home_live_playback_icon = 0x7f0e00aa;

  public static final int home_live_preview_icon = 0x7f0e00ab;

  public static final int home_liveing_icon = 0x7f0e00ac;

  public static final int home_location_next_icon = 0x7f0e00ad;

  public static final int home_look_all_icon = 0x7f0e00ae;

  public static final int home_look_player = 0x7f0e00af;

  public static final int home_message_icon = 0x7f0e00b0;

  public static final int home_platform_bit1_icon = 0x7f0e00b1;

  public static final int home_platform_bit2_icon = 0x7f0e00b2;

  public static final int home_ranking_bg1 = 0x7f0e00b3;

  public static final int home_ranking_bg2 = 0x7f0e00b4;

  public static final int home_scan_icon = 0x7f0e00b5;

  public static final int home_search_icon = 0x7f0e00b6;

  public static final int home_selling_point_icon = 0x7f0e00b7;

  public static final int home_talent_bit_icon = 0x7f0e00b8;

  public static final int home_talent_icon1 = 0x7f0e00b9;

  public static final int home_talent_icon2 = 0x7f0e00ba;

  public static final int ic_add_image = 0x7f0e00bb;

  public static final int ic_cooperate_organ = 0x7f0e00bc;

  public static final int ic_delete_menu = 0x7f0e00bd;

  public static final int ic_down = 0x7f0e00be;

  public static final int ic_horizontal = 0x7f0e00bf;

  public static final int ic_jiaobiao_green = 0x7f0e00c0;

  /**
   * ic_launcher and ic_launcher_round sit at 0x00c1 and 0x00c2; like any entry here they work only
   * as keys into the app's packaged resource table, and an int that is not in that table makes
   * Resources throw Resources.NotFoundException.
   */
  public static final int ic_launcher = 0x7f0e00c1;

  public static final int ic_launcher_round = 0x7f0e00c2;

  /**
   * Each navbar tab has selected and unselected entries with selected first; the circle tab alone
   * also has ic_navbar_circle_selected_no, which sorts between them, so circle spans three slots
   * (0x00c3–0x00c5) while home, mine, service and study take two each, from 0x00c6 to 0x00cd.
   */
  public static final int ic_navbar_circle_selected = 0x7f0e00c3;

  public static final int ic_navbar_circle_selected_no = 0x7f0e00c4;

  public static final int ic_navbar_circle_unselected = 0x7f0e00c5;

  public static final int ic_navbar_home_selected = 0x7f0e00c6;

  public static final int ic_navbar_home_unselected = 0x7f0e00c7;

  public static final int ic_navbar_mine_selected = 0x7f0e00c8;

  public static final int ic_navbar_mine_unselected = 0x7f0e00c9;

  public static final int ic_navbar_service_selected = 0x7f0e00ca;

  public static final int ic_navbar_service_unselected = 0x7f0e00cb;

  public static final int ic_navbar_study_selected = 0x7f0e00cc;

  public static final int ic_navbar_study_unselected = 0x7f0e00cd;

  public static final int ic_pwd_clear = 0x7f0e00ce;

  public static final int ic_pwd_eye_close = 0x7f0e00cf;

  public static final int ic_pwd_eye_open = 0x7f0e00d0;

  public static final int ic_referrals = 0x7f0e00d1;

  public static final int ic_up = 0x7f0e00d2;

  public static final int ic_vertical = 0x7f0e00d3;

  public static final int icon_audio_default_bg = 0x7f0e00d4;

  public static final int icon_back = 0x7f0e00d5;

  public static final int icon_back_grey = 0x7f0e00d6;

  public static final int icon_checkbox_select = 0x7f0e00d7;

  public static final int icon_checkbox_unselect = 0x7f0e00d8;

  public static final int icon_circle_friends = 0x7f0e00d9;

  public static final int icon_course_category_down = 0x7f0e00da;

  public static final int icon_course_category_up = 0x7f0e00db;

  public static final int icon_course_play_no_net_horizontal_bg = 0x7f0e00dc;

  public static final int icon_course_play_no_net_vertical_bg = 0x7f0e00dd;

  public static final int icon_delete_tips = 0x7f0e00de;

  public static final int icon_donwload = 0x7f0e00df;

  public static final int icon_empty_bg = 0x7f0e00e0;

  public static final int icon_home_item_default_bg = 0x7f0e00e1;

  public static final int icon_hotlist_empty_bg = 0x7f0e00e2;

  public static final int icon_left_back = 0x7f0e00e3;

  public static final int icon_live_empty_bg = 0x7f0e00e4;

  public static final int icon_lock = 0x7f0e00e5;

  public static final int icon_login_del = 0x7f0e00e6;

  public static final int icon_more = 0x7f0e00e7;

  public static final int icon_real_name = 0x7f0e00e8;

  public static final int icon_retry = 0x7f0e00e9;

  public static final int icon_selected = 0x7f0e00ea;

  public static final int icon_splash_1 = 0x7f0e00eb;

  public static final int icon_splash_2 = 0x7f0e00ec;

  public static final int icon_task_time = 0x7f0e00ed;

  public static final int icon_training_person_num = 0x7f0e00ee;

  public static final int icon_training_time = 0x7f0e00ef;

  public static final int icon_un_selected = 0x7f0e00f0;

  public static final int icon_video_back = 0x7f0e00f1;

  public static final int icon_wechat = 0x7f0e00f2;

  public static final int icon_xianshi = 0x7f0e00f3;

  public static final int icon_yincang = 0x7f0e00f4;

  public static final int id_card_frame_icon = 0x7f0e00f5;

  public static final int id_card_front_icon = 0x7f0e00f6;

  public static final int id_card_reverse_icon = 0x7f0e00f7;

  public static final int image_live_bg = 0x7f0e00f8;

  public static final int image_talent_head1 = 0x7f0e00f9;

  public static final int image_talent_head2 = 0x7f0e00fa;

  public static final int image_talent_head3 = 0x7f0e00fb;

  public static final int image_updata_version_icon = 0x7f0e00fc;

  public static final int img_authentication_head_bg = 0x7f0e00fd;

  public static final int img_head_add_round = 0x7f0e00fe;

  public static final int img_home_top_bg = 0x7f0e00ff;

  public static final int job_search_icon = 0x7f0e0100;

  public static final int job_type_icon = 0x7f0e0101;

  public static final int live_add_follow_icon = 0x7f0e0102;

  public static final int live_bit_icon = 0x7f0e0103;

  public static final int live_playback_icon = 0x7f0e0104;

  public static final int logout_tips_icon = 0x7f0e0105;

  public static final int member_dailog_bg = 0x7f0e0106;

  public static final int member_entry_icon = 0x7f0e0107;

  public static final int member_next_icon = 0x7f0e0108;

  public static final int mine_certificate_bg = 0x7f0e0109;

  public static final int mine_college_registration = 0x7f0e010a;

  public static final int mine_count_bg = 0x7f0e010b;

  public static final int mine_coupon = 0x7f0e010c;

  public static final int mine_edit_icon = 0x7f0e010d;

  public static final int mine_exam_bg = 0x7f0e010e;

  public static final int mine_idcard_icon = 0x7f0e010f;

  public static final int mine_message_icon = 0x7f0e0110;

  public static final int mine_money_changer = 0x7f0e0111;

  public static final int mine_more_bg = 0x7f0e0112;

  public static final int mine_my_resume_icon = 0x7f0e0113;

  public static final int mine_next_icon = 0x7f0e0114;

  public static final int mine_no_join_icon = 0x7f0e0115;

  public static final int mine_no_real_name = 0x7f0e0116;

  public static final int mine_once_icon = 0x7f0e0117;

  public static final int mine_online_service = 0x7f0e0118;

  public static final int mine_order_icon = 0x7f0e0119;

  public static final int mine_profit_icon = 0x7f0e011a;

  public static final int mine_promote = 0x7f0e011b;

  public static final int mine_real_name_already = 0x7f0e011c;

  public static final int mine_residence = 0x7f0e011d;

  public static final int mine_resume_delivery = 0x7f0e011e;

  public static final int mine_resume_hosting = 0x7f0e011f;

  public static final int mine_set_icon = 0x7f0e0120;

  public static final int mine_site_bg = 0x7f0e0121;

  public static final int mine_site_management = 0x7f0e0122;

  public static final int mine_sitem_icon = 0x7f0e0123;

  public static final int mine_student_bg = 0x7f0e0124;

  public static final int mine_top_bg_icon = 0x7f0e0125;

  public static final int mock_test_image_tage = 0x7f0e0126;

  public static final int msg_look_detail_next = 0x7f0e0127;

  public static final int msg_noread_tage_icon = 0x7f0e0128;

  /**
   * The msg_type icons show the same effect with an underscore: '0' (0x30) and '1' (0x31) sort
   * before '_' (0x5f), so msg_type_10_icon is 0x0129, msg_type_11_icon is 0x012a, and only then
   * comes msg_type_1_icon at 0x012b, followed by types 2 to 9 at 0x012c–0x0133. Code that picks an
   * icon by type number has to map each number to its field by name rather than add to the first
   * id.
   */
  public static final int msg_type_10_icon = 0x7f0e0129;

  public static final int msg_type_11_icon = 0x7f0e012a;

  public static final int msg_type_1_icon = 0x7f0e012b;

  public static final int msg_type_2_icon = 0x7f0e012c;

  public static final int msg_type_3_icon = 0x7f0e012d;

  public static final int msg_type_4_icon = 0x7f0e012e;

  public static final int msg_type_5_icon = 0x7f0e012f;

  public static final int msg_type_6_icon = 0x7f0e0130;

  public static final int msg_type_7_icon = 0x7f0e0131;

  public static final int msg_type_8_icon = 0x7f0e0132;

  public static final int msg_type_9_icon = 0x7f0e0133;

  public static final int my_certificate_empty_icon = 0x7f0e0134;

  /**
   * The four navbar_*_circle_icon_selector entries (0x0135–0x0138) are ids of their own, apart
   * from the ic_navbar_* entries at 0x00c3–0x00cd; nothing in this class links a selector to the
   * ic_navbar entries of the same tab.
   */
  public static final int navbar_home_circle_icon_selector = 0x7f0e0135;

  public static final int navbar_mine_circle_icon_selector = 0x7f0e0136;

  public static final int navbar_service_circle_icon_selector = 0x7f0e0137;

  public static final int navbar_study_circle_icon_selector = 0x7f0e0138;

  public static final int no_coupon_icon = 0x7f0e0139;

  public static final int no_login_icon = 0x7f0e013a;

  public static final int no_msg_icon = 0x7f0e013b;

  public static final int nonet = 0x7f0e013c;

  public static final int one_icon = 0x7f0e013d;

  public static final int personal_center_icon = 0x7f0e013e;

  public static final int personal_center_icon_bg = 0x7f0e013f;

  public static final int photo_blur_icon = 0x7f0e0140;

  public static final int recent_study_course_icon = 0x7f0e0141;

  public static final int record_tage_icon = 0x7f0e0142;

  public static final int reg_useragreement_not_selected = 0x7f0e0143;

  public static final int reg_useragreement_selected = 0x7f0e0144;

  /**
   * Each residence_bg_iconN is followed directly by its _next partner, because the bare name is a
   * prefix of the suffixed one: for N from 1 to 5 the base is 0x0145 + 2·(N − 1) and the partner
   * is one more, so N = 3 gives 0x0149 and 0x014a.
   */
  public static final int residence_bg_icon1 = 0x7f0e0145;

  public static final int residence_bg_icon1_next = 0x7f0e0146;

  public static final int residence_bg_icon2 = 0x7f0e0147;

  public static final int residence_bg_icon2_next = 0x7f0e0148;

  public static final int residence_bg_icon3 = 0x7f0e0149;

  public static final int residence_bg_icon3_next = 0x7f0e014a;

  public static final int residence_bg_icon4 = 0x7f0e014b;

  public static final int residence_bg_icon4_next = 0x7f0e014c;

  public static final int residence_bg_icon5 = 0x7f0e014d;

  public static final int residence_bg_icon5_next = 0x7f0e014e;

  public static final int scan_album_icon = 0x7f0e014f;

  public static final int scan_back_icon = 0x7f0e0150;

  public static final int search_empty_icon = 0x7f0e0151;

  /**
   * select_1_icon to select_5_icon are consecutive, 0x0152 to 0x0156, so select_1_icon + (n − 1)
   * reaches select_n_icon for n from 1 to 5; one past that, 0x0157, is set_photo_icon.
   */
  public static final int select_1_icon = 0x7f0e0152;

  public static final int select_2_icon = 0x7f0e0153;

  public static final int select_3_icon = 0x7f0e0154;

  public static final int select_4_icon = 0x7f0e0155;

  public static final int select_5_icon = 0x7f0e0156;

  public static final int set_photo_icon = 0x7f0e0157;

  public static final int sex_female_icon = 0x7f0e0158;

  public static final int sex_male_icon = 0x7f0e0159;

  public static final int sex_select_icon = 0x7f0e015a;

  public static final int share_father_logo_icon = 0x7f0e015b;

  public static final int share_fathers_day_icon = 0x7f0e015c;

  public static final int share_haibao_icon = 0x7f0e015d;

  public static final int share_linck_icon = 0x7f0e015e;

  public static final int share_save_icon = 0x7f0e015f;

  /**
   * small_video_give_up (0x0160) and small_video_give_up_yes (0x0161) form a prefix pair, so in
   * this list the _yes form is exactly one above the base.
   */
  public static final int small_video_give_up = 0x7f0e0160;

  public static final int small_video_give_up_yes = 0x7f0e0161;

  public static final int small_video_share_icon = 0x7f0e0162;

  public static final int strong_flash_icon = 0x7f0e0163;

  public static final int study_colleges_cooperate_bg = 0x7f0e0164;

  public static final int study_course_type_icon = 0x7f0e0165;

  public static final int study_next_icon = 0x7f0e0166;

  public static final int study_noselect_type = 0x7f0e0167;

  public static final int study_seach_icon = 0x7f0e0168;

  public static final int study_select_type = 0x7f0e0169;

  public static final int study_top_bg_icon = 0x7f0e016a;

  /**
   * The talent_ icons come in numbered threes (app, college, excellent, recruit, square), each
   * three in consecutive slots, for example talent_app_icon1 to talent_app_icon3 at 0x016b–0x016d;
   * the unnumbered talent_empty_icon, talent_my_* and talent_screen_* entries sit between these
   * runs in name order.
   */
  public static final int talent_app_icon1 = 0x7f0e016b;

  public static final int talent_app_icon2 = 0x7f0e016c;

  public static final int talent_app_icon3 = 0x7f0e016d;

  public static final int talent_college_icon1 = 0x7f0e016e;

  public static final int talent_college_icon2 = 0x7f0e016f;

  public static final int talent_college_icon3 = 0x7f0e0170;

  public static final int talent_empty_icon = 0x7f0e0171;

  public static final int talent_excellent_icon1 = 0x7f0e0172;

  public static final int talent_excellent_icon2 = 0x7f0e0173;

  public static final int talent_excellent_icon3 = 0x7f0e0174;

  public static final int talent_my_delivery_icon = 0x7f0e0175;

  public static final int talent_my_resume_icon = 0x7f0e0176;

  public static final int talent_my_trusteeship_icon = 0x7f0e0177;

  public static final int talent_recruit_icon1 = 0x7f0e0178;

  public static final int talent_recruit_icon2 = 0x7f0e0179;

  public static final int talent_recruit_icon3 = 0x7f0e017a;

  public static final int talent_screen_icon = 0x7f0e017b;

  public static final int talent_screen_select_icon = 0x7f0e017c;

  public static final int talent_square_icon1 = 0x7f0e017d;

  public static final int talent_square_icon2 = 0x7f0e017e;

  public static final int talent_square_icon3 = 0x7f0e017f;

  public static final int two_icon = 0x7f0e0180;

  public static final int two_verify_icon = 0x7f0e0181;

  public static final int usage_rules_next_icon = 0x7f0e0182;

  public static final int user_head_1 = 0x7f0e0183;

  public static final int video_botton_bg_icon = 0x7f0e0184;

  public static final int video_top_bg_icon = 0x7f0e0185;

  public static final int web_back_icon = 0x7f0e0186;

  /**
   * web_error_icon is last in name order and carries the highest low value, 0x0187 = 391; counting
   * from 0x0000 that makes 392 values, matching the number of fields, so no slot is skipped.
   */
  public static final int web_error_icon = 0x7f0e0187;
}
