package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_lazy_view_stub, the layout that {@link ViewStubContainerBinding} binds.
 */
public class FragmentLazyViewStubBinding extends ViewStubContainerBinding {

    public FragmentLazyViewStubBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
