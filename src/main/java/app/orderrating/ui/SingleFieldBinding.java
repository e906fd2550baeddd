/*
 * Abstract binding with no views of its own; it keeps a NitroOverlayViewModel in mViewModel for a
 * subclass's setViewModel to bind.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.snippets.nitrooverlay.NitroOverlayViewModel;

public abstract class SingleFieldBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public NitroOverlayViewModel mViewModel;

    public SingleFieldBinding(Object dataBindingComponent, View view2, int i) {
        super(dataBindingComponent, view2, i);
    }

    public abstract void setViewModel(NitroOverlayViewModel nitroOverlayViewModel);
}
