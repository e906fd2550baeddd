/*
 * A deprecated list row view bound to a ZListItemData through the zlistitem layout. XML attributes
 * and the many setters write into that data and then rebind synchronously. The data's enabled flag
 * gates all touch input in dispatchTouchEvent. A ripple background and an RTL rotation of the
 * proceed arrow are applied when the view is inflated. A data object can be bound temporarily with
 * setDataToViewAgain or swapped in as the new model with setzListItemData.
 */
package com.zomato.ui.android.nitro.tablecell;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.zomato.ui.android.R;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.data.IconData;
import com.zomato.ui.lib.data.button.ButtonData;

import app.ui.binding2.ZListItemDataBinding;
import app.utils.ResourceHelper;

@Deprecated
public final class ZListItem extends FrameLayout {

    public ZListItemDataBinding binding;
    /**
     * Created here and again in each constructor before inflateView binds it.
     */
    public ZListItemData itemData = new ZListItemData();

    /**
     * The chosen value is stored on the item data through setImageSize.
     */
    public enum ImageSize {
        SMALL,
        MEDIUM,
        LARGE,
        TREAT_SIZE,
        PAYMENT,
        REGULAR
    }

    public ZListItem(Context context) {
        super(context);
        itemData = new ZListItemData();
        inflateView(context);
    }

    /**
     * Static helpers that set one field on the given item's data and then rebind that item.
     */
    public static void setProceedOnClickListener(ZListItem zListItem, final View.OnClickListener onClickListener) {
        zListItem.itemData.setProceedOnClickListener(onClickListener);
        zListItem.refreshBinding();
    }

    public static void setItemTitleText(ZListItem zListItem, final String title) {
        zListItem.itemData.setTitleText(title);
        zListItem.refreshBinding();
    }

    /**
     * Inflates before reading attributes because every setter rebinds. That means eleven rebinding
     * passes before the background is applied.
     */
    public ZListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemData = new ZListItemData();
        inflateView(context);
        TypedArray a =
                context.getTheme().obtainStyledAttributes(attrs, R.styleable.ZListItem, 0, 0);
        try {
            setTitleText(a.getString(R.styleable.ZListItem_item_title_text));
            setDescriptionText(a.getString(R.styleable.ZListItem_item_description_text));
            setSecondaryDescriptionText(a.getString(R.styleable.ZListItem_item_secondary_description_text));
            setImageUrl(a.getString(R.styleable.ZListItem_image_src));
            setShowTopSeparator(a.getBoolean(R.styleable.ZListItem_show_top_separator, false));
            setShowBottomSeparator(a.getBoolean(R.styleable.ZListItem_show_bottom_separator, false));
            setShowRightArrow(a.getBoolean(R.styleable.ZListItem_show_right_arrow, false));
            setTagText(a.getString(R.styleable.ZListItem_tag_text));
            setTitleCenterHorizontal(a.getBoolean(R.styleable.ZListItem_title_center_horizontal, false));
            setDescriptionColor(a.getInt(R.styleable.ZListItem_description_color, 0));
            setSecondaryDescriptionColor(a.getInt(R.styleable.ZListItem_secondary_description_color, 0));
            // Runs last and replaces the ripple set in inflateView when
            // zli_background_drawable is set; otherwise the ripple stays.
            setBackground(a);
        } finally {
            a.recycle();
        }
    }

    /**
     * The background is replaced only when the attribute is present. An absent attribute leaves
     * the current background untouched.
     */
    private void setBackground(TypedArray a) {
        if (a.hasValue(R.styleable.ZListItem_zli_background_drawable)) {
            setBackgroundDrawable(a.getDrawable(R.styleable.ZListItem_zli_background_drawable));
        }
    }

    public final void inflateView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.zlistitem, this, true, null);
        binding.setItem(itemData);
        setClickable(true);
        setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.universal_ripple_effect));
        // In right-to-left layouts the proceed arrow is turned 180 degrees so it points the other
        // way.
        if(ViewUtils.isRtl(context)){
            binding.proceedIconView.setRotation(180f);
        }
    }

    public void refreshBinding() {
        binding.setItem(itemData);
        binding.executePendingBindings();
    }

    /**
     * While the item is disabled, every touch event is reported as handled here. Neither the
     * children nor this view's own click handling ever receive it.
     */
    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!itemData.isEnabled()) return true;
        return super.dispatchTouchEvent(ev);
    }

    public CharSequence getDescriptionText() {
        return itemData.getDescriptionText();
    }

    public Integer getImageID() {
        return itemData.getImageID();
    }

    public String getSecondaryDescriptionText() {
        return itemData.getSecondaryDescriptionText();
    }

    public CharSequence getTitleText() {
        return itemData.getTitleText();
    }

    /**
     * The button data is both stored on the model and applied directly to the button view, with
     * the mini spacing and defaults.
     */
    public void setBottomButtonData(ButtonData buttonData) {
        itemData.setBottomButtonData(buttonData);
        binding.addBookingResult.setDataWithDefaults(buttonData, R.dimen.sushi_spacing_mini, true);
        refreshBinding();
    }

    public void setBottomPadding(int padding) {
        itemData.setBottomPadding(padding);
        refreshBinding();
    }

    /**
     * Binds the given data without changing itemData, so the getters and the enabled check still
     * read the field.
     */
    public void setDataToViewAgain(ZListItemData localZListItemData) {
        binding.setItem(localZListItemData);
        binding.executePendingBindings();
    }

    public void setDescriptionColor(int color) {
        itemData.setDescriptionColor(color);
        refreshBinding();
    }

    public void setDescriptionLineSpacing(float linespacing) {
        itemData.setDescriptionLineSpacing(linespacing);
        refreshBinding();
    }

    public void setDescriptionText(CharSequence descText) {
        itemData.setDescriptionText(descText);
        refreshBinding();
    }

    public void setDistanceText(String distance) {
        itemData.setDistance(distance);
        refreshBinding();
    }

    public void setIconData(IconData iconData) {
        itemData.setIcon(iconData);
        refreshBinding();
    }

    /**
     * Only stores the id. There is no rebind, so the views change only on the next refresh.
     */
    public void setImageID(Integer imageID) {
        itemData.setImageID(imageID);
    }

    public void setImageSize(ImageSize size) {
        itemData.setImageSize(size);
        refreshBinding();
    }

    public void setImageUrl(String imageUrl) {
        itemData.setImageUrl(imageUrl);
        refreshBinding();
    }

    public void setRightIconFontSource(String icon) {
        itemData.setIconFontSource(icon);
        refreshBinding();
    }

    public void setRightTextViewType(int type) {
        itemData.setRightTextViewType(type);
        refreshBinding();
    }

    public void setSecondaryDescriptionColor(int sDescColor) {
        itemData.setSecondaryDescriptionColor(sDescColor);
        refreshBinding();
    }

    public void setSecondaryDescriptionText(String secondaryDesc) {
        itemData.setSecondaryDescriptionText(secondaryDesc);
        refreshBinding();
    }

    public void setShowBottomSeparator(boolean showSeparator) {
        itemData.setShowBottomSeparator(showSeparator);
        refreshBinding();
    }

    public void setShowRightArrow(boolean shouldShowArrow) {
        itemData.setShowRightArrow(shouldShowArrow);
        refreshBinding();
    }

    public void setShowTopSeparator(boolean shouldShowSeparator) {
        itemData.setShowTopSeparator(shouldShowSeparator);
        refreshBinding();
    }

    public void setTagText(String tagText) {
        itemData.setTagText(tagText);
        refreshBinding();
    }

    public void setTitleCenterHorizontal(boolean centerHorizontal) {
        itemData.setTitleCenterHorizontal(centerHorizontal);
        refreshBinding();
    }

    public void setTitleColor(int color) {
        itemData.setTitleColor(color);
        refreshBinding();
    }

    public void setTitleColorType(int colorType) {
        itemData.setTitleColorType(colorType);
        refreshBinding();
    }

    public void setTitleText(CharSequence titleText) {
        itemData.setTitleText(titleText);
        refreshBinding();
    }

    /**
     * The text view type is set directly on the title view rather than on the model, and the row
     * is then rebound.
     */
    public void setTitleTextViewType(int textViewType) {
        binding.titleTextView.setNitroTextViewType(textViewType);
        refreshBinding();
    }

    public void setTopPadding(int padding) {
        itemData.setTopPadding(padding);
        refreshBinding();
    }

    /**
     * Replaces the model and binds it. Later setters, getters and the touch gate all use the new
     * instance.
     */
    public void setzListItemData(ZListItemData zListItemData) {
        this.itemData = zListItemData;
        setDataToViewAgain(itemData);
    }

}
