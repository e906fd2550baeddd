package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of v2_review_translation_view, the layout that {@link ReviewTranslationBinding} binds.
 */
public class V2ReviewTranslationViewBinding extends ReviewTranslationBinding {

    public V2ReviewTranslationViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
