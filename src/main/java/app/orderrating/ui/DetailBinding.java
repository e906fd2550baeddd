/*
 * Abstract binding with no view fields of its own; it only carries a SimpleTextViewModel variable,
 * which concrete subclasses set through setViewModel.
 */
package app.orderrating.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.location.simpletext.SimpleTextViewModel;

 abstract public class DetailBinding extends ViewDataBinding {

    public DetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(SimpleTextViewModel viewModel);

    public SimpleTextViewModel viewModel;

    public static final int NO_ID = 0;
}
