/*
 * Pairs a row title for display with an integer action code.
 */
package app.booking.options;

public class OptionItem {
    public String title;
    public int action;

    public OptionItem(String title, int action) {
        this.title = title;
        this.action = action;
    }
}
