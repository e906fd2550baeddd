/*
 * Clickable text span for the restaurant of the photo at a fixed position. It draws bold in the
 * primary text colour without an underline. On click, it either backs out of the gallery or opens
 * that restaurant.
 */
package app.gallery.listeners;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.util2.CommonHelpers;

import com.application.zomato.R;
import com.application.zomato.gallery.ZGallery;
import com.zomato.ui.android.utils.fonts.FontWrapper;

public class RestaurantSpan extends ClickableSpan {
    public final ZGallery gallery;
    public final int position;

    public RestaurantSpan(ZGallery gallery, int position) {
        this.gallery = gallery;
        this.position = position;
    }
    @Override
    public void onClick(View widget) {
        // If the gallery came from the restaurant page or should navigate to it, backing out is
        // used instead of opening another restaurant screen. source is dereferenced directly,
        // while navigate is checked for null first.
        if (gallery.source.equals("restaurant_page") || (gallery.navigate != null && gallery.navigate.equals("restaurant_page"))) {
            gallery.onBackPressed();
            return;
        }
        // The bundle carries the source tag, the restaurant id, and a stripped-down restaurant
        // object for the photo at this span's position.
        Bundle bundle = CommonHelpers.bundleString("Source","activity");
        bundle.putInt("res_id",gallery.photos.get(position).getRestaurant().getId());
        bundle.putSerializable("Restaurant",gallery.photos.get(position).getRestaurant().getStrippedDownRestaurantObject(gallery.photos.get(position).getRestaurant()));
        ZGallery.openRestaurant(gallery,bundle);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        gallery.getApplicationContext();
        ds.setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Bold));
        ds.setColor(gallery.getResources().getColor(R.color.primary_text_color));
    }
}
