/*
 * Click handler that forwards every tap on its view to the held gallery's onBackPressed, so the
 * tap acts like the back key.
 */
package app.gallery.listeners;

import android.view.View;

import com.application.zomato.gallery.ZGallery;

public class BackClickListener implements View.OnClickListener {

    public final ZGallery gallery;

    public BackClickListener(ZGallery zGallery) {
        gallery = zGallery;
    }

    @Override
    public void onClick(View view) {
        gallery.onBackPressed();
    }
}
