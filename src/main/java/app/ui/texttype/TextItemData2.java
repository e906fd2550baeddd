/*
 * Wraps one string as a Typed list item whose getType always returns 11.
 */
package app.ui.texttype;

import app.list.item.Typed;

public class TextItemData2 implements Typed {

    public String text;

    public TextItemData2(String text) {
        this.text = text;
    }

    @Override
    public int getType() {
        return 11;
    }
}
