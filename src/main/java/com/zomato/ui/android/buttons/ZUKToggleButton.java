/*
 * Draws a toggle button whose text, icon and background follow one selected flag. Styling comes
 * either from XML attributes through readAttributes or from the text-and-icons constructor. After
 * that, initView inflates the layout and draws the current state. Every state change funnels into
 * setButtonState, which recolors the text, rebuilds the label through refreshContent and
 * buildTextWithIcon, and swaps between a filled ripple background and a bordered white one. A tap
 * runs an optional network check, then an optional ToggleInterceptor veto, then toggle and the
 * listener's onToggle.
 */
package com.zomato.ui.android.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.zomato.ui.android.R;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.atom.ZTextView;

import app.snippet.types.SubtextSpan;
import app.utils.ResourceHelper;
import app.config.token.NetworkUtils;
import app.ui.theme.ThemeAttributeUtils;

public class ZUKToggleButton extends FrameLayout {

    /**
     * Icon glyph string resolved once when the class loads; readAttributes uses it as the selected
     * icon when none is given.
     */
    public static final String tickIcon = ResourceHelper.getString(R.string.iconfont_tick);
    public View rootView;
    public ToggleClickListener toggleClickListener;
    public ZTextView buttonTextView;
    public String text;
    public String selectedText;
    public float cornerRadius;
    public float textSize;
    public String iconText;
    public String selectedIconText;
    public int gradientColor;
    public int unfilledStrokeColor;
    /**
     * Drawn state; writing the field directly does not redraw, so go through toggle,
     * updateSelectedState or setSelectedState.
     */
    public boolean selected = false;
    public boolean canAnimate = false;
    public boolean allCaps = true;
    public boolean actionNetworkDependent = false;

    public ZUKToggleButton(Context context) {
        super(context);
        initView(context);
    }

    public ZUKToggleButton(Context context, String text, String iconText, String selectedIconText) {
        super(context);
        this.text = text;
        // selectedText has not been assigned yet here, so it always takes the plain text;
        // cornerRadius, textSize and unfilledStrokeColor keep their zero defaults on this path.
        if (TextUtils.isEmpty(selectedText)) {
            selectedText = this.text;
        }
        this.iconText = iconText;
        this.selectedIconText = selectedIconText;
        gradientColor = ResourceHelper.getColor(R.color.z_pastel_green);
        canAnimate = false;
        selected = false;
        actionNetworkDependent = false;
        initView(context);
    }

    public ZUKToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before initView, because initView applies textSize and draws
        // with selected, gradientColor and cornerRadius.
        readAttributes(context, attrs);
        initView(context);
    }

    public ZUKToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initView(context);
    }

    public ZUKToggleButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
        initView(context);
    }

    private View.OnClickListener getButtonClickListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline taps on a network-dependent button only show a toast; the state and the
                // listener are left untouched.
                if (actionNetworkDependent && !NetworkUtils.isNetworkAvailable(getContext())) {
                    Toast.makeText(getContext(), ResourceHelper.getString(R.string.emptycases_no_internet), Toast.LENGTH_SHORT).show();
                    return;
                }

                // A listener that also implements ToggleInterceptor can veto the tap by returning
                // false from shouldToggle; then nothing toggles and onToggle is not called.
                if (toggleClickListener instanceof ToggleInterceptor) {
                    ToggleInterceptor interceptor = (ToggleInterceptor) toggleClickListener;
                    if (interceptor.shouldToggle(ZUKToggleButton.this)) {
                        toggle();
                        if (toggleClickListener != null) {
                            toggleClickListener.onToggle(ZUKToggleButton.this);
                        }
                    }
                }
                else {
                    // The listener is told after toggle() runs, whatever toggle returned.
                    toggle();
                    if (toggleClickListener != null) {
                        toggleClickListener.onToggle(ZUKToggleButton.this);
                    }
                }
            }
        };
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZUKToggleButton);
        text = a.getString(R.styleable.ZUKToggleButton_toggle_text);
        selectedText = a.getString(R.styleable.ZUKToggleButton_selected_toggle_text);
        // A missing selected text falls back to the normal text, so selecting keeps the same label
        // unless one is given.
        if (TextUtils.isEmpty(selectedText)) {
            selectedText = text;
        }
        iconText = a.getString(R.styleable.ZUKToggleButton_toggle_icon);
        selectedIconText = a.getString(R.styleable.ZUKToggleButton_selected_toggle_icon);
        gradientColor = a.getColor(R.styleable.ZUKToggleButton_zuk_toggle_color, ResourceHelper.getColor(R.color.z_pastel_green));
        canAnimate = a.getBoolean(R.styleable.ZUKToggleButton_can_animate, false);
        cornerRadius = a.getDimension(R.styleable.ZUKToggleButton_corner_radius_size, ResourceHelper.getDimension(R.dimen.corner_radius_huge));
        textSize = a.getDimension(R.styleable.ZUKToggleButton_text_size, ResourceHelper.getDimension(R.dimen.textview_descriptors));
        selected = a.getBoolean(R.styleable.ZUKToggleButton_selected_state, false);
        allCaps = a.getBoolean(R.styleable.ZUKToggleButton_zuk_toggle_all_caps, true);
        actionNetworkDependent = a.getBoolean(R.styleable.ZUKToggleButton_action_network_dependent, false);
        unfilledStrokeColor = a.getColor(R.styleable.ZUKToggleButton_zuk_unfilled_stroke_color, Color.WHITE);

        // The TypedArray is recycled before the null checks below, which only touch fields already
        // copied out of it.
        a.recycle();
        // Nulls are normalized after reading: empty selected text, empty icon, and the tick glyph
        // as the selected icon, so an attribute-built button hands buildTextWithIcon non-null
        // icons.
        if (getSelectedText() == null) {
            selectedText = "";
        }
        if (getIconText() == null) {
            iconText = "";
        }
        if (getSelectedIconText() == null) {
            selectedIconText = tickIcon;
        }
    }

    /**
     * Puts the icon, wrapped in a SubtextSpan with the theme's icon typeface, white and a small
     * text size, in place of the first "$" in the text. An empty text returns only the icon, and a
     * text with no "$" comes back without any icon. Example: "add $" with allCaps gives "ADD "
     * followed by the icon span.
     */
    public CharSequence buildTextWithIcon( String text, String icon, boolean allCaps) {
        SpannableString toggle_icon = new SpannableString(icon);
        toggle_icon.setSpan(new SubtextSpan(ThemeAttributeUtils.resolveTypeface(getContext(),R.attr.fontFamilyIcon), ResourceHelper.getColor(R.color.color_white),
                        ResourceHelper.getDimension(R.dimen.textview_smalltextbutton)),
                0, toggle_icon.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if(TextUtils.isEmpty(text)) return toggle_icon;

        if(allCaps) {
            // Upper-casing happens before the "$" search; "$" has no case, so its index is
            // unaffected.
            text = text.toUpperCase();
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(text);

        int index = text.indexOf("$");
        if(index < 0) return builder;
        builder.replace(index, index + 1, toggle_icon);
        return builder;
    }

    public void initView(Context context) {
        removeAllViews();
        rootView = LayoutInflater.from(context).inflate(R.layout.zuk_toggle_layout, this, true);
        buttonTextView = (ZTextView) rootView.findViewById(R.id.button_textview);
        // Case is applied in buildTextWithIcon through allCaps, so the view's own caps transform
        // is off and does not also alter the icon text.
        buttonTextView.setAllCaps(false);
        // The internal listener is set through the FrameLayout method directly; callers hook taps
        // with setToggleButtonClickListener, which this listener calls.
        super.setOnClickListener(getButtonClickListener());
        buttonTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // Draws the initial state without animation, through updateSelectedState(selected, false).
        updateTextColor();
    }

    public void updateSelectedState(boolean selected, boolean forAnimation) {
        this.selected = selected;
        // Animates only when the button allows it and the caller asks for it.
        setButtonState(canAnimate && forAnimation);
    }

    public final void updateTextColor() {
        buttonTextView.setTextColor(selected ?
                ResourceHelper.getColor(R.color.color_white) :
                getGradientColor());
        // setButtonState sets the text color again and also rebuilds the label and background.
        updateSelectedState(selected, false);
    }

    public void applyUnfilledStyle() {
        ViewUtils.setBorderedBackground(this, ResourceHelper.getColor(R.color.color_white),
                cornerRadius,
                getUnfilledStrokeColor());
    }

    public void refreshContent() {
        String icon = selected ? getSelectedIconText() : getIconText();
        String text = selected ? getSelectedText() : getText();
        buttonTextView.setText(buildTextWithIcon(text, icon, allCaps));
    }

    public int getGradientColor() {
        return gradientColor;
    }

    public String getIconText() {
        return this.iconText;
    }

    public String getSelectedIconText() {
        return this.selectedIconText;
    }

    public boolean getSelectedState() {
        return this.selected;
    }

    public String getSelectedText() {
        return this.selectedText;
    }

    public String getText() {
        return this.text;
    }

    public int getUnfilledStrokeColor() {
        // -1 is the int value of opaque white (Color.WHITE), which is also the attribute default,
        // so an unset or white stroke color draws with the gradient color instead.
        return unfilledStrokeColor == -1 ? getGradientColor() : unfilledStrokeColor;
    }

    public boolean toggle() {
        // Refuses and returns false only when the button is network-dependent, animated and
        // offline; otherwise it flips the state and redraws, animating when canAnimate is set.
        if (actionNetworkDependent && canAnimate && !NetworkUtils.isNetworkAvailable(getContext())) {
            return false;
        }
        selected = !selected;
        setButtonState(canAnimate);
        return true;
    }

    public void setActionNetworkDependent(boolean networkDependent) {
        actionNetworkDependent = networkDependent;
    }

    /**
     * Set the background of the button based on state selected.
     */
    public void setButtonState(boolean forAnimation) {
        // Selected draws white text on a ripple background filled with the gradient color;
        // unselected draws gradient-colored text on a white bordered background.
        buttonTextView.setTextColor(selected ?
                ResourceHelper.getColor(R.color.color_white) :
                getGradientColor());
        if (selected) {
            if(forAnimation) {
                // The delayed transition must start before refreshContent and the background
                // change, so the framework can animate from the old layout to the new one.
                TransitionManager.beginDelayedTransition(this);
            }
            refreshContent();
            ViewUtils.setRippleBackground(this,
                    getGradientColor(),
                    cornerRadius,
                    ResourceHelper.getColor(R.color.white_feedback_color));
        } else {
            if(forAnimation) {
                TransitionManager.beginDelayedTransition(this);
            }
            refreshContent();
            applyUnfilledStyle();
        }
    }

    public void setGradientColor(int gradientColor) {
        this.gradientColor = gradientColor;
        // The color affects both the text and the background, so the whole state is redrawn.
        updateTextColor();
    }

    public void setSelectedState(boolean selected) {
        // Programmatic selection animates whenever canAnimate is set and does not notify the
        // toggle listener.
        updateSelectedState(selected, canAnimate);
    }

    public void setSelectedText(String selectedText) {
        this.selectedText = selectedText;
        // Content setters rebuild only the label; the background and the text color stay as they
        // are.
        refreshContent();
    }

    public void setSelectedToggleIcon(String selectedIconText) {
        this.selectedIconText = selectedIconText;
        refreshContent();
    }

    public void setText(String text) {
        this.text = text;
        refreshContent();
    }

    public void setToggleButtonClickListener(ToggleClickListener toggleClickListener) {
        this.toggleClickListener = toggleClickListener;
    }

    public void setToggleIcon(String iconText) {
        this.iconText = iconText;
        refreshContent();
    }

    public interface ToggleClickListener {
        void onToggle(ZUKToggleButton view);
    }

    /**
     * Passing a listener of this type to setToggleButtonClickListener lets shouldToggle veto each
     * tap before toggling.
     */
    public interface ToggleInterceptor extends ToggleClickListener {
        boolean shouldToggle(ZUKToggleButton view);
    }
}
