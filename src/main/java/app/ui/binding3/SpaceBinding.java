/*
 * Base binding for a spacer list item bound to a SpaceVM, with no view fields of its own and a
 * static inflate helper.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.infinity.misc.viewmodels.SpaceVM;

public abstract class SpaceBinding extends ViewDataBinding {
    public static final int viewIds;

    static {
        viewIds = 0;
    }

    @Bindable
    public SpaceVM viewModel;

    public SpaceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable final SpaceVM viewModel);

    /** Inflates the spacer row's layout (list_item_space) through its binding. */
    public static SpaceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic return of DataBindingUtil.inflate is cast to SpaceBinding here.
        // list_item_space must therefore be a data-binding layout whose binding class extends
        // SpaceBinding, or a ClassCastException follows.
        return DataBindingUtil.inflate(inflater, com.application.zomato.R.layout.list_item_space, root, attachToRoot);
    }
}
