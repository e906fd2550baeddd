package app.ui.binding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.orderrating.ui.SnippetActionButtonBinding;

/**
 * Binding of item_icon_label_child_layout, the layout that {@link SnippetActionButtonBinding} binds
 * (IconLabelPairBinding includes it twice as that binding).
 */
public class ItemIconLabelChildLayoutBindingImpl extends SnippetActionButtonBinding {

    public ItemIconLabelChildLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
