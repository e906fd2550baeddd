package app.widget.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * A check box row: the box, a primary text and a secondary text below it. With reverseLayout the
 * primary text sits before the box and the box has no text of its own; otherwise the box carries
 * the primary text. defStyleRes, when given, styles the box; spacing (pixels) separates the box
 * from the texts.
 */
public class CheckBoxBase extends LinearLayout {
    private final CompoundButton compoundButton;
    private final TextView primaryTextView;
    private final TextView secondaryTextView;
    private final boolean reversed;
    private String primaryText;
    private int controlColor;

    public CheckBoxBase(Context context, AttributeSet attrs, int defStyle, int defStyleRes, int layout,
                        boolean reverseLayout, int spacing) {
        super(context, attrs, defStyle);
        reversed = reverseLayout;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        compoundButton = new AppCompatCheckBox(defStyleRes != 0 ? new ContextThemeWrapper(context, defStyleRes) : context);
        primaryTextView = new TextView(context);
        secondaryTextView = new TextView(context);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.addView(primaryTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        texts.addView(secondaryTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutParams textParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        LayoutParams boxParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (reverseLayout) {
            boxParams.setMarginStart(spacing);
            addView(texts, textParams);
            addView(compoundButton, boxParams);
        } else {
            textParams.setMarginStart(spacing);
            addView(compoundButton, boxParams);
            addView(texts, textParams);
            primaryTextView.setVisibility(View.GONE);
        }
        secondaryTextView.setVisibility(View.GONE);
    }

    public CompoundButton getCompoundButton() {
        return compoundButton;
    }

    public TextView getPrimaryTextView() {
        return primaryTextView;
    }

    public TextView getSecondaryTextView() {
        return secondaryTextView;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    /** Shows the text beside the box (reverse layout) or on the box itself. */
    public void setPrimaryText(String text) {
        primaryText = text;
        if (reversed) {
            primaryTextView.setText(text);
        } else {
            compoundButton.setText(text);
        }
    }

    public CharSequence getSecondaryText() {
        return secondaryTextView.getText();
    }

    public void setSecondaryText(CharSequence text) {
        secondaryTextView.setText(text);
        secondaryTextView.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public int getControlColor() {
        return controlColor;
    }

    /** Tints the box. */
    public void setControlColor(int color) {
        controlColor = color;
        compoundButton.setButtonTintList(ColorStateList.valueOf(color));
    }

    public boolean isChecked() {
        return compoundButton.isChecked();
    }

    public void setChecked(boolean checked) {
        compoundButton.setChecked(checked);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        compoundButton.setOnCheckedChangeListener(listener);
    }

    /**
     * Enables or disables the row and shows the primary text followed by the extra text and, on a
     * new line, the subtitle.
     */
    public void applyTextState(boolean enable, String extraText, String subtitle) {
        compoundButton.setEnabled(enable);
        setEnabled(enable);
        String primary = primaryText != null ? primaryText : "";
        setPrimaryText(primary + " " + extraText + "\n" + subtitle);
    }
}
