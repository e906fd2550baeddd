/*
 * Binds one ItemResTextVM to a single text view, copying text, paddings, line spacing, colour,
 * text view type, gravity and link handling from the view model's item. Setting the view model, or
 * a property change on it, records a bit in dirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits and applies only the groups they cover. Bit 1 means the view
 * model changed, bit 2 that property 243 changed, and bit 4 that everything was invalidated.
 */
package app.binding;

import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import restaurant.reviews.ItemResTextVM;
import app.snippet.types.ImageBindingAdapter;
import app.ui.view2.ViewBindings;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public class ItemResTvBinding extends ItemResTextBinding {

    // Views
    public final NitroTextView textView;

    // Dirty flags
    public long dirtyFlags = -1;

    public ItemResTvBinding(DataBindingComponent bindings, View root) {
        super(bindings, root, 1);
        Object[] varArgs = ViewDataBinding.mapBindings(bindings, root, 1, null, null);
        this.textView = (NitroTextView) varArgs[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemResTvBinding bind(View view) {
        return new ItemResTvBinding(androidx.databinding.DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void setViewModel(ItemResTextVM viewModel) {
        // Registers a listener on the new view model as local field 0, so its property changes
        // arrive in onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 822 is accepted; any other id leaves the binding untouched and returns
        // false.
        if (822 == variableId) {
            setViewModel((ItemResTextVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier pending bits are replaced by bit 4, which every
            // mask in executeBindings includes, so all values are applied.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                ItemResTextVM viewModel = (ItemResTextVM) object;
                return onChangeViewModel(fieldId);
            }
        }
        return false;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    public final boolean onChangeViewModel(int fieldId) {
        // Field id 0 stands for a change of the whole object and is treated like a new view model
        // (bit 1); property 243 sets bit 2 and only refreshes gravity. A true result makes the
        // base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        else if (fieldId == 243) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a change that arrives
        // while views are being set marks new bits and leads to another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CharSequence textContent = null;
        int textViewGravity = 0;
        float viewSidePadding = 0;
        int textViewTopPadding = 0;
        int textViewType = 0;
        int textViewBottomPadding = 0;
        int textViewLineSpacingExtra = 0;
        int textColor = 0;
        boolean shouldSetMovementMethod = false;
        ItemResTextVM viewModel = this.viewModel;
        // Mask 7 covers all three bits; mask 5 (bits 1 and 4) excludes property 243. Example: a
        // change of property 243 alone gives flags 2, so 2 & 5 is 0 and only gravity is read and
        // applied below.
        if ((dirtyFlags & 7) != 0) {
            if ((dirtyFlags & 5) != 0) {
                // With a null view model all values keep their defaults: null text, zero paddings
                // and spacing, type and colour 0, and no movement method.
                if (viewModel != null) {
                    textViewBottomPadding = viewModel.item.getBottomPadding();
                }
                if (viewModel != null) {
                    // read textContent
                    textContent = viewModel.textContent;
                }
                if (viewModel != null) {
                    textViewTopPadding = viewModel.item.getTopPadding();
                }
                if (viewModel != null) {
                    textColor = viewModel.item.getTextColor();
                }
                if (viewModel != null) {
                    textViewType = viewModel.item.getTextViewType();
                }
                if (viewModel != null) {
                    viewSidePadding = viewModel.item.getSidePadding();
                }
                if (viewModel != null) {
                    shouldSetMovementMethod = viewModel.item.getShouldSetMovementMethod();
                }
                if (viewModel != null) {
                    textViewLineSpacingExtra = viewModel.item.getLineSpacingExtra();
                }
            }
            if (viewModel != null) {
                textViewGravity = viewModel.item.getGravity();
            }
        }
        if ((dirtyFlags & 5) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.textView, viewSidePadding);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.textView, viewSidePadding);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textContent);
            this.textView.setNitroTextViewType(textViewType);
            this.textView.setTextColorType(textColor);
            ViewBindings.setMarginTop(this.textView, textViewTopPadding);
            ImageBindingAdapter.setBottomPadding(this.textView, textViewBottomPadding);
            androidx.databinding.adapters.TextViewBindingAdapter.setLineSpacingExtra(this.textView, textViewLineSpacingExtra);

            // A false value clears any movement method set by an earlier binding.
            if (shouldSetMovementMethod) {
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                textView.setMovementMethod(null);
            }
        }
        // Gravity is applied on any pending bit, including the property-243-only case.
        if ((dirtyFlags & 7) != 0) {
            this.textView.setGravity(textViewGravity);
        }
    }
}
