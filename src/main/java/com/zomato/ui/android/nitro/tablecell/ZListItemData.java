/*
 * Holds the display state for one list-row cell (title, description lines, tag, right text, image
 * or icon font, separators, paddings and listeners), and extends BaseObservable so bound views can
 * observe it. Getters turn this state into View visibility constants and fall back to default
 * colors when a color field still holds its "unset" value. The static helpers take a view and
 * apply a layout, alpha, size or color value to it. The editing flag feeds several of the derived
 * getters, so it changes description visibility and title alignment together.
 */
package com.zomato.ui.android.nitro.tablecell;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.R;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.lib.data.IconData;
import com.zomato.ui.lib.data.button.ButtonData;

import app.utils.ResourceHelper;

import java.io.Serializable;

/**
 * Only setters that call notifyPropertyChanged push a change to bound views. The other setters
 * only store the value, so a bound view does not learn of the change from that call.
 */
public class ZListItemData extends androidx.databinding.BaseObservable implements Serializable {
    private float cornerRadius;
    private CharSequence titleText;
    private String imageUrl;
    private Integer imageID;
    private String secondaryDescriptionText;
    private String rightText;
    private String tagText;
    private String distance;
    private IconData icon;
    private CharSequence descriptionText;
    private boolean showTopSeparator;
    private boolean showBottomSeparator;
    private boolean showRightArrow;
    private boolean showLoader;
    private boolean titleCenterHorizontal;
    private boolean enabled;
    private boolean editing;
    /**
     * Zero means no drawable was chosen. getDrawableResource and getImageViewVisibility both treat
     * 0 this way.
     */
    private int drawableResourceId;
    private View.OnClickListener proceedOnClickListener;
    private int drawableSize;
    private View.OnClickListener bottomButtonClickListener;
    private TextView.OnEditorActionListener editorActionListener;
    private View.OnFocusChangeListener onFocusChangeListener;
    /**
     * Stays at -1 until setIconFontSize receives one of its preset codes.
     */
    private float iconFontSize;
    /**
     * -1 means unset; getTitleColor then returns defaultColor instead.
     */
    private int titleColor;
    private int descriptionColor;
    private int tagColor;
    /**
     * Zero means unset; getSecondaryDescriptionColor then resolves z_text_color.
     */
    private int secondaryDescriptionColor;
    private int editTextStyle;
    private int descriptionMaxLines;
    private int defaultColor;
    private int defaultDescriptionColor;
    private int rightTextColor;
    private String iconFontSource;
    /**
     * Zero means unset; getIconFontColor then uses the theme's colorAccent.
     */
    private int iconFontColor;
    private ZListItem.ImageSize imageSize;
    private int descriptionTextViewType;
    /**
     * Public, so a direct assignment skips the notification that setTitleTextViewType sends.
     */
    public int titleTextViewType;
    /**
     * Read only by isTopAlign and written by setImageTopAlign. getTopAlign ignores this field and
     * derives its answer from description visibility.
     */
    private boolean topAlign;
    private int textViewType;
    private int topPadding;
    private int bottomPadding;
    private int rightTextViewType;
    private float descriptionLineSpacing;
    private ButtonData bottomButtonData;

    public View.OnClickListener getBottomButtonClickListener() {
        return bottomButtonClickListener;
    }

    public void setBottomButtonClickListener(View.OnClickListener bottomButtonClickListener) {
        this.bottomButtonClickListener = bottomButtonClickListener;
    }

    public ButtonData getBottomButtonData() {
        return bottomButtonData;
    }

    public void setBottomButtonData(ButtonData bottomButtonData) {
        this.bottomButtonData = bottomButtonData;
    }

    public int getBottomPadding() {
        return bottomPadding;
    }

    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
        // Each notifying setter passes a fixed property id. Observers registered for that id
        // re-read the getter after the field is stored.
        notifyPropertyChanged(62);
    }

    public int getTopPadding() {
        return topPadding;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
        notifyPropertyChanged(782);
    }

    public int getRightTextViewType() {
        return rightTextViewType;
    }

    public void setRightTextViewType(int rightTextViewType) {
        this.rightTextViewType = rightTextViewType;
        notifyPropertyChanged(573);
    }

    public float getDescriptionLineSpacing() {
        return descriptionLineSpacing;
    }

    public void setDescriptionLineSpacing(float descriptionLineSpacing) {
        this.descriptionLineSpacing = descriptionLineSpacing;
        notifyPropertyChanged(162);
    }

    /**
     * Sets every default in one place, so an instance built with no setters still renders with
     * sensible colors, sizes and paddings.
     */
    public ZListItemData() {
        this.titleTextViewType = 4;
        this.imageID = 0;
        this.titleColor = -1;
        this.descriptionColor = -1;
        this.showLoader = false;
        this.enabled = true;
        this.editing = false;
        this.proceedOnClickListener = null;
        this.bottomButtonClickListener = null;
        this.editorActionListener = null;
        this.onFocusChangeListener = null;
        this.descriptionTextViewType = 23;
        this.imageSize = ZListItem.ImageSize.SMALL;
        this.textViewType = 4;
        this.topAlign = false;
        // Dimensions and colors are resolved through ResourceHelper at construction time.
        // Resources must therefore be reachable whenever an instance is created, including during
        // deserialization setup code that calls this constructor.
        this.cornerRadius = ResourceHelper.getDimensionPixelOffset2(R.dimen.corner_radius_tiny);
        this.editTextStyle = R.style.BodySubtextText;
        // Caps the description at 500 lines unless setDescriptionMaxLines changes it.
        this.descriptionMaxLines = 500;
        this.drawableResourceId = 0;
        this.drawableSize = ResourceHelper.getDimensionPixelSize2(R.dimen.iconfont_size_larger);
        this.iconFontSize = -1f;
        // Fallback title color, looked up from NitroTextView's color table with type 0.
        // getTitleColor uses it while titleColor is -1.
        this.defaultColor = NitroTextView.getColorForType(0);
        this.defaultDescriptionColor = ResourceHelper.getColor3(R.color.z_color_blue);
        this.rightTextColor = ResourceHelper.getColor3(R.color.z_color_grey);

        // Top and bottom padding start from the same dimension. Each has its own notifying setter,
        // so they can diverge later.
        bottomPadding = ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_side_padding);
        topPadding = ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_side_padding);

        rightTextViewType = 34;
        descriptionLineSpacing = 0;
    }

    /**
     * Static overload of the instance setEnabled(boolean). It dims a disabled view to half opacity
     * rather than disabling input.
     */
    public static void setEnabled(View view, boolean enabled) {
        view.setAlpha(enabled ? 1f : 0.5f);
    }

    /**
     * Casts to FrameLayout.LayoutParams, so the view's parent must be a FrameLayout or the cast
     * throws. Writing the params back with setLayoutParams is what makes the new gravity take
     * effect.
     */
    public static void setImageAlignment(View view, boolean topAlign) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        if (topAlign) {
            layoutParams.gravity = Gravity.TOP;
        } else {
            layoutParams.gravity = Gravity.CENTER;
        }
        view.setLayoutParams(layoutParams);
    }

    // Sizes the image according to the ordinal of the requested ImageSize
    public static void setImageSize(RoundedImageView view, ZListItem.ImageSize imageSize) {
        // Branches on the enum's declaration position, so reordering ImageSize constants changes
        // which size each one gets. Ordinals above 5 leave the view's size untouched, and a null
        // imageSize throws when ordinal() is called. Example: ordinal 4 takes width and height
        // from two different dimensions and stretches the image with FIT_XY, while the other cases
        // stay square or near-square with CENTER_CROP.
        switch (imageSize.ordinal()) {
            case 0:
                view.getLayoutParams().width = (int) view.getContext().getResources().getDimension(R.dimen.nitro_vertical_padding_20);
                view.getLayoutParams().height = (int) view.getContext().getResources().getDimension(R.dimen.nitro_vertical_padding_20);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case 1:
                view.getLayoutParams().width = (int) view.getContext().getResources().getDimension(R.dimen.new_zbutton_height_confirm);
                view.getLayoutParams().height = (int) view.getContext().getResources().getDimension(R.dimen.new_zbutton_height_confirm);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case 2:
                view.getLayoutParams().width = (int) view.getContext().getResources().getDimension(R.dimen.cart_add_item_button_width);
                view.getLayoutParams().height = (int) view.getContext().getResources().getDimension(R.dimen.cart_add_item_button_width);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            // Width and height come from different dimension resources here, so this case need not
            // be square.
            case 3:
                view.getLayoutParams().width = (int) view.getContext().getResources().getDimension(R.dimen.iconfont_size_large);
                view.getLayoutParams().height = (int) view.getContext().getResources().getDimension(R.dimen.nitro_vertical_padding_24);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case 4:
                view.getLayoutParams().width = (int) view.getContext().getResources().getDimension(R.dimen.payment_zlistitem_image_width);
                view.getLayoutParams().height = (int) view.getContext().getResources().getDimension(R.dimen.payment_zlistitem_image_height);
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                break;
            case 5:
                view.getLayoutParams().width = (int) view.getContext().getResources().getDimension(R.dimen.zalvorix_imageview_dimentation);
                view.getLayoutParams().height = (int) view.getContext().getResources().getDimension(R.dimen.zalvorix_imageview_dimentation);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
        }
    }

    /**
     * Casts to RelativeLayout.LayoutParams, so the parent must be a RelativeLayout. removeRule
     * clears the centering when the flag is false, so a recycled view does not keep an earlier
     * true value.
     */
    public static void setLayoutCenterHorizontal(View view, boolean isCenterHorizontal) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (isCenterHorizontal) {
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * Passes a text-type code, not a resolved color. NitroTextView maps the type itself, unlike
     * ztextview_iconfont_color, which applies a raw color int.
     */
    public static void ztextview_color(NitroTextView textView, int textType) {
        textView.setTextColorType(textType);
    }

    public static void ztextview_iconfont_color(IconFont iconFont, int color) {
        iconFont.setTextColor(color);
    }


    /**
     * True when either description line would be shown. Example: with descriptionText "x" and not
     * editing this returns true, even if setImageTopAlign(false) was called.
     */
    public boolean getTopAlign() {
        return getDescriptionVisibility() != View.GONE || getSecondaryDescriptionVisibility() != View.GONE;
    }

    public boolean isShowTopSeparator() {
        return showTopSeparator;
    }

    public void setShowTopSeparator(boolean showTopSeparator) {
        this.showTopSeparator = showTopSeparator;
    }

    public boolean isShowBottomSeparator() {
        return showBottomSeparator;
    }

    public void setShowBottomSeparator(boolean showBottomSeparator) {
        this.showBottomSeparator = showBottomSeparator;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public CharSequence getDescriptionText() {
        return descriptionText;
    }

    public void setDescriptionText(CharSequence descriptionText) {
        this.descriptionText = descriptionText;
    }

    public CharSequence getTitleText() {
        return titleText;
    }

    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
    }

    public Integer getImageID() {
        return imageID;
    }

    public void setImageID(Integer imageID) {
        this.imageID = imageID;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSecondaryDescriptionText() {
        return secondaryDescriptionText;
    }

    public void setSecondaryDescriptionText(String secondaryDescriptionText) {
        this.secondaryDescriptionText = secondaryDescriptionText;
    }

    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public int getRightTextColor() {
        return rightTextColor;
    }

    public void setRightTextColor(int color){
        this.rightTextColor = color;
        notifyPropertyChanged(572);
    }

    public String getTagText() {
        return tagText;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
    }

    public int getTagColor() {
        return tagColor;
    }

    public void setTagColor(int tagColor) {
        this.tagColor = tagColor;
    }

    public IconData getIcon() {
        return icon;
    }

    public void setIcon(IconData icon) {
        this.icon = icon;
    }

    public boolean isShowRightArrow() {
        return showRightArrow;
    }

    public void setShowRightArrow(boolean showRightArrow) {
        this.showRightArrow = showRightArrow;
    }

    public boolean isShowLoader() {
        return showLoader;
    }

    /**
     * Does not notify, so a bound loader changes only when the binding is re-evaluated for another
     * reason.
     */
    public void showLoader(boolean showloader) {
        this.showLoader = showloader;
    }

    public boolean isTitleCenterHorizontal() {
        return titleCenterHorizontal;
    }

    public void setTitleCenterHorizontal(boolean titleCenterHorizontal) {
        this.titleCenterHorizontal = titleCenterHorizontal;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Stores the flag only. The static setEnabled(View, boolean) is what turns it into an alpha
     * value.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEditing() {
        return editing;
    }

    /**
     * Sends two notifications because editing also feeds getDescriptionVisibility, getTopAlign and
     * shouldTitleBeVerticallyCentered.
     */
    public void setEditing(boolean editing) {
        this.editing = editing;
        notifyPropertyChanged(184);
        notifyPropertyChanged(167);
    }

    /**
     * A non-zero id loads that drawable. Zero falls back to the shared images_background
     * placeholder, so this never chooses a null resource id itself.
     */
    public Drawable getDrawableResource() {
        if (drawableResourceId != 0) {
            return ResourceHelper.getDrawable(drawableResourceId);
        }
        return ResourceHelper.getDrawable(R.drawable.images_background);
    }

    public void setDrawableResourceId(int resource) {
        drawableResourceId = resource;
    }

    public View.OnClickListener getProceedOnClickListener() {
        return proceedOnClickListener;
    }

    public void setProceedOnClickListener(View.OnClickListener listener) {
        this.proceedOnClickListener = listener;
    }

    public int getDrawableSize() {
        return drawableSize;
    }

    public void setDrawableSize(int size) {
        this.drawableSize = size;
        notifyPropertyChanged(181);
    }

    public TextView.OnEditorActionListener getEditorActionListener() {
        return editorActionListener;
    }

    public void setEditorActionListener(TextView.OnEditorActionListener listener) {
        this.editorActionListener = listener;
    }

    public View.OnFocusChangeListener getOnFocusChangeListener() {
        return onFocusChangeListener;
    }

    public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
        this.onFocusChangeListener = listener;
    }

    /**
     * Example: on a fresh instance titleColor is -1, so this returns defaultColor. After
     * setTitleColor(c) it returns c.
     */
    public int getTitleColor() {
        if (titleColor == -1) {
            return getDefaultColor();
        } else {
            return titleColor;
        }
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    /**
     * Resolves the type to a concrete color now and stores it. Later changes to defaultColor no
     * longer affect the title.
     */
    public void setTitleColorType(int colorType) {
        this.titleColor = NitroTextView.getColorForType(colorType);
    }

    /**
     * Same -1 sentinel as the title color, but the fallback is defaultDescriptionColor, which
     * starts as z_color_blue.
     */
    public int getDescriptionColor() {
        if (descriptionColor != -1) {
            return descriptionColor;
        } else {
            return getDefaultDescriptionColor();
        }
    }

    public void setDescriptionColor(int descriptionColor) {
        this.descriptionColor = descriptionColor;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a tag that was never set and an empty tag
     * both hide the view.
     */
    public int getTagVisibility() {
        return (TextUtils.isEmpty(tagText)) ? View.GONE : View.VISIBLE;
    }


    public int getRightTextVisibility() {
        return (TextUtils.isEmpty(rightText)) ? View.GONE : View.VISIBLE;
    }

    public int getTitleVisibility() {
        return (TextUtils.isEmpty(titleText)) ? View.GONE : View.VISIBLE;
    }

    /**
     * The description is hidden while editing, even when text is present.
     */
    public int getDescriptionVisibility() {
        return (!TextUtils.isEmpty(descriptionText) && !isEditing()) ? View.VISIBLE : View.GONE;
    }

    public int getSecondaryDescriptionVisibility() {
        return (TextUtils.isEmpty(secondaryDescriptionText)) ? View.GONE : View.VISIBLE;
    }

    /**
     * An icon-font source takes priority. With a source set, only a non-empty imageUrl shows the
     * image, and drawableResourceId is ignored. Example: iconFontSource "a", imageUrl null and
     * drawableResourceId non-zero gives GONE. With no source, a non-zero drawable id or a
     * non-empty URL gives VISIBLE.
     */
    public int getImageViewVisibility() {
        if (!TextUtils.isEmpty(iconFontSource)) {
            if (!TextUtils.isEmpty(imageUrl)) {
                return View.VISIBLE;
            } else {
                return View.GONE;
            }
        } else {
            if (drawableResourceId != 0) {
                return View.VISIBLE;
            } else {
                return !TextUtils.isEmpty(imageUrl) ? View.VISIBLE : View.GONE;
            }
        }
    }

    public int getIconFontVisibility() {
        return (TextUtils.isEmpty(iconFontSource)) ? View.GONE : View.VISIBLE;
    }

    /**
     * A non-empty tag hides the arrow even when showRightArrow is true, so the tag and the arrow
     * never show together.
     */
    public int getProceedIconVisibility() {
        return (showRightArrow && (TextUtils.isEmpty(tagText))) ? View.VISIBLE : View.GONE;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setEditTextStyle(int style) {
        this.editTextStyle = style;
    }

    public int getEditTextStyle() {
        return editTextStyle;
    }

    public int getTextViewType() {
        return textViewType;
    }

    public void setTextViewType(int textViewType) {
        this.textViewType = textViewType;
        notifyPropertyChanged(746);
    }

    public void setDescriptionMaxLines(int maxLines) {
        this.descriptionMaxLines = maxLines;
    }

    public int getDescriptionMaxLines() {
        return descriptionMaxLines;
    }

    public int getDefaultColor() {
        return defaultColor;
    }

    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
    }

    public int getDefaultDescriptionColor() {
        return defaultDescriptionColor;
    }

    public void setDefaultDescriptionColor(int defaultDescriptionColor) {
        this.defaultDescriptionColor = defaultDescriptionColor;
    }

    /**
     * Maps a preset code to a dimension. Codes 0 and 1 resolve to the same size, code 2 to the
     * drawer size, and any other code leaves the previous value, which is -1 on a fresh instance.
     */
    public void setIconFontSize(int iconFontSize) {
        switch (iconFontSize) {
            case 0:
                this.iconFontSize = ResourceHelper.getDimension2(R.dimen.iconfont_size_big);
                break;
            case 1:
                this.iconFontSize = ResourceHelper.getDimension2(R.dimen.iconfont_size_big);
                break;
            case 2:
                this.iconFontSize = ResourceHelper.getDimension2(R.dimen.iconfont_size_drawer);
                break;
        }
    }

    public float getIconFontSize() {
        return iconFontSize;
    }

    public String getIconFontSource() {
        return iconFontSource;
    }

    public void setIconFontSource(String iconFontSource) {
        this.iconFontSource = iconFontSource;
    }

    /**
     * Resolves the theme accent on each call while unset, so the result follows the theme in
     * effect at that moment.
     */
    public int getIconFontColor() {
        if (iconFontColor == 0) {
            return ResourceHelper.getThemeColor(android.R.attr.colorAccent);
        }
        return iconFontColor;
    }

    public void setIconFontColor(int iconFontColor) {
        this.iconFontColor = iconFontColor;
    }

    public ZListItem.ImageSize getImageSize() {
        return imageSize;
    }

    public void setImageSize(ZListItem.ImageSize imageSize) {
        this.imageSize = imageSize;
    }

    public int getDescriptionTextViewType() {
        return descriptionTextViewType;
    }

    public void setDescriptionTextViewType(int descriptionTextViewType) {
        this.descriptionTextViewType = descriptionTextViewType;
        notifyPropertyChanged(165);
    }

    public int getTitleTextViewType() {
        return titleTextViewType;
    }

    public void setTitleTextViewType(int titleTextViewType) {
        this.titleTextViewType = titleTextViewType;
        notifyPropertyChanged(771);
    }

    public boolean isTopAlign() {
        return topAlign;
    }

    /**
     * Writes the field that isTopAlign returns; getTopAlign does not read it.
     */
    public void setImageTopAlign(boolean topAlign) {
        this.topAlign = topAlign;
        notifyPropertyChanged(779);
    }

    /**
     * Not a mirror of getTopAlign. While editing with no secondary text, getTopAlign returns false
     * but this also returns false, because of the isEditing check. The title is then neither
     * top-aligned nor vertically centered.
     */
    public boolean shouldTitleBeVerticallyCentered() {
        return getDescriptionVisibility() == View.GONE && !isEditing() && getSecondaryDescriptionVisibility() == View.GONE;
    }

    /**
     * Example: with the field still 0, each call resolves z_text_color; after
     * setSecondaryDescriptionColor(c) with c non-zero, it returns c.
     */
    public int getSecondaryDescriptionColor() {
        if(secondaryDescriptionColor != 0)
            return secondaryDescriptionColor;
        else
            return ResourceHelper.getColor3(R.color.z_text_color);
    }

    public void setSecondaryDescriptionColor(int secondaryDescriptionColor) {
        this.secondaryDescriptionColor = secondaryDescriptionColor;
    }

}
