/*
 * Span for restaurant names in the gallery, drawn bold, red and without underline; a tap opens the
 * restaurant of the photo at the held position.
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

public class RestaurantDetailSpan extends ClickableSpan {

    public final ZGallery gallery;
    public final int position;

    public RestaurantDetailSpan(ZGallery zGallery, int pos) {
        gallery = zGallery;
        position = pos;
    }

    @Override
    public void onClick(View view) {
        // When fromShowPhotos is false and source, or a non-null navigate, equals restaurant_page,
        // the tap goes back instead of opening a new screen. With fromShowPhotos true, these
        // checks never send the tap back.
        if (!gallery.fromShowPhotos && gallery.source.equals("restaurant_page")) {
            gallery.onBackPressed();
            return;
        }
        if (!gallery.fromShowPhotos && gallery.navigate != null && gallery.navigate.equals("restaurant_page")) {
            gallery.onBackPressed();
            return;
        }
        // The opened screen gets the id and a stripped-down Restaurant object, both taken from
        // photos.get(position).
        Bundle bundle = CommonHelpers.bundleString("Source", "activity");
        bundle.putInt("res_id", gallery.photos.get(position).getRestaurant().getId());
        bundle.putSerializable("Restaurant", gallery.photos.get(position).getRestaurant().getStrippedDownRestaurantObject(gallery.photos.get(position).getRestaurant()));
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
