/*
 * Binds a layout whose only view is a video Container. It keeps a RecyclerSection variable but
 * binds nothing from it, so executeBindings only clears the dirty flags.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.list.data.RecyclerSection;
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container;

public class VideoContainerBindingImpl extends VideoContainerBinding  {

    public VideoContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The single mapped view becomes videoContainer; the 0 passed to super means no observable
        // fields are registered.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private VideoContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Container) bindings[0]
            );
        this.videoContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (822 == variableId) {
            // The section is stored without setting a dirty bit or requesting a rebind, since
            // executeBindings never reads it.
            this.section = (RecyclerSection) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the whole bind, which keeps hasPendingBindings false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flags: 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
