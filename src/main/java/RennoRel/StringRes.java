/*
 * Holds fixed int values under string-style names, in ASCII name order with strictly rising
 * values. Nine basepopup_ entries are blank finals filled in the static block, so only those are
 * read at run time; the rest are constant expressions that javac copies into callers.
 */
package RennoRel;

public final class StringRes {

    /**
     * The abc_ entries take every value from 2131755260 to 2131755286 with no gaps.
     */
    public static final int abc_action_bar_home_description = 2131755260;
    public static final int abc_action_bar_up_description = 2131755261;
    public static final int abc_action_menu_overflow_description = 2131755262;
    public static final int abc_action_mode_done = 2131755263;
    /**
     * abc_activity_chooser_view_see_all precedes abc_activitychooserview_choose_application
     * because '_' (95) is below 'c' (99).
     */
    public static final int abc_activity_chooser_view_see_all = 2131755264;
    public static final int abc_activitychooserview_choose_application = 2131755265;
    public static final int abc_capital_off = 2131755266;
    public static final int abc_capital_on = 2131755267;
    public static final int abc_menu_alt_shortcut_label = 2131755268;
    public static final int abc_menu_ctrl_shortcut_label = 2131755269;
    public static final int abc_menu_delete_shortcut_label = 2131755270;
    public static final int abc_menu_enter_shortcut_label = 2131755271;
    public static final int abc_menu_function_shortcut_label = 2131755272;
    public static final int abc_menu_meta_shortcut_label = 2131755273;
    public static final int abc_menu_shift_shortcut_label = 2131755274;
    public static final int abc_menu_space_shortcut_label = 2131755275;
    public static final int abc_menu_sym_shortcut_label = 2131755276;
    public static final int abc_prepend_shortcut_label = 2131755277;
    public static final int abc_search_hint = 2131755278;

    public static final int abc_searchview_description_clear = 2131755279;

    public static final int abc_searchview_description_query = 2131755280;

    public static final int abc_searchview_description_search = 2131755281;

    public static final int abc_searchview_description_submit = 2131755282;

    public static final int abc_searchview_description_voice = 2131755283;

    public static final int abc_shareactionprovider_share_with = 2131755284;
    /**
     * The longer name follows its prefix abc_shareactionprovider_share_with, one value later.
     */
    public static final int abc_shareactionprovider_share_with_application = 2131755285;
    public static final int abc_toolbar_collapse_description = 2131755286;

    /**
     * Declared without a value; each must be assigned exactly once in the static block or the
     * class does not compile, and none can be a switch case label.
     */
    public static final int basepopup_error_decorview;
    public static final int basepopup_error_destroyed;
    public static final int basepopup_error_non_act_context;
    public static final int basepopup_error_thread;
    public static final int basepopup_has_been_shown;
    public static final int basepopup_host;
    /**
     * The one basepopup_ entry with an inline constant, 2131755356; the static block's values pass
     * over that number.
     */
    public static final int basepopup_host_destroyed = 2131755356;
    public static final int basepopup_shown_successful;
    public static final int basepopup_window_not_prepare;
    public static final int basepopup_window_prepared;

    /**
     * Values jump from 2131755359, basepopup_window_prepared, to 2131755884.
     */
    public static final int search_menu_title = 2131755884;

    public static final int status_bar_notification_info_overflow = 2131755956;

    static {
        // Values rise by one from 2131755350 for each name in order, except that 2131755356 is
        // skipped: basepopup_host gets 2131755355 and basepopup_shown_successful gets 2131755357.
        basepopup_error_decorview = 2131755350;
        basepopup_error_destroyed = 2131755351;
        basepopup_error_non_act_context = 2131755352;
        basepopup_error_thread = 2131755353;
        basepopup_has_been_shown = 2131755354;
        basepopup_host = 2131755355;
        basepopup_shown_successful = 2131755357;
        basepopup_window_not_prepare = 2131755358;
        basepopup_window_prepared = 2131755359;
    }
}
