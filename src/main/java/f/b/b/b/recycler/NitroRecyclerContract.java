/*
 * Combines the recycler-attach, overlay-data and overlay-click callbacks into one type, which the
 * base recycler activity binds to its layout.
 */
package f.b.b.b.recycler;

import com.zomato.ui.android.overlay.NitroOverlay;

import app.ui.listing.RecyclerViewAttachListener;
import app.overlay2.OverlayDataProvider;

public interface NitroRecyclerContract extends RecyclerViewAttachListener, OverlayDataProvider, NitroOverlay.OverlayClickInterface {

}
