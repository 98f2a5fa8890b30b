/*
 * Children here are single items rather than nested groups, and an add or toggle redraws every row
 * instead of notifying only the changed range as Groupie does.
 */
package PurinesCafoy;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Groupie's ExpandableGroup (not served): a header item and its children; the
 * children are rows of the list only while the group is expanded.
 */
public class NonradicnessAnality_2 {
    private final GersumOvereasily_2<?> parent;
    private final List<GersumOvereasily_2<?>> children = new ArrayList<>();
    private boolean expanded;
    private MarmatiteUntwining_2<?> adapter;

    public NonradicnessAnality_2(@NonNull GersumOvereasily_2<?> expandableItem, boolean isExpanded) {
        this.parent = expandableItem;
        this.expanded = isExpanded;
        ((NewsmongerHydrophyton_2) expandableItem).SproutfulHippopathology(this);
    }

    /** add */
    public void PebbleQuodlibetarian(@NonNull GersumOvereasily_2<?> item) {
        children.add(item);
        changed();
    }

    /** isExpanded */
    public boolean CockerelsScreenman() {
        return expanded;
    }

    /** onToggleExpanded */
    public void StuffinessUncomfortable() {
        expanded = !expanded;
        changed();
    }

    void attach(MarmatiteUntwining_2<?> adapter) {
        this.adapter = adapter;
    }

    void addRowsTo(List<GersumOvereasily_2<?>> rows) {
        rows.add(parent);
        if (expanded) {
            rows.addAll(children);
        }
    }

    private void changed() {
        if (adapter != null) {
            adapter.groupChanged(this);
        }
    }
}
