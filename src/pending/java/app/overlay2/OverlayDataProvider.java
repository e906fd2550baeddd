package app.overlay2;

import com.zomato.ui.android.overlay.NitroOverlayData;

import n7.m.i;

/**
 * Provides the data of an overlay.
 */
public interface OverlayDataProvider extends i {
    /**
     * Returns the data that the overlay row shows.
     */
    NitroOverlayData getOverlayData();
}
