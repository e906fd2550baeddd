package app.databinding.layouts;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.view2.ViewBindings;
import app.galvotro.viewmodels.TextItemData2;
import com.zomato.ui.android.nitro.textViewNew.NitroIconFontTextView;

public class TextIconBinding extends IconTextItemBinding {

    // views
    @NonNull
    public final NitroIconFontTextView iconText;
    // runtime
    public long dirtyFlags;

    /**
     * Slot 0 of the mapped views is the icon text view. The initial -1 is replaced by 2 in
     * invalidateAll before the constructor returns.
     */
    public TextIconBinding(@Nullable androidx.databinding.DataBindingComponent dataBindingComponent2, @NonNull View view) {
        super(dataBindingComponent2, view, 0);
        Object[] objArr = mapBindings(dataBindingComponent2, view, 1, null, null);
        this.dirtyFlags = -1;
        this.iconText = (NitroIconFontTextView) objArr[0];
        this.iconText.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Sets the variable value
     *
     * @param idx The variable id in the binding layout to set the value.
     * @param obj The variable value.
     * @return true if the value was set, false if there is no matching variable in the layout.
     */
    @Override
    public boolean setVariable(int idx, @Nullable Object obj) {
        boolean variableSet = true;
        // 822 is the only variable id this layout accepts; any other id leaves the binding
        // unchanged and returns false.
        if (822 == idx) {
            setItem((TextItemData2) obj);
            return variableSet;
        }
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setItem(@Nullable TextItemData2 textItemData2) {
        // Flag bit 1 marks the item dirty, so the next executeBindings pushes it into the view.
        this.item = textItemData2;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    /**
     * Evaluates the pending bindings, updating any Views that have expressions bound to
     * modified variables. This <b>must</b> be run on the UI thread.
     */
    @Override
    public void executeBindings() {
        long flags;
        // These stay at 0 or null when the item is null, so the view is reset instead of keeping
        // values from the previous item.
        int textViewType = 0;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a setItem that races with this call
            // marks the binding dirty again and its update is not lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextItemData2 textItemData2 = this.item;
        // Bit 1 (item set) and bit 2 (invalidateAll) both trigger a full rebind. For example, 2 &
        // 3 = 2, which is nonzero.
        long changedFlags = flags & 3;
        CharSequence text = null;
        String[] iconTexts = null;
        int[] iconColors = null;
        float[] iconSizes = null;
        int textColorType = 0;
        if (changedFlags != 0) {
            if (textItemData2 != null) {
                text = textItemData2.getText();
                iconColors = textItemData2.getIconColors();
                iconSizes = textItemData2.getIconSizes();
                textColorType = textItemData2.getTextColorType();
                iconTexts = textItemData2.getIconTexts();
                textViewType = textItemData2.getTextViewType();
            }
        }
        if (changedFlags != 0) {
            this.iconText.setNitroTextViewType(textViewType);
            this.iconText.setTextColorType(textColorType);
            ViewBindings.setIconText(this.iconText, text, iconTexts, iconColors, iconSizes, false);
        }
    }

    /**
     * @return true if the variables has different values than the currently bound
     * ones that were bound in a previous {@link #executeBindings()} call. This is useful for
     * knowing if a new variable update is required.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Invalidates all binding expressions. This is called when
     * bindings must be refreshed due to a structural change such
     * as a {@link ViewStub} being inflated.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending flags with bit 2 alone; executeBindings treats that bit as a
            // full refresh.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

}
