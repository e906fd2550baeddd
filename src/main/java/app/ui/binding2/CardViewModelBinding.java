/*
 * Binds a CardViewModel to a card row: an icon-font text, a subtitle, a title text and a click
 * listener on the root layout. The model arrives through setVariable or setData, which registers
 * it as observed local field 0, sets bit 1 and requests a rebind; later changes to the model come
 * back through onFieldChange. executeBindings then takes and clears dirtyFlags under the lock and
 * writes every view in one pass.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.cart.viewmodel.CardViewModel;
import app.snippet.types.DebouncedClickListener;
import app.ui.image.ImageBindings;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

public class CardViewModelBinding extends IconTextBinding {
    /**
     * Bit 1 means the model was replaced or changed and bit 2 means a full invalidate;
     * executeBindings acts on either through mask 3. The -1 start value is replaced by
     * invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public CardViewModelBinding(androidx.databinding.DataBindingComponent component, View view) {
        // Four slots: index 0 is the root ConstraintLayout and indexes 1 to 3 feed the three text
        // views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null));
    }

    // Maps the layout's views once and hands them to the super constructor.
    private CardViewModelBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1, (ZIconFontTextView) bindings[3], (ZTextView) bindings[2], (ZTextView) bindings[1]);
        // Clears the binding tag that mapBindings used to find each view.
        this.iconText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setData(CardViewModel cardViewModel) {
        // Slot 0 is the only observed field, which is why onFieldChange ignores any other local
        // id.
        updateRegistration(0, cardViewModel);
        this.data = cardViewModel;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(0x336);
        super.requestRebind();
    }

    /**
     * Only field id 0, the id for a change to the whole observable, sets bit 1; any other property
     * id returns false and causes no rebind. Example: fieldId 0 sets bit 1 and returns true, while
     * fieldId 5 returns false and leaves the flags alone.
     */
    public final boolean updateDirtyFlag(int fieldId) {
        if(fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives while the
            // views are written sets fresh bits for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DebouncedClickListener clickListener = null;
        boolean showIcon = false;
        String icon = null;
        String subtitle = null;
        String description = null;
        CardViewModel cardViewModel = this.data;
        // With a null model the defaults stay: null texts, showIcon false and no click listener on
        // the root, so clearing the model blanks the card.
        if((flags & 3L) != 0L && cardViewModel != null) {
            showIcon = cardViewModel.getExpandable();
            icon = cardViewModel.getDropdownDrawable();
            subtitle = cardViewModel.getSubtitle();
            description = cardViewModel.getTitle();
            clickListener = cardViewModel.getToggleClickListener();
        }
        if((flags & 3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.iconText, icon);
            ImageBindings.setVisible(this.iconText, showIcon);
            this.rootLayout.setOnClickListener(clickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, description);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is the full-refresh bit; it lies inside mask 3, so every view is rewritten.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if(localFieldId != 0) {
            return false;
        }
        CardViewModel cardViewModel = (CardViewModel) object;
        return this.updateDirtyFlag(fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean z = true;
        // Only the id that setData announces is accepted; any other id returns false and changes
        // nothing.
        if(0x336 == variableId) {
            this.setData(((CardViewModel) object));
            return z;
        }
        z = false;
        return z;
    }
}
