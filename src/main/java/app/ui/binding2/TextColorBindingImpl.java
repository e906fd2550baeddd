/*
 * Binds a TextRange to an icon view and a hint view inside a container. The local field count is
 * 0, so nothing is observed, and the views change only when setVariable stores a new range or
 * invalidateAll runs. Edits to the range's fields alone do not trigger a rebind. executeBindings
 * copies text, hint, start and end, using bit 0x1 for a new variable and 0x2 for invalidateAll.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.touch.TextRange;
import com.zomato.ui.android.iconFonts.RoundedIconFont;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public class TextColorBindingImpl extends TextColorBindingBase  {

    public long mDirtyFlags = -1;

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RoundedIconFont iconView;
    @NonNull
    public final NitroTextView hintView;

    public TextColorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With zero local fields no slot is registered, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.iconView = (RoundedIconFont) bindings[1];
        this.iconView.setTag(null);
        this.hintView = (NitroTextView) bindings[2];
        this.hintView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (151 == variableId) {
            // Stored without updateRegistration, so the range is read only when a rebind runs.
            this.data = (TextRange) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataText = null;
        java.lang.String dataHint = null;
        int dataStart = 0;
        int dataEnd = 0;
        TextRange data = this.data;

        // Both bits lead to a single read. With a null range the two texts become null and start
        // and end stay 0.
        if ((dirtyFlags & 0x3L) != 0) {


            if (data != null) {
                // read data.text
                dataText = data.text;
                // read data.hint
                dataHint = data.hint;
                // read data.start
                dataStart = data.start;
                // read data.end
                dataEnd = data.end;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Text, colour, hint and colour type are written together under one mask, so any
            // rebind re-applies all four values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.iconView, dataText);
            this.iconView.setTextColor(dataEnd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintView, dataHint);
            this.hintView.setTextColorType(dataStart);
        }
    }
}
