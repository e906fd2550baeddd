package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of editorial_photos_view_pager, the layout that {@link ViewPagerBindingImpl} binds.
 */
public class EditorialPhotosViewPagerBindingImpl extends ViewPagerBindingImpl {

    public EditorialPhotosViewPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
