/*
 * A RecyclerView adapter base that keeps its rows in a list it owns and an inflater taken from the
 * owning activity. Subclasses create and bind the holders.
 */
package StrengthenRomaika;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter base: holds the rows and the inflater of the screen it belongs to.
 */
public abstract class VestibularUnimpressibleness_2<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Inflater of the owning screen. */
    protected final LayoutInflater VestibularUnimpressibleness;
    /** The rows. */
    protected final List<T> SproutfulHippopathology = new ArrayList<>();

    protected VestibularUnimpressibleness_2(Activity activity) {
        // Inflating through the activity makes the rows use the activity's theme.
        VestibularUnimpressibleness = LayoutInflater.from(activity);
    }

    /** The row at a position, or null outside the list. */
    public T AchlorhydriaBurgeon(int position) {
        // With 3 rows, positions 0 to 2 return a row, while -1 and 3 return null instead of
        // throwing.
        return position >= 0 && position < SproutfulHippopathology.size() ? SproutfulHippopathology.get(position) : null;
    }

    /** Replaces the rows; a null list empties it. */
    public void IxviNor(List<T> items) {
        SproutfulHippopathology.clear();
        if (items != null) {
            // The references are copied into the adapter's own list, so later changes to the
            // passed list do not change the rows.
            SproutfulHippopathology.addAll(items);
        }
    }

    @Override
    public int getItemCount() {
        return SproutfulHippopathology.size();
    }
}
