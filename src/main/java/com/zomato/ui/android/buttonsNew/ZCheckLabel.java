/*
 * Shows a title, an optional subtitle, a separator and an image next to a checkbox or radio
 * button, bound to a CheckLabelItem that mirrors the checked state. The type picks one of four
 * layouts in inflateLayout. setT or the XML constructor supplies the item, whose texts, separator,
 * padding, checked state and image are then applied. A tap on the row asks the
 * CheckChangeListener's onBeforeCheckChange, then flips the compound button. The button's change
 * callback writes the new state into this view and the item, recolors the texts and reports
 * onChecked or onUnchecked.
 */
package com.zomato.ui.android.buttonsNew;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zomato.ui.android.R;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.atom.ZCheckBox;
import com.zomato.ui.lib.atom.ZRadioButton;
import com.zomato.ui.lib.utils.ViewUtilsKt;

import app.web.SpanMovementMethod;
import app.identifier.ImageUrlProvider;
import app.identifier.ListItemData;
import app.identifier.RvItemData;
import app.utils.ResourceHelper;

public class ZCheckLabel<T extends ZCheckLabel.CheckLabelItem> extends RelativeLayout {

    public ZCheckBox checkBox;
    public ZRadioButton radioButton;
    public NitroTextView titleView;
    public NitroTextView subtitleView;
    public NitroZSeparator separator;
    public ImageView imageView;
    /**
     * item must be non-null whenever the button changes state, because setFlagState writes each
     * change into it.
     */
    public T item;
    // 1, 3: checkbox layouts; 2, 4: radio button layouts
    public int type = 1;
    /**
     * Picks the title style in inflateLayout (8 or 9) and the unchecked title color in
     * setTextState; only the XML constructor reads it, before inflation.
     */
    public int titleType = 8;
    /**
     * Mirror of the button state, updated only from the button's change callback; a tap asks the
     * button for its inverse.
     */
    public boolean checked;

    // User callback on check state change
    public CheckChangeListener<T> checkChangeListener;

    // internal OnCheckedChangeListener for all types of checkbox
    public CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // CompoundButton calls this only when its value actually changes, so setChecked with
            // the current value reaches neither the item nor the user listener.
            setFlagState(isChecked);
            setTextState(isChecked);
            if (checkChangeListener != null) {
                if (isChecked) checkChangeListener.onChecked(ZCheckLabel.this);
                else checkChangeListener.onUnchecked(ZCheckLabel.this);
            }
        }
    };

    // internal click listener
    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // If user has provided a callback than check before allowing view to be selected
            boolean checkable = checkChangeListener != null ? checkChangeListener.onBeforeCheckChange(ZCheckLabel.this) : true;

            // Without a listener every tap toggles; a listener returning false from
            // onBeforeCheckChange blocks the tap. Programmatic setChecked skips this check.
            if (checkable) {
                setState(!checked);
            }
        }
    };

    /**
     * Constructor for creating the view from code
     * @param context context
     * @param type type of checkbox
     * @param itemParam item param (of generic type CheckLabelItem)
     */
    public ZCheckLabel(Context context, int type, T itemParam) {
        super(context);
        // type must be set before inflateLayout, which picks the layout from it; item is still
        // null at that point, so setT applies texts and separator afterwards.
        this.type = type;
        inflateLayout(context);
        setT(itemParam);
    }

    private void setFlagState(boolean checked){
        this.checked = checked;
        item.setChecked(checked);
    }

    private void setImage(String url) {
        if (!TextUtils.isEmpty(url) && imageView != null) {
            // Posted to the title view so the task runs after layout and can read the title's
            // height; only type 1 binds imageView, so other types show no image.
            titleView.post(new ImageLoadTask(this, url));
        }
    }

    private void setState(boolean checked){
        CompoundButton button = null;
        // Types 2 and 4 use the radio button, types 1 and 3 the checkbox; any other type leaves
        // the state unchanged.
        switch (type) {
            case 4:
                button = radioButton;
                break;
            case 2:
                button = radioButton;
                break;
            case 1:
                button = checkBox;
                break;
            case 3:
                button = checkBox;
                break;
        }

        if (button != null) {
            button.setChecked(checked);
        }
    }

    private void setTextState(boolean isChecked) {
        // Checked uses the theme accent color; unchecked uses the default text color for title
        // type 8 and grey for any other title type. Only types 3 and 4 also color the subtitle.
        int selectedColor = isChecked
                ? ViewUtilsKt.getAccentColor(getContext())
                : titleType == 8
                ? ResourceHelper.getColor(R.color.z_text_color)
                : ResourceHelper.getColor(R.color.color_text_view_grey);
        titleView.setTextColor(selectedColor);
        if (type == 4 || type == 3) {
            subtitleView.setTextColor(selectedColor);
        }
    }

    public final void bindViews() {
        titleView = (NitroTextView) findViewById(R.id.title);
        subtitleView = (NitroTextView) findViewById(R.id.subtitle);
        separator = (NitroZSeparator) findViewById(R.id.separator);
        // Installed through RelativeLayout directly so the whole row is the tap target.
        super.setOnClickListener(clickListener);
    }

    public final void inflateLayout(Context context) {
        removeAllViews();
        switch (type) {
            case 3:
                RelativeLayout.inflate(context, R.layout.layout_checkbox_cost, this);
                checkBox = (ZCheckBox) findViewById(R.id.checkbox);
                checkBox.setOnCheckedChangeListener(checkedChangeListener);
                checkBox.setOnClickListener(null);
                bindViews();
                break;
            case 4:
                RelativeLayout.inflate(context, R.layout.layout_radio_button_cost, this);
                radioButton = (ZRadioButton) findViewById(R.id.radio_button);
                radioButton.setOnCheckedChangeListener(checkedChangeListener);
                bindViews();
                break;
            case 1:
                RelativeLayout.inflate(context, R.layout.layout_checkbox_text, this);
                checkBox = (ZCheckBox) findViewById(R.id.checkbox);
                checkBox.setOnCheckedChangeListener(checkedChangeListener);
                // Only the type 1 layout binds an image view.
                imageView = (ImageView) findViewById(R.id.image);
                bindViews();
                break;
            case 2:
                RelativeLayout.inflate(context, R.layout.layout_radio_button_text, this);
                radioButton = (ZRadioButton) findViewById(R.id.radio_button);
                radioButton.setOnCheckedChangeListener(checkedChangeListener);
                bindViews();
                break;
        }

        // Applied after inflation so that titleView exists; other title types keep the style from
        // the layout.
        switch (titleType) {
            case 8:
                titleView.setNitroTextViewType(4);
                break;

            case 9:
                titleView.setNitroTextViewType(17);
                break;
        }

        // updateTexts and updateSeparator return early while item is null, so with the code
        // constructor they take effect only in setT.
        updateTexts();
        updateSeparator();
        setBackgroundResource(R.drawable.universal_ripple_effect);
        updatePadding();
    }

    public final void updateSeparator() {
        if (item != null && separator != null) {
            separator.setVisibility(item.isShowSeparator() ? VISIBLE : GONE);
        }
    }

    public final void updateTexts() {
        if (item == null || titleView == null) {
            return;
        } else if (TextUtils.isEmpty(item.getTitle())) {
            titleView.setText("");
        } else {
            titleView.setText(item.getTitle(), TextView.BufferType.SPANNABLE);
            // One SpanMovementMethod instance is created lazily and shared by every label.
            if (SpanMovementMethod.instance == null) {
                SpanMovementMethod.instance = new SpanMovementMethod();
            }
            titleView.setMovementMethod(SpanMovementMethod.instance);
            // setMovementMethod makes a TextView clickable, so clickable and long-clickable are
            // turned off again to leave taps to the row's click listener.
            titleView.setClickable(false);
            titleView.setLongClickable(false);
        }

        // The subtitle is hidden when empty and shown again when a later item has one.
        if (subtitleView == null) {
            return;
        } else if (TextUtils.isEmpty(item.getSubTitle())) {
            subtitleView.setVisibility(GONE);
        } else {
            subtitleView.setVisibility(VISIBLE);
            subtitleView.setText(item.getSubTitle());
        }
    }

    public T getT() {
        return item;
    }

    public int getType() {
        return type;
    }

    public final void updatePadding() {
        int start = getPaddingStart();
        int end = getPaddingEnd();
        int top = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_8);
        // Top padding is always the 8 vertical step, and bottom padding drops to zero when the
        // item shows a separator. Start and end keep the padding the view already had.
        int bottom = item != null && item.isShowSeparator() ? 0 : ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_8);
        this.setPadding(start, top, end, bottom);
    }

    /**
     * Sets the checked state of this item. Any change to the status of checkbox
     * can be handled via listener
     * @see #setOnCheckChangeListener(CheckChangeListener)
     * @param checked Boolean to check or uncheck the checkbox
     */
    public void setChecked(boolean checked) {
        // Goes straight to the button, bypassing onBeforeCheckChange, but still reports onChecked
        // or onUnchecked if the value changes.
        setState(checked);
    }

    /** Listener for any OnCheckChange event generated
     * @param listener listener to handle check change events
     * */
    public void setOnCheckChangeListener(CheckChangeListener<T> listener) {
        this.checkChangeListener = listener;
    }

    public void setSubtitleMinLines(int count){
        subtitleView.setMinLines(count);
    }

    /**
     * Binds the given item to this view and applies its checked state.
     * @param checkLabelItem item to show
     */
    public void setT(T checkLabelItem){
        item = checkLabelItem;
        // A null item leaves the previous texts and state on screen.
        if (item != null) {
            updateTexts();
            updateSeparator();
            updatePadding();
            // Runs after the texts so setTextState recolors the new title; no callbacks fire when
            // the button already has this state.
            setChecked(item.isChecked());
            setImage(item.getImageUrl());
        }
    }

    // Constructor used for initializing via xml attributes
    public ZCheckLabel(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZCheckLabel);
        // Defaults are type 1 and title type 8. Both, and the item, must be in place before
        // inflateLayout reads them.
        type = a.getInt(R.styleable.ZCheckLabel_zcl_type, 1);
        String title = a.getString(R.styleable.ZCheckLabel_zcl_title);
        String subtitle = a.getString(R.styleable.ZCheckLabel_zcl_subtitle);
        boolean checked = a.getBoolean(R.styleable.ZCheckLabel_checked, false);
        boolean showSeparator = a.getBoolean(R.styleable.ZCheckLabel_zcl_separator, false);

        item = (T) new CheckLabelModel(title, subtitle, checked, showSeparator);
        titleType = a.getInt(R.styleable.ZCheckLabel_zcl_title_type, 8);
        a.recycle();
        inflateLayout(context);
    }

    public interface CheckChangeListener<T extends ZCheckLabel.CheckLabelItem> {
        void onChecked(ZCheckLabel<T> zCheckLabel);
        void onUnchecked(ZCheckLabel<T> zCheckLabel);
        /**
         * Return false to keep a tap from changing the state.
         */
        boolean onBeforeCheckChange(ZCheckLabel<T> zCheckLabel);
    }

    public interface CheckLabelItem extends ListItemData, ImageUrlProvider, RvItemData {

    }

    public static class CheckLabelModel implements CheckLabelItem {
        public CharSequence title;
        public CharSequence subTitle;
        public boolean checked;
        public boolean showSeparator = false;

        public CheckLabelModel(String title, String subTitle, boolean checked, boolean showSeparator) {
            this.title = title;
            this.subTitle = subTitle;
            this.checked = checked;
            this.showSeparator = showSeparator;
        }

        @Override
        public CharSequence getSubTitle() {
            return subTitle;
        }

        @Override
        public CharSequence getTitle() {
            return title;
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public boolean isShowSeparator() {
            return showSeparator;
        }

        @Override
        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        @Override
        public String getImageUrl() {
            // Returns no image URL, so setT shows no image for these models.
            return null;
        }
    }
}
