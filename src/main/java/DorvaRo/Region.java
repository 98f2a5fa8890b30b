/*
 * Holds one region's name, display text and sort order, filled either through the three-argument
 * constructor or through the setters.
 */
package DorvaRo;

import androidx.annotation.NonNull;

public class Region {

    private String name = null;
    private String text = null;
    private int order = 0;

    public Region() {

    }

    public void setOrder(@NonNull int order) {
        this.order = order;
    }

    public void setName(@NonNull String name) {
        // The name is upper-cased on every set, using the default locale, so getName returns the
        // converted form rather than the input.
        this.name = name.toUpperCase();
    }

    public void setText(@NonNull String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public String getName() {
        return name;
    }

    public Region(@NonNull String aName, @NonNull String aText, @NonNull int aOrder) {
        this.setName(aName);
        this.setText(aText);
        this.setOrder(aOrder);
    }

}
