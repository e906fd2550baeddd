/*
 * Carries the data for a header row: title, subtitle, action text, separator flag, type,
 * identifier, image URL, country id, side padding and bottom margin, with a getter and setter for
 * each. Its list type is whatever the type field holds. equals and hashCode both cover all ten
 * fields, so two headers are equal only when every value matches.
 */
package app.caption.model;

import com.zomato.ui.android.R;

import app.list.item.Typed;
import app.utils.ResourceHelper;

public class HeaderItemData implements Typed {
    private String title;
    private String subTitle;
    private String actionText;
    public int type;
    private boolean showSeparator;
    public int identifier;
    private String imageUrl;

    public HeaderItemData() {
    }

    /**
     * Leaves type at 0 and the other numeric fields at their defaults.
     */
    public HeaderItemData(String title, String subTitle, String actionText, boolean showSeparator) {
        this.title = title;
        this.subTitle = subTitle;
        this.actionText = actionText;
        this.showSeparator = showSeparator;
    }

    public HeaderItemData(int type){
        this.type = type;
    }
    @Override
    public int getType() {
        return type;
    }

    /**
     * Every setter changes a field that feeds hashCode, so a header changed while held in a hash
     * set or used as a map key can no longer be found there.
     */
    public void setType(int type) {
        this.type = type;
    }

    private int countryId;
    private float sidePadding;
    /**
     * Field initialisers run before any constructor body, so every constructor starts with this
     * default margin.
     */
    private int marginBottom = ResourceHelper.getDimensionPixelSize2(R.dimen.nitro_vertical_padding_8);

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getActionText() {
        return actionText;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public boolean isShowSeparator() {
        return showSeparator;
    }

    public void setShowSeparator(boolean showSeparator) {
        this.showSeparator = showSeparator;
    }


    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public float getSidePadding() {
        return sidePadding;
    }

    public void setSidePadding(float sidePadding) {
        this.sidePadding = sidePadding;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public int getIdentifier() {
        return identifier;
    }

    public void setIdentifier(int identifier) {
        this.identifier = identifier;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Compares every field, including imageUrl and identifier. hashCode() is defined to match,
     * so hash-based collections treat equal headers as the same.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass rather than instanceof means an instance of a subclass never equals a
        // plain HeaderItemData.
        if (o == null || getClass() != o.getClass()) return false;

        HeaderItemData that = (HeaderItemData) o;

        if (showSeparator != that.showSeparator) return false;
        if (countryId != that.countryId) return false;
        if (type != that.type) return false;
        if (identifier != that.identifier) return false;
        // Float.compare counts NaN equal to NaN and treats 0.0 and -0.0 as different, matching the
        // floatToIntBits hash of sidePadding.
        if (Float.compare(that.sidePadding, sidePadding) != 0) return false;
        if (marginBottom != that.marginBottom) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (subTitle != null ? !subTitle.equals(that.subTitle) : that.subTitle != null)
            return false;
        if (actionText != null ? !actionText.equals(that.actionText) : that.actionText != null)
            return false;
        return imageUrl != null ? imageUrl.equals(that.imageUrl) : that.imageUrl == null;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash. For example, with every
        // string null, type 1, all other fields false or zero and a margin m, the result runs 1,
        // 31, 961, 29791, 923521, 28629151, and finally 887503681 plus m.
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (subTitle != null ? subTitle.hashCode() : 0);
        result = 31 * result + (actionText != null ? actionText.hashCode() : 0);
        result = 31 * result + type;
        result = 31 * result + (showSeparator ? 1 : 0);
        result = 31 * result + identifier;
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + countryId;
        result = 31 * result + Float.floatToIntBits(sidePadding);
        result = 31 * result + marginBottom;
        return result;
    }
}
