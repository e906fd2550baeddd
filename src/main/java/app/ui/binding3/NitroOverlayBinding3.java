/*
 * Declares a frame layout and an overlay view for a data-binding layout. It also holds the
 * MutableLiveData of overlay data that NitroOverlayBindingImpl observes and passes to the overlay
 * whenever its value changes.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;

public abstract class NitroOverlayBinding3 extends ViewDataBinding {
    public final FrameLayout overlayContainer;

    public final NitroOverlay overlay;

    public androidx.lifecycle.MutableLiveData<NitroOverlayData> overlayData;

    public NitroOverlayBinding3(Object obj, View view, int i, FrameLayout frameLayout, NitroOverlay nitroOverlay) {
        super(obj, view, i);
        this.overlayContainer = frameLayout;
        this.overlay = nitroOverlay;
    }

    public abstract void setOverlayData(androidx.lifecycle.MutableLiveData<NitroOverlayData> overlayData);
}
