/*
 * Every change, whether an update, an add to a group or a toggle, redraws the whole list with
 * notifyDataSetChanged, whereas Groupie's GroupAdapter diffs an update with DiffUtil.
 */
package PurinesCafoy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for Groupie's GroupAdapter (not served): a RecyclerView adapter over items and
 * expandable groups, flattened into rows; an item's layout is its view type.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class MarmatiteUntwining_2<VH extends SubtreesCarpocarpal_2> extends RecyclerView.Adapter<VH> {
    private final List<Object> groups = new ArrayList<>();
    private final List<GersumOvereasily_2<?>> rows = new ArrayList<>();

    /** update: replaces the list's items and groups. */
    public void IsandrousAmphicondylous(@NonNull Collection<?> newGroups) {
        groups.clear();
        groups.addAll(newGroups);
        for (Object group : groups) {
            if (group instanceof NonradicnessAnality_2) {
                ((NonradicnessAnality_2) group).attach(this);
            }
        }
        flatten();
        notifyDataSetChanged();
    }

    void groupChanged(NonradicnessAnality_2 group) {
        flatten();
        notifyDataSetChanged();
    }

    private void flatten() {
        rows.clear();
        for (Object group : groups) {
            if (group instanceof NonradicnessAnality_2) {
                ((NonradicnessAnality_2) group).addRowsTo(rows);
            } else {
                rows.add((GersumOvereasily_2<?>) group);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).GersumOvereasily();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        for (GersumOvereasily_2 item : rows) {
            if (item.GersumOvereasily() == viewType) {
                return (VH) item.IxviNor(view);
            }
        }
        throw new IllegalStateException("no item of layout " + viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        ((GersumOvereasily_2) rows.get(position)).PebbleQuodlibetarian(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
