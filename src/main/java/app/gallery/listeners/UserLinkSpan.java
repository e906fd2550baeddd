/*
 * Bold, red span without underline that opens a user profile for the value held in position. It
 * goes back with result -1 when the gallery is already tied to that user page.
 */
package app.gallery.listeners;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.gallery.ZGallery;
import com.zomato.ui.android.utils.fonts.FontWrapper;

public class UserLinkSpan extends ClickableSpan {

    public final ZGallery gallery;
    public final int position;

    public UserLinkSpan(ZGallery zGallery, int pos) {
        gallery = zGallery;
        position = pos;
    }

    @Override
    public void onClick(View view) {
        // The tap goes back if source is user_page, or if navigate is user_page and navUserId
        // equals position. Example: with navigate user_page and navUserId 7, position 7 goes back
        // and position 8 opens the profile.
        if (!gallery.source.equals("user_page") && (gallery.navigate == null || !gallery.navigate.equals("user_page") || gallery.navUserId != position)) {
            ZGallery.openUserProfile(gallery, position);
            return;
        }
        gallery.setResult(-1);
        gallery.onBackPressed();
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
        gallery.getApplicationContext();
        textPaint.setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Bold));
        textPaint.setColor(gallery.getResources().getColor(R.color.sushi_red));
    }
}
