/*
 * Binds a SearchTagViewModel to a row made of a LinearLayout root, a text view and an icon view,
 * and sends clicks on the root and the icon to the model's callback. Setting the model, or a
 * change to one of its observed fields, sets bits in dirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and pushes only the affected values into the
 * views. Every access to dirtyFlags is guarded by the instance lock.
 */
package app.ui.binding3;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.iconText.SearchTagViewModel;
import app.widget.PositionClickListener;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

public class IconTextBinding extends BaseViewBinding implements PositionClickListener.ClickCallback {
    /**
     * Pending-update bits: 0x1 model, 0x2 background, 0x4 text, 0x8 text color, 0x10 highlighted
     * flag, 0x20 full rebind.
     */
    public long dirtyFlags = -1L;

    public final LinearLayout rootLayout;

    public final View.OnClickListener rootClickListener;

    public final View.OnClickListener iconClickListener;

    public IconTextBinding(DataBindingComponent component, View view) {
        // The private constructor reads the three mapped views as root layout at index 0, text at
        // 1 and icon at 2.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private IconTextBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 1,
                (ZIconFontTextView) objects[2],
                (ZTextView) objects[1]);
        iconView.setTag(null);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        textView.setTag(null);

        setRootTag(view);
        // listeners
        rootClickListener = new PositionClickListener(this, 1);
        // The ids 1 and 2 are the childId values that _internalCallbackOnClick branches on.
        iconClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Returns false and leaves the flags unchanged for an unknown field id. Field id 0 sets 0x1,
     * which every mask in executeBindings includes, so all views are rebound.
     */
    public final boolean markDirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        // background
        if (fieldId == 30) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        // text
        if (fieldId == 740) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        // text color
        if (fieldId == 742) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        // icon visibility flag
        if (fieldId == 636) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int childId, View sourceView) {
        // A root click reports onSelected and an icon click reports onDeselected. With no model or
        // no callback, the click is ignored.
        if (childId == 1) {
            SearchTagViewModel vm = this.viewModel;
            boolean isNotNull = (vm != null);
            if (isNotNull) {
                SearchTagViewModel.Callback callback = vm.callback;
                if (callback != null) {
                    callback.onSelected(vm);
                }
            }
        } else if (childId == 2) {
            SearchTagViewModel vm = this.viewModel;
            boolean isNotNull = (vm != null);
            if (isNotNull) {
                SearchTagViewModel.Callback callback = vm.callback;
                if (callback != null) {
                    callback.onDeselected(vm);
                }
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing loses nothing, because 0x20 is part of every mask in
            // executeBindings.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Taking and clearing the flags in one locked step means a change that arrives while
            // the views update sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Drawable backgroundDrawable = null;
        int visibilityValue = 0;

        String textString = null;
        int textColorValue = 0;

        SearchTagViewModel vm = viewModel;

        // start parsing dirtyFlags

        if ((dirtyFlags & 0x3FL) != 0) {
            // Each value is read only when its own bit, 0x1 or 0x20 is set. With a null model, the
            // values stay null, 0 and GONE. For example, after markDirty(742) the flags are 0x8,
            // and only mask 0x29 matches. So only the text color is read and applied.
            if (((dirtyFlags & 0x29L) != 0) && vm != null) {
                textColorValue = vm.textColor;
            }
            if (((dirtyFlags & 0x25L) != 0) && vm != null) {
                textString = vm.text;
            }
            if (((dirtyFlags & 0x23L) != 0) && vm != null) {
                backgroundDrawable = vm.background;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                boolean isHighlighted = vm != null && vm.highlighted;
                if ((dirtyFlags & 0x31L) != 0) {
                    dirtyFlags |= isHighlighted ? 0x80L : 0x40L;
                }
                visibilityValue = isHighlighted ? View.VISIBLE : View.GONE;
            }
        }
        // update UI components, everything below relates to UI updates

        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners never depend on the model, so they are attached only on a full rebind.
            iconView.setOnClickListener(iconClickListener);
            rootLayout.setOnClickListener(rootClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            iconView.setVisibility(visibilityValue);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            rootLayout.setBackground(backgroundDrawable);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(textView, textString);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            textView.setTextColor(textColorValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Only variable id 151 is handled; any other id returns false.
        boolean result = true;
        // view model variable
        if (151 == variableId) {
            SearchTagViewModel model = (SearchTagViewModel) obj;
            // Registration slot 0 makes later property changes of this model arrive in
            // onFieldChange with index 0.
            updateRegistration(0, model);
            this.viewModel = model;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(151);
            super.requestRebind();
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            case 0: {
                SearchTagViewModel model = (SearchTagViewModel) object;
                return markDirty(fieldId);
            }
        }
        return false;
    }

}
