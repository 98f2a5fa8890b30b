/*
 * One callback per tapped row, carrying the row's adapter position.
 */
package drawermenu;

/**
 * Told which drawer row was tapped.
 */
public interface DrawerItemClickListener {
    void onItemClick(int position);
}
