/*
 * Keeps one dirty bit for the header item: setting the item, a full invalidation or a change the
 * item notifies sets it and asks for a rebind, and executeBindings clears it, sizes and loads the
 * image, then sets the title and hides it when there is no text.
 */
package app.ui.binding3;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import app.restaurant.pager.EditorialHeaderDataItem;
import app.ui.image.ImageBindings;

/**
 * Binding of cytania_header: the image takes the model's width and height and loads its url, the
 * title shows its text. A change of the model (its notifyChange on a new item) rebinds both.
 */
public class CytaniaHeaderBindingImpl extends CytaniaHeaderBinding {

    public long mDirtyFlags = -1L;

    public CytaniaHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, holds the current item.
        super(bindingComponent, root, 1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(EditorialHeaderDataItem viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Null is accepted and clears the item, after which the next pass loads a null url and
        // hides the title.
        if (variable == null || variable instanceof EditorialHeaderDataItem) {
            setViewModel((EditorialHeaderDataItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so a change from any other slot needs no rebind here.
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        EditorialHeaderDataItem model = mViewModel;
        if (image != null) {
            if (model != null) {
                ViewGroup.LayoutParams params = image.getLayoutParams();
                // The size is applied only when the image already has layout params; otherwise it
                // keeps its current size.
                if (params != null) {
                    params.width = model.getWidth();
                    params.height = model.getHeight();
                    image.setLayoutParams(params);
                }
            }
            ImageBindings.loadImage(image, model == null ? null : model.getImageUrl());
        }
        if (title != null) {
            String text = model == null ? null : model.getText();
            title.setText(text);
            // A null or empty text hides the title: "" gives GONE, "Chef's pick" gives VISIBLE.
            title.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
