/*
 * Wraps a data-bound list-item layout in a clickable FrameLayout with a ripple background. All
 * visual state lives in one ZListItemData; each setter changes it and calls updateBindings, which
 * rebinds and executes pending bindings at once, so the views change before the setter returns.
 * init must run first because it inflates the binding that every setter uses, and setzListItemData
 * swaps in a data object and stamps default title and description colors on it. The attribute
 * constructor reads XML values and pushes them through the same setters.
 */
package com.zomato.ui.android.nitro.actionviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zomato.ui.android.R;
import com.zomato.ui.android.nitro.tablecell.ZListItemData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.utils.ViewUtilsKt;

import app.ui.binding2.ZActionViewBinding;
import app.utils.ResourceHelper;

public class ZActionView extends FrameLayout {

    /**
     * Created in init by inflating into this view; it is null before init, so no setter may run
     * earlier.
     */
    public ZActionViewBinding binding;
    /**
     * Replaced wholesale by setzListItemData; the setters only change fields on it.
     */
    public ZListItemData listItem;

    public ZActionView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Same effect as setShouldShowBottomSeparator; used by the attribute constructor.
     */
    private void setShowBottomSeparator(boolean showBottomSeparator) {
        listItem.setShowBottomSeparator(showBottomSeparator);
        updateBindings();
    }

    private void setShowRightArrow(boolean showRightArrow) {
        listItem.setShowRightArrow(showRightArrow);
        updateBindings();
    }

    private void setShowTopSeparator(boolean showTopSeparator) {
        listItem.setShowTopSeparator(showTopSeparator);
        updateBindings();
    }

    public final void init(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // The binding must exist before setzListItemData, because that call ends in
        // updateBindings.
        binding = ZActionViewBinding.inflate(inflater, this, true);
        setzListItemData(new ZListItemData());
        binding.setListItem(listItem);
        setClickable(true);
        // Default press feedback; setShowFeedback(false) later removes it.
        setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.universal_ripple_effect));

        // In right-to-left layouts the arrow is turned half a circle so it points the other way.
        if (ViewUtils.isRtl(context)) {
            binding.rightArrow.setRotation(180.0F);
        }

    }

    /**
     * executePendingBindings applies the change now rather than on the next frame, so views read
     * right after a setter show the new values.
     */
    public void updateBindings() {
        binding.setListItem(listItem);
        binding.executePendingBindings();
    }

    public CharSequence getDescriptionText() {
        return listItem.getDescriptionText();
    }

    public CharSequence getTitleText() {
        return listItem.getTitleText();
    }

    public void setBottomPadding(int bottomPadding) {
        listItem.setBottomPadding(bottomPadding);
        updateBindings();
    }

    public void setDescriptionColor(int descriptionColor) {
        listItem.setDescriptionColor(descriptionColor);
        updateBindings();
    }

    public void setDescriptionText(String descriptionText) {
        listItem.setDescriptionText(descriptionText);
        updateBindings();
    }

    public void setDrawableSize(int size) {
        listItem.setDrawableSize(size);
        updateBindings();
    }

    public void setDrawableSource(int drawable) {
        listItem.setDrawableResourceId(drawable);
        updateBindings();
    }

    public void setIconFontColor(int color) {
        listItem.setIconFontColor(color);
        updateBindings();
    }

    /**
     * -1 means no size was given (it is the XML default), so the current size is kept and no
     * rebind happens.
     */
    public void setIconFontSize(int size) {
        if (size != -1) {
            listItem.setIconFontSize(size);
            updateBindings();
        }
    }

    public void setIconFontSource(String iconFontSrc) {
        listItem.setIconFontSource(iconFontSrc);
        updateBindings();
    }

    public void setImageUrl(String imageUrl) {
        listItem.setImageUrl(imageUrl);
        updateBindings();
    }

    public void setRightText(String rightText) {
        listItem.setRightText(rightText);
        updateBindings();
    }

    public void setRightTextColor(int rightTextColor) {
        listItem.setRightTextColor(rightTextColor);
        updateBindings();
    }

    public void setSecondaryDescriptionText(String secondaryDescriptionText) {
        listItem.setSecondaryDescriptionText(secondaryDescriptionText);
        updateBindings();
    }

    public void setShouldShowBottomSeparator(boolean shouldShowBottomSeparator) {
        listItem.setShowBottomSeparator(shouldShowBottomSeparator);
        updateBindings();
    }

    public void setShouldShowRightArrow(boolean shouldShowRightArrow) {
        listItem.setShowRightArrow(shouldShowRightArrow);
        updateBindings();
    }

    public void setShouldShowTopSeparator(boolean shouldShowTopSeparator) {
        listItem.setShowTopSeparator(shouldShowTopSeparator);
        updateBindings();
    }

    /**
     * Touches only the background, not listItem, so there is no rebind; false clears the whole
     * background, including the ripple set in init.
     */
    public void setShowFeedback(boolean showFeedback) {
        if (showFeedback) {
            setBackground(ResourceHelper.getDrawable(R.drawable.universal_ripple_effect));
        } else {
            setBackground(null);
        }
    }

    /**
     * Sets the title colour type on the list item, not the text view type.
     */
    public void setTextColorType(int textColorType) {
        listItem.setTitleColorType(textColorType);
        updateBindings();
    }

    public void setTextViewType(int textViewType) {
        listItem.setTextViewType(textViewType);
        updateBindings();
    }

    public void setTitleText(String titleText) {
        listItem.setTitleText(titleText);
        updateBindings();
    }

    public void setTitleTextViewType(int titleTextViewType) {
        listItem.setTitleTextViewType(titleTextViewType);
        updateBindings();
    }

    /**
     * Writes the same field as setTitleTextViewType, so the two are interchangeable.
     */
    public void setTitleType(int titleType) {
        listItem.setTitleTextViewType(titleType);
        updateBindings();
    }

    public void setTopPadding(int topPadding) {
        listItem.setTopPadding(topPadding);
        updateBindings();
    }

    /**
     * The defaults, NitroTextView type 4 for the title and z_color_grey for the description, are
     * stamped on every data object passed in, replacing any defaults it carried.
     */
    public void setzListItemData(ZListItemData data) {
        listItem = data;
        listItem.setDefaultColor(NitroTextView.getColorForType(4));
        listItem.setDefaultDescriptionColor(ResourceHelper.getColor3(R.color.z_color_grey));
        updateBindings();
    }

    public ZActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

        // No default style attribute or resource is given, so only values from the XML tag and the
        // theme apply.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ZActionView, 0, 0);

        try {
            String titleText = typedArray.getString(R.styleable.ZActionView_item_title_text);
            // Defaults to -1 so setIconFontSize skips the size when the attribute is absent.
            int iconFontSize = typedArray.getInt(R.styleable.ZActionView_left_icon_size, -1);
            String descriptionText = typedArray.getString(R.styleable.ZActionView_item_description_text);
            String iconFontSrc = typedArray.getString(R.styleable.ZActionView_left_icon_src);
            int drawableSrc = typedArray.getResourceId(R.styleable.ZActionView_left_drawable_src, 0);
            boolean showBottomSepartor = typedArray.getBoolean(R.styleable.ZActionView_show_bottom_separator, false);
            boolean showTopSeparator = typedArray.getBoolean(R.styleable.ZActionView_show_top_separator, false);
            boolean showRightArrow = typedArray.getBoolean(R.styleable.ZActionView_show_right_arrow, false);
            // Type 4 matches the NitroTextView type used for the default title color.
            int titleTextViewType = typedArray.getInt(R.styleable.ZActionView_actionview_type, 4);
            boolean showFeedback = typedArray.getBoolean(R.styleable.ZActionView_show_feedback, true);
            int titleColorType = typedArray.getInt(R.styleable.ZActionView_zaction_title_color, 4);
            // Falls back to the context's accent color.
            int iconColor = typedArray.getColor(R.styleable.ZActionView_zaction_icon_color, ViewUtilsKt.getAccentColor(getContext()));

            // Every setter here except setShowFeedback rebinds, so this block runs up to eleven
            // binding passes.
            setTitleText(titleText);
            setIconFontSize(iconFontSize);
            setDescriptionText(descriptionText);
            setIconFontSource(iconFontSrc);
            setDrawableSource(drawableSrc);
            setShowBottomSeparator(showBottomSepartor);
            setShowTopSeparator(showTopSeparator);
            setShowRightArrow(showRightArrow);
            setTitleTextViewType(titleTextViewType);
            setShowFeedback(showFeedback);
            setTextColorType(titleColorType);
            setIconFontColor(iconColor);

        } finally {
            // Recycling in finally returns the TypedArray even if a setter throws.
            typedArray.recycle();
        }
    }
}
