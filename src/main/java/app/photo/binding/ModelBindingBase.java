/*
 * Abstract base that gives a binding a TagStatusViewModel field and requires subclasses to
 * implement setModel for it.
 */
package app.photo.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import usertag.picker.TagStatusViewModel;

public abstract class ModelBindingBase extends ViewDataBinding {
    public TagStatusViewModel model;

    public ModelBindingBase(Object _bindingComponent, View root, int localFieldCount) {
        super(_bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(TagStatusViewModel model);

    public static final int modelVariableId = 0;
}
