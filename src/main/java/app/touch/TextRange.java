/*
 * Plain holder for a text, a hint and start and end ints; nothing checks that start comes before
 * end.
 */
package app.touch;

public class TextRange {

    public String text;
    public String hint;
    public int start;
    public int end;

    public TextRange(String text, String hint, int start, int end) {
        this.text = text;
        this.hint = hint;
        this.start = start;
        this.end = end;
    }

    public TextRange() {
    }
}
