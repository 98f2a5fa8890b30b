/*
 * Holds the mutable state of one share channel. ShareHelper.loadTargets sets its key, match,
 * order, description and optional icon from a resource array. buildTargets then sets the icon,
 * label and resolveInfo from a matching installed activity.
 */
package JaldaLix;

import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

public class ShareTarget {

    /**
     * buildTargets skips any target whose icon is still null, so the user never sees it.
     */
    private Drawable icon;
    private String label;
    /**
     * shareToTarget uses this key to choose the share path, for example "copy" or "more".
     */
    private String key;
    private String match;
    private String description;
    private byte order;

    /**
     * Stays null when no installed activity matched, and then shareToResolved starts nothing.
     */
    private ResolveInfo resolveInfo;

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMatch(String match) {
        this.match = match;
    }

    public void setResolveInfo(ResolveInfo resolveInfo) {
        this.resolveInfo = resolveInfo;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ResolveInfo getResolveInfo() {
        return resolveInfo;
    }

    public String getLabel() {
        return label;
    }

    public String getKey() {
        return key;
    }

    public void setOrder(byte order) {
        this.order = order;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDescription() {
        return description;
    }

    public Drawable getIcon() {
        return icon;
    }
}
