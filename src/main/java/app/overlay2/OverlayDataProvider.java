package app.overlay2;

import com.zomato.ui.android.overlay.NitroOverlayData;

import androidx.databinding.Observable;

/**
 * Provides the data of an overlay.
 */
public interface OverlayDataProvider extends Observable {
    /**
     * Returns the data that the overlay row shows.
     */
    NitroOverlayData getOverlayData();
}
