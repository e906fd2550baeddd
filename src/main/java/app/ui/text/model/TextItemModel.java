/*
 * Holds display settings for a text row in a typed list: the query text, a color value, a
 * text-type value, and a flag for how the query is stored. setQuery either keeps the raw text or
 * wraps it in the no-results resource string, depending on the flag at the time of the call.
 */
package app.ui.text.model;

import app.list.item.Typed;
import app.utils.ResourceHelper;
import com.application.zomato.R;

public class TextItemModel implements Typed {
    public String query;
    private boolean showSimpleText = false;
    public int textColor = 4;
    private int textType = 31;

    public String getQuery() {
        return this.query;
    }

    public int getTextColor() {
        return this.textColor;
    }

    public int getTextType() {
        return this.textType;
    }

    /**
     * Always returns 4, whatever the field values are; the list uses this to identify the row
     * kind.
     */
    @Override
    public int getType() {
        return 4;
    }

    public boolean isShowSimpleText() {
        return this.showSimpleText;
    }

    /**
     * Reads the flag when called, so setShowSimpleText must come first; with the flag false,
     * setQuery("pizza") stores the no_results_for_text string formatted with "pizza", and changing
     * the flag later does not reformat it.
     */
    public void setQuery(String query) {
        if (isShowSimpleText()) {
            this.query = query;
        } else {
            this.query = ResourceHelper.getStringWithArgs(R.string.no_results_for_text, query);
        }
    }

    public void setShowSimpleText(boolean showSimpleText) {
        this.showSimpleText = showSimpleText;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextType(int textType) {
        this.textType = textType;
    }
}
