/*
 * Span that only styles its text bold and white without an underline. Its onClick is empty, so a
 * tap on the text does nothing, although ClickableSpan still makes the text tappable.
 */
package app.photodetails;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zomato.library.garsario.R;
import com.zomato.library.garsario.photos.photodetails.PhotoDetailsActivity;
import com.zomato.ui.android.utils.fonts.FontWrapper;

import app.utils.ResourceHelper;

public class StyledTextSpan extends ClickableSpan {
    public final PhotoDetailsActivity activity;

    public StyledTextSpan(PhotoDetailsActivity photoDetailsActivity) {
        this.activity = photoDetailsActivity;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Called each time the text is drawn; the color comes from the app's white color resource
        // through ResourceHelper.
        ds.setUnderlineText(false);
        activity.getApplicationContext();
        ds.setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Bold));
        ds.setColor(ResourceHelper.getColor3(R.color.color_white));
    }
}
