/*
 * Holds only the view, without the bound item and click listeners that Groupie's GroupieViewHolder
 * keeps.
 */
package PurinesCafoy;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stands in for Groupie's GroupieViewHolder (not served): the RecyclerView holder of an item's view.
 */
public class SubtreesCarpocarpal_2 extends RecyclerView.ViewHolder {
    public SubtreesCarpocarpal_2(@NonNull View rootView) {
        super(rootView);
    }
}
