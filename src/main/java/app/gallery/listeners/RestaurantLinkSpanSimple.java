/*
 * Span that opens the restaurant of the photo at the held position, passing only Source and res_id
 * with no serialized Restaurant. It is drawn bold, red and without underline.
 */
package app.gallery.listeners;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.gallery.ZGallery;
import com.zomato.ui.android.utils.fonts.FontWrapper;

import app.util2.CommonHelpers;

public class RestaurantLinkSpanSimple extends ClickableSpan {

    public final ZGallery gallery;
    public final int position;

    public RestaurantLinkSpanSimple(ZGallery zGallery, int pos) {
        gallery = zGallery;
        position = pos;
    }

    @Override
    public void onClick(View view) {

        // When fromShowPhotos is false and source, or a non-null navigate, is restaurant_page, the
        // tap goes back instead; source must not be null here.
        if (!gallery.fromShowPhotos && gallery.source.equals("restaurant_page")) {
            gallery.onBackPressed();
            return;
        }
        if (!gallery.fromShowPhotos && gallery.navigate != null && gallery.navigate.equals("restaurant_page")) {
            gallery.onBackPressed();
            return;
        }
        Bundle bundle = CommonHelpers.bundleString("Source", "activity");
        // Example: if the photo at position 3 belongs to restaurant 15, the bundle is
        // Source=activity and res_id=15.
        bundle.putInt("res_id", gallery.photos.get(position).getRestaurant().getId());
        ZGallery.openRestaurant(gallery, bundle);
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
