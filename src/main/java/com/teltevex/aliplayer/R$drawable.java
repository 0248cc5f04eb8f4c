/*
 * Holds integer identifiers for drawable resources, one static field per resource name, for use
 * with Android resource lookups that turn an identifier into an image, shape or animated drawable.
 * The class has no behavior and no mutable state, because every field is a static final int that
 * callers read directly without an instance. Most fields carry constant initializers. Five are
 * blank finals filled by the static initializer, and that changes how other classes bind to them.
 */
package com.teltevex.aliplayer;

/**
 * Declared final so it cannot be subclassed. Its only contents are the static identifiers and an
 * empty constructor.
 */
public final class R$drawable {
    /**
     * A static final int with a literal initializer is a compile-time constant, so javac copies
     * the number into every class that reads it. If a value here changes, each such class must be
     * recompiled, or it keeps the old number. These constants may also appear as switch case
     * labels and annotation values.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230728;
    public static final int abc_action_bar_item_background_material = 2131230729;
    public static final int abc_btn_borderless_material = 2131230730;
    public static final int abc_btn_check_material = 2131230731;
    public static final int abc_btn_check_material_anim = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230733;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230734;
    public static final int abc_btn_colored_material = 2131230735;
    public static final int abc_btn_default_mtrl_shape = 2131230736;
    public static final int abc_btn_radio_material = 2131230737;
    public static final int abc_btn_radio_material_anim = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230739;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230740;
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
     * Values rise in the same alphabetical order as the names across the whole class, including
     * the static-block fields. For example, alivc_fillet_bg_shape holds 2131230808,
     * alivc_rr_bg_blue through alivc_rr_bg_red take 2131230809 to 2131230812, and
     * alivc_rr_bg_white follows at 2131230813. No two fields share a value, so each number maps
     * back to exactly one name here.
     */
    public static final int alivc_dialog_error_bg = 2131230807;
    public static final int alivc_fillet_bg_shape = 2131230808;
    public static final int alivc_rr_bg_white = 2131230813;
    public static final int alivc_screen_cost_pointer_red_shape = 2131230814;
    public static final int avd_hide_password = 2131230830;
    public static final int avd_show_password = 2131230831;
    public static final int btn_checkbox_checked_mtrl = 2131230845;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230846;
    public static final int btn_checkbox_unchecked_mtrl = 2131230847;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230848;
    public static final int btn_radio_off_mtrl = 2131230850;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230851;
    public static final int btn_radio_on_mtrl = 2131230852;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230853;
    public static final int btn_round_bkg = 2131230854;
    public static final int design_bottom_navigation_item_background = 2131230863;
    public static final int design_fab_background = 2131230864;
    public static final int design_ic_visibility = 2131230865;
    public static final int design_ic_visibility_off = 2131230866;
    public static final int design_password_eye = 2131230867;
    public static final int design_snackbar_background = 2131230868;
    /**
     * The numbering jumps from 2131230868 to 2131231053 at this point, but ascending order still
     * holds. Callers should not derive one identifier from another by adding offsets.
     */
    public static final int ic_mtrl_checked_circle = 2131231053;
    public static final int ic_mtrl_chip_checked_black = 2131231054;
    public static final int ic_mtrl_chip_checked_circle = 2131231055;
    public static final int ic_mtrl_chip_close_circle = 2131231056;
    public static final int loading_rotate = 2131231064;
    public static final int material_ic_calendar_black_24dp = 2131231067;
    public static final int material_ic_clear_black_24dp = 2131231068;
    public static final int material_ic_edit_black_24dp = 2131231069;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231070;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231071;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231072;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231073;
    public static final int mtrl_dialog_background = 2131231075;
    public static final int mtrl_dropdown_arrow = 2131231076;
    public static final int mtrl_ic_arrow_drop_down = 2131231077;
    public static final int mtrl_ic_arrow_drop_up = 2131231078;
    public static final int mtrl_ic_cancel = 2131231079;
    public static final int mtrl_ic_error = 2131231080;
    public static final int mtrl_popupmenu_background = 2131231081;
    public static final int mtrl_popupmenu_background_dark = 2131231082;
    public static final int mtrl_tabs_default_indicator = 2131231083;
    public static final int navigation_empty_icon = 2131231091;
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
    public static final int rate_dialog_bkg = 2131231188;
    public static final int round_rect_pressed = 2131231190;
    public static final int round_rect_unpressed = 2131231191;
    public static final int shape_continue_play = 2131231236;
    public static final int test_custom_background = 2131231314;
    public static final int tooltip_frame_dark = 2131231316;
    public static final int tooltip_frame_light = 2131231317;
    /**
     * These five are blank finals. Java requires each to be assigned exactly once in the static
     * initializer, and the class will not compile if one is missed or assigned twice. Other
     * classes read them at run time instead of inlining them, so a first read can trigger class
     * initialization. They cannot serve as switch case labels or annotation values.
     */
    public static final int alivc_rr_bg_blue;
    public static final int alivc_rr_bg_green;
    public static final int alivc_rr_bg_orange;
    public static final int alivc_rr_bg_red;
    /**
     * Its value of 2131230815 fits just after alivc_screen_cost_pointer_red_shape at 2131230814,
     * which keeps the alphabetical ordering described above.
     */
    public static final int alivc_volume_img;

    // Assigned at class initialization, so these are not compile-time constants
    static {
        // The block runs once, when the class is initialized, before any other class can observe
        // these fields. None of the assignments reads another field, so their order inside the
        // block does not affect the result. Moving them into field initializers would turn them
        // into compile-time constants and change how callers bind to them.
        alivc_rr_bg_blue = 2131230809;
        alivc_rr_bg_green = 2131230810;
        alivc_rr_bg_orange = 2131230811;
        alivc_rr_bg_red = 2131230812;
        alivc_volume_img = 2131230815;
    }

    /**
     * The public no-argument constructor does nothing. An instance holds no state, because every
     * member is static, so creating one never changes any identifier. Callers reach the fields
     * through the class name.
     */
    public R$drawable() {
    }
}
