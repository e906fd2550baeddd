package app.ui.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.binding3.PlainLayoutBinding;

/**
 * Binding of photo_text_view, a layout that declares no variables (see {@link PlainLayoutBinding}).
 */
public class PhotoTextViewBinding extends PlainLayoutBinding {

    public PhotoTextViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
