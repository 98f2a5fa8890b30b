/*
 * Holds fixed int values under view-style names as public static final fields. Every name is
 * listed in ASCII order and every value is larger than the one before it, so a new entry keeps
 * that ordering only if both its name and its value fit between its neighbours. All entries but
 * base_popup_content_root are constant expressions, which javac copies into the classes that read
 * them; base_popup_content_root is set in the static block and read at run time.
 */
package RennoRel;

public final class IdRes {

    /**
     * Single entry before the numbered series; its value is one below
     * accessibility_custom_action_0.
     */
    public static final int accessibility_action_clickable_span = 2131296279;

    /**
     * The 32 numbered entries, 0 to 31, take every value from 2131296280 to 2131296311 with no
     * gaps.
     */
    public static final int accessibility_custom_action_0 = 2131296280;
    public static final int accessibility_custom_action_1 = 2131296281;
    /**
     * Names sort as text, not as numbers, so _10 follows _1 and gets 2131296282, while _2 comes
     * after _19.
     */
    public static final int accessibility_custom_action_10 = 2131296282;
    public static final int accessibility_custom_action_11 = 2131296283;
    public static final int accessibility_custom_action_12 = 2131296284;
    public static final int accessibility_custom_action_13 = 2131296285;
    public static final int accessibility_custom_action_14 = 2131296286;
    public static final int accessibility_custom_action_15 = 2131296287;
    public static final int accessibility_custom_action_16 = 2131296288;
    public static final int accessibility_custom_action_17 = 2131296289;
    public static final int accessibility_custom_action_18 = 2131296290;
    public static final int accessibility_custom_action_19 = 2131296291;
    /**
     * Worked case of that text order: _19 is 2131296291 and _2 takes the next value, 2131296292.
     */
    public static final int accessibility_custom_action_2 = 2131296292;
    public static final int accessibility_custom_action_20 = 2131296293;
    public static final int accessibility_custom_action_21 = 2131296294;
    public static final int accessibility_custom_action_22 = 2131296295;
    public static final int accessibility_custom_action_23 = 2131296296;
    public static final int accessibility_custom_action_24 = 2131296297;
    public static final int accessibility_custom_action_25 = 2131296298;
    public static final int accessibility_custom_action_26 = 2131296299;
    public static final int accessibility_custom_action_27 = 2131296300;
    public static final int accessibility_custom_action_28 = 2131296301;
    public static final int accessibility_custom_action_29 = 2131296302;
    /**
     * _3 comes after _29 for the same reason, taking 2131296303.
     */
    public static final int accessibility_custom_action_3 = 2131296303;
    public static final int accessibility_custom_action_30 = 2131296304;
    public static final int accessibility_custom_action_31 = 2131296305;
    public static final int accessibility_custom_action_4 = 2131296306;
    public static final int accessibility_custom_action_5 = 2131296307;
    public static final int accessibility_custom_action_6 = 2131296308;
    public static final int accessibility_custom_action_7 = 2131296309;
    public static final int accessibility_custom_action_8 = 2131296310;
    /**
     * Last of the series; action_bar starts at 2131296315, so 2131296312 to 2131296314 are not
     * assigned here.
     */
    public static final int accessibility_custom_action_9 = 2131296311;

    /**
     * The 17 action_ entries run from 2131296315 to 2131296331 in steps of one.
     */
    public static final int action_bar = 2131296315;
    public static final int action_bar_activity_content = 2131296316;
    public static final int action_bar_container = 2131296317;
    public static final int action_bar_root = 2131296318;
    public static final int action_bar_spinner = 2131296319;
    public static final int action_bar_subtitle = 2131296320;
    public static final int action_bar_title = 2131296321;
    public static final int action_container = 2131296322;
    public static final int action_context_bar = 2131296323;
    public static final int action_divider = 2131296324;
    public static final int action_image = 2131296325;
    public static final int action_menu_divider = 2131296326;
    public static final int action_menu_presenter = 2131296327;
    public static final int action_mode_bar = 2131296328;
    public static final int action_mode_bar_stub = 2131296329;
    public static final int action_mode_close_button = 2131296330;
    public static final int action_text = 2131296331;

    /**
     * actions sorts after action_text because '_' is below 's' in ASCII, and its value 2131296332
     * follows directly.
     */
    public static final int actions = 2131296332;

    public static final int activity_chooser_view_content = 2131296333;
    /**
     * Values start to jump here: activity_chooser_view_content is 2131296333 and add is
     * 2131296345, a gap of 12.
     */
    public static final int add = 2131296345;
    public static final int alertTitle = 2131296355;
    public static final int async = 2131296380;
    /**
     * Blank final with no value here; it is set exactly once in the static block at the end. As it
     * is no constant expression, it cannot serve as a switch case label and is not copied into
     * callers at compile time.
     */
    public static final int base_popup_content_root;
    public static final int blocking = 2131296396;
    public static final int buttonPanel = 2131296412;
    public static final int checkbox = 2131296431;
    public static final int checked = 2131296432;
    public static final int chronometer = 2131296438;
    public static final int content = 2131296456;
    public static final int contentPanel = 2131296457;
    public static final int custom = 2131296481;
    public static final int customPanel = 2131296482;
    public static final int decor_content_parent = 2131296489;
    public static final int default_activity_button = 2131296490;
    public static final int dialog_button = 2131296499;
    public static final int edit_query = 2131296539;
    public static final int expand_activities_button = 2131296552;
    public static final int expanded_menu = 2131296553;
    public static final int forever = 2131296576;

    public static final int group_divider = 2131296594;

    public static final int home = 2131296602;
    public static final int icon = 2131296609;
    public static final int icon_group = 2131296611;
    public static final int image = 2131296616;
    public static final int info = 2131296634;
    public static final int italic = 2131296643;
    /**
     * line1 and line3 hold adjacent values, 2131296697 and 2131296698.
     */
    public static final int line1 = 2131296697;
    public static final int line3 = 2131296698;
    /**
     * listMode precedes list_item because uppercase 'M' (77) is below '_' (95) in ASCII; their
     * values 2131296700 and 2131296701 keep that order.
     */
    public static final int listMode = 2131296700;
    public static final int list_item = 2131296701;
    public static final int message = 2131296764;
    public static final int multiply = 2131296801;
    public static final int none = 2131296818;
    public static final int normal = 2131296819;
    /**
     * The three notification_ entries are consecutive, 2131296821 to 2131296823.
     */
    public static final int notification_background = 2131296821;
    public static final int notification_main_column = 2131296822;
    public static final int notification_main_column_container = 2131296823;
    public static final int off = 2131296829;
    public static final int on = 2131296830;
    public static final int parentPanel = 2131296839;
    public static final int progress_circular = 2131296855;
    public static final int progress_horizontal = 2131296856;
    public static final int radio = 2131296862;
    public static final int right_icon = 2131296893;
    public static final int right_side = 2131296895;
    public static final int screen = 2131296929;
    /**
     * scrollIndicatorDown precedes scrollIndicatorUp, and scrollView follows them, on 2131296931
     * to 2131296933.
     */
    public static final int scrollIndicatorDown = 2131296931;
    public static final int scrollIndicatorUp = 2131296932;
    public static final int scrollView = 2131296933;
    public static final int search_badge = 2131296936;
    public static final int search_bar = 2131296937;
    public static final int search_button = 2131296938;
    public static final int search_close_btn = 2131296939;
    public static final int search_edit_frame = 2131296940;
    public static final int search_go_btn = 2131296941;
    public static final int search_mag_icon = 2131296942;
    public static final int search_plate = 2131296943;
    /**
     * search_src_text skips one value: search_plate is 2131296943 and this entry is 2131296945.
     */
    public static final int search_src_text = 2131296945;
    public static final int search_voice_btn = 2131296946;
    public static final int select_dialog_listview = 2131296949;
    public static final int shortcut = 2131296968;
    public static final int spacer = 2131296984;
    public static final int split_action_bar = 2131296996;
    /**
     * src_atop, src_in and src_over are consecutive from 2131297001.
     */
    public static final int src_atop = 2131297001;
    public static final int src_in = 2131297002;
    public static final int src_over = 2131297003;
    public static final int submenuarrow = 2131297014;
    public static final int submit_area = 2131297015;
    public static final int tabMode = 2131297021;

    /**
     * The tag_ names start at 2131297023; gaps follow pane_title (2131297026) and
     * screen_reader_focusable (2131297030).
     */
    public static final int tag_accessibility_actions = 2131297023;

    public static final int tag_accessibility_clickable_spans = 2131297024;

    public static final int tag_accessibility_heading = 2131297025;

    public static final int tag_accessibility_pane_title = 2131297026;

    public static final int tag_screen_reader_focusable = 2131297030;

    public static final int tag_transition_group = 2131297032;
    public static final int tag_unhandled_key_event_manager = 2131297033;

    public static final int tag_unhandled_key_listeners = 2131297034;

    public static final int text = 2131297042;
    public static final int text2 = 2131297043;

    /**
     * textSpacerNoButtons sorts after text2 since 'S' (83) is above '2' (50); its value 2131297045
     * skips 2131297044.
     */
    public static final int textSpacerNoButtons = 2131297045;

    public static final int textSpacerNoTitle = 2131297046;

    public static final int time = 2131297059;
    public static final int title = 2131297062;
    /**
     * titleDividerNoCustom comes before title_template because 'D' is below '_' in ASCII.
     */
    public static final int titleDividerNoCustom = 2131297063;
    public static final int title_template = 2131297064;
    public static final int topPanel = 2131297072;
    /**
     * Largest jump in the list: topPanel is 2131297072 and unchecked is 2131297178, 106 apart.
     */
    public static final int unchecked = 2131297178;
    public static final int uniform = 2131297179;
    public static final int up = 2131297181;
    /**
     * Last and highest value in the class, 2131297224.
     */
    public static final int wrap_content = 2131297224;

    static {
        // Runs once when the class is initialized and is the only assignment to
        // base_popup_content_root; 2131296389 sits between async (2131296380) and blocking
        // (2131296396), so the ordering holds.
        base_popup_content_root = 2131296389;
    }
}
