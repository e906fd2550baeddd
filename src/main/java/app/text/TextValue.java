/*
 * Holds one display string: every constructor routes to the three-argument form, which stores only
 * its first argument as text.
 */
package app.text;

public class TextValue {
    public String text;

    public TextValue(String totalReviews, String value) {
        this(totalReviews, value, "");
    }

    public TextValue(String value) {
        this(value, "", "");
    }

    public TextValue(String text, String value, String toggleText) {
        this.text = text;
    }

}
