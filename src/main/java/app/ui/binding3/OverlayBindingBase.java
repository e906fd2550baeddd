/*
 * Holds the overlay container and the video container of a list page, plus the
 * NitroRecyclerContract model that a subclass binds through setOverlayModel.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container;

import f.b.b.b.recycler.NitroRecyclerContract;

/**
 * Binding of a list that plays videos under an overlay (loading, error, empty) that its model drives.
 */
public abstract class OverlayBindingBase extends ViewDataBinding {
    public final FrameLayout overlayContainer;

    public final Container videoContainer;

    /**
     * Left null by the constructor; setOverlayModel is the setter declared for it.
     */
    public NitroRecyclerContract mOverlayModel;

    public OverlayBindingBase(Object bindingComponent, View root, int localFieldCount, FrameLayout overlayContainer, Container videoContainer) {
        super(bindingComponent, root, localFieldCount);
        this.overlayContainer = overlayContainer;
        this.videoContainer = videoContainer;
    }

    public abstract void setOverlayModel(NitroRecyclerContract overlayModel);
}
