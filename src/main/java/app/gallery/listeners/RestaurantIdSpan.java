/*
 * Span that opens a restaurant by the id given at construction, unless the gallery was reached
 * from a restaurant page, in which case it goes back. It is drawn bold, red and without underline.
 */
package app.gallery.listeners;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.gallery.ZGallery;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.utils.fonts.FontWrapper;

public class RestaurantIdSpan extends ClickableSpan {

    public final ZGallery gallery;
    public final int restaurantId;
    public final int position;

    public RestaurantIdSpan(ZGallery zGallery, int resId, int pos) {
    	gallery = zGallery;
    restaurantId = resId;
        position = pos;
    }

    @Override
    public void onClick(View view) {
        try {
            // This check ignores fromShowPhotos: source, or a non-null navigate, equal to
            // restaurant_page always means back. res_id comes from restaurantId, while the
            // serialized Restaurant still comes from photos at position.
            if (!gallery.source.equals("restaurant_page") && (gallery.navigate == null || !gallery.navigate.equals("restaurant_page"))) {
                Bundle bundle = new Bundle();
                bundle.putString("Source", "activity");
                bundle.putInt("res_id", restaurantId);
                bundle.putSerializable("Restaurant", gallery.photos.get(position).getRestaurant().getStrippedDownRestaurantObject(gallery.photos.get(position).getRestaurant()));
                ZGallery.openRestaurant(gallery, bundle);
                return;
            }
            gallery.onBackPressed();
            return;
        } catch (Throwable th) {
            ZCrashLogger.logException(th);
        }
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
