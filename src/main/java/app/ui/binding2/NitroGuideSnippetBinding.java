package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.binding3.PlainLayoutBinding;

/**
 * Binding of nitro_guide_snippet, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class NitroGuideSnippetBinding extends PlainLayoutBinding {

    public NitroGuideSnippetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
