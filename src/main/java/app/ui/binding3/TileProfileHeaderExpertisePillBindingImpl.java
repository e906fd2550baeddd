package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of tile_profile_header_expertise_pill, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class TileProfileHeaderExpertisePillBindingImpl extends PlainLayoutBinding {

    public TileProfileHeaderExpertisePillBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
