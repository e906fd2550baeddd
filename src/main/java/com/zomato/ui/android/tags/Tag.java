/*
 * A horizontal container that, according to a tag type read from XML attributes or passed in code,
 * inflates one of several label layouts and styles it with plain or formatted text, a background
 * drawable or colour, an optional icon-font glyph, text size and text colour. Constructors fill
 * the public fields from attributes first and then call setupLayout, whose switch inflates the
 * layout and pushes those fields through setTagText, setTagColor, setTagTextSize and
 * setTagTextColor. The same setters serve later changes, each acting only on the tag types it
 * supports.
 */
package com.zomato.ui.android.tags;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zomato.ui.android.R;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import app.snippet.types.ImageBindingAdapter;
import app.utils.ResourceHelper;

public class Tag extends LinearLayout {

    public static final int DEFAULT_VALUE = 0;
    public TextView tagTextView;
    public View tagView;
    /**
     * When true, the colored types get a 30 px rounded-corner shape instead of a flat background
     * colour.
     */
    public boolean circular;
    public IconFont iconFont;

    /**
     * These defaults match the fallbacks in readAttributes; the int-type constructor skips
     * readAttributes, so it runs with exactly these values.
     */
    public int tagColor = ResourceHelper.getColor3(R.color.color_pink_separator);
    public int tagTextColor = ResourceHelper.getColor3(R.color.color_white);
    public String text;
    public String fontText;
    public float fontTextSize;
    /**
     * One of the TAG_TYPE_ constants below; it selects the layout in setupLayout and how each
     * setter behaves.
     */
    public int tagType = 3;

    /**
     * Tag Types
     */
    public static final int TAG_TYPE_ATTRIBUTE = 0;
    public static final int TAG_TYPE_DISCOUNT = 1;
    public static final int TAG_TYPE_DISCOUNT_LARGE = 2;
    public static final int TAG_TYPE_COLORED = 3;
    public static final int TAG_TYPE_VEG = 4;
    public static final int TAG_TYPE_NON_VEG = 5;
    public static final int TAG_TYPE_ZOMATO_EXCLUSIVE = 6;
    public static final int TAG_TYPE_MORE = 7;
    public static final int TAG_TYPE_ADS = 8;
    public static final int TAG_TYPE_CROSS = 9;
    public static final int TAG_TYPE_TICK = 10;
    public static final int TAG_TYPE_GOLD = 11;
    public static final int TAG_TYPE_COLORED_SMALL = 12;
    public static final int TAG_TYPE_COLORED_FONT_ICON = 13;
    public static final int TAG_TYPE_DISCOUNT_LARGE_DARK = 14;
    public static final int TAG_TYPE_NO_CAPS_WITH_ROUND_RECT = 15;


    public Tag(Context context) {
        super(context);
        readAttributes(context, null);
        setupLayout();
    }

    /**
     * Takes the type from code and reads no attributes, so colours, text and sizes keep the field
     * defaults until the setters are called.
     */
    public Tag(Context context, int tagType){
        super(context);
        this.tagType = tagType;
        setupLayout();
    }

    public Tag(Context context, AttributeSet attrs){
        super(context, attrs);
        readAttributes(context, attrs);
        setupLayout();
    }

    public Tag(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        setupLayout();
    }

    @TargetApi(21)
    public Tag(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
        setupLayout();
    }

    /**
     * Used only by the gold type: a left-to-right fade from the light to the dark black gradient
     * colour, with small rounded corners.
     */
    private Drawable getGradientDrawable(){
        int[] colors ={
                ResourceHelper.getColor3(R.color.black_light_gradient),
                ResourceHelper.getColor3(R.color.black_dark_gradient)
        };
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        gradientDrawable.setCornerRadius(ResourceHelper.getDimensionPixelOffset2(R.dimen.corner_radius_small));
        return gradientDrawable;
    }

    private void setTagType(int tagType){
        setupLayout();
    }

    public final void readAttributes(Context context, AttributeSet attrs){
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.Tag);
        // Each read supplies its own fallback, so an unset tag_type gives TAG_TYPE_COLORED and an
        // unset colour the pink default.
        tagType = styledAttributes.getInt(R.styleable.Tag_tag_type, TAG_TYPE_COLORED);
        circular = styledAttributes.getBoolean(R.styleable.Tag_tag_circular, false);
        tagColor = styledAttributes.getColor(R.styleable.Tag_tag_color, ResourceHelper.getColor3(R.color.color_pink_separator));
        tagTextColor = styledAttributes.getColor(R.styleable.Tag_tag_text_color, ResourceHelper.getColor3(R.color.color_white));
        text = styledAttributes.getString(R.styleable.Tag_tag_text);
        fontText = styledAttributes.getString(R.styleable.Tag_tag_font_text);
        fontTextSize = styledAttributes.getDimension(R.styleable.Tag_tag_font_text_size, ResourceHelper.getDimension2(R.dimen.textview_tag));
        // Recycled once every value has been copied into fields, since the array must not be read
        // afterwards.
        styledAttributes.recycle();
    }

    /**
     * Inflating with this view as root and attaching returns this view, so tagView is the tag
     * itself and tag_text is looked up among its children; each call inflates another copy of the
     * layout.
     */
    public final void setupLayout(){
        this.setOrientation(LinearLayout.HORIZONTAL);
        switch (tagType){
            case TAG_TYPE_ATTRIBUTE :
                tagView = LayoutInflater.from(getContext()).inflate(R.layout.attribute_tag, this, true);
                tagTextView = (TextView) tagView.findViewById(R.id.tag_text);
                setTagText(text);
                setBackground(ResourceHelper.getDrawable(R.drawable.attribute_tag_background));
                break;

            case TAG_TYPE_DISCOUNT :
                tagView = LayoutInflater.from(getContext()).inflate(R.layout.discount_tag, this, true);
                tagTextView = (TextView) tagView.findViewById(R.id.tag_text);
                setTagText(text);
                setBackground(ResourceHelper.getDrawable(R.drawable.discount_tag_background));
                break;

            // The large type wraps its text in the discount_tag_string format in setTagText; the
            // dark variant below shares this background but shows its text unformatted.
            case TAG_TYPE_DISCOUNT_LARGE :
                tagView = LayoutInflater.from(getContext()).inflate(R.layout.discount_tag_large, this, true);
                tagTextView = (TextView) tagView.findViewById(R.id.tag_text);
                setTagText(text);
                setBackground(ResourceHelper.getDrawable(R.drawable.discount_tag_large_background));
                break;

            case TAG_TYPE_DISCOUNT_LARGE_DARK :
                tagView = LayoutInflater.from(getContext()).inflate(R.layout.bmd_discount_tag, this, true);
                tagTextView = (TextView) tagView.findViewById(R.id.tag_text);
                setTagText(text);
                setBackground(ResourceHelper.getDrawable(R.drawable.discount_tag_large_background));
                break;

            case TAG_TYPE_COLORED :
                tagView = LayoutInflater.from(getContext()).inflate(R.layout.colored_tag, this, true);
                tagTextView = (TextView) tagView.findViewById(R.id.tag_text);
                setTagText(text);
                setTagColor(tagColor);
                // Only this colored variant applies fontTextSize; the small one sets a fixed
                // section-subtext size in pixels instead.
                setTagTextSize(fontTextSize);
                break;

            case TAG_TYPE_COLORED_SMALL:
                tagView = LayoutInflater.from(getContext()).inflate(R.layout.colored_tag, this, true);
                tagTextView = (TextView) tagView.findViewById(R.id.tag_text);
                tagTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimensionPixelSize2(R.dimen.textview_sectionsubtext));
                setTagText(text);
                setTagColor(tagColor);
                break;

            // Veg and non-veg set fixed localized text here, and setTagText leaves them unchanged
            // afterwards.
            case TAG_TYPE_VEG :
                tagView = LayoutInflater.from(getContext()).inflate(R.layout.food_label_layout, this, true);
                tagTextView = (TextView) tagView.findViewById(R.id.tag_text);
                tagTextView.setText(ResourceHelper.getString2(R.string.veg));
                tagTextView.setTextColor(ResourceHelper.getColor3(R.color.z_color_green));
                break;

            case TAG_TYPE_NON_VEG :
                tagView = LayoutInflater.from(getContext()).inflate(R.layout.food_label_layout, this, true);
                tagTextView = (TextView) tagView.findViewById(R.id.tag_text);
                tagTextView.setText(ResourceHelper.getString2(R.string.non_veg));
                tagTextView.setTextColor(ResourceHelper.getColor3(R.color.z_color_brown));
                break;

            // This type, cross and tick inflate a static layout and look up no text view, so the
            // final setTagTextColor call returns early for them on a new tag.
            case TAG_TYPE_ZOMATO_EXCLUSIVE:
                tagView = LayoutInflater.from(getContext()).inflate(R.layout.zomato_exclusive_tag, this, true);
                break;

            case TAG_TYPE_MORE :
                tagView = LayoutInflater.from(getContext()).inflate(R.layout.more_count_tag, this, true);
                tagTextView = (TextView) tagView.findViewById(R.id.tag_text);
                setTagText(text);
                // setTagColor only acts on the colored types, so this type's background comes from
                // the setBackgroundColor call that follows.
                setTagColor(ResourceHelper.getColor3(R.color.z_text_color));
                setBackgroundColor(ResourceHelper.getColor3(R.color.z_text_color));
                break;

            case Tag.TAG_TYPE_ADS:
                tagView = LayoutInflater.from(getContext()).inflate(R.layout.ad_tag, this, true);
                tagTextView = (TextView) tagView.findViewById(R.id.tag_text);
                // The ad text view itself gets the small corner radius; the tag's own background
                // is left untouched.
                ImageBindingAdapter.setCornerRadius(tagTextView, ResourceHelper.getDimensionPixelOffset2(R.dimen.corner_radius_small));
                break;

            case Tag.TAG_TYPE_CROSS:
                tagView = LayoutInflater.from(getContext()).inflate(R.layout.cross_tag, this, true);
                break;

            case Tag.TAG_TYPE_TICK:
                tagView = LayoutInflater.from(getContext()).inflate(R.layout.tick_tag, this, true);
                break;

            case Tag.TAG_TYPE_GOLD:
                tagView = LayoutInflater.from(getContext()).inflate(R.layout.gold_tag, this, true);
                tagTextView = (TextView) tagView.findViewById(R.id.tag_text);
                setTagText(text);
                Drawable gradientDrawable = getGradientDrawable();
                setBackground(gradientDrawable);
                break;

            case Tag.TAG_TYPE_COLORED_FONT_ICON :
                tagView = LayoutInflater.from(getContext()).inflate(R.layout.colored_font_icon_tag, this, true);
                tagTextView = (TextView) tagView.findViewById(R.id.tag_text);
                // iconFont is set only by this type, so for other types setTagFontText stores the
                // glyph text but displays nothing.
                iconFont = tagView.findViewById(R.id.tag_font_text);
                setTagText(text);
                setTagFontText(fontText);
                setTagColor(tagColor);
                break;

            case Tag.TAG_TYPE_NO_CAPS_WITH_ROUND_RECT :
                // Forced off so any later setTagColor call gives a flat background, which the
                // outline below clips into a rounded rectangle.
                circular = false;
                tagView = LayoutInflater.from(getContext()).inflate(R.layout.no_caps_round_rect_tag, this, true);
                tagTextView = (TextView) tagView.findViewById(R.id.tag_text);
                ((NitroTextView) tagTextView).setNitroTextViewType(38);
                // Written to the field before the final setTagTextColor call so this type's colour
                // replaces the attribute value.
                tagTextColor = NitroTextView.getColorForType(5);
                setTagText(text);
                final int cornerRadius = ResourceHelper.getDimensionPixelSize2(R.dimen.corner_radius_small);
                // The outline follows the view's current size each time it is queried, and
                // setClipToOutline clips children and background to the rounded rectangle.
                ViewOutlineProvider viewOutlineProvider = new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
                    }
                };
                tagView.setOutlineProvider(viewOutlineProvider);
                tagView.setClipToOutline(true);
                break;
        }
        // Runs for every type, applying the stored text colour; types without a text view return
        // early inside.
        setTagTextColor(tagTextColor);
    }

    public void setTagColor(int tagColor){
        // Other types ignore the call and keep their existing colour field.
        if(tagType == TAG_TYPE_COLORED || tagType == TAG_TYPE_COLORED_SMALL || tagType == TAG_TYPE_COLORED_FONT_ICON ||
                tagType == TAG_TYPE_NO_CAPS_WITH_ROUND_RECT){
            this.tagColor = tagColor;
            if(!circular){
                setBackgroundColor(tagColor);
            } else {
                // Eight 30 px values, as x and y pairs, give a 30 px radius on each corner.
                RoundRectShape r = new RoundRectShape(new float[]{30, 30, 30, 30, 30, 30, 30, 30}
                        , null, null);
                ShapeDrawable drawable = new ShapeDrawable(r);
                drawable.getPaint().setColor(tagColor);
                setBackground(drawable);
            }
        }
    }

    public void setTagFontText(String fontText) {
        this.fontText = fontText;
        if(iconFont == null) {
            return;
        }
        iconFont.setText(fontText);
    }

    public void setTagText(String text){
        // Null leaves both the view and the stored text unchanged; otherwise the text is stored
        // after display, even for types that do not show it.
        if(text != null) {
            switch (tagType) {
                case TAG_TYPE_COLORED :
                case TAG_TYPE_ATTRIBUTE :
                case TAG_TYPE_GOLD :
                case TAG_TYPE_COLORED_SMALL:
                case TAG_TYPE_NO_CAPS_WITH_ROUND_RECT:
                    tagTextView.setText(text);
                    break;

                case TAG_TYPE_DISCOUNT :
                    tagTextView.setText(text);
                    break;

                case TAG_TYPE_DISCOUNT_LARGE :
                    // The format string receives the raw text as its argument, so callers pass
                    // only the value, not the surrounding wording.
                    tagTextView.setText(String.format(ResourceHelper.getString2(R.string.discount_tag_string), text));
                    break;

                case TAG_TYPE_MORE :
                    tagTextView.setText(String.format(ResourceHelper.getString2(R.string.more_count_tag_string), text));
                    break;

                case TAG_TYPE_VEG :
                case TAG_TYPE_NON_VEG :
                case TAG_TYPE_ZOMATO_EXCLUSIVE :
                    break;

                // Reached by the dark discount, ads and font-icon types, which show the text as
                // given.
                default:
                    tagTextView.setText(text);
                    break;
            }
            this.text = text;
        }
    }

    public void setTagTextColor(int tagTextColor){
        this.tagTextColor = tagTextColor;
        // The colour is stored even without a text view; types that have none simply return.
        if(tagTextView == null) {
            return;
        }
        tagTextView.setTextColor(tagTextColor);
    }

    public void setTagTextSize(float fontTextSize) {
        if(tagTextView == null) {
            return;
        }

        // Sizes are in pixels; the attribute, discount and round-rect types keep their layout's
        // text size.
        if(tagType == TAG_TYPE_COLORED || tagType == TAG_TYPE_COLORED_SMALL || tagType == TAG_TYPE_COLORED_FONT_ICON) {
            tagTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontTextSize);
        }
    }

    /** The colour resource of a tag that sets none (the same pink as tagColor's default). */
    public static final int DEFAULT_COLOR = R.color.color_pink_separator;
}
