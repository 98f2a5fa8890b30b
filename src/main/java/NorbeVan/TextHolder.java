/*
 * Holds one immutable text field that the no-argument constructor sets empty.
 */
package NorbeVan;

public class TextHolder {
    public final String text;

    public TextHolder() {
        this.text = "";
    }
}
