/*
 * Maps string resource names to the integer identifiers that Android code passes to calls such as
 * Context.getString or TextView.setText to fetch text; the text itself lives in the resource XML,
 * not in this class. The class holds nothing but public static final int constants, so it has no
 * state, no methods and no required order of use. Each field is a compile-time constant, so the
 * Java compiler copies its value into every class that reads it, and a value changed here only
 * reaches callers that are recompiled. Values rise strictly in declaration order and no two are
 * equal.
 */
package com.m7.imkfsdk;

/**
 * Declared final and holding only static members, so it serves as a namespace of constants; Java
 * still supplies an implicit public no-argument constructor, but an instance would expose nothing
 * that the class name does not already reach.
 */
public final class R$string {
    /**
     * Fields sharing a prefix often take consecutive values: this first run of twenty-seven abc_
     * entries spans 2131820544 through 2131820570, one apart, so abc_action_bar_up_description is
     * abc_action_bar_home_description plus 1. Code should still name the field rather than compute
     * an id by offset, since nothing in Java ties the order of these fields to their values.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    /**
     * The nine abc_menu_*_shortcut_label entries sit back to back from 2131820552 (alt) to
     * 2131820560 (sym), with abc_prepend_shortcut_label next at 2131820561, still inside the same
     * unbroken run.
     */
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    /**
     * From here values stop being consecutive: appbar_scrolling_view_behavior is 2131820681, 111
     * above abc_toolbar_collapse_description, and further gaps of 11, 16, 2 and 64 follow, so
     * neighbouring fields cannot be assumed to differ by one.
     */
    public static final int appbar_scrolling_view_behavior = 2131820681;
    public static final int bottom_sheet_behavior = 2131820692;
    public static final int character_counter_content_description = 2131820708;
    /**
     * character_counter_pattern is 2131820710, two above character_counter_content_description at
     * 2131820708, the only gap of exactly 2 between neighbours in the class.
     */
    public static final int character_counter_pattern = 2131820710;
    public static final int fab_transformation_scrim_behavior = 2131820774;
    public static final int fab_transformation_sheet_behavior = 2131820775;
    /**
     * hide_bottom_view_on_scroll_behavior sits 174 above fab_transformation_sheet_behavior
     * (2131820949 against 2131820775), the widest gap between any two neighbouring fields here.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2131820949;
    /**
     * The nine library_android_database_sqlcipher_ entries form another consecutive run,
     * 2131820986 through 2131820994; as with every field here the value identifies a string
     * resource, so reading libraryVersion or isOpenSource yields an int id, and the text must be
     * fetched through Resources before it can be shown or parsed.
     */
    public static final int library_android_database_sqlcipher_author = 2131820986;
    public static final int library_android_database_sqlcipher_authorWebsite = 2131820987;
    public static final int library_android_database_sqlcipher_isOpenSource = 2131820988;
    public static final int library_android_database_sqlcipher_libraryDescription = 2131820989;
    public static final int library_android_database_sqlcipher_libraryName = 2131820990;
    public static final int library_android_database_sqlcipher_libraryVersion = 2131820991;
    public static final int library_android_database_sqlcipher_libraryWebsite = 2131820992;
    public static final int library_android_database_sqlcipher_licenseLink = 2131820993;
    public static final int library_android_database_sqlcipher_repositoryLink = 2131820994;
    public static final int mtrl_chip_close_icon_content_description = 2131821020;
    /**
     * password_toggle_content_description and the four path_password_ entries after it are
     * consecutive, 2131821074 through 2131821078; like the rest they are plain string ids, and the
     * text each resolves to is defined in the resource files, not here.
     */
    public static final int password_toggle_content_description = 2131821074;
    public static final int path_password_eye = 2131821075;
    public static final int path_password_eye_mask_strike_through = 2131821076;
    public static final int path_password_eye_mask_visible = 2131821077;
    public static final int path_password_strike_through = 2131821078;
    public static final int search_menu_title = 2131821171;
    /**
     * status_bar_notification_info_overflow, 2131821282, is followed by a jump of 132 to the first
     * ykfsdk_ value.
     */
    public static final int status_bar_notification_info_overflow = 2131821282;
    /**
     * The ykfsdk_ entries form the longest run: 199 fields valued 2131821414 through 2131821612
     * with no gap, so within it a field's value equals ykfsdk_action_settings plus its position;
     * ykfsdk_back, fourth in the run, is 2131821414 + 3 = 2131821417. Because each is a constant
     * expression, any of these can also serve as a case label in a switch over an int id.
     */
    public static final int ykfsdk_action_settings = 2131821414;
    public static final int ykfsdk_all_not_string = 2131821415;
    public static final int ykfsdk_app_name = 2131821416;
    public static final int ykfsdk_back = 2131821417;
    public static final int ykfsdk_cancel = 2131821418;
    public static final int ykfsdk_cancelsend = 2131821419;
    public static final int ykfsdk_chat_evaluate = 2131821420;
    public static final int ykfsdk_chat_file = 2131821421;
    public static final int ykfsdk_chat_img = 2131821422;
    public static final int ykfsdk_chat_question = 2131821423;
    public static final int ykfsdk_chat_video_call = 2131821424;
    public static final int ykfsdk_close = 2131821425;
    public static final int ykfsdk_complete = 2131821426;
    public static final int ykfsdk_contact_im = 2131821427;
    public static final int ykfsdk_content = 2131821428;
    public static final int ykfsdk_continuecall = 2131821429;
    public static final int ykfsdk_downloading = 2131821430;
    public static final int ykfsdk_doyouneed = 2131821431;
    public static final int ykfsdk_doyouneedother = 2131821432;
    public static final int ykfsdk_evaluate_succeed = 2131821433;
    public static final int ykfsdk_file_name = 2131821434;
    public static final int ykfsdk_good = 2131821435;
    public static final int ykfsdk_good_7moor = 2131821436;
    public static final int ykfsdk_haddownload = 2131821437;
    public static final int ykfsdk_hello_world = 2131821438;
    public static final int ykfsdk_iknow = 2131821439;
    public static final int ykfsdk_im_sdk_kf = 2131821440;
    public static final int ykfsdk_indicator = 2131821441;
    public static final int ykfsdk_investigate = 2131821442;
    public static final int ykfsdk_leavemsg = 2131821443;
    public static final int ykfsdk_logout = 2131821444;
    public static final int ykfsdk_name = 2131821445;
    public static final int ykfsdk_need = 2131821446;
    public static final int ykfsdk_nohelp = 2131821447;
    public static final int ykfsdk_noneed = 2131821448;
    public static final int ykfsdk_not_satisfaction = 2131821449;
    public static final int ykfsdk_nothing_evaluate = 2131821450;
    public static final int ykfsdk_notnetwork = 2131821451;
    public static final int ykfsdk_notpermession = 2131821452;
    public static final int ykfsdk_now_robit = 2131821453;
    /**
     * ykfsdk_number02 precedes ykfsdk_numbers01 and has the smaller value, 2131821454 against
     * 2131821455, so the digits at the ends of these names say nothing about their values or
     * order.
     */
    public static final int ykfsdk_number02 = 2131821454;
    public static final int ykfsdk_numbers01 = 2131821455;
    public static final int ykfsdk_open_camera = 2131821456;
    public static final int ykfsdk_other_writing = 2131821457;
    public static final int ykfsdk_peer_no_number = 2131821458;
    public static final int ykfsdk_people_isleave = 2131821459;
    public static final int ykfsdk_people_not_online = 2131821460;
    public static final int ykfsdk_people_now = 2131821461;
    /**
     * The six ykfsdk_pickerview_ entries, 2131821462 through 2131821467, run day, hours, minutes,
     * month, seconds, year, which is alphabetical order rather than order of time unit, so code
     * that steps through them as a sequence of units cannot rely on declaration order or value.
     */
    public static final int ykfsdk_pickerview_day = 2131821462;
    public static final int ykfsdk_pickerview_hours = 2131821463;
    public static final int ykfsdk_pickerview_minutes = 2131821464;
    public static final int ykfsdk_pickerview_month = 2131821465;
    public static final int ykfsdk_pickerview_seconds = 2131821466;
    public static final int ykfsdk_pickerview_year = 2131821467;
    public static final int ykfsdk_pleaseleavemsg = 2131821468;
    public static final int ykfsdk_reading = 2131821469;
    public static final int ykfsdk_receivepeopleaction = 2131821470;
    public static final int ykfsdk_recorder_normal = 2131821471;
    public static final int ykfsdk_recorder_recording = 2131821472;
    public static final int ykfsdk_recorder_want_cancel = 2131821473;
    public static final int ykfsdk_satisfaction = 2131821474;
    public static final int ykfsdk_satisfy_thank = 2131821475;
    public static final int ykfsdk_satisfy_title = 2131821476;
    public static final int ykfsdk_satisfy_title_name = 2131821477;
    public static final int ykfsdk_sdkinitwrong = 2131821478;
    public static final int ykfsdk_seiveceforyou = 2131821479;
    public static final int ykfsdk_send = 2131821480;
    public static final int ykfsdk_sended = 2131821481;
    public static final int ykfsdk_sendfiletoobig = 2131821482;
    public static final int ykfsdk_setting = 2131821483;
    public static final int ykfsdk_sorryconfigurationiswrong = 2131821484;
    public static final int ykfsdk_submit_leavemsg = 2131821485;
    public static final int ykfsdk_thinks_01 = 2131821486;
    public static final int ykfsdk_thinks_02 = 2131821487;
    public static final int ykfsdk_titlename = 2131821488;
    public static final int ykfsdk_toast_save_success = 2131821489;
    public static final int ykfsdk_topeople = 2131821490;
    public static final int ykfsdk_topeoplesucceed = 2131821491;
    public static final int ykfsdk_url_failure = 2131821492;
    public static final int ykfsdk_very_satisfaction = 2131821493;
    public static final int ykfsdk_video_voice_text = 2131821494;
    public static final int ykfsdk_voice_input = 2131821495;
    public static final int ykfsdk_voice_to_text_btn = 2131821496;
    public static final int ykfsdk_voice_to_text_error = 2131821497;
    public static final int ykfsdk_wait_link = 2131821498;
    public static final int ykfsdk_warm_prompt = 2131821499;
    public static final int ykfsdk_writedrown_msg = 2131821500;
    public static final int ykfsdk_yeshelp = 2131821501;
    /**
     * The ykfsdk_ykf_ entries continue the same unbroken run, from 2131821502 to 2131821612, 111
     * fields in all; they differ from the earlier ykfsdk_ fields only in name, and resolve through
     * Resources in exactly the same way.
     */
    public static final int ykfsdk_ykf_answer_videochat = 2131821502;
    public static final int ykfsdk_ykf_autotext_fail_nocheck = 2131821503;
    public static final int ykfsdk_ykf_autotext_fail_reclick = 2131821504;
    public static final int ykfsdk_ykf_autotext_fail_solong = 2131821505;
    public static final int ykfsdk_ykf_bottomdialog_title = 2131821506;
    public static final int ykfsdk_ykf_call = 2131821507;
    public static final int ykfsdk_ykf_call_time = 2131821508;
    public static final int ykfsdk_ykf_chatactivity_isfinish = 2131821509;
    public static final int ykfsdk_ykf_chatbegin = 2131821510;
    public static final int ykfsdk_ykf_chatbegin_fail = 2131821511;
    public static final int ykfsdk_ykf_chatbegin_reconnect = 2131821512;
    public static final int ykfsdk_ykf_chatfinish_reopen = 2131821513;
    public static final int ykfsdk_ykf_confirm = 2131821514;
    public static final int ykfsdk_ykf_convert_complete = 2131821515;
    public static final int ykfsdk_ykf_copy = 2131821516;
    public static final int ykfsdk_ykf_copy_num = 2131821517;
    public static final int ykfsdk_ykf_copy_success = 2131821518;
    public static final int ykfsdk_ykf_copyok = 2131821519;
    public static final int ykfsdk_ykf_detailed_information = 2131821520;
    public static final int ykfsdk_ykf_determine = 2131821521;
    public static final int ykfsdk_ykf_dialog_exist_video = 2131821522;
    public static final int ykfsdk_ykf_evaluation_content = 2131821523;
    public static final int ykfsdk_ykf_evaluation_robot = 2131821524;
    public static final int ykfsdk_ykf_evaluation_timeout = 2131821525;
    public static final int ykfsdk_ykf_find_your_order = 2131821526;
    public static final int ykfsdk_ykf_has_been_evaluated = 2131821527;
    public static final int ykfsdk_ykf_has_been_upload_tips = 2131821528;
    public static final int ykfsdk_ykf_have_been_received = 2131821529;
    public static final int ykfsdk_ykf_httpfun_error = 2131821530;
    public static final int ykfsdk_ykf_immediately_investigate = 2131821531;
    public static final int ykfsdk_ykf_intheend = 2131821532;
    public static final int ykfsdk_ykf_investigate_lable = 2131821533;
    public static final int ykfsdk_ykf_investigate_service_hint = 2131821534;
    public static final int ykfsdk_ykf_leave_content = 2131821535;
    public static final int ykfsdk_ykf_leave_msg = 2131821536;
    public static final int ykfsdk_ykf_leaveapp = 2131821537;
    public static final int ykfsdk_ykf_loading = 2131821538;
    public static final int ykfsdk_ykf_loadmore_fail = 2131821539;
    public static final int ykfsdk_ykf_logistics_information = 2131821540;
    public static final int ykfsdk_ykf_look_express = 2131821541;
    public static final int ykfsdk_ykf_lookmore = 2131821542;
    public static final int ykfsdk_ykf_maybe_telphone = 2131821543;
    public static final int ykfsdk_ykf_msg_today = 2131821544;
    public static final int ykfsdk_ykf_msg_yesterday = 2131821545;
    public static final int ykfsdk_ykf_no_data = 2131821546;
    public static final int ykfsdk_ykf_no_datamore = 2131821547;
    public static final int ykfsdk_ykf_no_imagepick = 2131821548;
    public static final int ykfsdk_ykf_no_logistics_information = 2131821549;
    public static final int ykfsdk_ykf_noexpress = 2131821550;
    public static final int ykfsdk_ykf_nologin_timeout = 2131821551;
    public static final int ykfsdk_ykf_nonetwork_error = 2131821552;
    public static final int ykfsdk_ykf_nopeer = 2131821553;
    public static final int ykfsdk_ykf_noproblem_tosee = 2131821554;
    public static final int ykfsdk_ykf_not_netwokr_error = 2131821555;
    public static final int ykfsdk_ykf_not_robot_send = 2131821556;
    public static final int ykfsdk_ykf_not_support_file = 2131821557;
    public static final int ykfsdk_ykf_notify_otheragent = 2131821558;
    public static final int ykfsdk_ykf_notify_otheragent_fail = 2131821559;
    public static final int ykfsdk_ykf_now_back = 2131821560;
    public static final int ykfsdk_ykf_please_choose = 2131821561;
    public static final int ykfsdk_ykf_please_choosemulit = 2131821562;
    public static final int ykfsdk_ykf_please_edit_complete = 2131821563;
    public static final int ykfsdk_ykf_please_input = 2131821564;
    public static final int ykfsdk_ykf_please_leavemessage = 2131821565;
    public static final int ykfsdk_ykf_please_leavemessage_replay = 2131821566;
    public static final int ykfsdk_ykf_please_required = 2131821567;
    public static final int ykfsdk_ykf_put_edit = 2131821568;
    public static final int ykfsdk_ykf_read = 2131821569;
    public static final int ykfsdk_ykf_recording_error = 2131821570;
    public static final int ykfsdk_ykf_recordingtime_istooshort = 2131821571;
    public static final int ykfsdk_ykf_refuse_videochat = 2131821572;
    public static final int ykfsdk_ykf_required_form = 2131821573;
    public static final int ykfsdk_ykf_reselect = 2131821574;
    public static final int ykfsdk_ykf_robot_evaluation_fail = 2131821575;
    public static final int ykfsdk_ykf_robot_evaluation_ok = 2131821576;
    public static final int ykfsdk_ykf_save_pic = 2131821577;
    public static final int ykfsdk_ykf_save_pic_fail = 2131821578;
    public static final int ykfsdk_ykf_save_pic_ok = 2131821579;
    public static final int ykfsdk_ykf_seatcamera_not_open = 2131821580;
    public static final int ykfsdk_ykf_select_peer = 2131821581;
    public static final int ykfsdk_ykf_select_scu = 2131821582;
    public static final int ykfsdk_ykf_sendto_agent = 2131821583;
    public static final int ykfsdk_ykf_service_invites_videochat = 2131821584;
    public static final int ykfsdk_ykf_solved_fail = 2131821585;
    public static final int ykfsdk_ykf_solved_ok = 2131821586;
    public static final int ykfsdk_ykf_starting_video_tips = 2131821587;
    public static final int ykfsdk_ykf_submission_successful = 2131821588;
    public static final int ykfsdk_ykf_submit = 2131821589;
    public static final int ykfsdk_ykf_submit_review = 2131821590;
    public static final int ykfsdk_ykf_submit_reviewchoose = 2131821591;
    public static final int ykfsdk_ykf_submit_reviewfail = 2131821592;
    public static final int ykfsdk_ykf_submit_reviewreason = 2131821593;
    public static final int ykfsdk_ykf_submit_reviewtag = 2131821594;
    public static final int ykfsdk_ykf_submit_thankbay = 2131821595;
    public static final int ykfsdk_ykf_submit_thanks = 2131821596;
    public static final int ykfsdk_ykf_talking_too_long = 2131821597;
    public static final int ykfsdk_ykf_thanks_investigate_title = 2131821598;
    public static final int ykfsdk_ykf_unread = 2131821599;
    public static final int ykfsdk_ykf_unreadmsg = 2131821600;
    public static final int ykfsdk_ykf_up_leavemessage_fail = 2131821601;
    public static final int ykfsdk_ykf_up_leavemessageok = 2131821602;
    public static final int ykfsdk_ykf_upfilefail_form = 2131821603;
    public static final int ykfsdk_ykf_user_commented = 2131821604;
    public static final int ykfsdk_ykf_video_cancle = 2131821605;
    public static final int ykfsdk_ykf_video_publish = 2131821606;
    public static final int ykfsdk_ykf_video_refuse = 2131821607;
    public static final int ykfsdk_ykf_video_send = 2131821608;
    public static final int ykfsdk_ykf_voice_to_text = 2131821609;
    public static final int ykfsdk_ykf_wait = 2131821610;
    public static final int ykfsdk_ykf_waybill_number = 2131821611;
    /**
     * Ends the class with its highest value, 2131821612; the span from the lowest, 2131820544, up
     * to here includes numbers that no field holds, so a range check alone does not show that an
     * id names one of these strings.
     */
    public static final int ykfsdk_ykf_xbot_form_up_file = 2131821612;
}
