/*
 * Keeps the views of a payment layout in step with an AdcViewModel. Eleven LiveData values from
 * the model fill text views, toggle a no-content view, set a seek bar's maximum and position, and
 * enable a button. Each LiveData owns one observer slot and one bit in mDirtyFlags. A change
 * reaches onFieldChange, which sets that bit, and executeBindings later snapshots the bits,
 * re-reads and re-registers only the matching LiveData, and writes only the views they cover. Bit
 * 0x800 marks a new model and 0x1000 a full invalidation; both sit in every mask, so either
 * refreshes everything. Dragging the seek bar writes back into the progress LiveData, and tapping
 * the button runs an action on the model.
 */
package app.adc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.touchpoints.viewmodel.AdcViewModel;
import app.ui.click3.ClickCallback;
import app.util3.Event;
import app.common.util.CoroutineUtils;
import kotlin.Unit;

import payments.zomato.paymentkit.R;

/**
 * Fills the rootLayout and paymentMethod fields it inherits from TopUpPaymentMethodBinding. As the
 * ClickCallbackListener, it handles the tnc button's taps in _internalCallbackOnClick.
 */
public class AdcSubmitBindingImpl extends TopUpPaymentMethodBinding implements ClickCallback.ClickCallbackListener {

    /**
     * Maps the ids of the two views that carry no binding tag to their indices, 11 and 12, in the
     * array that mapBindings fills. The static block below builds it once.
     */
    public static final SparseIntArray sViewIdIndexes;

    /**
     * Built once in the constructor with source id 1. It is attached to tnc only during a full
     * invalidation pass. The click handler never branches on that id.
     */
    public final View.OnClickListener mCallback2;

    public AdcSubmitBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns 13 views at indices 0 to 12. Tagged
        // views are placed by their tag number and the two id-only views through sViewIdIndexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewIdIndexes));
    }
    private AdcSubmitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of LiveData observer slots, one for each localFieldId from 0 to 10 used
        // in onFieldChange and updateLiveDataRegistration. Indices 0, 11 and 12 go to the
        // superclass as the root FrameLayout, a text view and a fragment container.
        super(bindingComponent, root, 11
            , (android.widget.FrameLayout) bindings[0]
            , (payments.zomato.baseui.atoms.textviews.PaymentsTextView) bindings[11]
            , (androidx.fragment.app.FragmentContainerView) bindings[12]
            );
        // Clears the binding tag that mapBindings used to find this view, so the tag is null from
        // here on. Every captured view below repeats this step.
        this.rootLayout.setTag(null);
        this.titleText = (payments.zomato.baseui.atoms.textviews.PaymentsTextView) bindings[1];
        this.titleText.setTag(null);
        this.noContentView = (payments.zomato.molecules.PaymentsNoContentView) bindings[10];
        this.noContentView.setTag(null);
        this.terms3DS = (payments.zomato.baseui.atoms.textviews.PaymentsTextView) bindings[2];
        this.terms3DS.setTag(null);
        this.textViewTermsOfUse = (payments.zomato.baseui.atoms.textviews.PaymentsTextView) bindings[3];
        this.textViewTermsOfUse.setTag(null);
        this.textViewTermsOfUseHeader = (payments.zomato.baseui.atoms.textviews.PaymentsTextView) bindings[4];
        this.textViewTermsOfUseHeader.setTag(null);
        this.title3DS = (payments.zomato.baseui.atoms.textviews.PaymentsTextView) bindings[5];
        this.title3DS.setTag(null);
        this.title3DSHeader = (payments.zomato.baseui.atoms.textviews.PaymentsTextView) bindings[6];
        this.title3DSHeader.setTag(null);
        this.progressSeekBar = (android.widget.SeekBar) bindings[7];
        this.progressSeekBar.setTag(null);
        this.titleTerms = (payments.zomato.baseui.atoms.textviews.PaymentsTextView) bindings[8];
        this.titleTerms.setTag(null);
        this.tnc = (payments.zomato.baseui.atoms.buttons.PaymentsButton) bindings[9];
        this.tnc.setTag(null);
        // Stores this binding on the root view, which is how a later lookup of the binding from
        // that view finds it.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 1);
        // Forces a first full pass. It sets bit 0x1000, which is part of every mask in
        // executeBindings, so all views and both listeners are set on the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Because 0x1000 is in every mask, any bits this
                // overwrites would be covered by the full pass anyway.
                mDirtyFlags = 0x1000L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several
        // invalidations before the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks only this binding's own bits. Any nonzero value means a bind is due, including
        // the all-ones starting value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 825 is the only variable id this binding accepts, and any other id returns false so the
        // caller knows it went unused. A value that is not an AdcViewModel throws
        // ClassCastException at the cast.
        if (825 == variableId) {
            setViewModel((AdcViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(AdcViewModel ViewModel) {
        // The reference is stored before the bit is set, so the pass requested below reads the new
        // model.
        this.paymentMethod = ViewModel;
        synchronized(this) {
            // 0x800 is in every LiveData mask. A new model therefore makes executeBindings
            // re-fetch all eleven LiveData and move every observer slot onto the new objects.
            mDirtyFlags |= 0x800L;
        }
        // Tells observers of this binding itself that variable 825 changed. This is separate from
        // the view rebind requested on the next line.
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, and slot n sets bit 1 <<
        // n; for example, slot 5 (max) sets 0x20. An unknown slot returns false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressData(fieldId);
            case 1 :
                return onChangeHeadingData(fieldId);
            case 2 :
                return onChangeAmountData(fieldId);
            case 3 :
                return onChangeSubtitleData(fieldId);
            case 4 :
                return onChangeTitleData(fieldId);
            case 5 :
                return onChangeMaxData(fieldId);
            case 6 :
                return onChangeVisibilityData(fieldId);
            case 7 :
                return onChangeHintData(fieldId);
            case 8 :
                return onChangeErrorData(fieldId);
            case 9 :
                return onChangeFooterData(fieldId);
            case 10 :
                return onChangeEnabledData(fieldId);
        }
        return false;
    }
    public final boolean onChangeProgressData(int fieldId) {
        // Only fieldId 0 counts as a change. Returning true tells the base class to schedule a
        // rebind, and the other ten handlers follow the same pattern with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHeadingData(int fieldId) {
        // Bit 0x2 drives only textViewTermsOfUseHeader, fed from getBalance.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAmountData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubtitleData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMaxData(int fieldId) {
        // Bit 0x20 drives only progressSeekBar.setMax.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVisibilityData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHintData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeErrorData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFooterData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEnabledData(int fieldId) {
        // Bit 0x400 drives only tnc's enabled state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a LiveData change that arrives
        // during this pass sets a fresh bit. That change then triggers another pass instead of
        // being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works on one model even if setViewModel runs
        // meanwhile.
        AdcViewModel PaymentMethod = paymentMethod;
        java.lang.String paymentMethodheadingGetValue = null;
        java.lang.String paymentMethodsubtitleGetValue = null;
        java.lang.String paymentMethodfooterGetValue = null;
        java.lang.Boolean paymentMethodenabledGetValue = null;
        java.lang.Integer paymentMethodmaxGetValue = null;
        java.lang.Integer paymentMethodprogressGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> PaymentMethodprogress = null;
        // Primitive copies of the Integer and Boolean values. safeUnbox turns null into 0 or
        // false, so the seek bar and button never receive null.
        int androidxDatabindingViewDataBindingSafeUnboxPaymentMethodprogressGetValue = 0;
        java.lang.String paymentMethodtitleGetValue = null;
        java.lang.String paymentMethodhintGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> PaymentMethodheading = null;
        androidx.lifecycle.LiveData<java.lang.String> PaymentMethodsubtitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxPaymentMethodmaxGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> PaymentMethodenabled = null;
        androidx.lifecycle.LiveData<java.lang.String> PaymentMethodfooter = null;
        androidx.lifecycle.LiveData<java.lang.String> PaymentMethodamount = null;
        java.lang.String paymentMethodamountGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPaymentMethodenabledGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> PaymentMethodhint = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> PaymentMethodvisibility = null;
        java.lang.String paymentMethoderrorGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> PaymentMethoderror = null;
        java.lang.Boolean paymentMethodvisibilityGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> PaymentMethodtitle = null;
        androidx.lifecycle.LiveData<java.lang.Integer> PaymentMethodmax = null;

        // 0x1fff covers all 13 bits. When no bit is set, nothing is read or written.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Mask 0x1801 is invalidateAll (0x1000) plus new model (0x800) plus progress (0x1). A
            // progress change alone sets 0x1, which matches this block and the setProgress step
            // but no other block.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (PaymentMethod != null) {
                        // read PaymentMethod.progress
                        PaymentMethodprogress = PaymentMethod.getSavedProgressData();
                    }
                    // Runs even when the LiveData is null. Registering null in slot 0 drops the
                    // observer on any earlier LiveData, so a replaced model stops triggering
                    // passes.
                    updateLiveDataRegistration(0, PaymentMethodprogress);


                    // With no model or no LiveData, the value stays null and the view gets the
                    // null or unboxed default below.
                    if (PaymentMethodprogress != null) {
                        // read PaymentMethod.progress.getValue()
                        paymentMethodprogressGetValue = PaymentMethodprogress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(PaymentMethod.progress.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxPaymentMethodprogressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(paymentMethodprogressGetValue);
            }
            // Same pattern with mask 0x1802 for slot 1, read through getBalance. Every block below
            // differs only in its slot bit and getter.
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (PaymentMethod != null) {
                        // read PaymentMethod.heading
                        PaymentMethodheading = PaymentMethod.getBalance();
                    }
                    updateLiveDataRegistration(1, PaymentMethodheading);


                    if (PaymentMethodheading != null) {
                        // read PaymentMethod.heading.getValue()
                        paymentMethodheadingGetValue = PaymentMethodheading.getValue();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (PaymentMethod != null) {
                        // read PaymentMethod.amount
                        PaymentMethodamount = PaymentMethod.getTouchPointsAmount();
                    }
                    updateLiveDataRegistration(2, PaymentMethodamount);


                    if (PaymentMethodamount != null) {
                        // read PaymentMethod.amount.getValue()
                        paymentMethodamountGetValue = PaymentMethodamount.getValue();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (PaymentMethod != null) {
                        // read PaymentMethod.subtitle
                        PaymentMethodsubtitle = PaymentMethod.getSubtitle();
                    }
                    updateLiveDataRegistration(3, PaymentMethodsubtitle);


                    if (PaymentMethodsubtitle != null) {
                        // read PaymentMethod.subtitle.getValue()
                        paymentMethodsubtitleGetValue = PaymentMethodsubtitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (PaymentMethod != null) {
                        // read PaymentMethod.title
                        PaymentMethodtitle = PaymentMethod.getTitle();
                    }
                    updateLiveDataRegistration(4, PaymentMethodtitle);


                    if (PaymentMethodtitle != null) {
                        // read PaymentMethod.title.getValue()
                        paymentMethodtitleGetValue = PaymentMethodtitle.getValue();
                    }
            }
            // Slot 5's value becomes the seek bar's maximum. A null value unboxes to 0.
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (PaymentMethod != null) {
                        // read PaymentMethod.max
                        PaymentMethodmax = PaymentMethod.getTouchPointsProgress();
                    }
                    updateLiveDataRegistration(5, PaymentMethodmax);


                    if (PaymentMethodmax != null) {
                        // read PaymentMethod.max.getValue()
                        paymentMethodmaxGetValue = PaymentMethodmax.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(PaymentMethod.max.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxPaymentMethodmaxGetValue = androidx.databinding.ViewDataBinding.safeUnbox(paymentMethodmaxGetValue);
            }
            // Slot 6 stays a boxed Boolean because the visibility step below treats null
            // differently from false.
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (PaymentMethod != null) {
                        // read PaymentMethod.visibility
                        PaymentMethodvisibility = PaymentMethod.getTouchPointObserver();
                    }
                    updateLiveDataRegistration(6, PaymentMethodvisibility);


                    if (PaymentMethodvisibility != null) {
                        // read PaymentMethod.visibility.getValue()
                        paymentMethodvisibilityGetValue = PaymentMethodvisibility.getValue();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (PaymentMethod != null) {
                        // read PaymentMethod.hint
                        PaymentMethodhint = PaymentMethod.getMinLimitMessage();
                    }
                    updateLiveDataRegistration(7, PaymentMethodhint);


                    if (PaymentMethodhint != null) {
                        // read PaymentMethod.hint.getValue()
                        paymentMethodhintGetValue = PaymentMethodhint.getValue();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (PaymentMethod != null) {
                        // read PaymentMethod.error
                        PaymentMethoderror = PaymentMethod.getRemainingAmount();
                    }
                    updateLiveDataRegistration(8, PaymentMethoderror);


                    if (PaymentMethoderror != null) {
                        // read PaymentMethod.error.getValue()
                        paymentMethoderrorGetValue = PaymentMethoderror.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (PaymentMethod != null) {
                        // read PaymentMethod.footer
                        PaymentMethodfooter = PaymentMethod.getCardMessage();
                    }
                    updateLiveDataRegistration(9, PaymentMethodfooter);


                    if (PaymentMethodfooter != null) {
                        // read PaymentMethod.footer.getValue()
                        paymentMethodfooterGetValue = PaymentMethodfooter.getValue();
                    }
            }
            // Slot 10 is unboxed, so a null value leaves the button disabled, the same as false.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (PaymentMethod != null) {
                        // read PaymentMethod.enabled
                        PaymentMethodenabled = PaymentMethod.getCanProceed();
                    }
                    updateLiveDataRegistration(10, PaymentMethodenabled);


                    if (PaymentMethodenabled != null) {
                        // read PaymentMethod.enabled.getValue()
                        paymentMethodenabledGetValue = PaymentMethodenabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(PaymentMethod.enabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxPaymentMethodenabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(paymentMethodenabledGetValue);
            }
        }

        // Each view is written only when its own bit, the model bit or the invalidate bit is set.
        // Every text view here goes through CoroutineUtils.setTextBinding with null as the third
        // argument.
        if ((dirtyFlags & 0x1810L) != 0) {

            CoroutineUtils.setTextBinding(this.titleText, paymentMethodtitleGetValue, null);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            // a null value leaves the current visibility untouched
            if (paymentMethodvisibilityGetValue != null) {
                // true shows the view. false uses GONE, so the view also gives up its layout
                // space.
                this.noContentView.setVisibility(paymentMethodvisibilityGetValue ? View.VISIBLE : View.GONE);
            }
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            CoroutineUtils.setTextBinding(this.terms3DS, paymentMethodamountGetValue, null);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            CoroutineUtils.setTextBinding(this.textViewTermsOfUse, paymentMethodsubtitleGetValue, null);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            CoroutineUtils.setTextBinding(this.textViewTermsOfUseHeader, paymentMethodheadingGetValue, null);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            CoroutineUtils.setTextBinding(this.title3DS, paymentMethoderrorGetValue, null);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            CoroutineUtils.setTextBinding(this.title3DSHeader, paymentMethodfooterGetValue, null);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            // The maximum is set before the progress step below because SeekBar clamps progress to
            // its current maximum. For example, with an old max of 100, a new progress of 300
            // applied first would be cut to 100 before a new max of 500 arrived.
            this.progressSeekBar.setMax(androidxDatabindingViewDataBindingSafeUnboxPaymentMethodmaxGetValue);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // Skips setProgress when the bar already shows the value. A pass that follows the
            // user's own drag then does not push the same number back and start another listener
            // round.
            if (androidxDatabindingViewDataBindingSafeUnboxPaymentMethodprogressGetValue != this.progressSeekBar.getProgress()) {
                this.progressSeekBar.setProgress(androidxDatabindingViewDataBindingSafeUnboxPaymentMethodprogressGetValue);
            }
        }
        // Both listeners are attached only on a full invalidation (bit 0x1000), not on model or
        // value changes. Neither holds the model: each reads paymentMethod when it fires.
        if ((dirtyFlags & 0x1000L) != 0) {

            if (seekBarListener == null) {
                this.progressSeekBar.setOnSeekBarChangeListener(null);
            } else {
                // Only the last argument is non-null, so the adapter's listener reports progress
                // changes to seekBarListener and runs no start, stop or change callback.
                androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.progressSeekBar, null, null, null, seekBarListener);
            }
            this.tnc.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            CoroutineUtils.setTextBinding(this.titleTerms, paymentMethodhintGetValue, null);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            // Uses the unboxed getCanProceed value, so tnc is disabled whenever that LiveData is
            // null or false.
            this.tnc.setEnabled(androidxDatabindingViewDataBindingSafeUnboxPaymentMethodenabledGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        AdcViewModel PaymentMethod = paymentMethod;
        // PaymentMethod != null
        boolean PaymentMethodJavaLangObjectNull = false;



        // The tap does nothing while no model is set.
        PaymentMethodJavaLangObjectNull = (PaymentMethod) != (null);
        if (PaymentMethodJavaLangObjectNull) {



            // Tracked before the branch, so both paths record the event.
            commons.base.utils.helpers.CoroutineUtils.INSTANCE.trackEvent("SDKADCBSubmitClicked");
            // For a recache card, a new Event is posted into getNavigateData. Otherwise
            // refreshSliderValue runs and nothing is posted.
            if (PaymentMethod.getCard().isRecache()) {
                PaymentMethod.getNavigateData().setValue(new Event<>(Unit.INSTANCE));
            } else {
                PaymentMethod.refreshSliderValue();
            }
        }
    }
    /**
     * Inverse side of the progress binding: when the seek bar reports a change, its current
     * progress is copied into getSavedProgressData. If that write leads to a rebind, the equality
     * check in executeBindings stops setProgress from running again.
     */
    public androidx.databinding.InverseBindingListener seekBarListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of PaymentMethod.progress.getValue()
            //         is PaymentMethod.progress.setValue(progressSeekBar.getProgress())
            int progressJavaLangObjectNullProgress = progressSeekBar.getProgress();
            // Read when the change fires, so the value goes to whichever model is current, not the
            // one present when the listener was attached.
            AdcViewModel PaymentMethod = paymentMethod;
            // PaymentMethod != null
            boolean PaymentMethodJavaLangObjectNull = false;
            // PaymentMethod.progress
            androidx.lifecycle.MutableLiveData<java.lang.Integer> PaymentMethodprogress = null;
            // PaymentMethod != null
            PaymentMethodJavaLangObjectNull = (PaymentMethod) != (null);
            if (PaymentMethodJavaLangObjectNull) {




                // Used as MutableLiveData here. setValue must run on the main thread, which the
                // seek bar's callbacks run on.
                PaymentMethodprogress = PaymentMethod.getSavedProgressData();

                // A model without a progress LiveData drops the dragged value.
                if (PaymentMethodprogress != null) {
                    // read PaymentMethod.progress.setValue(((java.lang.Integer) progressJavaLangObjectNullProgress))
                    PaymentMethodprogress.setValue(((int) (progressJavaLangObjectNullProgress)));
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): PaymentMethod.progress
        flag 1 (0x2L): PaymentMethod.heading
        flag 2 (0x4L): PaymentMethod.amount
        flag 3 (0x8L): PaymentMethod.subtitle
        flag 4 (0x10L): PaymentMethod.title
        flag 5 (0x20L): PaymentMethod.max
        flag 6 (0x40L): PaymentMethod.visibility
        flag 7 (0x80L): PaymentMethod.hint
        flag 8 (0x100L): PaymentMethod.error
        flag 9 (0x200L): PaymentMethod.footer
        flag 10 (0x400L): PaymentMethod.enabled
        flag 11 (0x800L): PaymentMethod
        flag 12 (0x1000L): invalidateAll
    flag mapping end*/
    static {
        // Built once when the class loads and shared by every instance's mapBindings call.
        sViewIdIndexes = new SparseIntArray();
        // R.id.terms lands in bindings[11], which the superclass receives as its text view.
        // R.id.terms_fragment lands in bindings[12], the fragment container.
        sViewIdIndexes.put(R.id.terms, 11);
        sViewIdIndexes.put(R.id.terms_fragment, 12);
    }
    // views
    public final payments.zomato.baseui.atoms.textviews.PaymentsTextView titleText;
    /**
     * Taken from bindings[10]. This is the only view whose visibility is bound.
     */
    public final payments.zomato.molecules.PaymentsNoContentView noContentView;
    public final payments.zomato.baseui.atoms.textviews.PaymentsTextView terms3DS;
    public final payments.zomato.baseui.atoms.textviews.PaymentsTextView textViewTermsOfUse;
    public final payments.zomato.baseui.atoms.textviews.PaymentsTextView textViewTermsOfUseHeader;
    public final payments.zomato.baseui.atoms.textviews.PaymentsTextView title3DS;
    public final payments.zomato.baseui.atoms.textviews.PaymentsTextView title3DSHeader;
    /**
     * Taken from bindings[7]. It is bound both ways: through setMax and setProgress, and back
     * through seekBarListener.
     */
    public final android.widget.SeekBar progressSeekBar;
    public final payments.zomato.baseui.atoms.textviews.PaymentsTextView titleTerms;
    /**
     * Taken from bindings[9]. This is the only clickable bound view, and getCanProceed sets its
     * enabled state.
     */
    public final payments.zomato.baseui.atoms.buttons.PaymentsButton tnc;

}
