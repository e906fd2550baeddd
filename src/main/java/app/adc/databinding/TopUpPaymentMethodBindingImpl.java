/*
 * Binds a top-up amount form to a TopUpWalletViewModel: twelve LiveData values from the view model
 * drive the text, visibility, image, enabled state and loading state of the views, the amount
 * input writes back into the view model's amountField, and seven click callbacks forward button
 * presses to the view model. All pending work is held in one bit mask, mDirtyFlags: observers and
 * setters set bits under the instance lock, and executeBindings takes and clears the mask, rereads
 * only the LiveData whose bits are set, then pushes the values into the views. The view model has
 * to be supplied through setViewModel or setVariable; until then every value read is null or false
 * and clicks do nothing.
 */
package app.adc.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import app.ui2.TextChangeListener;
import app.ui.click3.ClickCallback;
import x9.a.h.x.viewmodel.TopUpWalletViewModel;
import shared.ui.binding.utils.CoroutineUtils;

import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.topupwallet.viewmodel.SubmitButtonState;

/**
 * Implements ClickCallbackListener so each ClickCallback made in the constructor routes back here
 * with its own source id; the bound views are handed to the superclass constructor from the mapped
 * bindings array.
 */
public class TopUpPaymentMethodBindingImpl extends PaymentFormBinding implements ClickCallback.ClickCallbackListener {

    /**
     * Views that have an id but no binding expression, with their slots in the bindings array: 15
     * and 17 are the separators and 16 is the payment method title. mapBindings places them at
     * those indices so the constructor can pass them on.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_up_payment_method_top_separator, 15);
        sViewsWithIds.put(R.id.payment_method_title, 16);
        sViewsWithIds.put(R.id.top_up_payment_method_bottom_seperator, 17);
    }
    /**
     * Click listeners 1 to 7; the number given to each ClickCallback is the sourceId that
     * _internalCallbackOnClick switches on: 1 primaryButton, 2 cancelButton, 3 retryButton, 4
     * secondaryButton, 5 payButton, 6 loaderButton, 7 the no-content view's retry action, as wired
     * in executeBindings.
     */
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback5;
    public final android.view.View.OnClickListener mCallback6;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback7;
    public final android.view.View.OnClickListener mCallback4;
    // listeners
    public InverseBindingListener paymentInputListener = new InverseBindingListener() {
        // Write-back half of the amount binding: executeBindings wraps this listener in a
        // TextChangeListener on the input's EditText, so each edit copies the current text into
        // viewModel.amountField. That write fires the observer registered in slot 4, which sets
        // bit 0x10 and rebinds the input field from amountField.
        @Override
        public void onChange() {
            // Inverse of viewModel.amountField
            String textInputTextValue = CoroutineUtils.getTextValue(inputField);
            // viewModel
            TopUpWalletViewModel viewModel = TopUpPaymentMethodBindingImpl.this.viewModel;
            // With no view model or no amountField the typed text is not stored anywhere, so edits
            // made before setViewModel are not kept.
            if (viewModel != null) {
                // viewModel.amountField
                MutableLiveData<String> amountField = viewModel.getAmountField();
                if (amountField != null) {
                    amountField.setValue(textInputTextValue);
                }
            }
        }
    };
    /**
     * Pending-work mask: bits 0x1 to 0x800 mark LiveData slots 0 to 11, 0x1000 a new view model
     * and 0x2000 a full invalidate. It starts at -1, all bits set, but the constructor's
     * invalidateAll replaces it with 0x2000.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated layout and fills an array of 18 views, indexed by binding tag
     * or by the ids listed in sViewsWithIds.
     */
    public TopUpPaymentMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private TopUpPaymentMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable slots, one for each updateLiveDataRegistration index 0 to
        // 11 used in executeBindings.
        super(bindingComponent, root, 12
            , (android.widget.FrameLayout) bindings[0]
            , (payments.zomato.baseui.atoms.textviews.PaymentsTextView) bindings[11]
            , (payments.zomato.molecules.PaymentsNoContentView) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (payments.zomato.baseui.atoms.buttons.PaymentsButton) bindings[9]
            , (payments.zomato.baseui.atoms.textviews.PaymentsTextView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (payments.zomato.baseui.atoms.textviews.PaymentsTextView) bindings[7]
            , (payments.zomato.baseui.atoms.textviews.PaymentsTextView) bindings[16]
            , (payments.zomato.atoms.PaymentsButtonWithLoader) bindings[12]
            , (payments.zomato.baseui.molecules.inputfields.PaymentsTextInputField) bindings[2]
            , (payments.zomato.baseui.atoms.buttons.PaymentsButton) bindings[3]
            , (payments.zomato.baseui.atoms.buttons.PaymentsButton) bindings[6]
            , (payments.zomato.baseui.atoms.textviews.PaymentsTextView) bindings[1]
            , (payments.zomato.ui.android.separatorNew.RenamedNitroZSeparator) bindings[17]
            , (payments.zomato.ui.android.separatorNew.RenamedNitroZSeparator) bindings[15]
            , (payments.zomato.baseui.atoms.buttons.PaymentsButton) bindings[4]
            , (payments.zomato.baseui.atoms.buttons.PaymentsButton) bindings[5]
            );
        // mapBindings located these views through their binding tags; each tag is reset to null
        // once the view is held in a field.
        this.rootLayout.setTag(null);
        this.helperView.setTag(null);
        this.noContentView.setTag(null);
        this.contentGroup.setTag(null);
        this.payButton.setTag(null);
        this.subtitleView.setTag(null);
        this.logoImage.setTag(null);
        this.titleView.setTag(null);
        this.loaderButton.setTag(null);
        this.inputField.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.footerView.setTag(null);
        this.cancelButton.setTag(null);
        this.retryButton.setTag(null);
        // Tags the root view with this binding so the binding can be looked up again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        mCallback5 = new ClickCallback(this, 5);
        mCallback6 = new ClickCallback(this, 6);
        mCallback2 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        mCallback7 = new ClickCallback(this, 7);
        mCallback4 = new ClickCallback(this, 4);
        // Schedules the first full pass so the listeners get attached and every view is filled,
        // even before any view model is set.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the mask. 0x2000 is part of every section test in executeBindings,
     * since each mask includes 0x3000, so this bit alone forces every value to be reread and the
     * listeners to be attached, and dropping other pending bits loses nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work when any bit is set, including just 0x1000 or 0x2000. The read is
     * locked because observers can set bits at the same time.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 822, the same id setViewModel announces through
     * notifyPropertyChanged. Any other id returns false to signal it was not handled, and a value
     * of another type fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (822 == variableId) {
            setViewModel((TopUpWalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1000, which matches every section in executeBindings, so all twelve LiveData are
     * fetched from the new model and their slots are re-registered to it. Click listeners are not
     * wired again, because they are attached only on 0x2000. Passing null binds every view to null
     * or false values.
     */
    @Override
    public void setViewModel(TopUpWalletViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Announces id 822 to property observers of this binding before scheduling the rebind.
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    /**
     * Called when the LiveData registered in a slot emits. The slot number selects the handler,
     * and each handler sets bit 1 << slot; for example, slot 4 (amountField) sets 0x10. Returning
     * true asks the framework for a rebind; an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTextInput(fieldId);
            case 1 :
                return onChangeLoadingFlag(fieldId);
            case 2 :
                return onChangeButtonText(fieldId);
            case 3 :
                return onChangeSubmitText(fieldId);
            case 4 :
                return onChangeAmount(fieldId);
            case 5 :
                return onChangeTitleText(fieldId);
            case 6 :
                return onChangeSubtitle(fieldId);
            case 7 :
                return onChangeVisibility(fieldId);
            case 8 :
                return onChangeTextField(fieldId);
            case 9 :
                return onChangeClickState(fieldId);
            case 10 :
                return onChangeErrorText(fieldId);
            case 11 :
                return onChangeEnabledState(fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds isRechargeEnabledLive, as registered in executeBindings. Only fieldId 0, a
     * whole-value change, counts; bit 0x1 feeds loaderButton.setLoading.
     */
    public final boolean onChangeTextInput(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds paymentSubtitleColorLive; bit 0x2 reruns the subtitle text and colour together.
     */
    public final boolean onChangeLoadingFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds submitButtonText; bit 0x4 updates the loader button's label.
     */
    public final boolean onChangeButtonText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds screenStateLive; bit 0x8 refreshes the no-content view's state.
     */
    public final boolean onChangeSubmitText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds amountField; bit 0x10 pushes the amount back into the input field, including
     * values that paymentInputListener just copied in.
     */
    public final boolean onChangeAmount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds paymentSubtitleLive and shares the 0x3022 section with slot 1, so a change in
     * either rereads both text and colour.
     */
    public final boolean onChangeTitleText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds minAmountTextLive; bit 0x40 updates footerView.
     */
    public final boolean onChangeSubtitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds hasPaymentInstrumentLive; bit 0x80 toggles contentGroup visibility.
     */
    public final boolean onChangeVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 holds paymentDisplayTextLive; bit 0x100 sets the titleView text.
     */
    public final boolean onChangeTextField(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 holds progressVisibleLive; bit 0x200 drives loaderButton.setEnabled.
     */
    public final boolean onChangeClickState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 holds paymentDescriptionLive; bit 0x400 sets the helperView text.
     */
    public final boolean onChangeErrorText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 holds paymentImageUrlLive; bit 0x800 reloads logoImage.
     */
    public final boolean onChangeEnabledState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: first it reads the LiveData of every section whose bits are set and
     * re-registers that slot, then it applies the collected values to the views. Each section mask
     * is its own slot bit plus 0x3000. Example: after only amountField changes, the mask is 0x10;
     * 0x10 & 0x3010 is nonzero and every other section test gives zero, so only setInputText runs.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock, so bits that observers set during this pass
        // are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String paymentSubtitleColorLiveViewModelPaymentSubtitleColorLiveGe = null;
        java.lang.String amountViewModelAmountFieldGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelSubmitButtonText = null;
        java.lang.String viewModelSubmitButtonTextGetValue = null;
        // Read once into a local so the whole pass works against one view model.
        TopUpWalletViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelPaymentSubtitleLive = null;
        java.lang.String viewModelPaymentSubtitleLiveGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> ViewModelScreenStateLive = null;
        java.lang.Integer viewModelScreenStateLiveGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelPaymentDisplayTextLive = null;
        java.lang.String paymentDisplayTextLiveViewModelPaymentDisplayTextLiveGe = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAmountField = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPaymentProgressVisibleLive = null;
        java.lang.Boolean paymentProgressVisibleLiveViewModelPaymentProgressVisibleLiveGe = null;
        boolean viewModelPaymentProgressVisibleLiveGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelMinAmountTextLive = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelPaymentDescriptionLive = null;
        java.lang.String viewModelPaymentDescriptionLiveGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsRechargeEnabledLive = null;
        java.lang.String viewModelMinAmountTextLiveGetValue = null;
        java.lang.Boolean isRechargeEnabledLiveViewModelIsRechargeEnabledLiveGetV = null;
        boolean viewModelIsRechargeEnabledLiveGetV = false;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelPaymentSubtitleColorLive = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasPaymentInstrumentLive = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelPaymentImageUrlLive = null;
        java.lang.Boolean hasPaymentInstrumentLiveViewModelHasPaymentInstrumentLiveGe = null;
        java.lang.String paymentImageUrlLiveViewModelPaymentImageUrlLiveGetValue = null;

        // 0x3fff covers all fourteen bits; the read phase is skipped when nothing is pending.
        if ((dirtyFlags & 0x3fffL) != 0) {


            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRechargeEnabledLive
                        ViewModelIsRechargeEnabledLive = viewModel.isRechargeEnabledLive();
                    }
                    // The slot is registered even when the view model is null; registering null
                    // removes the slot's earlier observer, so LiveData of a replaced view model no
                    // longer trigger rebinds.
                    updateLiveDataRegistration(0, ViewModelIsRechargeEnabledLive);


                    // A missing LiveData or a null value unboxes to false through safeUnbox, so
                    // setLoading always receives a definite boolean.
                    if (ViewModelIsRechargeEnabledLive != null) {
                        // read viewModel.isRechargeEnabledLive.getValue()
                        isRechargeEnabledLiveViewModelIsRechargeEnabledLiveGetV = ViewModelIsRechargeEnabledLive.getValue();
                    }
                // read safeUnbox(viewModel.isRechargeEnabledLive.getValue())
                viewModelIsRechargeEnabledLiveGetV = androidx.databinding.ViewDataBinding.safeUnbox(isRechargeEnabledLiveViewModelIsRechargeEnabledLiveGetV);
            }
            if ((dirtyFlags & 0x3022L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paymentSubtitleColorLive
                        ViewModelPaymentSubtitleColorLive = viewModel.getPaymentSubtitleColorLive();
                        // read viewModel.paymentSubtitleLive
                        ViewModelPaymentSubtitleLive = viewModel.getPaymentSubtitleLive();
                    }
                    // Colour and text share one section because setTextWithColor takes both, so
                    // slots 1 and 5 are always read as a pair.
                    updateLiveDataRegistration(1, ViewModelPaymentSubtitleColorLive);
                    updateLiveDataRegistration(5, ViewModelPaymentSubtitleLive);


                    if (ViewModelPaymentSubtitleColorLive != null) {
                        // read viewModel.paymentSubtitleColorLive.getValue()
                        paymentSubtitleColorLiveViewModelPaymentSubtitleColorLiveGe = ViewModelPaymentSubtitleColorLive.getValue();
                    }
                    if (ViewModelPaymentSubtitleLive != null) {
                        // read viewModel.paymentSubtitleLive.getValue()
                        viewModelPaymentSubtitleLiveGetValue = ViewModelPaymentSubtitleLive.getValue();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitButtonText
                        ViewModelSubmitButtonText = viewModel.getSubmitButtonText();
                    }
                    updateLiveDataRegistration(2, ViewModelSubmitButtonText);


                    if (ViewModelSubmitButtonText != null) {
                        // read viewModel.submitButtonText.getValue()
                        viewModelSubmitButtonTextGetValue = ViewModelSubmitButtonText.getValue();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.screenStateLive
                        ViewModelScreenStateLive = viewModel.getScreenStateLive();
                    }
                    updateLiveDataRegistration(3, ViewModelScreenStateLive);


                    if (ViewModelScreenStateLive != null) {
                        // read viewModel.screenStateLive.getValue()
                        viewModelScreenStateLiveGetValue = ViewModelScreenStateLive.getValue();
                    }
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paymentDisplayTextLive
                        ViewModelPaymentDisplayTextLive = viewModel.getPaymentDisplayTextLive();
                    }
                    updateLiveDataRegistration(8, ViewModelPaymentDisplayTextLive);


                    if (ViewModelPaymentDisplayTextLive != null) {
                        // read viewModel.paymentDisplayTextLive.getValue()
                        paymentDisplayTextLiveViewModelPaymentDisplayTextLiveGe = ViewModelPaymentDisplayTextLive.getValue();
                    }
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amountField
                        ViewModelAmountField = viewModel.getAmountField();
                    }
                    // Registering amountField is what turns writes from paymentInputListener into
                    // bit 0x10.
                    updateLiveDataRegistration(4, ViewModelAmountField);


                    if (ViewModelAmountField != null) {
                        // read viewModel.amountField.getValue()
                        amountViewModelAmountFieldGetValue = ViewModelAmountField.getValue();
                    }
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressVisibleLive
                        ViewModelPaymentProgressVisibleLive = viewModel.getProgressVisibleLive();
                    }
                    updateLiveDataRegistration(9, ViewModelPaymentProgressVisibleLive);


                    // As with slot 0, a null progress value becomes false after safeUnbox.
                    if (ViewModelPaymentProgressVisibleLive != null) {
                        // read viewModel.progressVisibleLive.getValue()
                        paymentProgressVisibleLiveViewModelPaymentProgressVisibleLiveGe = ViewModelPaymentProgressVisibleLive.getValue();
                    }
                // read safeUnbox(viewModel.progressVisibleLive.getValue())
                viewModelPaymentProgressVisibleLiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(paymentProgressVisibleLiveViewModelPaymentProgressVisibleLiveGe);
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.minAmountTextLive
                        ViewModelMinAmountTextLive = viewModel.getMinAmountTextLive();
                    }
                    updateLiveDataRegistration(6, ViewModelMinAmountTextLive);


                    if (ViewModelMinAmountTextLive != null) {
                        // read viewModel.minAmountTextLive.getValue()
                        viewModelMinAmountTextLiveGetValue = ViewModelMinAmountTextLive.getValue();
                    }
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paymentDescriptionLive
                        ViewModelPaymentDescriptionLive = viewModel.getPaymentDescriptionLive();
                    }
                    updateLiveDataRegistration(10, ViewModelPaymentDescriptionLive);


                    if (ViewModelPaymentDescriptionLive != null) {
                        // read viewModel.paymentDescriptionLive.getValue()
                        viewModelPaymentDescriptionLiveGetValue = ViewModelPaymentDescriptionLive.getValue();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasPaymentInstrumentLive
                        ViewModelHasPaymentInstrumentLive = viewModel.getHasPaymentInstrumentLive();
                    }
                    updateLiveDataRegistration(7, ViewModelHasPaymentInstrumentLive);


                    if (ViewModelHasPaymentInstrumentLive != null) {
                        // read viewModel.hasPaymentInstrumentLive.getValue()
                        hasPaymentInstrumentLiveViewModelHasPaymentInstrumentLiveGe = ViewModelHasPaymentInstrumentLive.getValue();
                    }
            }
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paymentImageUrlLive
                        ViewModelPaymentImageUrlLive = viewModel.getPaymentImageUrlLive();
                    }
                    updateLiveDataRegistration(11, ViewModelPaymentImageUrlLive);


                    if (ViewModelPaymentImageUrlLive != null) {
                        // read viewModel.paymentImageUrlLive.getValue()
                        paymentImageUrlLiveViewModelPaymentImageUrlLiveGetValue = ViewModelPaymentImageUrlLive.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3400L) != 0) {

            CoroutineUtils.setTextWithColor(this.helperView, viewModelPaymentDescriptionLiveGetValue, null);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            // screenStateLive is passed on as a nullable Integer, not unboxed.
            CoroutineUtils.setNoContentState(this.noContentView, viewModelScreenStateLiveGetValue);
        }
        // Only invalidateAll sets 0x2000, so the listeners are attached on that pass and
        // setViewModel alone never re-attaches them. They still reach the current model because
        // each callback reads this.viewModel at click time.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.noContentView.setOnRetryClickListener(this.mCallback7);
            this.payButton.setOnClickListener(this.mCallback5);
            this.loaderButton.setOnClickListener(this.mCallback6);
            EditText paymentInputEditText = this.inputField.getEditText();
            // When getEditText returns null, no watcher is attached and edits in the input are not
            // copied back to amountField.
            if (paymentInputEditText != null) {
                paymentInputEditText.addTextChangedListener(new TextChangeListener(paymentInputListener));
            }
            this.primaryButton.setOnClickListener(this.mCallback1);
            this.secondaryButton.setOnClickListener(this.mCallback4);
            this.cancelButton.setOnClickListener(this.mCallback2);
            this.retryButton.setOnClickListener(this.mCallback3);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            // Visibility follows hasPaymentInstrumentLive as a nullable Boolean, passed on without
            // unboxing.
            CoroutineUtils.setVisible(this.contentGroup, hasPaymentInstrumentLiveViewModelHasPaymentInstrumentLiveGe);
        }
        if ((dirtyFlags & 0x3022L) != 0) {

            CoroutineUtils.setTextWithColor(this.subtitleView, viewModelPaymentSubtitleLiveGetValue, paymentSubtitleColorLiveViewModelPaymentSubtitleColorLiveGe);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            // The image URL from slot 11 is handed to loadImage, and it is null when there is no
            // view model.
            CoroutineUtils.loadImage(this.logoImage, paymentImageUrlLiveViewModelPaymentImageUrlLiveGetValue);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            CoroutineUtils.setTextWithColor(this.titleView, paymentDisplayTextLiveViewModelPaymentDisplayTextLiveGe, null);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            // The enabled flag follows progressVisibleLive, and the loading flag set below follows
            // isRechargeEnabledLive; both are false when the view model is null.
            this.loaderButton.setEnabled(viewModelPaymentProgressVisibleLiveGetValue);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            this.loaderButton.setText(viewModelSubmitButtonTextGetValue);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            this.loaderButton.setLoading(viewModelIsRechargeEnabledLiveGetV);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            // Runs whenever amountField changes, including after the input's own edits were
            // written into it.
            CoroutineUtils.setInputText(this.inputField, amountViewModelAmountFieldGetValue);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            CoroutineUtils.setTextWithColor(this.footerView, viewModelMinAmountTextLiveGetValue, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Every view-model write below stores this constant true. Each case reads this.viewModel
        // at click time and does nothing when it is null.
        final boolean viewModelIsAddNewPaymentMethodViewEnabled = true;

        switch(sourceId) {
            // payButton (5) sets isProceedEnabled to true.
            case 5: {
                // viewModel
                TopUpWalletViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.isProceedEnabled.setValue(true)
                    viewModel.isProceedEnabled().setValue(viewModelIsAddNewPaymentMethodViewEnabled);
                }


                break;
            }
            // secondaryButton (4) passes its own label text to setAmount, so the label is the
            // amount chosen; cases 1, 2 and 3 do the same with their buttons.
            case 4: {
                // secondaryButton != null
                boolean secondaryButtonJavaLangObjectNull = false;
                // secondaryButton.getText()
                java.lang.CharSequence secondaryButtonGetText = null;
                // viewModel
                TopUpWalletViewModel viewModel = this.viewModel;
                // secondaryButton
                payments.zomato.baseui.atoms.buttons.PaymentsButton secondaryButton = this.secondaryButton;



                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    secondaryButtonJavaLangObjectNull = (secondaryButton) != (null);
                    if (secondaryButtonJavaLangObjectNull) {




                        secondaryButtonGetText = this.secondaryButton.getText();

                        viewModel.setAmount(secondaryButtonGetText);
                    }
                }
                break;
            }
            // The no-content view's retry action (7) sets showAmountInput to true.
            case 7: {
                // viewModel
                TopUpWalletViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.showAmountInput.setValue(true);
                    viewModel.getShowAmountInput().setValue(viewModelIsAddNewPaymentMethodViewEnabled);
                }


                break;
            }
            // primaryButton (1) passes its label text to setAmount.
            case 1: {
                // primaryButton != null
                boolean primaryButtonJavaLangObjectNull = false;
                // primaryButton.getText()
                java.lang.CharSequence primaryButtonGetText = null;
                // viewModel
                TopUpWalletViewModel viewModel = this.viewModel;
                // primaryButton
                payments.zomato.baseui.atoms.buttons.PaymentsButton primaryButton = this.primaryButton;



                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    primaryButtonJavaLangObjectNull = (primaryButton) != (null);
                    if (primaryButtonJavaLangObjectNull) {




                        primaryButtonGetText = this.primaryButton.getText();

                        viewModel.setAmount(primaryButtonGetText);
                    }
                }
                break;
            }
            // cancelButton (2) passes its label text to setAmount, like the other amount buttons.
            case 2: {
                // viewModel
                TopUpWalletViewModel viewModel = this.viewModel;
                // cancelButton != null
                boolean cancelButtonJavaLangObjectNull = false;
                // cancelButton.getText()
                java.lang.CharSequence cancelButtonGetText = null;
                // cancelButton
                payments.zomato.baseui.atoms.buttons.PaymentsButton cancelButton = this.cancelButton;



                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    cancelButtonJavaLangObjectNull = (cancelButton) != (null);
                    if (cancelButtonJavaLangObjectNull) {




                        cancelButtonGetText = this.cancelButton.getText();

                        viewModel.setAmount(cancelButtonGetText);
                    }
                }
                break;
            }
            // retryButton (3) passes its label text to setAmount.
            case 3: {
                // retryButton != null
                boolean retryButtonJavaLangObjectNull = false;
                // retryButton.getText()
                java.lang.CharSequence retryButtonGetText = null;
                // viewModel
                TopUpWalletViewModel viewModel = this.viewModel;
                // retryButton
                payments.zomato.baseui.atoms.buttons.PaymentsButton retryButton = this.retryButton;



                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    retryButtonJavaLangObjectNull = (retryButton) != (null);
                    if (retryButtonJavaLangObjectNull) {




                        retryButtonGetText = this.retryButton.getText();

                        viewModel.setAmount(retryButtonGetText);
                    }
                }
                break;
            }
            // loaderButton (6) acts on the ordinal of the current SubmitButtonState: ordinals 0
            // and 1 set isProceedEnabled, 2 sets isRechargeEnabled, and any higher ordinal does
            // nothing. For example, in a state with ordinal 2 a tap sets isRechargeEnabled to
            // true.
            case 6: {
                // viewModel
                TopUpWalletViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.submitButtonState.getValue()
                SubmitButtonState viewModelSubmitButtonStateGetValue = null;
                // viewModel.submitButtonState.getValue().ordinal()
                int viewModelSubmitButtonStateGetValueOrdinal = 0;

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // viewModel.submitButtonState.getValue()
                    viewModelSubmitButtonStateGetValue = (SubmitButtonState) viewModel.getSubmitButtonState().getValue();
                    viewModelSubmitButtonStateGetValueOrdinal = viewModelSubmitButtonStateGetValue.ordinal();

                    switch(viewModelSubmitButtonStateGetValueOrdinal) {
                        case 0: {
                            // viewModel.isProceedEnabled.setValue(true)
                            viewModel.isProceedEnabled().setValue(viewModelIsAddNewPaymentMethodViewEnabled);



                            break;
                        }
                        case 1: {
                            // viewModel.isProceedEnabled.setValue(true)
                            viewModel.isProceedEnabled().setValue(viewModelIsAddNewPaymentMethodViewEnabled);



                            break;
                        }
                        case 2: {
                            // viewModel.isRechargeEnabled.setValue(true)
                            viewModel.isRechargeEnabled().setValue(viewModelIsAddNewPaymentMethodViewEnabled);



                            break;
                        }
                    }
                }
                break;
            }
        }
    }
}
