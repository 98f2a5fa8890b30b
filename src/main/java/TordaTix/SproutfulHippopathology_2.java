/*
 * Holds a flat table of named int constants and nothing else: there are no methods, no instance
 * fields and no mutable state, so no call order matters and nothing is shared beyond the values
 * themselves. Each field is a public static final int with a literal initializer, which makes it a
 * compile-time constant that other classes read directly by name. The fields appear in ascending
 * order of name, and their values rise strictly in that same order, from 2131230826 at the top to
 * 2131231278 at the bottom. No two fields share a value, so each number picks out exactly one
 * name.
 */
package TordaTix;

/**
 * Being final, the class cannot be subclassed, and since it declares no constructor Java supplies
 * a public no-argument one, though an instance would carry no data because every member is static.
 * Because each field is a constant expression, the compiler copies its number into any class that
 * reads it: code such as int x = SproutfulHippopathology_2.bg_home compiles to the literal
 * 2131230955. Changing a value here therefore reaches a caller only once that caller is recompiled
 * too.
 */
public final class SproutfulHippopathology_2 {
    /**
     * First and smallest value in the table; every later field holds a strictly larger number, so
     * the numeric order of any two fields matches their order of appearance.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230826;

    public static final int abc_action_bar_item_background_material = 2131230827;

    public static final int abc_btn_borderless_material = 2131230828;

    public static final int abc_btn_check_material = 2131230829;

    public static final int abc_btn_check_material_anim = 2131230830;

    /**
     * The digit groups at the end are part of the name as it stands; this field and
     * abc_btn_check_to_on_mtrl_015 differ by exactly 1 (2131230831 to 2131230832), as does every
     * neighbouring pair from the top of the table down to abc_vector_test.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230831;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230832;

    public static final int abc_btn_colored_material = 2131230833;

    public static final int abc_btn_default_mtrl_shape = 2131230834;

    public static final int abc_btn_radio_material = 2131230835;

    public static final int abc_btn_radio_material_anim = 2131230836;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230837;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230838;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230839;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230840;

    public static final int abc_cab_background_internal_bg = 2131230841;

    public static final int abc_cab_background_top_material = 2131230842;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230843;

    public static final int abc_control_background_material = 2131230844;

    public static final int abc_dialog_material_background = 2131230845;

    public static final int abc_edit_text_material = 2131230846;

    public static final int abc_ic_ab_back_material = 2131230847;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230848;

    public static final int abc_ic_clear_material = 2131230849;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230850;

    public static final int abc_ic_go_search_api_material = 2131230851;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230852;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230853;

    public static final int abc_ic_menu_overflow_material = 2131230854;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230855;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230856;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230857;

    public static final int abc_ic_search_api_material = 2131230858;

    public static final int abc_ic_voice_search_api_material = 2131230859;

    public static final int abc_item_background_holo_dark = 2131230860;

    public static final int abc_item_background_holo_light = 2131230861;

    public static final int abc_list_divider_material = 2131230862;

    public static final int abc_list_divider_mtrl_alpha = 2131230863;

    public static final int abc_list_focused_holo = 2131230864;

    public static final int abc_list_longpressed_holo = 2131230865;

    public static final int abc_list_pressed_holo_dark = 2131230866;

    public static final int abc_list_pressed_holo_light = 2131230867;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230868;

    public static final int abc_list_selector_background_transition_holo_light = 2131230869;

    public static final int abc_list_selector_disabled_holo_dark = 2131230870;

    public static final int abc_list_selector_disabled_holo_light = 2131230871;

    public static final int abc_list_selector_holo_dark = 2131230872;

    public static final int abc_list_selector_holo_light = 2131230873;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230874;

    public static final int abc_popup_background_mtrl_mult = 2131230875;

    public static final int abc_ratingbar_indicator_material = 2131230876;

    public static final int abc_ratingbar_material = 2131230877;

    public static final int abc_ratingbar_small_material = 2131230878;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230879;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230880;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230881;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230882;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230883;

    public static final int abc_seekbar_thumb_material = 2131230884;

    public static final int abc_seekbar_tick_mark_material = 2131230885;

    public static final int abc_seekbar_track_material = 2131230886;

    public static final int abc_spinner_mtrl_am_alpha = 2131230887;

    public static final int abc_spinner_textfield_background_material = 2131230888;

    public static final int abc_star_black_48dp = 2131230889;

    public static final int abc_star_half_black_48dp = 2131230890;

    public static final int abc_switch_thumb_material = 2131230891;

    public static final int abc_switch_track_mtrl_alpha = 2131230892;

    public static final int abc_tab_indicator_material = 2131230893;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230894;

    public static final int abc_text_cursor_material = 2131230895;

    public static final int abc_text_select_handle_left_mtrl = 2131230896;

    public static final int abc_text_select_handle_middle_mtrl = 2131230897;

    public static final int abc_text_select_handle_right_mtrl = 2131230898;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230899;

    public static final int abc_textfield_default_mtrl_alpha = 2131230900;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230901;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230902;

    public static final int abc_textfield_search_material = 2131230903;

    /**
     * Ends the run of consecutive values that begins at the top: 2131230904 minus 2131230826 is
     * 78, and the run holds 79 fields, one for each value from the first to this one.
     */
    public static final int abc_vector_test = 2131230904;

    /**
     * From here on the values are no longer always consecutive: ad_native_bg is 2131230909, five
     * above abc_vector_test, and ad_native_btn_bg rises by two more to 2131230911. The ascending
     * order still holds, so comparing two fields of this class with < gives the same answer as
     * comparing their names alphabetically.
     */
    public static final int ad_native_bg = 2131230909;

    public static final int ad_native_btn_bg = 2131230911;

    public static final int ad_price_btn_bg = 2131230913;

    public static final int admob_close_button_black_circle_white_cross = 2131230915;

    public static final int admob_close_button_white_circle_black_cross = 2131230916;

    public static final int avd_hide_password = 2131230917;

    public static final int avd_show_password = 2131230918;

    public static final int banner_layout_bg = 2131230919;

    public static final int bg_ai_art_create = 2131230923;

    public static final int bg_ai_paint = 2131230924;

    public static final int bg_black_top_radius = 2131230925;

    public static final int bg_chat_bg_linear = 2131230929;

    public static final int bg_chat_home_role_list_bg_linear = 2131230930;

    public static final int bg_chat_role_circle = 2131230931;

    public static final int bg_conversation_server_message = 2131230938;

    public static final int bg_conversation_user_message = 2131230939;

    public static final int bg_dialog = 2131230941;

    public static final int bg_dialog_chat_role_list = 2131230942;

    public static final int bg_dialog_chat_suggest = 2131230943;

    public static final int bg_dialog_quit_chat = 2131230945;

    public static final int bg_edit_text_cursor = 2131230947;

    public static final int bg_edit_text_insert = 2131230948;

    public static final int bg_get_chat_remind_bottom = 2131230951;

    public static final int bg_home = 2131230955;

    public static final int bg_home_chat_item_btn = 2131230957;

    public static final int bg_home_chat_item_online = 2131230958;

    public static final int bg_home_chat_item_online_signal = 2131230959;

    public static final int bg_home_chat_list = 2131230960;

    public static final int bg_home_chat_list_fore = 2131230961;

    public static final int bg_inspiration = 2131230969;

    public static final int bg_inspiration_first = 2131230970;

    public static final int bg_promot_tips = 2131230975;

    public static final int bg_prompt = 2131230976;

    public static final int bg_prompt_input = 2131230977;

    public static final int bg_prompt_left = 2131230978;

    public static final int bg_quit_chat_cancel_btn = 2131230985;

    public static final int bg_quit_chat_confirm_btn = 2131230987;

    public static final int bg_ratio_item = 2131230988;

    public static final int bg_recommend_msg = 2131230989;

    /**
     * Names ending in a number sort as text, not by numeric size, so bg_rectangle_radius_10
     * through _30 come before _6 and _8, and the values follow that text order: _30 is 2131231003
     * while _6 is 2131231004 and _8 is 2131231005.
     */
    public static final int bg_rectangle_radius_10 = 2131230996;

    public static final int bg_rectangle_radius_12 = 2131230997;

    public static final int bg_rectangle_radius_14 = 2131230998;

    public static final int bg_rectangle_radius_16 = 2131230999;

    public static final int bg_rectangle_radius_18 = 2131231000;

    public static final int bg_rectangle_radius_25 = 2131231001;

    public static final int bg_rectangle_radius_26 = 2131231002;

    public static final int bg_rectangle_radius_30 = 2131231003;

    public static final int bg_rectangle_radius_6 = 2131231004;

    public static final int bg_rectangle_radius_8 = 2131231005;

    /**
     * Sorts after every plain radius entry because the letter t comes after all digits, and takes
     * the next value up, 2131231006.
     */
    public static final int bg_rectangle_radius_top_20 = 2131231006;

    public static final int bg_role_card = 2131231008;

    public static final int bg_role_circle = 2131231009;

    public static final int bg_role_description = 2131231010;

    public static final int bg_sensitive_check = 2131231012;

    public static final int bg_toast_network_error = 2131231024;

    public static final int bg_white_top_radius = 2131231044;

    public static final int browser_progress_bg = 2131231045;

    public static final int btn_checkbox_checked_mtrl = 2131231048;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231049;

    public static final int btn_checkbox_unchecked_mtrl = 2131231050;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231051;

    public static final int btn_radio_off_mtrl = 2131231052;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131231053;

    public static final int btn_radio_on_mtrl = 2131231054;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131231055;

    public static final int btn_yellow = 2131231056;

    public static final int chat_information_bg = 2131231057;

    public static final int chat_information_red = 2131231058;

    public static final int close_selector = 2131231059;

    /**
     * Starts a run of 19 names with consecutive values, 2131231060 through 2131231078, ending at
     * common_google_signin_btn_text_light_normal_background; within it the icon_ names precede the
     * text_ names, matching their alphabetical order.
     */
    public static final int common_full_open_on_phone = 2131231060;

    public static final int common_google_signin_btn_icon_dark = 2131231061;

    public static final int common_google_signin_btn_icon_dark_focused = 2131231062;

    public static final int common_google_signin_btn_icon_dark_normal = 2131231063;

    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231064;

    public static final int common_google_signin_btn_icon_disabled = 2131231065;

    public static final int common_google_signin_btn_icon_light = 2131231066;

    public static final int common_google_signin_btn_icon_light_focused = 2131231067;

    public static final int common_google_signin_btn_icon_light_normal = 2131231068;

    public static final int common_google_signin_btn_icon_light_normal_background = 2131231069;

    public static final int common_google_signin_btn_text_dark = 2131231070;

    public static final int common_google_signin_btn_text_dark_focused = 2131231071;

    public static final int common_google_signin_btn_text_dark_normal = 2131231072;

    public static final int common_google_signin_btn_text_dark_normal_background = 2131231073;

    public static final int common_google_signin_btn_text_disabled = 2131231074;

    public static final int common_google_signin_btn_text_light = 2131231075;

    public static final int common_google_signin_btn_text_light_focused = 2131231076;

    public static final int common_google_signin_btn_text_light_normal = 2131231077;

    public static final int common_google_signin_btn_text_light_normal_background = 2131231078;

    /**
     * The step into this entry is the widest in the table: 2131231179 minus 2131231078 is 101,
     * against steps of at most 20 everywhere else.
     */
    public static final int custom_ad_logo_bg = 2131231179;

    public static final int custom_ad_oval_shape_bg = 2131231180;

    public static final int design_fab_background = 2131231181;

    public static final int design_ic_visibility = 2131231182;

    public static final int design_ic_visibility_off = 2131231183;

    public static final int design_password_eye = 2131231184;

    public static final int design_snackbar_background = 2131231185;

    public static final int dialog_style_xml_color = 2131231186;

    public static final int full_native_btn_yellow_bg = 2131231189;

    public static final int googleg_disabled_color_18 = 2131231190;

    public static final int googleg_standard_color_18 = 2131231191;

    public static final int ic_clock_black_24dp = 2131231199;

    public static final int ic_keyboard_black_24dp = 2131231201;

    public static final int ic_m3_chip_check = 2131231202;

    public static final int ic_m3_chip_checked_circle = 2131231203;

    public static final int ic_m3_chip_close = 2131231204;

    public static final int ic_mtrl_checked_circle = 2131231205;

    public static final int ic_mtrl_chip_checked_black = 2131231206;

    public static final int ic_mtrl_chip_checked_circle = 2131231207;

    public static final int ic_mtrl_chip_close_circle = 2131231208;

    /**
     * Names starting with m3_ come before material_ and mtrl_ because the character 3 sorts before
     * any letter, and the values keep that order: m3_tabs_transparent_background is 2131231224 and
     * material_cursor_drawable is 2131231225.
     */
    public static final int m3_appbar_background = 2131231217;

    public static final int m3_popupmenu_background_overlay = 2131231218;

    public static final int m3_radiobutton_ripple = 2131231219;

    public static final int m3_selection_control_ripple = 2131231220;

    public static final int m3_tabs_background = 2131231221;

    public static final int m3_tabs_line_indicator = 2131231222;

    public static final int m3_tabs_rounded_line_indicator = 2131231223;

    public static final int m3_tabs_transparent_background = 2131231224;

    public static final int material_cursor_drawable = 2131231225;

    public static final int material_ic_calendar_black_24dp = 2131231226;

    public static final int material_ic_clear_black_24dp = 2131231227;

    public static final int material_ic_edit_black_24dp = 2131231228;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231229;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231230;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231231;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231232;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131231233;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131231234;

    public static final int mtrl_dialog_background = 2131231235;

    public static final int mtrl_dropdown_arrow = 2131231236;

    public static final int mtrl_ic_arrow_drop_down = 2131231237;

    public static final int mtrl_ic_arrow_drop_up = 2131231238;

    public static final int mtrl_ic_cancel = 2131231239;

    public static final int mtrl_ic_error = 2131231240;

    public static final int mtrl_navigation_bar_item_background = 2131231241;

    public static final int mtrl_popupmenu_background = 2131231242;

    public static final int mtrl_popupmenu_background_overlay = 2131231243;

    public static final int mtrl_tabs_default_indicator = 2131231244;

    /**
     * Sits one above mtrl_tabs_default_indicator, so the consecutive run that starts at
     * m3_appbar_background (2131231217) carries on across the change of prefix and ends at
     * navigation_empty_icon (2131231247), 31 fields in all.
     */
    public static final int native_btn_bg = 2131231245;

    public static final int native_btn_yellow_bg = 2131231246;

    public static final int navigation_empty_icon = 2131231247;

    /**
     * Two above navigation_empty_icon; the twelve entries starting here, through
     * notify_panel_notification_icon_bg, then run without a break from 2131231249 to 2131231260.
     */
    public static final int notification_action_background = 2131231249;

    public static final int notification_bg = 2131231250;

    public static final int notification_bg_low = 2131231251;

    public static final int notification_bg_low_normal = 2131231252;

    public static final int notification_bg_low_pressed = 2131231253;

    public static final int notification_bg_normal = 2131231254;

    public static final int notification_bg_normal_pressed = 2131231255;

    public static final int notification_icon_background = 2131231256;

    public static final int notification_template_icon_bg = 2131231257;

    public static final int notification_template_icon_low_bg = 2131231258;

    public static final int notification_tile_bg = 2131231259;

    public static final int notify_panel_notification_icon_bg = 2131231260;

    public static final int qr_img_aipaint_guide_bg = 2131231262;

    public static final int rating_mask = 2131231263;

    /**
     * Every value in the table is distinct, so any set of these fields can serve together as case
     * labels in one switch statement; two equal constants there would stop such a switch from
     * compiling.
     */
    public static final int ripple_dialog_ok_btn = 2131231265;

    public static final int ripple_drawable = 2131231266;

    public static final int selectable_item_background = 2131231268;

    public static final int shadow_conversation = 2131231269;

    public static final int splash_ads_action_btn_bg = 2131231270;

    public static final int splash_ads_count_down_bg = 2131231271;

    public static final int test_custom_background = 2131231272;

    public static final int test_level_drawable = 2131231273;

    public static final int tooltip_frame_dark = 2131231275;

    public static final int tooltip_frame_light = 2131231276;

    public static final int transparent_bg = 2131231277;

    /**
     * Last and largest value; it is 452 above the first entry, while the class holds 244 fields,
     * so 209 numbers inside that span are assigned to no field here.
     */
    public static final int utils_toast_bg = 2131231278;
}
