/*
 * ClickableSpan that forwards clicks to an optional listener and draws its text with the chosen
 * underline and colour.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkSpan extends ClickableSpan {
    public final View.OnClickListener listener;
    public final boolean underlined;
    public final int textColor;

    public LinkSpan(View.OnClickListener onClickListener, boolean underlined, int textColor) {
        this.listener = onClickListener;
        this.underlined = underlined;
        this.textColor = textColor;
    }

    public void onClick(View view) {
        if (this.listener != null)
            this.listener.onClick(view);
    }

    public void updateDrawState(TextPaint textPaint) {
        // super applies the default link colour and underline first; the lines below then override
        // them.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(this.underlined);
        // A textColor of 0 keeps the link colour, so fully transparent text cannot be chosen.
        if (this.textColor != 0)
            textPaint.setColor(this.textColor);
    }
}
