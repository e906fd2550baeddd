package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import app.restaurant.detail.PhotoListViewModel;

/**
 * Base binding of a flowing row of tags: the flexbox that holds one view per tag, bound to the
 * PhotoListViewModel whose item lists the tags.
 */
public abstract class FlexTagsBinding extends ViewDataBinding {

    public final FlexboxLayout flexboxLayout;

    public PhotoListViewModel model;

    public FlexTagsBinding(Object bindingComponent, View root, int localFieldCount, FlexboxLayout flexboxLayout) {
        super(bindingComponent, root, localFieldCount);
        this.flexboxLayout = flexboxLayout;
    }

    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setModel(PhotoListViewModel model);
}
