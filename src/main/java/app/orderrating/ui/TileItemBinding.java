package app.orderrating.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.home.tiles.tileitem.TileItemModel;

/**
 * Declares no views. Subclasses store a TileItemModel in viewModel.
 */
public abstract class TileItemBinding  extends ViewDataBinding {

    // variables
    public TileItemModel viewModel;

    public static final int DEFAULT_ID = 0;

    public TileItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(TileItemModel viewModel);
}
