/*
 * Binds a SupportViewModel to a screen made of a container, an overlay and a recycler view, where
 * the only bound value is the overlay data LiveData. It observes two fields, the view model itself
 * (0x1) and its overlay LiveData (0x2). Together with the full-rebind bit 0x4 these form the 0x7
 * mask, so any change reads the LiveData again and hands its value to the overlay.
 */
package app.orderrating.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.overlay.OverlayViewModel;
import f.a.b.a.support.viewmodel.SupportViewModel;
import com.library.tonguestun.faworderingsdk.R;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;

public class SupportFragmentBinding extends ListBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    public final NitroOverlay overlayView;
    // 0x1 marks a changed view model, 0x2 changed overlay data, 0x4 requests a full rebind.
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The recycler view has an id but no bound expression; it gets slot 2, after the tagged
        // container (0) and overlay (1).
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public SupportFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SupportFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the observable local fields: the view model at 0 and the overlay LiveData
        // at 1.
        super(bindingComponent, root, 2, (FrameLayout) bindings[0], (RecyclerView) bindings[2]);
        this.container.setTag(null);
        this.overlayView = (NitroOverlay) bindings[1];
        this.overlayView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemFlag(fieldId);
            case 1:
                return onChangeListFlag(fieldId);
        }
        return false;
    }

    public final boolean onChangeItemFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeListFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NitroOverlayData listFlagItem = null;
        OverlayViewModel listData = mListData;

        // All three bits share one mask, so a new view model, a new overlay value and a full
        // rebind each take the same path.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<NitroOverlayData> listFlag = null;
            if (listData != null) {
                listFlag = listData.getOverlayData();
            }
            // Registering on every pass keeps local field 1 on the current view model's overlay
            // LiveData, or on null when there is no view model, so that LiveData's changes reach
            // onChangeListFlag.
            updateLiveDataRegistration(1, listFlag);

            if (listFlag != null) {
                listFlagItem = listFlag.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no view model, or no value posted yet, the overlay receives null.
            overlayView.setItem(listFlagItem);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes the 0x7 mask, so assignment is enough to force a full pass.
            dirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 151 is the only accepted variable id; its value is cast to SupportViewModel.
        if (151 == variableId) {
            setListData((SupportViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListData(SupportViewModel ListData) {
        // Registers the view model at local id 0, so its notifications reach onChangeItemFlag and
        // set 0x1, as this setter does.
        updateRegistration(0, ListData);
        this.mListData = ListData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
}
