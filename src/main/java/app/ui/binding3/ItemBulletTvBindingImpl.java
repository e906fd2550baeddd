package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_bullet_tv, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class ItemBulletTvBindingImpl extends PlainLayoutBinding {

    public ItemBulletTvBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
