/*
 * Binds a NitroTextItemModel, stored in the inherited mItem, onto one NitroTextView that makes up
 * the whole layout. setItem registers the model for change events at local field 0, sets dirty bit
 * 1 and requests a rebind. onFieldChange sets the same bit for field id 0, and invalidateAll sets
 * bit 2. executeBindings clears the flags under a lock and, when either bit is set (mask 3), reads
 * every text attribute from the model's data and writes them all to the view in one step.
 */
package app.ui.binding2;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.nitrotext.NitroTextItemModel;
import app.utils.ResourceHelper;
import com.zomato.ui.android.R;
import com.zomato.ui.android.nitro.item_nitrotextview.NitroTextViewRvData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import java.util.HashMap;

public class NitroTextBinding2 extends ItemBinding {

    public long mDirtyFlags;

    public final NitroTextView textView;

    public NitroTextBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null));
    }

    /**
     * The layout maps a single view, slot 0, which is the text view itself. super is given one
     * local field for the item registration, and invalidateAll replaces the -1 start value with
     * bit 2.
     */
    private NitroTextBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 1);
        this.mDirtyFlags = -1L;
        NitroTextView nitroTextView = (NitroTextView) objArr[0];
        this.textView = nitroTextView;
        nitroTextView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public final boolean markNitroDataDirty(int field) {
        if (field != 0) {
            return false;
        }
        synchronized (this) {
            long i = this.mDirtyFlags;
            this.mDirtyFlags = i | 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        HashMap hashMap;
        int i;
        int i2;
        int i3;
        int i4;
        int itemBackgroundColor;
        NitroTextView.ClickableSpanListener clickableSpanListener;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NitroTextItemModel nitroTextItemModel = this.mItem;
        if ((j & 3) != 0) {
            // A model whose data is null gets explicit defaults: view type 4, no extra line
            // spacing, an empty link map, empty text, the colour NitroTextView returns for type 0,
            // text colour type 0 and the color_transparent resource. A null model instead leaves
            // everything 0 or null, so the span map and the listener are set to null rather than
            // to empty values.
            if (nitroTextItemModel != null) {
                clickableSpanListener = nitroTextItemModel.listener;
                if (nitroTextItemModel.data != null) {
                    i2 = nitroTextItemModel.data.getNitroTextViewType();
                } else {
                    i2 = 4;
                }
                if (nitroTextItemModel.data != null) {
                    i3 = nitroTextItemModel.data.getLineSpacing();
                } else {
                    i3 = 0;
                }
                if (nitroTextItemModel.data != null) {
                    hashMap = nitroTextItemModel.data.getTextToDeeplinkMap();
                } else {
                    hashMap = new HashMap(0);
                }
                if (nitroTextItemModel.data != null) {
                    str = nitroTextItemModel.data.getText();
                } else {
                    str = "";
                }
                if (nitroTextItemModel.data != null) {
                    i4 = nitroTextItemModel.data.getTextColorValue();
                } else {
                    i4 = NitroTextView.getColorForType(0);
                }
                if (nitroTextItemModel.data != null) {
                    i = nitroTextItemModel.data.getTextViewColor();
                } else {
                    i = 0;
                }
                // The data's background value goes through ResourceHelper.getColor, the same call
                // used to resolve the color_transparent resource fallback.
                itemBackgroundColor = ResourceHelper.getColor(nitroTextItemModel.data != null ? nitroTextItemModel.data.getItemBackgroundColor() : R.color.color_transparent);
            } else {
                clickableSpanListener = null;
                str = null;
                hashMap = null;
                itemBackgroundColor = 0;
                i2 = 0;
                i3 = 0;
                i4 = 0;
                i = 0;
            }
        } else {
            clickableSpanListener = null;
            hashMap = null;
            itemBackgroundColor = 0;
            str = null;
            i = 0;
            i2 = 0;
            i3 = 0;
            i4 = 0;
        }
        // All eight view properties are written together whenever the item changed or everything
        // was invalidated; there is no partial update of only some properties.
        if ((j & 3) != 0) {
            this.textView.setBackground(new ColorDrawable(itemBackgroundColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, str);
            androidx.databinding.adapters.TextViewBindingAdapter.setLineSpacingExtra(this.textView, i3);
            this.textView.setTextColor(i4);
            this.textView.setNitroTextViewType(i2);
            this.textView.setTextColorType(i);
            this.textView.setClickableSpans(hashMap);
            this.textView.setClickableSpanClickListener(clickableSpanListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Bit 2 on its own still passes the mask 3 check, so a full invalidation rebinds every
        // property.
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the item registered at local field 0 is handled. markNitroDataDirty then accepts
        // field id 0 alone and returns false for any other id, so no rebind follows.
        if (localFieldId != 0) {
            return false;
        }
        NitroTextItemModel nitroTextItemModel = (NitroTextItemModel) object;
        return markNitroDataDirty(fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Variable id 151 routes to setItem; any other id is reported as unhandled.
        if (151 != variableId) {
            return false;
        }
        setItem((NitroTextItemModel) object);
        return true;
    }

    @Override
    public void setItem(NitroTextItemModel nitroTextItemModel) {
        // updateRegistration moves observation from any previous item to this one before it is
        // stored, so changes on the new model reach onFieldChange.
        updateRegistration(0, nitroTextItemModel);
        this.mItem = nitroTextItemModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
}
