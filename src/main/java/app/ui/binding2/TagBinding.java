/*
 * Binds an EmptyData item to a frame holding a rounded image, a tag and a text label. It registers
 * no observable slots, so only setVariable and invalidateAll mark it dirty; executeBindings then
 * takes and clears the flags under the lock.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.image.ImageBindings;
import ui.placeholder.data.EmptyData;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.tags.Tag;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TagBinding extends ImageTagBinding {

    public long dirtyFlags = -1L;
    public final FrameLayout container;
    public final RoundedImageView image;
    public final Tag tagView;
    public final NitroTextView label;

    public TagBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the four bound views with no included layouts and no id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                null, null));
    }

    private TagBinding(DataBindingComponent bindingComponent, View root,
                          Object[] bindings) {
        // Zero local slots means nothing is observed, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.image = (RoundedImageView) bindings[1];
        this.image.setTag(null);
        this.tagView = (Tag) bindings[2];
        this.tagView.setTag(null);
        this.label = (NitroTextView) bindings[3];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks invalidation and bit 0x1 a new item; executeBindings acts on either.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 151 is accepted; the item is stored directly and bit 0x1 set, and other
        // ids return false.
        if (151 == variableId) {
            this.itemData = (EmptyData) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(151);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EmptyData itemData = this.itemData;
        if ((dirtyFlags & 0x3L) != 0) {

                    // Whenever either bit is set, the image is loaded with a null source and true
                    // as the last argument, and the tag and label are given null text.
                    ImageBindings.loadImageAndToggleVisibility(this.image, null, true);
                    this.tagView.setTagText(null);
                    TextViewBindingAdapter.setText(this.label, null);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
