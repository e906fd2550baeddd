/*
 * Compound view of a circular icon button with an optional label under it, inflated from
 * floating_circular_button into this vertical LinearLayout. Constructors that receive an
 * AttributeSet fill the public fields from styled attributes before initView runs. initView
 * applies those fields to the icon, label and image, then copies any click listener already on the
 * root view to the circle and label. It also sets clickability from disabled. The one-argument
 * constructor skips readAttributes, so its fields keep their Java defaults. Later setters change
 * the icon, icon color, label and click listener through the same view ids.
 */
package com.zomato.ui.android.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zomato.ui.android.R;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.zimageloader.ZImageLoader;

import app.ui.SpanTextUtils;
import app.utils.ResourceHelper;
import app.util2.CommonHelpers;

import java.lang.reflect.Field;

public class FloatingCircularButton extends LinearLayout {

    /**
     * buttonImageType value that loads no image; 1, 2 and 3 each choose a drawable in initView.
     */
    public static final int DEFAULT_STYLE = 0;

    public String buttonIcon;
    public String buttonText;
    public String buttonTextColor;
    public int buttonImageType;
    public int iconColor;
    public View contentView;
    public TextView buttonLabel;
    public boolean disabled = false;

    public FloatingCircularButton(Context context) {
        super(context);
        initView(context);
    }

    public FloatingCircularButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initView(context);
    }

    public FloatingCircularButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initView(context);
    }

    public FloatingCircularButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
        initView(context);
    }

    /**
     * Copies the click listener registered on view to the circle and the label. It reads View's
     * private mListenerInfo field, then that object's mOnClickListener field, through reflection.
     * Each failed lookup is printed and leaves its field null, which skips the later steps, so on
     * failure nothing is copied.
     */
    private void setUpListener(View view) {
        Field field = null;
        Field nicenessField = null;
        try {
            Class<?> viewClass = Class.forName("android.view.View");
            nicenessField = viewClass.getDeclaredField("mListenerInfo");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        if (nicenessField != null) {
            nicenessField.setAccessible(true);
        }

        Object o = null;
        try {
            // If the field lookup failed, nicenessField is null and nothing is read.
            if (nicenessField != null) {
                o = nicenessField.get(view);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        try {
            Class<?> listenerInfoClass = Class.forName("android.view.View$ListenerInfo");
            field = listenerInfoClass.getDeclaredField("mOnClickListener");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // Both the listener holder and the field must have been found. The copied listener may
        // itself be null if none was registered.
        if (field != null && o != null) {
            try {
                View.OnClickListener onClickListener = (View.OnClickListener) field.get(o);
                contentView.findViewById(R.id.circular_button).setOnClickListener(onClickListener);
                buttonLabel.setOnClickListener(onClickListener);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public void setButtonClickListener(OnClickListener buttonClickListener) {
        contentView.findViewById(R.id.circular_button).setOnClickListener(buttonClickListener);
        buttonLabel.setOnClickListener(buttonClickListener);
    }

    /**
     * Reads icon, label text and text color as strings. The icon color is an int defaulting to
     * z_text_color, the image type defaults to DEFAULT_STYLE, and disabled defaults to false. Must
     * run before initView, which reads these fields.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FloatingCircularButton);
        buttonIcon = typedArray.getString(R.styleable.FloatingCircularButton_button_icon);
        buttonText = typedArray.getString(R.styleable.FloatingCircularButton_button_text);
        buttonTextColor = typedArray.getString(R.styleable.FloatingCircularButton_button_text_color);
        iconColor = typedArray.getInt(R.styleable.FloatingCircularButton_float_icon_color, ResourceHelper.getColor(R.color.z_text_color));
        buttonImageType = typedArray.getInt(R.styleable.FloatingCircularButton_button_image, DEFAULT_STYLE);
        disabled = typedArray.getBoolean(R.styleable.FloatingCircularButton_fcb_disable, false);
    }

    public final void initView(Context context) {
        // Clears earlier children so that calling initView again does not stack a second inflated
        // layout.
        removeAllViews();
        // With attachToRoot true, inflate returns this view, so lookups through contentView search
        // the whole button.
        contentView = LayoutInflater.from(context).inflate(R.layout.floating_circular_button, this, true);
        setOrientation(VERTICAL);

        buttonLabel = (TextView) contentView.findViewById(R.id.under_fab_text);
        updateIconColor();
        TextView iconView = (IconFont) contentView.findViewById(R.id.fab_iconfont);
        ImageView image = (ImageView) contentView.findViewById(R.id.fab_image);

        if (!TextUtils.isEmpty(buttonIcon)) {
            iconView.setText(buttonIcon);
        }

        if (!TextUtils.isEmpty(buttonText)) {
            buttonLabel.setText(buttonText);
        }

        if (!TextUtils.isEmpty(buttonTextColor)) {
            int color = SpanTextUtils.parseColorSafe(buttonTextColor);
            buttonLabel.setTextColor(color);
        }

        switch (buttonImageType) {
            case 1:
                ZImageLoader.loadImageWithPlaceholder(image, null, CommonHelpers.newBuilderWithString("drawable://").append
                        (R.drawable.google_icon).toString(), 2);
                break;
            case 2:
                ZImageLoader.loadImageWithPlaceholder(image, null, CommonHelpers.newBuilderWithString("drawable://").append
                        (R.drawable.fb_login_image).toString(), 2);
                break;
            case 3:
                ZImageLoader.loadImageWithPlaceholder(image, null, CommonHelpers.newBuilderWithString("drawable://").append
                        (R.drawable.email_login_image).toString(), 2);
                break;
            case DEFAULT_STYLE:
            default:
        }

        // When run from a constructor, before any parent is attached, getRootView returns this
        // view itself.
        setUpListener(getRootView());

        View circleView = contentView.findViewById(R.id.circular_button);

        // Set after setUpListener because setOnClickListener makes a view clickable; doing this
        // first would let a copied listener undo disabled.
        circleView.setClickable(!disabled);
        buttonLabel.setClickable(!disabled);

        updateIconColor();
    }

    public final void updateIconColor() {
        IconFont iconView = (IconFont) contentView.findViewById(R.id.fab_iconfont);
        // Disabled buttons show the divider color in place of iconColor.
        iconView.setTextColor(disabled ? ResourceHelper.getColor(R.color.z_color_divider) : iconColor);
    }

    @Override
    public void setBackground(Drawable background) {
        // Routes the background to the circle rather than this whole layout.
        contentView.findViewById(R.id.circular_button).setBackground(background);
    }

    public void setButtonIcon(String buttonIcon) {
        IconFont iconView = (IconFont) contentView.findViewById(R.id.fab_iconfont);
        iconView.setText(buttonIcon);
    }

    public void setButtonIconColor(int iconColor) {
        this.iconColor = iconColor;
        updateIconColor();
    }

    /**
     * Empty or null text hides the label with GONE so it takes no space; otherwise the label is
     * shown and its text set.
     */
    public void setButtonText(String buttonText) {
        if(!TextUtils.isEmpty(buttonText)){
            buttonLabel.setVisibility(VISIBLE);
            buttonLabel.setText(buttonText);
        } else {
            buttonLabel.setVisibility(GONE);
        }
    }
}
