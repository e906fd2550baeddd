/*
 * Abstract binding base that carries a TileItemModel and inflates the tile_item layout through
 * DataBindingUtil. Subclasses implement setViewModel.
 */
package app.orderrating.ui;

import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.home.tiles.tileitem.TileItemModel;

public abstract class TileItemBinding  extends ViewDataBinding {

    // variables
    public TileItemModel viewModel;

    public static final int DEFAULT_ID = 0;

    public TileItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(TileItemModel viewModel);

    public static TileItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Returns the binding DataBindingUtil creates for tile_item, cast to TileItemBinding
        // through the generic return type. With attachToRoot true, the inflated view is added to
        // root.
        return DataBindingUtil.inflate(inflater, com.library.tonguestun.faworderingsdk.R.layout.tile_item, root, attachToRoot);
    }
}
