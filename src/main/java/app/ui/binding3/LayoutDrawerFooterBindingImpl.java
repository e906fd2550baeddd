/*
 * Binds the drawer footer to a DrawerViewModelContract. The constructor maps six views by id and
 * wires both item clicks to the model, and setModel or setVariable stores the model. Each pass
 * reads seven LiveData getters, re-registers them in slots 0 to 6, and copies their current values
 * into the icons, titles and the second item's visibility.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.application.zomato.R;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

import app.drawer.handlers.DrawerViewModelContract;

/**
 * Binds layout_drawer_footer to the drawer's model: two menu items, each an icon (code and colour)
 * and a title that runs the model's click; the second item's visibility comes from the model. Each
 * LiveData is observed in its own slot; any change rebinds the whole footer.
 */
public class LayoutDrawerFooterBindingImpl extends ModelBinding {
    /**
     * With the root in slot 0, mapBindings fills 7 entries for these six ids.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.first_item, 1);
        sViewsWithIds.put(R.id.first_item_icon, 2);
        sViewsWithIds.put(R.id.first_item_title, 3);
        sViewsWithIds.put(R.id.second_item, 4);
        sViewsWithIds.put(R.id.second_item_icon, 5);
        sViewsWithIds.put(R.id.second_item_title, 6);
    }

    private final View firstItem;
    private final ZIconFontTextView firstItemIcon;
    private final ZTextView firstItemTitle;
    private final View secondItem;
    private final ZIconFontTextView secondItemIcon;
    private final ZTextView secondItemTitle;
    /**
     * Bit 1 means a new model, 2 a changed LiveData and 4 a full rebind. executeBindings ignores
     * which bit is set and redraws everything. Starting at -1 keeps hasPendingBindings true until
     * the first pass.
     */
    private long mDirtyFlags = -1L;

    public LayoutDrawerFooterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private LayoutDrawerFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, one per LiveData bound in executeBindings, not the
        // number of views.
        super(bindingComponent, root, 7);
        ((View) bindings[0]).setTag(null);
        firstItem = (View) bindings[1];
        firstItemIcon = (ZIconFontTextView) bindings[2];
        firstItemTitle = (ZTextView) bindings[3];
        secondItem = (View) bindings[4];
        secondItemIcon = (ZIconFontTextView) bindings[5];
        secondItemTitle = (ZTextView) bindings[6];
        setRootTag(root);
        // The listener reads the model field at click time, so a later setModel takes effect
        // without new listeners. A tap while no model is set does nothing.
        firstItem.setOnClickListener(v -> {
            DrawerViewModelContract m = model;
            if (m != null) {
                m.onFirstSideMenuItemClicked();
            }
        });
        secondItem.setOnClickListener(v -> {
            DrawerViewModelContract m = model;
            if (m != null) {
                m.onSecondSideMenuItemClicked();
            }
        });
        invalidateAll();
    }

    @Override
    public void setModel(DrawerViewModelContract model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Field id 0 is data binding's id for all properties, so observers of this binding hear of
        // the new model.
        notifyPropertyChanged(0);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable id is not checked. Null or any DrawerViewModelContract is bound, and any
        // other type returns false.
        if (variable == null || variable instanceof DrawerViewModelContract) {
            setModel((DrawerViewModelContract) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is a LiveData's value change
        if (fieldId != 0) {
            // Only value changes mark bit 2. Returning true makes the base class schedule a
            // rebind.
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Lets a getter return null, so a missing LiveData reads as a null value.
     */
    private static <T> T valueOf(LiveData<T> liveData) {
        return liveData != null ? liveData.getValue() : null;
    }

    @Override
    protected void executeBindings() {
        // Cleared before the model is read, so a change that lands during this pass sets bit 2
        // again and gets its own pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        DrawerViewModelContract m = model;
        LiveData<String> firstIcon = m != null ? m.getFirstItemIconCode() : null;
        LiveData<Integer> firstColor = m != null ? m.getFirstItemIconColor() : null;
        LiveData<String> firstTitle = m != null ? m.getFirstItemTitle() : null;
        LiveData<String> secondIcon = m != null ? m.getSecondItemIconCode() : null;
        LiveData<Integer> secondColor = m != null ? m.getSecondItemIconColor() : null;
        LiveData<String> secondTitle = m != null ? m.getSecondItemTitle() : null;
        LiveData<Integer> secondVisibility = m != null ? m.getSecondItemVisibility() : null;
        // Each slot drops its old LiveData and observes the new one, and null just unregisters the
        // slot.
        updateLiveDataRegistration(0, firstIcon);
        updateLiveDataRegistration(1, firstColor);
        updateLiveDataRegistration(2, firstTitle);
        updateLiveDataRegistration(3, secondIcon);
        updateLiveDataRegistration(4, secondColor);
        updateLiveDataRegistration(5, secondTitle);
        updateLiveDataRegistration(6, secondVisibility);

        // Texts are set even when null, which clears them. Colour and visibility are applied only
        // when non-null, so a null color1 leaves the icon's last colour in place.
        firstItemIcon.setText(valueOf(firstIcon));
        Integer color1 = valueOf(firstColor);
        if (color1 != null) {
            firstItemIcon.setTextColor(color1);
        }
        firstItemTitle.setText(valueOf(firstTitle));
        secondItemIcon.setText(valueOf(secondIcon));
        Integer color2 = valueOf(secondColor);
        if (color2 != null) {
            secondItemIcon.setTextColor(color2);
        }
        secondItemTitle.setText(valueOf(secondTitle));
        Integer visibility = valueOf(secondVisibility);
        if (visibility != null) {
            secondItem.setVisibility(visibility);
        }
    }
}
