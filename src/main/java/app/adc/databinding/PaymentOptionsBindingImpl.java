/*
 * Drives a payment options screen's empty-state view from its view model: the view is VISIBLE
 * while isDialogVisible() holds true and GONE otherwise, and its indicator mode follows
 * isLoading(). Setting the model or a LiveData change only ORs a bit into staticIdFlag and
 * requests a rebind. executeBindings takes and clears those bits, re-attaches observers to the
 * current LiveData objects and writes only the properties whose inputs changed.
 */
package app.adc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import payments.zomato.molecules.PaymentsNoContentView;
import payments.zomato.paymentkit.R;

import app.payments.methods.PaymentOptionsViewModel2;
import base.common.ui.utils.CoroutineUtils;

public class PaymentOptionsBindingImpl extends PaymentOptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the options list is found by view id, at slot 2; slot 0 (root) and slot 1 (empty-state
     * view) come from binding tags.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.payment_options_list, 2);
    }

    /**
     * Pending-change bits, guarded by synchronized(this); all bits start set, then the
     * constructor's invalidateAll replaces them with 0x8.
     */
    public long staticIdFlag = -1L;

    public PaymentOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, viewIdMap));
    }

    private PaymentOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local slots: 0 for isDialogVisible(), 1 for isLoading().
        super(bindingComponent, root, 2,
                (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[2],
                (PaymentsNoContentView) bindings[1]);
        // Drops the binding tags after mapping; setRootTag stores this binding on the root so it
        // can be retrieved from that view.
        constraintRoot.setTag(null);
        noContentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Both recompute masks, 0xd and 0xe, contain 0x8, so this forces a full pass.
            staticIdFlag = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True as long as any bit, including the constructor's 0x8, has not been consumed by
            // executeBindings.
            if (staticIdFlag != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 822 is routed to setViewModel; the cast throws ClassCastException if another
        // type arrives with that id.
        if (822 == variableId) {
            setViewModel((PaymentOptionsViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PaymentOptionsViewModel2 ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            staticIdFlag |= 0x4L;
        }
        // The same id 822 tells this binding's property observers that the model changed.
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration; true tells the base class to
     * schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPaymentsBankerPaymentOptionsViewModel2Options(fieldId);
            case 1 :
                return onPaymentsBankerPaymentOptionsViewModel2IsLoading(fieldId);
        }
        return false;
    }

    // field id 0 means that the whole observable changed
    public final boolean onPaymentsBankerPaymentOptionsViewModel2Options(int fieldId) {
        // Slot 0 is wired to isDialogVisible() in executeBindings; a whole-object change sets bit
        // 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    staticIdFlag |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onPaymentsBankerPaymentOptionsViewModel2IsLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    staticIdFlag |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Working copy; the field is zeroed under the lock so changes made during this pass
        // schedule another one.
        long staticIdFlag = 0;
        synchronized(this) {
            staticIdFlag = this.staticIdFlag;
            this.staticIdFlag = 0;
        }
        PaymentOptionsViewModel2 viewModel = this.viewModel;
        int paymentsBannerCancelRetryBindingGoneImpl = 0;
        int paymentsBannerCancelRetryBanksLoadingLoaderBool = 0;

        if ((staticIdFlag & 0xfL) != 0) {

            // 0xd covers isDialogVisible, the model and full invalidation. Example: after only
            // setViewModel the flags are 0x4; 0x4 & 0xd and 0x4 & 0xe are both nonzero, so both
            // LiveData are re-read from the new model.
            if ((staticIdFlag & 0xdL) != 0) {
                LiveData<Boolean> paymentsBankerPaymentOptionsViewModel2IsDialogVisible = null;
                if (viewModel != null) {
                    paymentsBankerPaymentOptionsViewModel2IsDialogVisible = viewModel.isDialogVisible();
                }
                // Rebinds slot 0's observer to this LiveData, or unregisters it when null; updates
                // arrive only once a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, paymentsBankerPaymentOptionsViewModel2IsDialogVisible);

                Boolean bankerObjPaymentsBankerPaymentOptionsViewModel2IsDialogVisible = null;
                if (paymentsBankerPaymentOptionsViewModel2IsDialogVisible != null) {
                    // read viewModel.isDialogVisible.getValue()
                    bankerObjPaymentsBankerPaymentOptionsViewModel2IsDialogVisible = paymentsBankerPaymentOptionsViewModel2IsDialogVisible.getValue();
                }
                // A null model, LiveData or value all read as false, hiding the empty-state view.
                boolean bankerObj = bankerObjPaymentsBankerPaymentOptionsViewModel2IsDialogVisible != null
                        ? bankerObjPaymentsBankerPaymentOptionsViewModel2IsDialogVisible : false;

                if (bankerObj) {
                        staticIdFlag |= 0x20L;
                }
                else {
                        staticIdFlag |= 0x10L;
                }

                // read (bankerObj) ? (View.VISIBLE) : (View.GONE)
                paymentsBannerCancelRetryBindingGoneImpl = (bankerObj) ? (View.VISIBLE) : (View.GONE);
            }

            // 0xe covers isLoading, the model and full invalidation.
            if ((staticIdFlag & 0xeL) != 0) {
                LiveData<Boolean> paymentsBankerPaymentOptionsViewModel2IsLoading = null;
                if (viewModel != null) {
                    paymentsBankerPaymentOptionsViewModel2IsLoading = viewModel.isLoading();
                }
                updateLiveDataRegistration(1, paymentsBankerPaymentOptionsViewModel2IsLoading);

                Boolean isLoadingObjFalse = null;
                if (paymentsBankerPaymentOptionsViewModel2IsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    isLoadingObjFalse = paymentsBankerPaymentOptionsViewModel2IsLoading.getValue();
                }
                // Null at any step reads as not loading.
                boolean isLoadingObj = isLoadingObjFalse != null ? isLoadingObjFalse : false;

                if (isLoadingObj) {
                        staticIdFlag |= 0x80L;
                }
                else {
                        staticIdFlag |= 0x40L;
                }

                // read (isLoadingObj) ? (1) : (2)
                paymentsBannerCancelRetryBanksLoadingLoaderBool = (isLoadingObj) ? (1) : (2);
            }
        }
        // Same masks as the computation, so a property is written only when its input was
        // recomputed above.
        if ((staticIdFlag & 0xdL) != 0) {
            this.noContentView.setVisibility(paymentsBannerCancelRetryBindingGoneImpl);
        }
        if ((staticIdFlag & 0xeL) != 0) {
            CoroutineUtils.setIndicatorMode(this.noContentView, paymentsBannerCancelRetryBanksLoadingLoaderBool);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isDialogVisible
        flag 1 (0x2L): viewModel.isLoading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
