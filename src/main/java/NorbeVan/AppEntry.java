package NorbeVan;

import android.graphics.drawable.Drawable;

/**
 * Sorts entries by label, ignoring case; each new entry starts selected.
 */
public class AppEntry implements Comparable<AppEntry> {
    public String id;
    public String label;
    public int position;
    public Drawable icon;
    public boolean selected = true;

    @Override
    public int compareTo(AppEntry another) {
        return label.compareToIgnoreCase(another.label);
    }
}
