/*
 * Clickable caption span drawn in bold white without an underline. A tap calls the presenter's
 * getSource, unless the presenter reports the order menu page, where the tap acts as Back instead.
 */
package app.photodetails;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zomato.library.garsario.R;
import com.zomato.library.garsario.photos.photodetails.PhotoDetailsActivity;
import com.zomato.ui.android.utils.fonts.FontWrapper;

import app.utils.ResourceHelper;

public class PrimaryActionSpan extends ClickableSpan {
    public final PhotoDetailsActivity activity;

    public PrimaryActionSpan(PhotoDetailsActivity photoDetailsActivity) {
        this.activity = photoDetailsActivity;
    }

    @Override
    public void onClick(View view) {
        // The result of getSource is not used here.
        if (!((PhotoDetailsPresenterImpl) activity.presenter).isOrderMenuPage()) {
            ((PhotoDetailsPresenterImpl) activity.presenter).getSource();
        } else {
            activity.onBackPressed();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Runs whenever the span is drawn, replacing the default link underline and color with the
        // bold font and the white color resource.
        ds.setUnderlineText(false);
        activity.getApplicationContext();
        ds.setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Bold));
        ds.setColor(ResourceHelper.getColor3(R.color.color_white));
    }

}
