/*
 * Clickable span that does nothing on tap and only styles its text: no underline, bold font from
 * FontWrapper and the sushi_red color from the gallery's resources.
 */
package app.gallery.listeners;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.gallery.ZGallery;
import com.zomato.ui.android.utils.fonts.FontWrapper;

public class PlainLinkSpan extends ClickableSpan {

    public final ZGallery gallery;

    public PlainLinkSpan(ZGallery zGallery) {
        gallery = zGallery;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // super runs first, so the settings below override the default link look.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
        gallery.getApplicationContext();
        textPaint.setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Bold));
        textPaint.setColor(gallery.getResources().getColor(R.color.sushi_red));
    }
}
