/*
 * Gives fragment_lazy_view_stub a ViewStubContainerBinding subclass, built by a constructor call
 * on the inflated root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.zomato.ui.android.R;

/**
 * Binding of fragment_lazy_view_stub, the layout that {@link ViewStubContainerBinding} binds.
 */
public class FragmentLazyViewStubBinding extends ViewStubContainerBinding {

    public FragmentLazyViewStubBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    /**
     * Inflates with no parent and unattached, so the caller must add the root to a container
     * itself; the binding component is DataBindingUtil's default.
     */
    public static FragmentLazyViewStubBinding inflate(LayoutInflater inflater) {
        return new FragmentLazyViewStubBinding(DataBindingUtil.getDefaultComponent(),
                inflater.inflate(R.layout.fragment_lazy_view_stub, null, false));
    }
}
