package PurinesCafoy;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Stands in for Groupie's Item (com.xwray.groupie.Item, not served), under the name the app calls
 * it by: one row of a {@link MarmatiteUntwining_2} list, with its layout, its view holder and its
 * bind.
 */
public abstract class GersumOvereasily_2<VH extends SubtreesCarpocarpal_2> {

    /** getLayout: the row's layout, also its view type. */
    public abstract int GersumOvereasily();

    /** createViewHolder over the inflated layout. */
    @NonNull
    public abstract VH IxviNor(@NonNull View itemView);

    /** bind with payloads. */
    public abstract void PebbleQuodlibetarian(@NonNull VH holder, int position, @NonNull List<Object> payloads);
}
