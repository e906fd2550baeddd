package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.plan.viewmodel.ImageTextViewModel;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ZImageTextSnippetType15;

/**
 * Binding of membership_header, the layout that {@link BaseImageTextBinding} binds. The layout
 * binds no expression here: its views sit in slots 1 to 7 in the order the base takes them, a new
 * value only schedules a pass, and executeBindings clears it. Dirty bits: 0x1 is a new value, 0x2 a
 * full rebind.
 */
public class ImageTextSnippetBinding extends BaseImageTextBinding {

    public long mDirtyFlags = -1L;

    public ImageTextSnippetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    private ImageTextSnippetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ZImageTextSnippetType15) bindings[1],
                (ZTextView) bindings[2],
                (ImageView) bindings[3],
                (LinearLayout) bindings[4],
                (RelativeLayout) bindings[5],
                (ZTextView) bindings[6],
                (ZTextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setData(ImageTextViewModel data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // The layout's variable id is not known here; callers use the setter.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
