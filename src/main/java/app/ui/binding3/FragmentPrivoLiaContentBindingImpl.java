package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_food_at_work_content, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class FragmentPrivoLiaContentBindingImpl extends PlainLayoutBinding {

    public FragmentPrivoLiaContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
