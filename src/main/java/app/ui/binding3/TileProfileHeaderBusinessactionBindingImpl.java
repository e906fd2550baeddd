package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of tile_profile_header_businessaction, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class TileProfileHeaderBusinessactionBindingImpl extends PlainLayoutBinding {

    public TileProfileHeaderBusinessactionBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
