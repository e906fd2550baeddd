/*
 * A section header view that shows a capitalised title, with padding chosen by its header type and
 * a border background chosen by its separator type. The constructors set defaults, and the XML
 * constructors then read styled attributes in loadAttributes, which ends by calling initView.
 * initView reapplies every stored field to the inflated title, and each setter except the
 * text-size one stores its value and calls initView again. The one-argument constructor does not
 * call initView, so titleView stays null until initView runs.
 */
package com.zomato.ui.android.sectionHeader;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.zomato.ui.android.R;
import com.zomato.ui.android.textViews.ZTextView;

public class ZSectionHeader extends LinearLayout {

    public String title;
    public ZTextView titleView;
    public ZSectionHeaderType headerType;
    public ZSectionHeaderSeparatorType separatorType;
    public boolean boldFont;
    public boolean multiline;

    /**
     * Reads the XML attributes into fields. A missing type attribute reads as 0, so an XML header
     * without one becomes REGULAR with a DEFAULT separator rather than the BIG set by the
     * constructor. Numbers outside the switches keep the constructor defaults, and title is null
     * when the text attribute is absent.
     */
    public final void loadAttributes(Context context, AttributeSet attrs) {
        int headerType = 0;
        int separatorType = 0;
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ZSectionHeader);
        headerType = styledAttributes.getInt(R.styleable.ZSectionHeader_zsection_header_type, 0);
        separatorType = styledAttributes.getInt(R.styleable.ZSectionHeader_zsection_header_separator_type, 0);
        this.boldFont = styledAttributes.getBoolean(R.styleable.ZSectionHeader_zsectionheader_bold_fontface, true);
        this.multiline = styledAttributes.getBoolean(R.styleable.ZSectionHeader_zsectionheader_textmultiline, false);
        this.title = styledAttributes.getString(R.styleable.ZSectionHeader_zsectionheader_text);
        switch (headerType) {
            case 0:
                this.headerType = ZSectionHeaderType.REGULAR;
                break;
            case 1:
                this.headerType = ZSectionHeaderType.BIG;
                break;
        }
        switch (separatorType) {
            case 0:
                this.separatorType = ZSectionHeaderSeparatorType.DEFAULT;
                break;
            case 1:
                this.separatorType = ZSectionHeaderSeparatorType.TOP;
                break;
            case 2:
                this.separatorType = ZSectionHeaderSeparatorType.BOTTOM;
                break;
            case 3:
                this.separatorType = ZSectionHeaderSeparatorType.NONE;
                break;
        }
        initView();
    }

    /**
     * Applies the background, padding and title settings from the current fields; the setters rely
     * on it to refresh the view after each change.
     */
    public final void initView() {

        LayoutInflater.from(getContext()).inflate(R.layout.zsectionheader_layout, this, true);
        titleView = findViewById(R.id.section_header_textview);

        switch (separatorType) {
            case DEFAULT:
                setBackgroundResource(R.drawable.textview_section_header_border_background_default);
                break;
            case TOP:
                setBackgroundResource(R.drawable.textview_section_header_border_background_top);
                break;
            case BOTTOM:
                setBackgroundResource(R.drawable.textview_section_header_border_background_bottom);
                break;
            case NONE:
                setBackgroundResource(R.drawable.textview_section_header_border_background_none);
                break;
        }

        int paddingTop = 0;
        float paddingBottom = 0;

        // REGULAR takes the regular padding dimens and BIG takes the big ones; getDimension
        // returns pixels as a float, which is truncated to int for setPadding.
        if (headerType == ZSectionHeaderType.REGULAR) {

            paddingTop = (int) getResources().getDimension((R.dimen.section_header_top_padding));
            paddingBottom = getResources().getDimension((R.dimen.section_header_bottom_padding));
        } else {
            paddingTop = (int) getResources().getDimension((R.dimen.section_header_top_big_padding));
            paddingBottom = getResources().getDimension((R.dimen.section_header_bottom_big_padding));
        }

        // Horizontal padding is always set to 0, whatever the layout itself defines.
        setPadding(0, paddingTop, 0, (int) paddingBottom);
        titleView.setText(title);
        titleView.setFontFace(boldFont ? ZTextView.ZTextViewFontFace.BOLD : ZTextView.ZTextViewFontFace.REGULAR);
        // The title is single-line unless multiline is set, and it is always shown in capitals.
        titleView.setSingleLine(!multiline);
        titleView.setAllCaps(true);
    }

    /**
     * Returns the displayed text, or an empty string before initView has created titleView.
     */
    public String getZSectionHeaderTitleText() {
        if (titleView != null)
            return titleView.getText().toString();
        else
            return "";
    }

    public void setZSectionHeaderSeparatorType(ZSectionHeaderSeparatorType separatorType) {
        this.separatorType = separatorType;
        initView();
    }

    public void setZSectionHeaderTitleText(String title) {
        this.title = title;
        initView();
    }

    public void setZSectionHeaderTitleTextColor(int textColor) {
        titleView.setCustomColor(textColor);
        initView();
    }

    public void setZSectionHeaderType(ZSectionHeaderType headerType) {
        this.headerType = headerType;
        initView();
    }

    public void setZSectionTitleFontFace(ZTextView.ZTextViewFontFace fontFace) {
        titleView.setFontFace(fontFace);
        initView();
    }

    /**
     * The size is in raw pixels, and unlike the other setters this one does not rerun initView.
     */
    public void setZsectionTitleTextSize(float textSize) {
        titleView.setTextSize(COMPLEX_UNIT_PX, textSize);
    }

    /**
     * Chooses which pair of padding dimens initView applies.
     */
    public enum ZSectionHeaderType {
        REGULAR,
        BIG
    }

    /**
     * Chooses the border drawable that initView sets as the background.
     */
    public enum ZSectionHeaderSeparatorType {
        DEFAULT,
        TOP,
        BOTTOM,
        NONE
    }

    /**
     * Sets defaults only; with no attributes to read, initView is not called here.
     */
    public ZSectionHeader(Context context) {
        super(context);
        this.headerType = ZSectionHeaderType.BIG;
        this.title = "";
        this.separatorType = ZSectionHeaderSeparatorType.DEFAULT;
        this.boldFont = true;
        this.multiline = false;
    }

    /**
     * Sets the same defaults as the other constructors, which loadAttributes then overrides from
     * XML.
     */
    public ZSectionHeader(Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.headerType = ZSectionHeaderType.BIG;
        this.title = "";
        this.separatorType = ZSectionHeaderSeparatorType.DEFAULT;
        this.boldFont = true;
        this.multiline = false;
        loadAttributes(context, attrs);
    }

    public ZSectionHeader(Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.headerType = ZSectionHeaderType.BIG;
        this.title = "";
        this.separatorType = ZSectionHeaderSeparatorType.DEFAULT;
        this.boldFont = true;
        this.multiline = false;
        loadAttributes(context, attrs);
    }

    public ZSectionHeader(Context context, final AttributeSet attrs, final int defstyle,
                          final int styles) {
        super(context, attrs, defstyle, styles);
        this.headerType = ZSectionHeaderType.BIG;
        this.title = "";
        this.separatorType = ZSectionHeaderSeparatorType.DEFAULT;
        this.boldFont = true;
        this.multiline = false;
        loadAttributes(context, attrs);
    }
}
