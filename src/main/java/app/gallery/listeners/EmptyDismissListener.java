/*
 * Dismiss listener whose callback has an empty body, so dismissing its dialog triggers nothing
 * extra.
 */
package app.gallery.listeners;

import android.content.DialogInterface;

import com.application.zomato.gallery.ZGallery;

public class EmptyDismissListener implements DialogInterface.OnDismissListener {
    public EmptyDismissListener(ZGallery gallery) {}

    @Override
    public void onDismiss(DialogInterface dialog) {}
}
