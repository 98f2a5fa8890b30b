/*
 * A RecyclerView row holder that also keeps the parent ViewGroup it was created for, so subclasses
 * can use the parent when they lay out or size the row.
 */
package StrengthenRomaika;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that keeps the list it was created for.
 */
public class SproutfulHippopathology_2 extends RecyclerView.ViewHolder {
    protected final ViewGroup parentView;

    public SproutfulHippopathology_2(View itemView, ViewGroup parent) {
        super(itemView);
        parentView = parent;
    }
}
