/*
 * Groups six constant ids, consecutive from 2130837507 to 2130837512, as enter and exit pairs for
 * the close, fade and open transitions.
 */
package SolneLio;

/**
 * Animation resource ids used for fragment transitions.
 */
public final class FragmentAnimations {

    /**
     * Each enter id is followed directly by its matching exit id.
     */
    public static final int fragment_close_enter = 2130837507;

    public static final int fragment_close_exit = 2130837508;

    public static final int fragment_fade_enter = 2130837509;

    public static final int fragment_fade_exit = 2130837510;

    public static final int fragment_open_enter = 2130837511;

    public static final int fragment_open_exit = 2130837512;
}
