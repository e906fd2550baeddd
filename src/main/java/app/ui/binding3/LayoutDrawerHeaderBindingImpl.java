/*
 * Binds the drawer header to a DrawerViewModelInterface. The constructor maps five views by id and
 * wires the root and bottom-button clicks, and setData or setVariable stores the model. Each pass
 * reads six LiveData getters, re-registers them in slots 0 to 5, and pushes their current values
 * into the header image, title, subtitle and bottom button.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.application.zomato.R;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.data.button.ButtonData;
import com.zomato.ui.lib.data.image.ImageData;
import com.zomato.ui.lib.data.text.TextData;
import com.zomato.ui.lib.utils.ViewUtilsKt;

import app.drawer.handlers.DrawerViewModelInterface;

/**
 * Binds layout_drawer_header to the drawer's view model: the header image, title and subtitle, and
 * the bottom button (its data, visibility and click); a tap on the header runs its click action.
 * Each LiveData is observed in its own slot; any change rebinds the whole header.
 */
public class LayoutDrawerHeaderBindingImpl extends DrawerHeaderBinding {
    /**
     * With the root in slot 0, mapBindings fills 6 entries for these five ids.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.gold_gradient_image, 1);
        sViewsWithIds.put(R.id.header_image, 2);
        sViewsWithIds.put(R.id.header_title, 3);
        sViewsWithIds.put(R.id.header_subtitle, 4);
        sViewsWithIds.put(R.id.bottom_button, 5);
    }

    /**
     * Bit 1 means a new model, 2 a changed LiveData and 4 a full rebind, and every bit leads to
     * the same full pass. Starting at -1 keeps the binding pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    public LayoutDrawerHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LayoutDrawerHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed LiveData slots, one per getter read in executeBindings.
        super(bindingComponent, root, 6, (ImageView) bindings[1], (ImageView) bindings[2],
                (ZTextView) bindings[3], (ZTextView) bindings[4], (ZButton) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // A tap on the header runs the header's click action.
        root.setOnClickListener(v -> {
            // mData is read at tap time, so the listener follows later setData calls and does
            // nothing while no model is bound.
            DrawerViewModelInterface data = mData;
            if (data != null) {
                data.trackFeaturesTapped();
            }
        });
        bottomButton.setOnClickListener(v -> {
            DrawerViewModelInterface data = mData;
            if (data != null) {
                data.onBottomButtonClicked();
            }
        });
        invalidateAll();
    }

    @Override
    public void setData(DrawerViewModelInterface data) {
        mData = data;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Field id 0 tells observers of this binding that all properties changed.
        notifyPropertyChanged(0);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable id is not checked. Null or any DrawerViewModelInterface is bound, and any
        // other type returns false.
        if (variable == null || variable instanceof DrawerViewModelInterface) {
            setData((DrawerViewModelInterface) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is a LiveData's value change
        if (fieldId != 0) {
            // Only value changes mark bit 2. Returning true lets the base class schedule a rebind.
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before mData is read, so a change that arrives mid-pass sets bit 2 again and
            // is not lost.
            mDirtyFlags = 0;
        }
        DrawerViewModelInterface data = mData;
        LiveData<ImageData> image = data != null ? data.getHeaderImage() : null;
        LiveData<Integer> imageVisibility = data != null ? data.getHeaderImageVisibility() : null;
        LiveData<TextData> title = data != null ? data.getHeaderTitle() : null;
        LiveData<TextData> subtitle = data != null ? data.getHeaderSubtitle() : null;
        LiveData<ButtonData> button = data != null ? data.getBottomButton() : null;
        LiveData<Integer> buttonVisibility = data != null ? data.getBottomButtonVisibility() : null;
        // Each call swaps the slot's observed LiveData for the current one. While mData is null,
        // every slot gets null and stops observing.
        updateLiveDataRegistration(0, image);
        updateLiveDataRegistration(1, imageVisibility);
        updateLiveDataRegistration(2, title);
        updateLiveDataRegistration(3, subtitle);
        updateLiveDataRegistration(4, button);
        updateLiveDataRegistration(5, buttonVisibility);

        // A missing LiveData or value passes null to the view helpers. The two visibility values
        // are applied only when non-null, so otherwise the previous visibility stays.
        ViewUtilsKt.setImageDataOfView(headerImage, image != null ? image.getValue() : null, null);
        Integer headerVisibility = imageVisibility != null ? imageVisibility.getValue() : null;
        if (headerVisibility != null) {
            headerImage.setVisibility(headerVisibility);
        }
        ViewUtilsKt.setTextDataOfView(headerTitle, title != null ? title.getValue() : null);
        ViewUtilsKt.setTextDataOfView(headerSubtitle, subtitle != null ? subtitle.getValue() : null);
        ZButton.setDataWithVisibility(bottomButton, button != null ? button.getValue() : null);
        Integer bottomVisibility = buttonVisibility != null ? buttonVisibility.getValue() : null;
        // This runs after setDataWithVisibility, so a non-null visibility from the model sets the
        // button's final visibility over whatever that call set.
        if (bottomVisibility != null) {
            bottomButton.setVisibility(bottomVisibility);
        }
    }
}
