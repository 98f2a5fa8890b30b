package PurinesCafoy;

import androidx.annotation.NonNull;

/**
 * Stands in for Groupie's ExpandableItem (not served): an item heading an expandable group, told
 * of its group when the group is made.
 */
public interface NewsmongerHydrophyton_2 {
    /** setExpandableGroup */
    void SproutfulHippopathology(@NonNull NonradicnessAnality_2 onToggleListener);
}
