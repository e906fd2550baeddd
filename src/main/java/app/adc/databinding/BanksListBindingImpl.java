/*
 * Keeps a bank list screen's empty-state view in step with its view model: the view is VISIBLE
 * while hasBanks holds true and GONE otherwise, and its indicator mode follows isLoading. Setters
 * and LiveData callbacks only OR a bit into dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, re-attaches observers to whatever LiveData the current model holds,
 * and writes only the view properties whose inputs changed. Bit meanings are listed in the flag
 * mapping after executeBindings.
 */
package app.adc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import payments.zomato.molecules.PaymentsNoContentView;
import payments.zomato.paymentkit.R;

import base.common.ui.utils.CoroutineUtils;
import paysdk.app.core.banks.BankOptionsViewModel;

public class BanksListBindingImpl extends BanksListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views found by id go to fixed slots of the array mapBindings returns; slots 0 (root) and 1
     * (empty-state view) come from layout binding tags instead.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.bank_search, 2);
        viewIdMap.put(R.id.banks_view_data, 3);
    }

    /**
     * Pending-change bits, read and written under synchronized(this); they start all set, and the
     * constructor's invalidateAll replaces them with 0x8.
     */
    public long dirtyFlags = -1L;

    public BanksListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, empty-state view, search view, bank list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, viewIdMap));
    }

    private BanksListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local slots: 0 for hasBanks and 1 for isLoading, the ids later passed to
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2,
                (ConstraintLayout) bindings[0],
                (SearchView) bindings[2],
                (RecyclerView) bindings[3],
                (PaymentsNoContentView) bindings[1]);
        // Drops the layout binding tags once the views are mapped; setRootTag then stores this
        // binding on the root so it can be retrieved from that view.
        constraintRoot.setTag(null);
        noContentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone forces a full pass because both recompute masks, 0xd and 0xe, contain it.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 822 is accepted; any other id returns false so the caller knows the variable was
        // not handled.
        if (822 == variableId) {
            setViewModel((BankOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BankOptionsViewModel ViewModel) {
        // The model is stored before bit 0x4 is set, so a pass that sees the bit also reads the
        // new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    /**
     * Called with the slot id given to updateLiveDataRegistration; a true return makes the base
     * class schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPaymentsBanksPaymentsBinderBanks(fieldId);
            case 1 :
                return onPaymentsBanksPaymentsBinderIsLoading(fieldId);
        }
        return false;
    }

    // field id 0 means that the whole observable changed
    public final boolean onPaymentsBanksPaymentsBinderBanks(int fieldId) {
        // Slot 0 is wired to viewModel.hasBanks in executeBindings, so a whole-object change sets
        // bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 carries viewModel.isLoading; sets bit 0x2.
     */
    public final boolean onPaymentsBanksPaymentsBinderIsLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving while views are written set
            // fresh bits and get their own pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BankOptionsViewModel viewModel = this.viewModel;
        int paymentsBannerCancelRetryBindingGoneImpl = 0;
        int paymentsBannerCancelRetryBanksLoadingLoaderBool = 0;

        // With none of the four input bits set, nothing is recomputed and no view is written.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is hasBanks 0x1, the model 0x4 and full invalidation 0x8. Example: only
            // isLoading changed, flags 0x2; 0x2 & 0xd is 0, so visibility is left as it is.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<Boolean> paymentsBanksPaymentsBinderHasBanks = null;
                if (viewModel != null) {
                    paymentsBanksPaymentsBinderHasBanks = viewModel.hasBanks;
                }
                // Moves slot 0's observer to this LiveData, or unregisters it when null; updates
                // reach onFieldChange only after a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, paymentsBanksPaymentsBinderHasBanks);

                Boolean banksObjBanks = null;
                if (paymentsBanksPaymentsBinderHasBanks != null) {
                    // read viewModel.hasBanks.getValue()
                    banksObjBanks = paymentsBanksPaymentsBinderHasBanks.getValue();
                }
                // A null model, null LiveData or unset value all read as false, hiding the
                // empty-state view.
                boolean banksObj = banksObjBanks != null ? banksObjBanks : false;

                if (banksObj) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                // read (banksObj) ? (View.VISIBLE) : (View.GONE)
                paymentsBannerCancelRetryBindingGoneImpl = (banksObj) ? (View.VISIBLE) : (View.GONE);
            }

            // 0xe is isLoading 0x2, the model 0x4 and full invalidation 0x8.
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<Boolean> paymentsBanksPaymentsBinderIsLoading = null;
                if (viewModel != null) {
                    paymentsBanksPaymentsBinderIsLoading = viewModel.isLoading;
                }
                updateLiveDataRegistration(1, paymentsBanksPaymentsBinderIsLoading);

                Boolean isLoadingObjIsLoading = null;
                if (paymentsBanksPaymentsBinderIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    isLoadingObjIsLoading = paymentsBanksPaymentsBinderIsLoading.getValue();
                }
                // Null at any step reads as not loading.
                boolean isLoadingObj = isLoadingObjIsLoading != null ? isLoadingObjIsLoading : false;

                if (isLoadingObj) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                // read (isLoadingObj) ? (1) : (2)
                paymentsBannerCancelRetryBanksLoadingLoaderBool = (isLoadingObj) ? (1) : (2);
            }
        }
        // Writes use the same masks, so each property is set only when its input was recomputed in
        // this pass.
        if ((dirtyFlags & 0xdL) != 0) {
            this.noContentView.setVisibility(paymentsBannerCancelRetryBindingGoneImpl);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            CoroutineUtils.setIndicatorMode(this.noContentView, paymentsBannerCancelRetryBanksLoadingLoaderBool);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.hasBanks
        flag 1 (0x2L): viewModel.isLoading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
