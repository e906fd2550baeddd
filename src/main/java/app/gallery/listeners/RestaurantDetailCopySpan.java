/*
 * Bold, red span without underline that opens the tapped photo's restaurant from the gallery, or
 * goes back when the gallery was reached from a restaurant page.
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

public class RestaurantDetailCopySpan extends ClickableSpan {

    public final ZGallery gallery;
    public final int position;

    public RestaurantDetailCopySpan(ZGallery zGallery, int pos) {
        gallery = zGallery;
        position = pos;
    }

    @Override
    public void onClick(View view) {
        // When fromShowPhotos is false and either source or navigate is restaurant_page, a tap
        // goes back instead of opening another restaurant screen. source must be non-null;
        // navigate may be null.
        if (!gallery.fromShowPhotos && gallery.source.equals("restaurant_page")) {
            gallery.onBackPressed();
            return;
        }
        if (!gallery.fromShowPhotos && gallery.navigate != null && gallery.navigate.equals("restaurant_page")) {
            gallery.onBackPressed();
            return;
        }
        // The bundle holds Source=activity, res_id and a stripped-down Restaurant taken from
        // photos at position, so position must be a valid index into photos.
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
