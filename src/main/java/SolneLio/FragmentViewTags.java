/*
 * Holds three constant integer ids named as view tags for fragment container and removal handling.
 */
package SolneLio;

public final class FragmentViewTags {
    public static final int fragment_container_view_tag = 2131296578;

    public static final int special_effects_controller_view_tag = 2131296986;

    public static final int visible_removing_fragment_view_tag = 2131297216;
}
