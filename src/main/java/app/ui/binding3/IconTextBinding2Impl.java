/*
 * Shows an IconLabelViewModel as an icon glyph plus a label: the model's text and prefix icon code
 * fill the two text views, and the prefix icon color tints the icon. setData and field
 * notifications OR bits into mDirtyFlags and request a rebind. executeBindings clears the bits
 * under the lock and walks data.model.prefixIcon with a null check at each step, so any missing
 * link yields null values rather than an exception. Bit 4 comes only from invalidateAll.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.restaurant.detail.IconLabelViewModel;
import app.ui.view2.ViewBindings;
import com.application.zomato.newRestaurant.models.data.v14.IconLabelModel;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.data.ColorData;
import com.zomato.ui.lib.data.IconData;

public class IconTextBinding2Impl extends IconTextBinding2 {

    public long mDirtyFlags = -1;
    public final LinearLayout container;

    public IconTextBinding2Impl(androidx.databinding.DataBindingComponent bindingComponent2, View view2) {
        // No id map is passed, so all three slots (root 0, icon 1, text 2) are located by
        // mapBindings from the layout's binding tags.
        this(bindingComponent2, view2, ViewDataBinding.mapBindings(bindingComponent2, view2, 3, null, null));
    }

    // Views are looked up once and handed to the base constructor.
    private IconTextBinding2Impl(androidx.databinding.DataBindingComponent bindingComponent2, View view2, Object[] bindings) {
        // One observable slot, used for the data model.
        super(bindingComponent2, view2, 1,
                (ZIconFontTextView) bindings[1],
                (ZTextView) bindings[2]);
        this.icon.setTag(null);
        this.text.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(view2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone falls in both masks in executeBindings (0x5 and 0x7), so every view is
            // rewritten.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean flag = true;
        // 151 is the same id setData notifies, so a generic setVariable call with it is routed
        // there.
        if (151 == variableId) {
            setData((IconLabelViewModel)variable);
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    public void setData(IconLabelViewModel data) {
        // Registers the model at local field id 0, which is the case onFieldChange handles.
        updateRegistration(0, data);
        this.data = data;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
            case 0:
                changed = handleFieldChange((IconLabelViewModel) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    public final boolean handleFieldChange(IconLabelViewModel model, int fieldId) {
        // Field id 0 shares bit 1 with replacing the model, field 281 gets bit 2, and any other id
        // is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else if (fieldId == 281) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataModelPrefixIconCode = null;
        String dataModelText = null;
        ColorData dataModelPrefixIconColor = null;
        IconLabelViewModel data = this.data;
        // 0x7 covers all three bits; when none is set, nothing is read or written.
        if ((dirtyFlags & 0x7L) != 0) {
            // 0x5 = 1 | 4: text and icon code are reread only on a new model or a full
            // invalidation, so a field-281 notification (bit 2) leaves them as they are.
            if ((dirtyFlags & 0x5L) != 0) {

                if (data != null) {
                    // read data.model
                    IconLabelModel dataModel = data.getModel();

                    if (dataModel != null) {
                        // read data.model.text
                        dataModelText = dataModel.getText();
                        // read data.model.prefixIcon
                        IconData dataModelPrefixIcon = dataModel.getPrefixIcon();

                        if (dataModelPrefixIcon != null) {
                            // read data.model.prefixIcon.code
                            dataModelPrefixIconCode = dataModelPrefixIcon.getCode();
                        }
                    }
                }
            }
            // This block runs for any set bit, so the color also refreshes on bit 2; e.g.
            // dirtyFlags = 2 skips the text block and rereads only the color.
            if ((dirtyFlags & 0x7L) != 0) {

                if (data != null) {
                    IconLabelModel dataModel = data.getModel();

                    if (dataModel != null) {
                        IconData dataModelPrefixIcon = dataModel.getPrefixIcon();

                        if (dataModelPrefixIcon != null) {
                            // read data.model.prefixIcon.color
                            dataModelPrefixIconColor = dataModelPrefixIcon.getColor();
                        }
                    }
                }
            }
        }
        // Uses the same 0x5 mask as the read block above, so these locals are written only when
        // they were filled.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.icon, dataModelPrefixIconCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, dataModelText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no data, model or prefix icon, a null ColorData is passed on.
            ViewBindings.setTextColorData(this.icon, dataModelPrefixIconColor);
        }
    }
}
