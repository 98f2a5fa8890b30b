/*
 * Holds one layout widget's measured and derived values: position edges, size, centre, bias,
 * weight and ratio, plus grouping indices, flags, a name and free-form attributes. Every float
 * starts as NaN until assigned, so a comparison against an unassigned edge or size is false.
 */
package BelviLia;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.HashMap;

public class WidgetInfo {

    public ConstraintWidget widget = null;

    public int index = 0;

    public int level = 0;

    public int depth = 0;

    public int order = 0;

    public float left = Float.NaN;

    public float top = Float.NaN;

    public float right = Float.NaN;

    public float bottom = Float.NaN;

    public float baseline = Float.NaN;

    public float bias = Float.NaN;

    public float width = Float.NaN;

    public float height = Float.NaN;

    public float centerX = Float.NaN;

    public float centerY = Float.NaN;

    public float weight = Float.NaN;

    public float ratio = Float.NaN;

    public int flags = 0;

    /**
     * Final reference, so the map itself is never replaced; callers can only add or remove
     * entries.
     */
    public final HashMap<String, Object> attributes = new HashMap<String, Object>();

    public String name = null;

    public WidgetInfo() {}

    public WidgetInfo(ConstraintWidget widget) {
        this.widget = widget;
    }
}
