/*
 * Builds a custom button by inflating one layout into this RelativeLayout, caching its child views
 * in a ButtonHolder, and then restyling them from public fields. Each constructor sets fields and
 * calls initViews, which inflates the layout and runs updateUi; updateUi reads buttonSize,
 * buttonType, buttonColor, zukEnabled and the text fields to set text sizes, layout size,
 * background, text colors and visibility. Most setters change one field and rerun updateUi, so
 * fields written directly take effect only on a later updateUi. The overridden setEnabled is
 * called from inside updateUi and paints its own background, which updateUi's type switch then
 * repaints.
 */
package com.zomato.ui.android.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zomato.ui.android.R;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.progressView.ZProgressView;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.utils.ViewUtilsKt;
import com.zomato.zimageloader.ZImageLoader;

import app.utils.ResourceHelper;
import app.ui.buttons.data.ButtonViewData;

/**
 * A RelativeLayout that can be used as the presentation for a primary action.
 *
 * <p/>It shows a primary text, an optional sub text, an optional left icon and a loading state.
 * <p/>To update the primary text programmatically, use <code>setButtonPrimaryText(String)</code>
 * <p/>To disable the button use <code>setEnabled(false)</code>
 */
public class ZUKButton extends RelativeLayout {

    /* Constants */
    public final int cornerRadiusSmall = ResourceHelper.getDimensionPixelOffset(R.dimen.corner_radius_small);
    /**
     * Used for the google, facebook and sign up types (see isFilledButtonType); every other type
     * gets cornerRadiusSmall. Both are instance fields resolved when the view is constructed.
     */
    public final int cornerRadiusHalfHeight = ResourceHelper.getDimensionPixelOffset(R.dimen.zuk_button_half_height);

    /* Required fields */
    public CharSequence primaryText = "";
    /**
     * May become null from a missing XML attribute or from bindConfig; TextUtils.isEmpty treats
     * null as empty, so updateUi then hides the subtitle.
     */
    public String subText = "";
    /**
     * Icon-font text; an empty or null value hides the left icon in both updateUi and setLoading.
     */
    public String leftIcon = "";
    /**
     * spannableText replaces primaryText only while this is true and spannableText is non-null;
     * setSpannable turns it on and setButtonPrimaryText turns it off.
     */
    public boolean useSpannable = false;
    /**
     * Per the switch comments in updateUi, 1 is outlined, 2 google, 3 facebook and 4 sign up; any
     * other value takes the default filled branch.
     */
    public int buttonType = 0;
    /**
     * Selects text sizes in updateUi and layout dimensions in updateLayoutParams; a value neither
     * switch lists leaves both unchanged.
     */
    public int buttonSize = 0;
    /**
     * An index as returned by colorIndexForName and resolved by getPrimaryColor; Integer.MIN_VALUE
     * + 1 matches no case there and falls to the theme accent color.
     */
    public int buttonColor = Integer.MIN_VALUE + 1;
    /**
     * Integer.MIN_VALUE + 1 marks "not set" here and for customHeight; only buttonSize 3 and 5
     * read these in updateLayoutParams.
     */
    public int customWidth = Integer.MIN_VALUE + 1;
    public int customHeight = Integer.MIN_VALUE + 1;
    /**
     * 0, the int default, means no background image; setupBackgroundImage hides the image view in
     * that case.
     */
    public int backgroundImageResource;
    /**
     * Visual enabled state, kept apart from the View's own enabled flag, which setEnabled leaves
     * true when clickableIfDisabled is set.
     */
    public boolean zukEnabled = true;
    /**
     * When true, a button styled as disabled still has super.setEnabled(true) and can receive
     * clicks.
     */
    public boolean clickableIfDisabled = false;

    /* Views */
    public ButtonHolder views;
    /**
     * Shown instead of primaryText only while useSpannable is true; an empty spannable hides the
     * title.
     */
    public Spannable spannableText;

    /**
     * Static and non-final, so changing it alters gradients that createGradientDrawable builds
     * afterwards for every instance.
     */
    public static GradientDrawable.Orientation gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT;

    /** The orientation gradients start with. */
    public static final GradientDrawable.Orientation DEFAULT_ORIENTATION = GradientDrawable.Orientation.LEFT_RIGHT;

    /**
     * All fields keep their defaults, so buttonType 0 takes the default filled branch and the
     * empty texts hide the title, subtitle and icon.
     */
    public ZUKButton(Context context) {
        super(context);
        initViews();
    }

    /**
     * buttonType must be set before initViews, because initViews runs updateUi, which reads it
     * immediately.
     */
    public ZUKButton(Context context, int buttonType) {
        super(context);
        this.buttonType = buttonType;
        initViews();
    }

    /**
     * getString returns null for an attribute that is absent, so primaryText, subText and leftIcon
     * may be null here; updateUi checks them with TextUtils.isEmpty, which accepts null.
     */
    public ZUKButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ZUKButton);
        try {
            buttonType = styledAttributes.getInt(R.styleable.ZUKButton_zuk_button_type, 0);
            buttonSize = styledAttributes.getInt(R.styleable.ZUKButton_zuk_button_size, 0);
            primaryText = styledAttributes.getString(R.styleable.ZUKButton_primary_text);
            subText = styledAttributes.getString(R.styleable.ZUKButton_sub_text);
            leftIcon = styledAttributes.getString(R.styleable.ZUKButton_left_icon);
            zukEnabled = styledAttributes.getBoolean(R.styleable.ZUKButton_zuk_enabled, true);
            // Without the attribute, the context's accent color value becomes the buttonColor.
            buttonColor = styledAttributes.getInt(R.styleable.ZUKButton_zuk_gradient_color, ViewUtilsKt.getAccentColor(getContext()));

            // The default value keeps the "not set" marker when the dimension attribute is absent.
            customWidth = styledAttributes.getDimensionPixelOffset(
                    R.styleable.ZUKButton_custom_width, Integer.MIN_VALUE + 1);
            customHeight = styledAttributes.getDimensionPixelOffset(
                    R.styleable.ZUKButton_custom_height, Integer.MIN_VALUE + 1);
        } finally {
            // recycle runs in finally so the TypedArray is released even if a read throws.
            styledAttributes.recycle();
        }
        // Called after all attributes are read so the first updateUi sees the XML values.
        initViews();
    }

    /**
     * removeAllViews first lets this be called again (as setTitle does) without stacking a second
     * copy of the layout. Inflating with attachToRoot true adds the layout's children to this
     * view, and ButtonHolder then looks them up by id; any reference to the old child views goes
     * stale after a rerun.
     */
    public final void initViews() {
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.new_zuk_button, this, true);
        views = new ButtonHolder(view);
        updateUi();

    }

    /**
     * Builds a two-color gradient in the shared static orientation with uniform corners, then
     * wraps it in a ripple using white_feedback_color. setEnabled passes the same color twice to
     * get a flat fill.
     */
    public static Drawable createGradientDrawable(int startColor, int endColor, int cornerRadii) {
        GradientDrawable gradientDrawable = new GradientDrawable(gradientOrientation, new int[]{startColor, endColor});
        gradientDrawable.setCornerRadius(cornerRadii);
        return ViewUtils.createRippleDrawable(ResourceHelper.getColor(R.color.white_feedback_color), gradientDrawable);
    }

    /**
     * This returns the button color value for the given color name.
     * @param colorName the color name e.g. "gold", "blue" etc.
     * @return the color value. NOTE: returns Integer.MIN_VALUE + 1 when no matching name is found
     */
    public static int colorIndexForName(String colorName) {
        // A null name gets the same "no match" marker as an unknown one.
        if (colorName == null) {
            return Integer.MIN_VALUE + 1;
        }

        // The match is case-sensitive: "gold" returns 4, which getPrimaryColor maps to
        // sushi_yellow_500, while "Gold" or "orange" returns Integer.MIN_VALUE + 1 and ends up as
        // the theme accent color.
        switch (colorName) {
            case "green":
                return 0;

            case "blue":
                return 1;

            case "grey":
                return 3;

            case "gold":
                return 4;

            case "black":
                return 6;

            case "purple":
                return 7;

            case "white":
                return 8;

            case "disabled":
                return 5;

            default:
                return Integer.MIN_VALUE + 1;

        }
    }

    /**
     * Get the corner radius of the button depending on the button type.
     */
    private int getButtonCornerRadius() {
        // Example: buttonType 3 gives cornerRadiusHalfHeight; buttonType 1 or 0 gives
        // cornerRadiusSmall.
        if (isFilledButtonType()) {
            return cornerRadiusHalfHeight;
        }
        return cornerRadiusSmall;
    }

    /**
     * Resolves the buttonColor index to a color int; anything unlisted, including the
     * Integer.MIN_VALUE + 1 marker, falls to the theme's colorAccent.
     */
    private int getPrimaryColor() {
        switch (buttonColor) {
            case 6:
                return ResourceHelper.getColor(R.color.sushi_black);

            case 1:
                return ResourceHelper.getColor(R.color.sushi_blue_500);

            case 4:
                return ResourceHelper.getColor(R.color.sushi_yellow_500);

            case 0:
                return ResourceHelper.getColor(R.color.sushi_green_500);

            case 3:
                return ResourceHelper.getColor(R.color.sushi_grey_500);

            case 2:
                return ResourceHelper.getColor(R.color.sushi_red_500);

            case 7:
                return ResourceHelper.getColor(R.color.sushi_grey_500);

            case 8:
                return ResourceHelper.getColor(R.color.sushi_white);

            default:
                return ResourceHelper.getThemeColor(android.R.attr.colorAccent);
        }
    }

    /**
     * Does nothing for null data. The title is replaced only when non-empty, so an existing title
     * survives a blank one, while subtitle, enabled state, clickableIfDisabled and color are
     * always overwritten. useSpannable is not reset, so a spannable set earlier still shows
     * instead of the new title. The closing updateUi applies the written fields.
     */
    public static void bindConfig(ZUKButton view, ButtonViewData buttonData) {
        if (buttonData == null) {
            return;
        }

        if (!TextUtils.isEmpty(buttonData.getButtonTitle())) {
            view.primaryText = buttonData.getButtonTitle();
        }
        view.subText = buttonData.getSubtitle();
        view.zukEnabled = buttonData.getEnabled();
        view.clickableIfDisabled = buttonData.getVisible();
        // The style value is used directly as a getPrimaryColor index.
        view.buttonColor = buttonData.getStyle();
        view.updateUi();
    }

    /**
     * Update the UI of the button based on the button type.
     */
    public void updateUi() {

        // Handling parent layout and child layout properties
        setGravity(Gravity.CENTER);
        // No branch resets text sizes, so sizes 1 and 3, or a change back to 0, keep whatever size
        // an earlier call set.
        switch (buttonSize) {
            case 0:
                break;

            case 2:
                // COMPLEX_UNIT_PX is passed because getDimension returns pixels.
                views.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.internal_textview_fifteen));
                break;

            case 4:
                // Uses the one-argument setTextSize overload, which TextView interprets in scaled
                // pixels, unlike the pixel-unit calls in cases 2 and 5.
                views.titleView.setTextSize(getResources().getDimension(R.dimen.padding_very_small));
                views.titleView.setAllCaps(true);
                break;

            case 5:
                views.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.internal_textview_sixteen));
                views.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.internal_textview_eight));
                break;

        }
        // This returns early while the view has no LayoutParams, which is why onAttachedToWindow
        // calls it again. The setEnabled call that follows paints a background, which the type
        // switch below then repaints.
        updateLayoutParams();

        // Show button appearance as "disabled" if need be
        setEnabled(zukEnabled);

        /* Apply the background for the current button type */
        float cornerRadius = getButtonCornerRadius();
        // GradientDrawable corner arrays hold an x and y radius for each of four corners, hence
        // eight copies.
        float[] cornerRadiusArray = {cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};

        // Runs after setEnabled, so the background chosen here replaces the one setEnabled
        // painted, except where a branch calls setEnabled again.
        switch (buttonType) {
            case 1: // outlined
                if (zukEnabled) { // enabled outlined
                    views.titleView.setTextColor(getPrimaryColor());
                    ViewUtils.setRippleBorderBackgroundWithRadii(
                            this,
                            ResourceHelper.getColor(R.color.color_transparent),
                            cornerRadiusArray,
                            getPrimaryColor(),
                            ResourceHelper.getColor(R.color.grey_nitro_feedback),
                            ResourceHelper.getDimensionPixelOffset(R.dimen.zuk_button_side)
                    );

                } else { // disabled outlined
                    // Disabled outlined buttons get grey text and a divider-colored stroke,
                    // overriding the disabled text style setEnabled just applied.
                    views.titleView.setTextColor(ResourceHelper.getColor(R.color.z_color_button_grey));
                    ViewUtils.setStrokedBackground(
                            this,
                            ResourceHelper.getColor(R.color.color_transparent),
                            cornerRadius,
                            ResourceHelper.getColor(R.color.z_color_divider),
                            ResourceHelper.getDimensionPixelOffset(R.dimen.zuk_button_side)
                    );
                }
                break;

            case 2: // google
            case 3: // facebook
            case 4: // sign up
                // This local shadows the field of the same name; every corner uses half height for
                // these pill-shaped login styles.
                float cornerRadiusHalfHeight = (float) this.cornerRadiusHalfHeight;
                float[] cornerRadiusArrayHalfHeight = new float[]{cornerRadiusHalfHeight,
                        cornerRadiusHalfHeight, cornerRadiusHalfHeight, cornerRadiusHalfHeight,
                        cornerRadiusHalfHeight, cornerRadiusHalfHeight, cornerRadiusHalfHeight,
                        cornerRadiusHalfHeight};
                // center vertically
                setGravity(Gravity.CENTER_VERTICAL);
                views.leftIconFont.setPadding(ResourceHelper.getDimensionPixelOffset(R.dimen.login_icon_left_padding), 0, ResourceHelper.getDimensionPixelOffset(R.dimen.padding_big), 0);
                views.buttonLayout.setGravity(Gravity.START);
                // All three inner cases below set another stroked background, so this ripple
                // border is always replaced; the separator shown above gets its color there.
                ViewUtils.setRippleBorderBackgroundWithRadii(
                        this,
                        ResourceHelper.getColor(R.color.color_transparent),
                        cornerRadiusArrayHalfHeight,
                        getPrimaryColor(),
                        ResourceHelper.getColor(R.color.grey_nitro_feedback),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.zuk_button_side)
                );
                views.leftIconFont.setTextSize(ResourceHelper.getDimensionPixelOffset(R.dimen.iconfont_size_sixdp));
                views.separator.setVisibility(VISIBLE);

                switch (buttonType) {
                    case 3:
                        // The inner switch picks the brand stroke and a darker separator color for
                        // facebook, google or sign up.
                        setBackgroundColor(ResourceHelper.getColor(R.color.color_facebook));
                        ViewUtils.setRadiiStrokeBackground(
                                this,
                                ResourceHelper.getColor(R.color.color_transparent),
                                cornerRadiusArrayHalfHeight,
                                ResourceHelper.getColor(R.color.color_facebook),
                                ResourceHelper.getColor(R.color.grey_nitro_feedback),
                                ResourceHelper.getDimensionPixelOffset(R.dimen.zuk_button_side)
                        );
                        views.separator.setBackgroundColor(ResourceHelper.getColor(R.color.color_facebook_dark));

                        break;

                    case 2:
                        ViewUtils.setRadiiStrokeBackground(
                                this,
                                ResourceHelper.getColor(R.color.color_transparent),
                                cornerRadiusArrayHalfHeight,
                                ResourceHelper.getColor(R.color.color_google),
                                ResourceHelper.getColor(R.color.grey_nitro_feedback),
                                ResourceHelper.getDimensionPixelOffset(R.dimen.zuk_button_side)
                        );
                        views.separator.setBackgroundColor(ResourceHelper.getColor(R.color.color_google_dark));
                        break;

                    case 4:
                        ViewUtils.setRadiiStrokeBackground(
                                this,
                                ResourceHelper.getColor(R.color.color_transparent),
                                cornerRadiusArrayHalfHeight,
                                ResourceHelper.getColor(R.color.color_sign_up),
                                ResourceHelper.getColor(R.color.grey_nitro_feedback),
                                ResourceHelper.getDimensionPixelOffset(R.dimen.zuk_button_side)
                        );
                        views.separator.setBackgroundColor(ResourceHelper.getColor(R.color.color_sign_up_dark));
                        break;
                }
                break;

            default:
                // The icon padding is set here as well so a default-type button with a left icon
                // matches the login layout spacing.
                views.leftIconFont.setPadding(ResourceHelper.getDimensionPixelOffset(R.dimen.login_icon_left_padding), 0, ResourceHelper.getDimensionPixelOffset(R.dimen.padding_big), 0);
                if (!zukEnabled) {
                    // setEnabled(false) on the next line applies the non-outlined disabled path,
                    // which sets a sushi_color_disabled2 gradient through
                    // setCustomBackgroundGradient, so that gradient replaces this grey background.
                    ViewUtils.setRadiiStrokeBackground(this, ResourceHelper.getColor(R.color.sushi_grey_200), cornerRadiusArray,
                            ResourceHelper.getColor(R.color.sushi_grey_200), ResourceHelper.getColor(R.color.sushi_grey_200),
                            ResourceHelper.getDimensionPixelOffset(R.dimen.zuk_button_side));
                    setEnabled(false);
                    // Called after the background is painted; with zukEnabled false it hides the
                    // image whatever backgroundImageResource holds.
                    setupBackgroundImage(backgroundImageResource);
                } else {
                    // setEnabled(true) below repaints the same primary-color background and also
                    // adds elevation and the ripple foreground.
                    ViewUtils.setRadiiStrokeBackground(this, getPrimaryColor(), cornerRadiusArray, getPrimaryColor(), getPrimaryColor(),
                            ResourceHelper.getDimensionPixelOffset(R.dimen.zuk_button_side));
                    setEnabled(true);
                    setupBackgroundImage(backgroundImageResource);
                }
                break;
        }

        // Set texts. Consider data from Spannables previously set
        if (spannableText != null && useSpannable) {
            // An empty spannable hides the title instead of falling back to primaryText.
            if (!TextUtils.isEmpty(spannableText.toString())) { // if spannableText has some text, show it
                views.titleView.setText(spannableText);
                views.titleView.setVisibility(View.VISIBLE);
            } else {
                views.titleView.setVisibility(View.GONE); // if it hasn't, hide the view
            }
        } else {
            // Null or empty primaryText, for example from a missing XML attribute, hides the
            // title.
            if (!TextUtils.isEmpty(primaryText)) {
                views.titleView.setText(primaryText);
                views.titleView.setVisibility(View.VISIBLE);
            } else {
                views.titleView.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(subText)) {
            views.subtitleView.setText(subText);
            views.subtitleView.setVisibility(View.VISIBLE);
        } else {
            views.subtitleView.setVisibility(View.GONE);
        }
        // leftIcon is icon-font text, so it is set as the text of an IconFont view.
        if (!TextUtils.isEmpty(leftIcon)) {
            views.leftIconFont.setText(leftIcon);
            views.leftIconFont.setVisibility(View.VISIBLE);
        } else {
            views.leftIconFont.setVisibility(View.GONE);
        }
    }

    /**
     * True for buttonType 2, 3 and 4, the types that use half-height corners and the login ripple
     * foreground.
     */
    public final boolean isFilledButtonType() {
        return buttonType == 3
                || buttonType == 2
                || buttonType == 4;
    }

    /**
     * Shows or hides the loading indicator of this button.
     *
     * @param animation true for loading. else false.
     */
    public void setLoading(boolean animation) {
        // While loading, only the progress view shows and clicks are turned off. On animation
        // false the title is made visible regardless of its text, while the icon and subtitle come
        // back only if their strings are non-empty.
        views.progressView.setVisibility(animation ? VISIBLE : GONE);
        views.buttonLayout.setVisibility(animation ? GONE : VISIBLE);
        views.titleView.setVisibility(animation ? GONE : VISIBLE);
        views.leftIconFont.setVisibility((animation || TextUtils.isEmpty(leftIcon)) ? GONE : VISIBLE);
        if (!TextUtils.isEmpty(subText))
            views.subtitleView.setVisibility(animation ? GONE : VISIBLE);
        else
            views.subtitleView.setVisibility(GONE);
        // setLoading(false) always makes the view clickable again, whatever clickable state it had
        // before loading.
        super.setClickable(!animation);
    }

    /**
     * Change the primary text properties of this button.
     * This will make a call to {@link ZUKButton#updateUi()}
     */
    public void setButtonPrimaryText(String text) {
        // Clears the spannable so updateUi falls back to primaryText; a null or empty text then
        // hides the title.
        this.primaryText = text;
        useSpannable = false;
        spannableText = null;
        updateUi();
    }

    /**
     * Ignores empty titles. initViews re-inflates the whole layout, so per-view changes made
     * directly on the old children, such as setSubtitleAllCaps or a loading state, are lost, and
     * useSpannable is left as it was.
     */
    public void setTitle(CharSequence title) {
        if(!TextUtils.isEmpty(title)) {
            this.primaryText = title;
            initViews();
        }
    }

    /**
     * Change the sub text properties of this button.
     * This will make a call to {@link ZUKButton#updateUi()}
     */
    public void setButtonSubText(String text) {
        this.subText = text;
        updateUi();
    }

    public void setButtonType(int type) {
        this.buttonType = type;
        updateUi();
    }

    /**
     * A size change can alter both text size and LayoutParams, and updateUi applies both.
     */
    public void setButtonSize(int size) {
        this.buttonSize = size;
        updateUi();
    }

    /**
     * Behaves the same as setGradientColor: the value is an index for getPrimaryColor, not a color
     * int.
     */
    public void setButtonColor(int color) {
        this.buttonColor = color;
        updateUi();
    }

    public void setIcon(String iconText) {
        this.leftIcon = iconText;
        updateUi();
    }

    /**
     * This private overload takes a View and applies elevation_small. setElevation(0) below binds
     * to View.setElevation(float) instead, because an int widens to float but cannot match View.
     */
    private void setElevation(View target) {
        target.setElevation(ResourceHelper.getDimension(R.dimen.elevation_small));
    }

    /**
     * Use this if you want to use spannable for the TextView
     */
    public void setSpannable(Spannable spannable) {
        // Takes precedence over primaryText until setButtonPrimaryText is called.
        useSpannable = true;
        this.spannableText = spannable;
        updateUi();
    }

    /**
     * Applies only to the current subtitle view; a later initViews, for example through setTitle,
     * replaces that view.
     */
    public void setSubtitleAllCaps(boolean allCaps) {
        views.subtitleView.setAllCaps(allCaps);
    }

    /**
     * The View receives enabled || clickableIfDisabled while zukEnabled keeps the requested value.
     * Example: setEnabled(false) with clickableIfDisabled true leaves the View enabled for clicks
     * but draws disabled styling and no elevation. Both branches read views, so this must not run
     * before initViews has created the holder.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled || clickableIfDisabled);
        this.zukEnabled = enabled;
        float cornerRadius = getButtonCornerRadius();
        if (!zukEnabled) {
            applyDisabledTextStyle(views.titleView);
            applyDisabledTextStyle(views.subtitleView);
            // Removes elevation through the inherited View.setElevation(float).
            setElevation(0);
            /*
             * Outlined buttons get a z_color_divider border,
             * all other types a flat sushi_color_disabled2 background
             */
            if (buttonType == 1) {
                ViewUtils.setStrokedBackground(this, ResourceHelper.getColor(R.color.color_transparent), cornerRadius, ResourceHelper.getColor(R.color.z_color_divider), ResourceHelper.getDimensionPixelOffset(R.dimen.zuk_button_side));
            } else {
                // Non-outlined disabled buttons get a flat disabled gradient, and
                // setCustomBackgroundGradient also clears any touch listener.
                setCustomBackgroundGradient(createGradientDrawable(
                        ResourceHelper.getColor(R.color.sushi_color_disabled2),
                        ResourceHelper.getColor(R.color.sushi_color_disabled2),
                        getButtonCornerRadius()
                ));
            }
        } else {
            float[] cornerRadiusArray = {cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
            applyEnabledTextStyle(views.titleView);
            applyEnabledTextStyle(views.subtitleView);

            if (buttonType == 1) {
                ViewUtils.setRippleBorderBackgroundWithRadii(this, ResourceHelper.getColor(R.color.color_transparent), cornerRadiusArray, getPrimaryColor(), ResourceHelper.getColor(R.color.grey_nitro_feedback), ResourceHelper.getDimensionPixelOffset(R.dimen.zuk_button_side));
            } else {
                // The private overload sets elevation_small on this view.
                setElevation(this);
                ViewUtils.setRadiiStrokeBackground(this, getPrimaryColor(), cornerRadiusArray, getPrimaryColor(), getPrimaryColor(), ResourceHelper.getDimensionPixelOffset(R.dimen.zuk_button_side));
            }

            // Google and facebook types get elevation again through the inherited float overload,
            // using a pixel offset.
            if (buttonType == 3 || buttonType == 2) {
                setElevation(ResourceHelper.getDimensionPixelOffset(R.dimen.elevation_small));
            }

            // Adds the ripple foreground for every enabled type; updateUi may still replace the
            // background afterwards.
            setFilledButtonFeedback(this);
        }
    }

    public void setGradientColor(int zukButtonColor) {
        this.buttonColor = zukButtonColor;
        updateUi();
    }

    /**
     * Sets the background drawable and removes any touch listener
     *
     * WARNING: This overrides any touch listener or background that has been set
     */
    public void setCustomBackgroundGradient(Drawable background) {
        // A null drawable is ignored and leaves both background and touch listener as they were;
        // otherwise any touch listener is removed along with the background.
        if (background != null) {
            setBackground(background);
            this.setOnTouchListener(null);
        }
    }

    /**
     * Updates the size of the view.
     */
    public void updateLayoutParams() {
        // LayoutParams exist only once a parent has assigned them, so a call from the
        // constructor's updateUi returns here and onAttachedToWindow retries.
        ViewGroup.LayoutParams params = getLayoutParams();
        if(params == null) {
            return;
        }

        // Size 3 applies custom dimensions only when both are set. Size 5 applies width alone if
        // set and falls back to the confirm height. Sizes 0 and 2 change only height, and unknown
        // sizes reassign the params unchanged. Example: size 5 with customWidth 200 and no
        // customHeight gives width 200 and height new_zbutton_height_confirm.
        switch (buttonSize) {
            case 3:
                if (customWidth != Integer.MIN_VALUE + 1 && customHeight != Integer.MIN_VALUE + 1) {
                    params.height = customHeight;
                    params.width = customWidth;
                }
                break;

            case 4:
                params.width = ResourceHelper.getDimensionPixelOffset(R.dimen.zbutton_minimum_width_mini);
                params.height = ResourceHelper.getDimensionPixelOffset(R.dimen.zbutton_minimum_height_mini);
                break;

            case 1:
                params.width = ResourceHelper.getDimensionPixelOffset(R.dimen.new_zbutton_small_width);
                params.height = ResourceHelper.getDimensionPixelOffset(R.dimen.new_zbutton_height_default);
                break;

            case 0:
                params.height = ResourceHelper.getDimensionPixelOffset(R.dimen.new_zbutton_height_default);
                break;

            case 2:
                params.height = ResourceHelper.getDimensionPixelOffset(R.dimen.new_zbutton_height_confirm);
                break;

            case 5:
                if (customWidth != Integer.MIN_VALUE + 1) {
                    params.width = customWidth;
                }
                if (customHeight != Integer.MIN_VALUE + 1) {
                    params.height = customHeight;
                } else {
                    params.height = ResourceHelper.getDimensionPixelOffset(R.dimen.new_zbutton_height_confirm);
                }
                break;
        }
        // Reassigning the params requests a new layout even when no dimension changed.
        setLayoutParams(params);
    }

    /**
     * This sets the button text color if the "disable" state is applied to the button
     * and adds a light text shadow.
     */
    public final void applyDisabledTextStyle(TextView target) {
        // Null targets are skipped, so a layout without a subtitle view would not fail here.
        if (target == null) {
            return;
        }
        target.setTextColor(ResourceHelper.getColor(R.color.sushi_grey_500));
        int shadowColor = ResourceHelper.getColor(R.color.color_white_trans_ninety);
        // Shadow radius 2 with a 1-pixel downward offset; applyEnabledTextStyle removes it with
        // radius 0.
        target.setShadowLayer(2, 0, 1, shadowColor);
    }

    /**
     * Applies the proper "enabled" text color and removes any text shadows
     */
    public final void applyEnabledTextStyle(TextView target) {
        if (target == null) {
            return;
        }
        // Outlined buttons use the primary color for text, matching their border. Filled buttons
        // use white text, except black (index 6), which gets yellow text; example: buttonColor 4
        // gives white text on yellow.
        if (buttonType != 1) {
            if (buttonColor == 6) {
                target.setTextColor(ResourceHelper.getColor(R.color.sushi_yellow_500));
            } else {
                target.setTextColor(ResourceHelper.getColor(R.color.sushi_white));
            }
        } else {
            target.setTextColor(getPrimaryColor());
        }
        // A zero radius clears the shadow left by applyDisabledTextStyle.
        target.setShadowLayer(0, 0, 0, 0);
    }

    /***
     * Sets a ripple foreground, using the login button variant for the google, facebook and sign up types.
     */
    private void setFilledButtonFeedback(View target) {
        // rippleEffect
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // View.setForeground exists from API 23, so older devices get no ripple foreground.
            target.setForeground(ResourceHelper.getDrawable(isFilledButtonType() ? R.drawable.rounded_feedback_ripple_white_overlay_for_login_button : R.drawable.rounded_feedback_ripple_white_overlay));
        }
    }

    /**
     * Shows the background image for the given resource, or hides it if the resource is 0 or the button is disabled
     */
    private void setupBackgroundImage(int backgroundImageRes) {
        ImageView backgroundImage;

        // Only the local argument is zeroed, so backgroundImageResource is kept and shows again
        // once the button is re-enabled through updateUi.
        if (!zukEnabled) {
            backgroundImageRes = 0;
        }

        // Looked up on each call instead of through ButtonHolder, so it finds the current view
        // even after initViews re-inflates.
        backgroundImage = (ImageView) findViewById(R.id.background_image);
        if (backgroundImageRes == 0) {
            backgroundImage.setVisibility(View.GONE);
            return;
        } else {
            backgroundImage.setVisibility(View.VISIBLE);
        }
        // The image view is made visible before the load; only a failed load hides it again, and
        // the start and success callbacks do nothing.
        ZImageLoader.loadResource(backgroundImage, null, backgroundImageRes, 0, new ZImageLoader.ImageLoadCallback() {
            @Override
            public void onLoadStart(View view) {

            }

            @Override
            public void onLoadSuccess(View view, Bitmap bitmap) {

            }

            @Override
            public void onLoadFailed(View view) {
                backgroundImage.setVisibility(View.GONE);
            }
        }, Integer.MIN_VALUE + 1, Integer.MIN_VALUE + 1, null);
    }

    /**
     * Applies the image straight away without a full updateUi; a disabled button still keeps it
     * hidden.
     */
    public void setBackgroundImageResource(int res) {
        backgroundImageResource = res;
        setupBackgroundImage(backgroundImageResource);
    }

    /**
     * Enables or disables the clickability of the button while it is disabled
     *
     * @param enable Pass true to enable clicking the disabled button, false otherwise
     */
    public void setClickableIfDisabled(boolean enable) {
        // Updates only the View's enabled flag; zukEnabled and the disabled styling stay
        // unchanged.
        clickableIfDisabled = enable;
        super.setEnabled(zukEnabled || enable);
    }

    /**
     * The first updateLayoutParams, run during construction, has no LayoutParams to work on, so
     * the size rules are applied here once a parent exists.
     */
    @Override
    public void onAttachedToWindow(){
        super.onAttachedToWindow();
        updateLayoutParams();
    }

    /**
     * Non-static inner class that caches the inflated children; initViews replaces it on each run.
     */
    public class ButtonHolder {

        public LinearLayout buttonLayout;
        public IconFont leftIconFont;
        public TextView titleView;
        public TextView subtitleView;
        public ZProgressView progressView;
        public View separator;
        public View mainLayout;

        /**
         * Each field holds whatever findViewById returns for its id in the inflated layout, and
         * the casts assume those ids have the matching view types.
         */
        public ButtonHolder(View root) {
            buttonLayout = (LinearLayout) root.findViewById(R.id.vertical_button_layout);
            leftIconFont = (IconFont) root.findViewById(R.id.left_iconfont);
            titleView = (TextView) root.findViewById(R.id.title_textview);
            subtitleView = (TextView) root.findViewById(R.id.subtitle_textview);
            progressView = (ZProgressView) root.findViewById(R.id.zprogressview);
            separator = root.findViewById(R.id.vertical_separator);
            mainLayout = root.findViewById(R.id.main_layout);
        }
    }

}
