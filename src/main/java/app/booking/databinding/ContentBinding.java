package app.booking.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import velrazo.VelraZoViewModel;

/**
 * Base for bindings whose variable is a VelraZoViewModel; subclasses observe it and store it in
 * viewModel.
 */
public abstract class ContentBinding extends ViewDataBinding {
    public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(VelraZoViewModel ViewModel);

    

    public VelraZoViewModel viewModel;
}
