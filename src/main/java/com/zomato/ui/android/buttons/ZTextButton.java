/*
 * A FrameLayout text-only button that inflates text_button_layout and styles one ZBaseTextView
 * from public fields. Those fields are set from XML by loadAttributes or by setters.
 * applyTextStyle is the central pass: it sets the text, size and font, color, ellipsizing and
 * caps. It runs after inflation and after most setters. The text color defaults to the context
 * accent color. Unless all_caps is given, the size type also decides whether the text is
 * upper-case.
 */
package com.zomato.ui.android.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.utils.ResourceHelper;
import com.zomato.ui.android.R;
import com.zomato.ui.android.nitro.textViewNew.ZBaseTextView;
import com.zomato.ui.lib.utils.ViewUtilsKt;

public class ZTextButton extends FrameLayout {

    public View rootView;
    public ZBaseTextView textView;
    public String buttonText = "";
    public boolean allCaps = false;
    /**
     * Records whether all_caps appeared in XML at all; when it did not, setTextSize overwrites
     * allCaps on every style pass.
     */
    public boolean hasAllCapsAttr = false;
    public int textColor;
    /**
     * Index into the size cases 0 to 5 in setTextSize; other values leave the size, font and caps
     * untouched.
     */
    public int textSizeType = 0;
    /**
     * 0 means multi-line with no ellipsis; 1 to 4 mean single line truncated at start, middle, end
     * or as a marquee; other values change nothing.
     */
    public int ellipsizeType = 0;

    public ZTextButton(Context context) {
        super(context);
        textColor = ViewUtilsKt.getAccentColor(getContext());
        initView();
    }

    public final void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZTextButton);
        buttonText = a.getString(R.styleable.ZTextButton_z_button_text);
        // When button_text_color is absent, the accent color of this view's context is used,
        // matching the code-only constructor.
        textColor = a.getColor(R.styleable.ZTextButton_button_text_color, ViewUtilsKt.getAccentColor(getContext()));
        textSizeType = a.getInt(R.styleable.ZTextButton_z_text_button_size, 0);
        allCaps = a.getBoolean(R.styleable.ZTextButton_all_caps, false);
        // getBoolean cannot tell an explicit false from a missing value, so hasValue records
        // whether the attribute was present.
        hasAllCapsAttr = a.hasValue(R.styleable.ZTextButton_all_caps);
        ellipsizeType = a.getInt(R.styleable.ZTextButton_ellipsize, 0);
        a.recycle();
    }

    /**
     * Clears old children before inflating so repeated calls keep one copy of the layout, then
     * styles it at once.
     */
    public final void initView() {
        removeAllViews();
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.text_button_layout, this, true);
        applyTextStyle();
    }

    public final void applyTextStyle() {
        if (rootView != null) {
            textView = rootView.findViewById(R.id.button_text);
            // Null or empty text leaves whatever the inflated layout shows.
            if (!TextUtils.isEmpty(buttonText)) {
                textView.setText(buttonText);
            }
            // Must run before setAllCaps below, because it can change allCaps when no XML value
            // was given.
            setTextSize(textView);
            textView.setTextColor(textColor);
            if (textView != null) {
                switch (ellipsizeType) {
                    case 0:
                        textView.setEllipsize(null);
                        textView.setSingleLine(false);
                        break;
                    case 1:
                        textView.setEllipsize(TextUtils.TruncateAt.START);
                        textView.setSingleLine(true);
                        break;
                    case 2:
                        textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                        textView.setSingleLine(true);
                        break;
                    case 3:
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setSingleLine(true);
                        break;
                    case 4:
                        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        textView.setSingleLine(true);
                        break;
                    default:
                        break;
                }
            }
            // Applies allCaps as left by setTextSize. For example, size type 0 without an all_caps
            // attribute sets allCaps to true here.
            textView.setAllCaps(allCaps);

        }
    }

    /**
     * Sets the pixel size from a dimension resource and a font face type for each size case. Type
     * 0 uses the ten dimension, upper-case by default; types 1 to 5 use sixteen, thirteen,
     * fifteen, fifteen and fourteen. Type 3 uses font face 0 and the other types use font face 2.
     */
    private void setTextSize(ZBaseTextView textView) {
        switch (textSizeType) {
            case 0:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension2(R.dimen.internal_textview_ten));
                textView.setFontfaceType(2);
                if (!hasAllCapsAttr) {
                    allCaps = true;
                }
                break;
            case 1:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension2(R.dimen.internal_textview_sixteen));
                textView.setFontfaceType(2);
                if (!hasAllCapsAttr) {
                    allCaps = false;
                }
                break;
            case 2:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension2(R.dimen.internal_textview_thirteen));
                textView.setFontfaceType(2);
                if (!hasAllCapsAttr) {
                    allCaps = false;
                }
                break;
            case 3:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension2(R.dimen.internal_textview_fifteen));
                textView.setFontfaceType(0);
                if (!hasAllCapsAttr) {
                    allCaps = false;
                }
                break;
            case 4:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension2(R.dimen.internal_textview_fifteen));
                textView.setFontfaceType(2);
                if (!hasAllCapsAttr) {
                    allCaps = false;
                }
                break;
            case 5:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension2(R.dimen.internal_textview_fourteen));
                textView.setFontfaceType(2);
                if (!hasAllCapsAttr) {
                    allCaps = false;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Ignores null or empty text so the current label stays, then reruns the full style pass.
     */
    public void setButtonText(String text) {
        if (!TextUtils.isEmpty(text)) {
            buttonText = text;
            applyTextStyle();
        }
    }

    /**
     * Unless all_caps was set in XML, the next style pass recomputes allCaps from the size type,
     * so size type 0 turns it back to true.
     */
    public void setAllCaps(boolean allCaps) {
        this.allCaps = allCaps;
        applyTextStyle();
    }

    /**
     * Sets the text view directly with no restyle or empty check; textView must already exist from
     * initView.
     */
    public void setText(String text) {
        buttonText = text;
        textView.setText(buttonText);
    }

    /**
     * Changes only the color and finds the text view by id again instead of running the full style
     * pass.
     */
    public void setColor(int color) {
        textColor = color;
        if (rootView != null) {
            ZBaseTextView textView = rootView.findViewById(R.id.button_text);
            if (textView != null) {
                textView.setTextColor(textColor);
            }
        }
    }

    /**
     * The style pass that follows also applies the new size, so the size, font and caps rules run
     * twice with the same result.
     */
    public void setTextSizeType(int textSizeType) {
        this.textSizeType = textSizeType;
        setTextSize(textView);
        applyTextStyle();
    }

    public ZTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
        initView();

    }

    public ZTextButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
        initView();

    }

    public ZTextButton(Context context,
                       AttributeSet attrs,
                       int defStyleAttr,
                       int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        loadAttributes(context, attrs);
        initView();

    }
}
