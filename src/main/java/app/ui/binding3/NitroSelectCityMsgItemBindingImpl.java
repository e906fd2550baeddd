package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of nitro_select_city_msg_item, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class NitroSelectCityMsgItemBindingImpl extends PlainLayoutBinding {

    public NitroSelectCityMsgItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
