/*
 * Maps each drawable name in this package to a fixed int id, of the kind accepted by Android APIs
 * that take a drawable resource id, such as Context.getDrawable or View.setBackgroundResource.
 * There are no methods and no mutable state, so no call order applies: callers read a field and
 * pass the number on. Names appear in ascending string order, and each value is larger than the
 * one above it, so every id in the class is distinct and any two fields can be told apart with ==.
 */
package com.m7.imkfsdk;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, though no member needs an instance because every field is static. Each
 * field is a static final int set from a literal, which makes it a constant variable. Java copies
 * such values into the classes that read them when those classes are compiled, so changing a
 * number here does not reach an already compiled caller until that caller is compiled again. The
 * same property lets these fields serve as case labels in a switch.
 */
public final class R$drawable
{
  /**
   * The fields from here to abc_vector_test share the abc_ prefix, and their values climb but skip
   * numbers. For example, abc_btn_check_material is 2131230731 and the next field,
   * abc_btn_check_to_on_mtrl_000, is 2131230733, so no field here has 2131230732. Code must not
   * derive one id from a neighbour by adding one; it has to name the field it wants.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230728;
  public static final int abc_action_bar_item_background_material = 2131230729;
  public static final int abc_btn_borderless_material = 2131230730;
  public static final int abc_btn_check_material = 2131230731;
  /**
   * The _000 and _015 suffixes are only part of the names. These two ids differ by one (2131230733
   * and 2131230734) because the fields sit next to each other in the sorted listing, not because
   * of the digits in the suffixes.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230733;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230734;
  public static final int abc_btn_colored_material = 2131230735;
  public static final int abc_btn_default_mtrl_shape = 2131230736;
  public static final int abc_btn_radio_material = 2131230737;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230739;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230740;
  /**
   * As with the check and radio pairs above, _00001 and _00012 give consecutive ids, 2131230741
   * and 2131230742, so the gap between the suffix digits has no counterpart in the values.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230741;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230742;
  public static final int abc_cab_background_internal_bg = 2131230743;
  public static final int abc_cab_background_top_material = 2131230744;
  public static final int abc_cab_background_top_mtrl_alpha = 2131230745;
  public static final int abc_control_background_material = 2131230746;
  public static final int abc_dialog_material_background = 2131230747;
  public static final int abc_edit_text_material = 2131230748;
  public static final int abc_ic_ab_back_material = 2131230749;
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230750;
  public static final int abc_ic_clear_material = 2131230751;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230752;
  public static final int abc_ic_go_search_api_material = 2131230753;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230754;
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230755;
  public static final int abc_ic_menu_overflow_material = 2131230756;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230757;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230758;
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230759;
  public static final int abc_ic_search_api_material = 2131230760;
  public static final int abc_ic_voice_search_api_material = 2131230761;
  public static final int abc_item_background_holo_dark = 2131230762;
  public static final int abc_item_background_holo_light = 2131230763;
  public static final int abc_list_divider_material = 2131230764;
  public static final int abc_list_divider_mtrl_alpha = 2131230765;
  public static final int abc_list_focused_holo = 2131230766;
  public static final int abc_list_longpressed_holo = 2131230767;
  public static final int abc_list_pressed_holo_dark = 2131230768;
  public static final int abc_list_pressed_holo_light = 2131230769;
  public static final int abc_list_selector_background_transition_holo_dark = 2131230770;
  public static final int abc_list_selector_background_transition_holo_light = 2131230771;
  public static final int abc_list_selector_disabled_holo_dark = 2131230772;
  public static final int abc_list_selector_disabled_holo_light = 2131230773;
  public static final int abc_list_selector_holo_dark = 2131230774;
  public static final int abc_list_selector_holo_light = 2131230775;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230776;
  public static final int abc_popup_background_mtrl_mult = 2131230777;
  public static final int abc_ratingbar_indicator_material = 2131230778;
  public static final int abc_ratingbar_material = 2131230779;
  public static final int abc_ratingbar_small_material = 2131230780;
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230781;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230782;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230783;
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230784;
  public static final int abc_scrubber_track_mtrl_alpha = 2131230785;
  public static final int abc_seekbar_thumb_material = 2131230786;
  public static final int abc_seekbar_tick_mark_material = 2131230787;
  public static final int abc_seekbar_track_material = 2131230788;
  public static final int abc_spinner_mtrl_am_alpha = 2131230789;
  public static final int abc_spinner_textfield_background_material = 2131230790;
  /**
   * Another skip: abc_spinner_textfield_background_material is 2131230790 and
   * abc_switch_thumb_material is 2131230793. A loop that walked ids upward from
   * abc_ab_share_pack_mtrl_alpha would therefore land on numbers that match no field in this
   * class.
   */
  public static final int abc_switch_thumb_material = 2131230793;
  public static final int abc_switch_track_mtrl_alpha = 2131230794;
  public static final int abc_tab_indicator_material = 2131230795;
  public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
  public static final int abc_text_cursor_material = 2131230797;
  public static final int abc_textfield_activated_mtrl_alpha = 2131230801;
  public static final int abc_textfield_default_mtrl_alpha = 2131230802;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230803;
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230804;
  public static final int abc_textfield_search_material = 2131230805;
  public static final int abc_vector_test = 2131230806;
  /**
   * The abc_ run ends at 2131230806 and avd_hide_password starts at 2131230830. Because the
   * sequence never repeats or steps back across these groups, a stored id matches at most one
   * field, so comparing it against each candidate field with == identifies a single drawable or
   * none.
   */
  public static final int avd_hide_password = 2131230830;
  public static final int avd_show_password = 2131230831;
  public static final int design_bottom_navigation_item_background = 2131230863;
  public static final int design_fab_background = 2131230864;
  public static final int design_ic_visibility = 2131230865;
  public static final int design_ic_visibility_off = 2131230866;
  public static final int design_password_eye = 2131230867;
  public static final int design_snackbar_background = 2131230868;
  /**
   * The emoji_kf_ fields run without gaps from 2131230872 to 2131230911: forty fields, one for
   * each suffix from 1 through 40. They are ordered by string, not by number: emoji_kf_1, then
   * emoji_kf_10 through emoji_kf_19, then emoji_kf_2. Traced: emoji_kf_1 is 2131230872,
   * emoji_kf_10 is 2131230873 and emoji_kf_2 is 2131230883. Code that picks the nth emoji by
   * adding n-1 to emoji_kf_1 would get emoji_kf_10 for n = 2. An explicit array or map from number
   * to field keeps such a lookup correct.
   */
  public static final int emoji_kf_1 = 2131230872;
  public static final int emoji_kf_10 = 2131230873;
  public static final int emoji_kf_11 = 2131230874;
  public static final int emoji_kf_12 = 2131230875;
  public static final int emoji_kf_13 = 2131230876;
  public static final int emoji_kf_14 = 2131230877;
  public static final int emoji_kf_15 = 2131230878;
  public static final int emoji_kf_16 = 2131230879;
  public static final int emoji_kf_17 = 2131230880;
  public static final int emoji_kf_18 = 2131230881;
  public static final int emoji_kf_19 = 2131230882;
  /**
   * emoji_kf_2 comes straight after emoji_kf_19 (2131230882). Across the forty fields, the suffix
   * number matches the field's position in the run (counting from one) only for emoji_kf_1.
   */
  public static final int emoji_kf_2 = 2131230883;
  public static final int emoji_kf_20 = 2131230884;
  public static final int emoji_kf_21 = 2131230885;
  public static final int emoji_kf_22 = 2131230886;
  public static final int emoji_kf_23 = 2131230887;
  public static final int emoji_kf_24 = 2131230888;
  public static final int emoji_kf_25 = 2131230889;
  public static final int emoji_kf_26 = 2131230890;
  public static final int emoji_kf_27 = 2131230891;
  public static final int emoji_kf_28 = 2131230892;
  public static final int emoji_kf_29 = 2131230893;
  public static final int emoji_kf_3 = 2131230894;
  public static final int emoji_kf_30 = 2131230895;
  public static final int emoji_kf_31 = 2131230896;
  public static final int emoji_kf_32 = 2131230897;
  public static final int emoji_kf_33 = 2131230898;
  public static final int emoji_kf_34 = 2131230899;
  public static final int emoji_kf_35 = 2131230900;
  public static final int emoji_kf_36 = 2131230901;
  public static final int emoji_kf_37 = 2131230902;
  public static final int emoji_kf_38 = 2131230903;
  public static final int emoji_kf_39 = 2131230904;
  public static final int emoji_kf_4 = 2131230905;
  public static final int emoji_kf_40 = 2131230906;
  /**
   * After emoji_kf_40 (2131230906) come emoji_kf_5 through emoji_kf_9, at 2131230907 to
   * 2131230911. The single-digit suffixes 5 to 9 sort after every two-digit suffix that begins
   * with 4 or lower.
   */
  public static final int emoji_kf_5 = 2131230907;
  public static final int emoji_kf_6 = 2131230908;
  public static final int emoji_kf_7 = 2131230909;
  public static final int emoji_kf_8 = 2131230910;
  public static final int emoji_kf_9 = 2131230911;
  /**
   * The values jump from 2131230911 to 2131231054 between the emoji run and
   * ic_mtrl_chip_checked_black. The three ic_mtrl_chip_ ids are consecutive, 2131231054 to
   * 2131231056.
   */
  public static final int ic_mtrl_chip_checked_black = 2131231054;
  public static final int ic_mtrl_chip_checked_circle = 2131231055;
  public static final int ic_mtrl_chip_close_circle = 2131231056;
  /**
   * marker, moor_shape_indicator_bg, mtrl_tabs_default_indicator and navigation_empty_icon are
   * 2131231066, 2131231074, 2131231083 and 2131231091, with gaps of 8, 9 and 8 between them.
   */
  public static final int marker = 2131231066;
  public static final int moor_shape_indicator_bg = 2131231074;
  public static final int mtrl_tabs_default_indicator = 2131231083;
  public static final int navigation_empty_icon = 2131231091;
  /**
   * From navigation_empty_icon through notify_panel_notification_icon_bg the ids run without a
   * break, 2131231091 to 2131231103. That covers the twelve fields from here down, eleven with the
   * notification_ prefix and one with notify_.
   */
  public static final int notification_action_background = 2131231092;
  public static final int notification_bg = 2131231093;
  public static final int notification_bg_low = 2131231094;
  public static final int notification_bg_low_normal = 2131231095;
  public static final int notification_bg_low_pressed = 2131231096;
  public static final int notification_bg_normal = 2131231097;
  public static final int notification_bg_normal_pressed = 2131231098;
  public static final int notification_icon_background = 2131231099;
  public static final int notification_template_icon_bg = 2131231100;
  public static final int notification_template_icon_low_bg = 2131231101;
  public static final int notification_tile_bg = 2131231102;
  public static final int notify_panel_notification_icon_bg = 2131231103;
  /**
   * tooltip_frame_dark and tooltip_frame_light are 2131231316 and 2131231317. web_back_icon is
   * 2131231348 and ykfsdk_arrow_down is 2131231350, so no field has 2131231349.
   */
  public static final int tooltip_frame_dark = 2131231316;
  public static final int tooltip_frame_light = 2131231317;
  public static final int web_back_icon = 2131231348;
  /**
   * Every field from ykfsdk_arrow_down to ykfsdk_ykf_send_msg_bg has the ykfsdk_ prefix, and the
   * run is contiguous: 2131231350 through 2131231529, 180 fields. Within this run, an id minus
   * 2131231350 gives the field's position counting from zero. For example, ykfsdk_bg_edittext is
   * 2131231357, which is position 7, after arrow_down, arrow_up and the five bg_ fields before it.
   */
  public static final int ykfsdk_arrow_down = 2131231350;
  public static final int ykfsdk_arrow_up = 2131231351;
  public static final int ykfsdk_bg_bottom_sheet = 2131231352;
  public static final int ykfsdk_bg_chat_tag_label = 2131231353;
  public static final int ykfsdk_bg_circle_fe6b6b = 2131231354;
  public static final int ykfsdk_bg_common_bottom_sheet = 2131231355;
  public static final int ykfsdk_bg_common_button = 2131231356;
  public static final int ykfsdk_bg_edittext = 2131231357;
  public static final int ykfsdk_bg_flow_item = 2131231358;
  public static final int ykfsdk_bg_item_click = 2131231359;
  public static final int ykfsdk_bg_order_bg_radis = 2131231360;
  public static final int ykfsdk_bg_order_button = 2131231361;
  public static final int ykfsdk_bg_order_button_fill = 2131231362;
  public static final int ykfsdk_bg_quickitem = 2131231363;
  public static final int ykfsdk_bg_search = 2131231364;
  public static final int ykfsdk_bg_voice_to_text = 2131231365;
  public static final int ykfsdk_bg_white_coner = 2131231366;
  public static final int ykfsdk_bt_scale = 2131231367;
  public static final int ykfsdk_chat_tips_bg = 2131231368;
  public static final int ykfsdk_chat_unreadcount = 2131231369;
  public static final int ykfsdk_chatrow_video_red = 2131231370;
  public static final int ykfsdk_common_line_draw_dash = 2131231371;
  public static final int ykfsdk_dialog_background = 2131231372;
  public static final int ykfsdk_flex_divider = 2131231373;
  public static final int ykfsdk_ic_get_app_grey600_36dp = 2131231374;
  public static final int ykfsdk_ic_icon_hide = 2131231375;
  public static final int ykfsdk_ic_kf_tabquestion = 2131231376;
  public static final int ykfsdk_ico_make = 2131231377;
  public static final int ykfsdk_icon_address_arrow_selected = 2131231378;
  public static final int ykfsdk_icon_back = 2131231379;
  public static final int ykfsdk_icon_chat_pic = 2131231380;
  public static final int ykfsdk_icon_chat_video = 2131231381;
  public static final int ykfsdk_icon_checkmore = 2131231382;
  public static final int ykfsdk_icon_common_problem_group_close = 2131231383;
  public static final int ykfsdk_icon_common_problem_group_open = 2131231384;
  public static final int ykfsdk_icon_common_problem_search_close = 2131231385;
  /**
   * ykfsdk_icon_cpmmon_problem_child is spelled exactly as shown. It sorts after
   * ykfsdk_icon_common_problem_search_close because "cp" follows "co". A reference must use this
   * exact spelling, or compilation fails on an unknown symbol.
   */
  public static final int ykfsdk_icon_cpmmon_problem_child = 2131231386;
  public static final int ykfsdk_icon_delete_emoji = 2131231387;
  public static final int ykfsdk_icon_download_new = 2131231388;
  public static final int ykfsdk_icon_main_button = 2131231389;
  public static final int ykfsdk_icon_shop_close = 2131231390;
  public static final int ykfsdk_icon_video_big = 2131231391;
  public static final int ykfsdk_icon_video_small = 2131231392;
  public static final int ykfsdk_image_download_fail_icon = 2131231393;
  public static final int ykfsdk_investigate_unselect = 2131231394;
  public static final int ykfsdk_kf_accept_call = 2131231395;
  public static final int ykfsdk_kf_ask_like_icon_liked = 2131231396;
  public static final int ykfsdk_kf_bg_my_label_selected = 2131231397;
  public static final int ykfsdk_kf_bg_my_label_unselected = 2131231398;
  public static final int ykfsdk_kf_bg_xbot_tiem = 2131231399;
  public static final int ykfsdk_kf_bg_xbot_tiempress = 2131231400;
  public static final int ykfsdk_kf_btn_recorder_normal = 2131231401;
  public static final int ykfsdk_kf_btn_recorder_press = 2131231402;
  public static final int ykfsdk_kf_calling_linear = 2131231403;
  public static final int ykfsdk_kf_camera_switch = 2131231404;
  public static final int ykfsdk_kf_cancel = 2131231405;
  public static final int ykfsdk_kf_chat_camera = 2131231406;
  public static final int ykfsdk_kf_chat_camera_f = 2131231407;
  public static final int ykfsdk_kf_chat_camera_t = 2131231408;
  public static final int ykfsdk_kf_chat_failure_msgs = 2131231409;
  public static final int ykfsdk_kf_chat_file_download = 2131231410;
  public static final int ykfsdk_kf_chat_file_icon = 2131231411;
  public static final int ykfsdk_kf_chat_file_icon_from = 2131231412;
  public static final int ykfsdk_kf_chat_input_bg = 2131231413;
  public static final int ykfsdk_kf_chat_press_speak_btn = 2131231414;
  public static final int ykfsdk_kf_chat_send_btn_selector = 2131231415;
  public static final int ykfsdk_kf_chat_unreadcount = 2131231416;
  /**
   * ykfsdk_kf_chatfrom_voice_playing and its _f1, _f2 and _f3 variants take the consecutive ids
   * 2131231417 to 2131231420. The base name sorts first because it is a prefix of the other three.
   * The ykfsdk_kf_chatto_ group, at 2131231423 to 2131231426, has the same shape.
   */
  public static final int ykfsdk_kf_chatfrom_voice_playing = 2131231417;
  public static final int ykfsdk_kf_chatfrom_voice_playing_f1 = 2131231418;
  public static final int ykfsdk_kf_chatfrom_voice_playing_f2 = 2131231419;
  public static final int ykfsdk_kf_chatfrom_voice_playing_f3 = 2131231420;
  public static final int ykfsdk_kf_chatrow_video = 2131231421;
  public static final int ykfsdk_kf_chatting_setmode_keyboard_btn_normal = 2131231422;
  public static final int ykfsdk_kf_chatto_voice_playing = 2131231423;
  public static final int ykfsdk_kf_chatto_voice_playing_f1 = 2131231424;
  public static final int ykfsdk_kf_chatto_voice_playing_f2 = 2131231425;
  public static final int ykfsdk_kf_chatto_voice_playing_f3 = 2131231426;
  public static final int ykfsdk_kf_checkbox_bg = 2131231427;
  public static final int ykfsdk_kf_coner_bg = 2131231428;
  public static final int ykfsdk_kf_d1 = 2131231429;
  public static final int ykfsdk_kf_d2 = 2131231430;
  public static final int ykfsdk_kf_dialog_loading_bg = 2131231431;
  public static final int ykfsdk_kf_end_call = 2131231432;
  public static final int ykfsdk_kf_face_del_ico_dafeult = 2131231433;
  public static final int ykfsdk_kf_face_del_ico_pressed = 2131231434;
  public static final int ykfsdk_kf_face_del_icon = 2131231435;
  public static final int ykfsdk_kf_head_default_local = 2131231436;
  public static final int ykfsdk_kf_head_default_right = 2131231437;
  public static final int ykfsdk_kf_head_default_robot = 2131231438;
  public static final int ykfsdk_kf_ic_arrow_left = 2131231439;
  public static final int ykfsdk_kf_ic_check_normal = 2131231440;
  public static final int ykfsdk_kf_ic_check_pressed = 2131231441;
  public static final int ykfsdk_kf_ic_cycle = 2131231442;
  public static final int ykfsdk_kf_ic_launcher = 2131231443;
  public static final int ykfsdk_kf_ic_remove = 2131231444;
  public static final int ykfsdk_kf_ic_upfile = 2131231445;
  public static final int ykfsdk_kf_ic_voiceok = 2131231446;
  public static final int ykfsdk_kf_icon_autotext = 2131231447;
  public static final int ykfsdk_kf_icon_chat_emoji_checked = 2131231448;
  public static final int ykfsdk_kf_icon_chat_emoji_normal = 2131231449;
  public static final int ykfsdk_kf_icon_chat_file = 2131231450;
  public static final int ykfsdk_kf_icon_chat_investigate = 2131231451;
  public static final int ykfsdk_kf_icon_chat_photo = 2131231452;
  public static final int ykfsdk_kf_icon_chat_pic = 2131231453;
  public static final int ykfsdk_kf_icon_chat_question = 2131231454;
  public static final int ykfsdk_kf_icon_chat_vedio = 2131231455;
  public static final int ykfsdk_kf_icon_chat_voice = 2131231456;
  public static final int ykfsdk_kf_icon_chattype_add = 2131231457;
  public static final int ykfsdk_kf_icon_chattype_x = 2131231458;
  public static final int ykfsdk_kf_icon_close = 2131231459;
  public static final int ykfsdk_kf_icon_closeo = 2131231460;
  public static final int ykfsdk_kf_icon_question_down = 2131231461;
  public static final int ykfsdk_kf_icon_question_up = 2131231462;
  public static final int ykfsdk_kf_icon_send = 2131231463;
  /**
   * ykfsdk_kf_image_download_fail_icon (2131231464) and ykfsdk_image_download_fail_icon
   * (2131231393) are separate fields with different ids, so == between them is false. The same
   * holds for ykfsdk_kf_pic_thumb_bg versus ykfsdk_pic_thumb_bg, and for
   * ykfsdk_kf_chat_unreadcount versus ykfsdk_chat_unreadcount. Code has to pick the exact field it
   * means.
   */
  public static final int ykfsdk_kf_image_download_fail_icon = 2131231464;
  public static final int ykfsdk_kf_investigate_cancel_btn = 2131231465;
  public static final int ykfsdk_kf_investigate_edittext = 2131231466;
  public static final int ykfsdk_kf_investigate_ok_btn = 2131231467;
  public static final int ykfsdk_kf_investigate_select = 2131231468;
  public static final int ykfsdk_kf_item_viewpager = 2131231469;
  public static final int ykfsdk_kf_main_background = 2131231470;
  public static final int ykfsdk_kf_offlinedialog_et_bg = 2131231471;
  public static final int ykfsdk_kf_pic_thumb_bg = 2131231472;
  public static final int ykfsdk_kf_progress_horizontal = 2131231473;
  public static final int ykfsdk_kf_radiobutton_selector = 2131231474;
  /**
   * ykfsdk_kf_robot_useful_grey, ykfsdk_kf_robot_useless_blue and ykfsdk_kf_robot_useless_grey
   * carry the kf_ part, but ykfsdk_robot_useful_blue (2131231500) does not. The four robot fields
   * therefore do not share one prefix and sit in two separate places in the listing.
   */
  public static final int ykfsdk_kf_robot_useful_grey = 2131231475;
  public static final int ykfsdk_kf_robot_useless_blue = 2131231476;
  public static final int ykfsdk_kf_robot_useless_grey = 2131231477;
  public static final int ykfsdk_kf_selector_firstmine_text_color = 2131231478;
  public static final int ykfsdk_kf_selector_select_my_labels = 2131231479;
  /**
   * ykfsdk_kf_v1 through ykfsdk_kf_v7 are 2131231480 to 2131231486. Here the digit equals one plus
   * the offset from ykfsdk_kf_v1, because no suffix reaches two digits. The _anim fields that
   * follow alternate a plain name and a _left name for each of 1, 2 and 3, at 2131231487 to
   * 2131231492.
   */
  public static final int ykfsdk_kf_v1 = 2131231480;
  public static final int ykfsdk_kf_v2 = 2131231481;
  public static final int ykfsdk_kf_v3 = 2131231482;
  public static final int ykfsdk_kf_v4 = 2131231483;
  public static final int ykfsdk_kf_v5 = 2131231484;
  public static final int ykfsdk_kf_v6 = 2131231485;
  public static final int ykfsdk_kf_v7 = 2131231486;
  public static final int ykfsdk_kf_v_anim1 = 2131231487;
  public static final int ykfsdk_kf_v_anim1_left = 2131231488;
  public static final int ykfsdk_kf_v_anim2 = 2131231489;
  public static final int ykfsdk_kf_v_anim2_left = 2131231490;
  public static final int ykfsdk_kf_v_anim3 = 2131231491;
  public static final int ykfsdk_kf_v_anim3_left = 2131231492;
  public static final int ykfsdk_kf_voice_to_short = 2131231493;
  public static final int ykfsdk_pic_thumb_bg = 2131231494;
  public static final int ykfsdk_progressbar_back = 2131231495;
  public static final int ykfsdk_progressbar_color = 2131231496;
  public static final int ykfsdk_progressbar_full = 2131231497;
  public static final int ykfsdk_progressbar_refresh = 2131231498;
  public static final int ykfsdk_recorder = 2131231499;
  /**
   * This is the one robot field without kf_. It sorts between ykfsdk_recorder and
   * ykfsdk_selector_button, far from the three ykfsdk_kf_robot_ fields at 2131231475 to
   * 2131231477.
   */
  public static final int ykfsdk_robot_useful_blue = 2131231500;
  public static final int ykfsdk_selector_button = 2131231501;
  public static final int ykfsdk_selector_emoji_focus = 2131231502;
  public static final int ykfsdk_selector_more_focus = 2131231503;
  public static final int ykfsdk_setting = 2131231504;
  public static final int ykfsdk_timelline_dot_bottom = 2131231505;
  public static final int ykfsdk_timelline_dot_first = 2131231506;
  public static final int ykfsdk_timelline_dot_normal = 2131231507;
  public static final int ykfsdk_title_bar_back = 2131231508;
  public static final int ykfsdk_white_shape_radius = 2131231509;
  public static final int ykfsdk_white_shape_radius2 = 2131231510;
  public static final int ykfsdk_ykf_bg_flow_btn = 2131231511;
  public static final int ykfsdk_ykf_bg_flowcount = 2131231512;
  public static final int ykfsdk_ykf_bg_offline_tittle = 2131231513;
  public static final int ykfsdk_ykf_ic_choose_flow = 2131231514;
  public static final int ykfsdk_ykf_ic_hold_speak = 2131231515;
  public static final int ykfsdk_ykf_ic_playvideo = 2131231516;
  /**
   * The ykfsdk_ykf_icon_file_ fields run consecutively from 2131231517 (default) to 2131231524
   * (xls): eight ids ordered by suffix. Because an id carries no link to its suffix, choosing one
   * by file kind has to go through explicit branches or a table that maps each kind to a named
   * field.
   */
  public static final int ykfsdk_ykf_icon_file_default = 2131231517;
  public static final int ykfsdk_ykf_icon_file_jpg = 2131231518;
  public static final int ykfsdk_ykf_icon_file_music = 2131231519;
  public static final int ykfsdk_ykf_icon_file_pdf = 2131231520;
  public static final int ykfsdk_ykf_icon_file_ppt = 2131231521;
  public static final int ykfsdk_ykf_icon_file_video = 2131231522;
  public static final int ykfsdk_ykf_icon_file_word = 2131231523;
  public static final int ykfsdk_ykf_icon_file_xls = 2131231524;
  public static final int ykfsdk_ykf_main_btn_bg = 2131231525;
  public static final int ykfsdk_ykf_radio_select_bg = 2131231526;
  public static final int ykfsdk_ykf_radio_selected_bg = 2131231527;
  public static final int ykfsdk_ykf_receive_msg_bg = 2131231528;
  /**
   * This is the last field, and its value, 2131231529, is the largest in the class. Every value
   * from 2131230728 up to here strictly increases, so a map keyed by these ints never has two
   * fields collide on one key.
   */
  public static final int ykfsdk_ykf_send_msg_bg = 2131231529;
}
