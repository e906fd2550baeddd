/*
 * Builds a vertical branding strip from the view_branding layout: a caption text, which can be
 * hidden, above a "powered by" image sized from the screen width. The caption and visibility flag
 * come from XML attributes, and an empty caption falls back to a string resource; inflation errors
 * are caught and logged instead of thrown.
 */
package com.application.zomato.views.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.application.zomato.R;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.zimageloader.ZImageLoader;

public class ZBrandingView extends LinearLayout {

    public String brandingText = "";
    public boolean showTitle = true;

    public ZBrandingView(Context context) {
        super(context);
        initView();
    }

    public ZBrandingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        readAttributes(context, attributeSet);
        initView();
    }

    public ZBrandingView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        readAttributes(context, attributeSet);
        initView();
    }

    public ZBrandingView(Context context, AttributeSet attributeSet, int defStyle, int defStyleRes) {
        super(context, attributeSet, defStyle, defStyleRes);
        readAttributes(context, attributeSet);
        initView();
    }

    /**
     * Replaces a null or empty caption with the default string; otherwise the caption is kept.
     */
    public final void applyDefaultText() {
        if(TextUtils.isEmpty(brandingText)){
            brandingText = getResources().getString(R.string.safety_is_everyone_business);
        }
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZBrandingView);
        // getString returns null when the attribute is absent, and applyDefaultText below turns
        // that into the default.
        brandingText = a.getString(0);
        showTitle = a.getBoolean(1, true);

        applyDefaultText();

        a.recycle();
    }

    /**
     * Any Throwable during setup is logged, so a failure leaves the view partly built instead of
     * crashing its host.
     */
    public final void initView() {
        try {
            LinearLayout.LayoutParams mParam = new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            setOrientation(VERTICAL);
            setLayoutParams(mParam);
            LayoutInflater.from(getContext()).inflate(R.layout.view_branding, this, true);

            int padding = (int) getResources().getDimension(R.dimen.sushi_spacing_base);
            setPadding(padding, (int) getResources().getDimension(R.dimen.sushi_spacing_micro),
                    padding, (int) getResources().getDimension(R.dimen.sushi_spacing_baseplus1));

            // Needed for the context-only constructor, which skips readAttributes and leaves the
            // caption at "".
            applyDefaultText();
            ((TextView)findViewById(R.id.tv_branding)).setText(brandingText);
            ((TextView)findViewById(R.id.tv_branding)).setVisibility(showTitle ? VISIBLE : GONE);

            ImageView imageView = findViewById(R.id.iv_branding);

            // The width is a quarter of the screen and the height keeps the image ratio with
            // integer math: a 1080 px screen gives 270 px wide and 270*75/354 = 57 px high.
            int imageWidth = ViewUtils.getScreenWidth() / 4;
            int imageHeight = (imageWidth * 75) / 354; // Aspect ratio of the image = 354:75
            imageView.getLayoutParams().height = imageHeight;
            imageView.getLayoutParams().width = imageWidth;

            ZImageLoader.loadResource(imageView, null, R.drawable.powered_by_zomato, 0, null,
                    -2147483647, -2147483647, null);
        } catch (Throwable e) {
            ZCrashLogger.logException(e);
        }
    }

    /**
     * Null or empty text is ignored, so the caption already shown stays in place.
     */
    public void setBrandingText(String brandingText) {
        if(TextUtils.isEmpty(brandingText)) {
            return;
        }
        this.brandingText = brandingText;
        ((TextView)findViewById(R.id.tv_branding)).setText(this.brandingText);
    }
}
