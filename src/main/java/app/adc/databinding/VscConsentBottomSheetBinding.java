/*
 * Binds a bottom sheet's views to a CardRecacheViewModel and routes the user's taps and typing
 * back into it. Each of twenty LiveData values from the view model owns one bit in mDirtyFlags. A
 * value change sets its bit through onFieldChange, setViewModel sets bit 20 and invalidateAll sets
 * bit 21, and executeBindings then snapshots the bits and refreshes only the views whose masks
 * match. Three inverse listeners copy the two checkbox states and the CVV text back into the view
 * model's MutableLiveData, closing a two-way loop with the bindings that push those same values
 * into the views. Three click callbacks, numbered 1 to 3, dismiss the sheet, open a consent sheet
 * built from the card's VSC data, or submit, which either starts VSC enrollment or sends a CVV
 * recache request.
 */
package app.adc.databinding;

import android.content.Context;
import android.text.InputFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.ui2.TextChangeListener;
import app.ui.click3.ClickCallback;
import x9.a.h.e.cardops.CardRecacheRequest;
import payments.vsc.recache.CardActionHandler;
import payments.vsc.recache.CardRecacheViewModel;
import payments.vsc.recache.InitEnrollmentListener;
import app.util3.Event;
import app.vsc.VscEnrollmentClient;
import shared.ui.binding.utils.CoroutineUtils;

import payments.zomato.atoms.PaymentsButtonWithLoader;
import payments.zomato.baseui.atoms.textviews.PaymentsTextView;
import payments.zomato.baseui.molecules.inputfields.PaymentsCheckBox;
import payments.zomato.baseui.molecules.inputfields.PaymentsTextInputField;
import payments.zomato.molecules.consentbottomsheettype2.ConsentBottomSheetType2Data;
import payments.zomato.molecules.consentbottomsheettype2.InformationMessageType2;
import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.visasingleclick.models.VSCBottomSheetDataV2;
import payments.zomato.paymentkit.visasingleclick.models.VSCInfo;
import payments.zomato.paymentkit.visasingleclick.models.VisaData;
import payments.zomato.ui.android.iconFonts.IconFontTextView;
import payments.zomato.vsckit.models.VSCInitData;

/**
 * Uses the views and the viewModel field inherited from AdcSubmitBinding. It implements the click
 * listener interface so that each ClickCallback built in the constructor reports back into
 * _internalCallbackOnClick with its own id.
 */
public class VscConsentBottomSheetBinding extends AdcSubmitBinding implements ClickCallback.ClickCallbackListener {

    /**
     * Maps a layout view id to its slot in the bound-views array. The single entry puts the dashed
     * line at slot 21, which the constructor casts to an ImageView and passes to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout layoutHeader;
    public final LinearLayout layoutFooter;
    public final PaymentsTextView mboundView10;
    public final ImageView imageIcon;
    public final ConstraintLayout mboundView3;
    /**
     * Built once in the constructor with source ids 1, 2 and 3. executeBindings attaches id 1 to
     * iconText, id 2 to headerText and id 3 to loaderButton, and the id picks the branch in
     * _internalCallbackOnClick.
     */
    public final View.OnClickListener mCallback12;
    public final View.OnClickListener mCallback13;
    public final View.OnClickListener mCallback11;
    /**
     * Inverse listeners for two-way binding: each reads the current state of one view and writes
     * it into the matching MutableLiveData on the view model. They are attached only on a pass
     * with the full-invalidate bit set.
     */
    public InverseBindingListener consentCheckedListener;
    public InverseBindingListener cvvTextListener;
    public InverseBindingListener saveCardCheckedListener;
    /**
     * One bit per pending change: bits 0 to 19 track the twenty LiveData slots, bit 20 (1048576) a
     * new view model and bit 21 (2097152) a full invalidate. Every read and write happens inside
     * synchronized (this), so a change that arrives while executeBindings takes its snapshot is
     * not lost.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.consent_box_v2_dashed_line, 21);
    }

    public VscConsentBottomSheetBinding(DataBindingComponent bindingComponent, View view) {
        // Collects the layout's 22 views into an array indexed by slot, with sViewsWithIds placing
        // the dashed-line view at slot 21. The private constructor then reads entries by fixed
        // index, so these slot numbers must stay in step with the layout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private VscConsentBottomSheetBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Passes 20 as the count of observed fields, matching registration slots 0 to 19 used in
        // executeBindings, along with seventeen views picked by array index. Each cast must match
        // the real view type at that slot, or construction fails with a ClassCastException.
        super(bindingComponent, view, 20, (PaymentsCheckBox) objArr[12], (ImageView) objArr[21], (PaymentsTextView) objArr[16], (PaymentsTextView) objArr[14], (PaymentsTextView) objArr[15], (PaymentsTextView) objArr[17], (PaymentsTextView) objArr[13], (PaymentsTextInputField) objArr[2], (IconFontTextView) objArr[8], (PaymentsTextView) objArr[1], (PaymentsButtonWithLoader) objArr[20], (PaymentsCheckBox) objArr[4], (PaymentsTextView) objArr[5], (ImageView) objArr[9], (PaymentsTextView) objArr[6], (PaymentsTextView) objArr[7], (PaymentsTextView) objArr[10]);
        // Reads checkBox's checked state and stores it in getVscCheckedV2State(). If the view
        // model or that LiveData is null, the change is dropped. The submit branch later reads
        // this value to decide the v2 consent path.
        this.consentCheckedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean isChecked  =
                        VscConsentBottomSheetBinding.this.checkBox
                                .isChecked();
                CardRecacheViewModel cardRecacheViewModel =
                        VscConsentBottomSheetBinding.this.viewModel;
                if(cardRecacheViewModel != null) {
                    MutableLiveData<Boolean> checkedState =
                            cardRecacheViewModel.getVscCheckedV2State();
                    if (checkedState != null) {
                        checkedState.setValue(isChecked);
                    }
                }
            }
        };
        // Reads the input field's text through CoroutineUtils.getTextValue and stores it in
        // getCvvTextSource(). That same LiveData is bound back into the field at slot 12 and is
        // read as the CVV on submit. A null view model or LiveData drops the text.
        this.cvvTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString  =
                        CoroutineUtils.getTextValue(VscConsentBottomSheetBinding.this.inputField);
                CardRecacheViewModel cardRecacheViewModel =
                        VscConsentBottomSheetBinding.this.viewModel;
                if(cardRecacheViewModel != null) {
                    MutableLiveData<String> cvvTextVal =
                            cardRecacheViewModel.getCvvTextSource();
                    if (cvvTextVal != null) {
                        cvvTextVal.setValue(textString);
                    }
                }
            }
        };
        // Mirrors optionCheckBox into getVscCheckedState(), the value the v1 consent check in the
        // submit branch reads. A null view model or LiveData drops the change.
        this.saveCardCheckedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean isChecked  =
                        VscConsentBottomSheetBinding.this.optionCheckBox
                                .isChecked();
                CardRecacheViewModel cardRecacheViewModel =
                        VscConsentBottomSheetBinding.this.viewModel;
                if(cardRecacheViewModel != null) {
                    MutableLiveData<Boolean> checkedState =
                            cardRecacheViewModel.getVscCheckedState();
                    if (checkedState != null) {
                        checkedState.setValue(isChecked);
                    }
                }
            }
        };
        // Starts with every bit set. invalidateAll at the end of the constructor then narrows it
        // to bit 21 alone, which still drives a full first binding because every mask includes
        // that bit.
        this.mDirtyFlags = -1;
        // Each bound view's tag is cleared once the view has been captured, and setRootTag then
        // records this binding on the root view so it can be found from there.
        this.checkBox.setTag((Object) null);
        this.headerText.setTag((Object) null);
        this.bodyText.setTag((Object) null);
        this.linkText.setTag((Object) null);
        this.captionText.setTag((Object) null);
        this.noteText.setTag((Object) null);
        this.inputField.setTag((Object) null);
        this.iconText.setTag((Object) null);
        // Slots 0, 11, 18, 19 and 3 are held only by this class. executeBindings uses them to set
        // the footer visibility, the powered-by text, the icon image and the container visibility;
        // layoutHeader is only tagged.
        this.layoutHeader = (LinearLayout) objArr[0];
        this.layoutHeader.setTag((Object) null);
        this.layoutFooter = (LinearLayout) objArr[11];
        this.layoutFooter.setTag((Object) null);
        this.mboundView10 = (PaymentsTextView) objArr[18];
        this.mboundView10.setTag((Object) null);
        this.imageIcon = (ImageView) objArr[19];
        this.imageIcon.setTag((Object) null);
        this.mboundView3 = (ConstraintLayout) objArr[3];
        this.mboundView3.setTag((Object) null);
        this.actionText.setTag((Object) null);
        this.loaderButton.setTag((Object) null);
        this.optionCheckBox.setTag((Object) null);
        this.statusText.setTag((Object) null);
        this.logoImage.setTag((Object) null);
        this.amountText.setTag((Object) null);
        this.limitText.setTag((Object) null);
        this.infoText.setTag((Object) null);
        setRootTag(view);
        // Source ids as dispatched in _internalCallbackOnClick: 1 sends a dismiss event, 2 opens
        // the consent details sheet, 3 submits the CVV.
        this.mCallback12 = new ClickCallback(this, 1);
        this.mCallback13 = new ClickCallback(this, 2);
        this.mCallback11 = new ClickCallback(this, 3);
        // Must come after the listeners and callbacks exist, because the first executeBindings
        // attaches them. requestRebind schedules that pass instead of running it here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2097152;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the full-invalidate bit, counts as pending. executeBindings
        // zeroes the field when it snapshots it.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 825 is accepted, the same id setViewModel announces. Any other id
        // returns false without casting the object, telling the caller this binding has no such
        // variable.
        if (825 != i) {
            return false;
        }

        setViewModel((CardRecacheViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(CardRecacheViewModel cardRecacheViewModel) {
        // The field is set before bit 20 is raised so the rebind reads the new model. Bit 20
        // (1048576) is in every slot mask, so all twenty LiveData are fetched again from the new
        // model and each slot's registration moves to the new LiveData. A null model leaves every
        // value at its null, false, zero or VISIBLE default.
        this.viewModel = cardRecacheViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1048576;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Receives the registration slot of the LiveData that changed, and slot i maps to bit 1 <<
        // i: for example, slot 5 maps to 32 and slot 19 to 524288. Which LiveData sits in each
        // slot is fixed by the updateLiveDataRegistration calls in executeBindings, not by the
        // method names. Returning true lets the binding library schedule a rebind.
        switch (i) {
            case 0:
                return onChangeTitle(i2);
            case 1:
                return onChangeImageUrl(i2);
            case 2:
                return onChangeSubtitle(i2);
            case 3:
                return onChangeMessage(i2);
            case 4:
                return onChangeConsentChecked(i2);
            case 5:
                return onChangeFooterVisible(i2);
            case 6:
                return onChangeSaveChecked(i2);
            case 7:
                return onChangeHelperText(i2);
            case 8:
                return onChangeMaxLength(i2);
            case 9:
                return onChangeContainerVisible(i2);
            case 10:
                return onChangeLearnMoreText(i2);
            case 11:
                return onChangeHeaderText(i2);
            case 12:
                return onChangeInputText(i2);
            case 13:
                return onChangeTermsText(i2);
            case 14:
                return onChangeSubmitEnabled(i2);
            case 15:
                return onChangeBrandText(i2);
            case 16:
                return onChangeLoading(i2);
            case 17:
                return onChangePoweredBy(i2);
            case 18:
                return onChangeButtonVisible(i2);
            case 19:
                return onChangeErrorText(i2);
            default:
                return false;
        }
    }

    /**
     * Slot 0, bit 1: fed by getConsentV2Line2(), which fills linkText. Only field id 0, the
     * whole-value change a LiveData reports, marks the bit. Any other id returns false and leaves
     * the flags unchanged. The same rule holds for every onChange method below.
     */
    public final boolean onChangeTitle(int i) {
        if(i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Slot 1, bit 2: fed by getImageUrl(). A change reloads both imageIcon and logoImage.
     */
    public final boolean onChangeImageUrl(int i) {
        if(i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 2, bit 4: fed by getConsentLine1(), which sets amountText.
     */
    public final boolean onChangeSubtitle(int i) {
        if(i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 3, bit 8: fed by getConsentV2Title(), shown in noteText.
     */
    public final boolean onChangeMessage(int i) {
        if(i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 4, bit 16: fed by getVscCheckedV2State(). A change re-checks checkBox, and a tap on
     * checkBox writes here through consentCheckedListener, so the view and the value stay in step.
     */
    public final boolean onChangeConsentChecked(int i) {
        if(i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Slot 5, bit 32: fed by getConsentV2Needed(). True shows layoutFooter; false or null hides it
     * with GONE.
     */
    public final boolean onChangeFooterVisible(int i) {
        if(i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Slot 17, bit 131072 (1 << 17): fed by getConsentTitle(), shown in statusText.
     */
    public final boolean onChangePoweredBy(int i) {
        if(i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 131072;
        }
        return true;
    }

    /**
     * Slot 7, bit 128: fed by getConsentV2Details(), shown in headerText.
     */
    public final boolean onChangeHelperText(int i) {
        if(i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Slot 8, bit 256: fed by getCvvLength(). A change replaces the input field's filters with a
     * single length limit.
     */
    public final boolean onChangeMaxLength(int i) {
        if(i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Slot 9, bit 512: fed by getShouldAskConsent(). It controls the visibility of the
     * ConstraintLayout at slot 3.
     */
    public final boolean onChangeContainerVisible(int i) {
        if(i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Slot 10, bit 1024: fed by getConsentV2Line1(), shown in bodyText.
     */
    public final boolean onChangeLearnMoreText(int i) {
        if(i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Slot 11, bit 2048: fed by getCvvText(), shown in actionText.
     */
    public final boolean onChangeHeaderText(int i) {
        if(i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    /**
     * Slot 12, bit 4096: fed by getCvvTextSource(), the CVV that the input field both shows and
     * writes back through cvvTextListener.
     */
    public final boolean onChangeInputText(int i) {
        if(i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    /**
     * Slot 13, bit 8192: fed by getConsentLine2(), shown in limitText.
     */
    public final boolean onChangeTermsText(int i) {
        if(i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        return true;
    }

    /**
     * Slot 6, bit 64: fed by getVscCheckedState(). It drives optionCheckBox, which writes back
     * through saveCardCheckedListener.
     */
    public final boolean onChangeSaveChecked(int i) {
        if(i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Slot 14, bit 16384: fed by isCvvValid(). It enables or disables loaderButton.
     */
    public final boolean onChangeSubmitEnabled(int i) {
        if(i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        return true;
    }

    /**
     * Slot 15, bit 32768: fed by getPromotionMessage(), written to both captionText and infoText.
     */
    public final boolean onChangeBrandText(int i) {
        if(i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        return true;
    }

    /**
     * Slot 16, bit 65536: fed by isLoading(), which toggles the loader state of loaderButton.
     */
    public final boolean onChangeLoading(int i) {
        if(i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 65536;
        }
        return true;
    }

    /**
     * Slot 18, bit 262144: fed by getHasPromotion(), which sets the visibility of captionText and
     * infoText together.
     */
    public final boolean onChangeButtonVisible(int i) {
        if(i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 262144;
        }
        return true;
    }

    /**
     * Slot 19, bit 524288: fed by getPoweredByText(), shown in the PaymentsTextView at slot 18.
     */
    public final boolean onChangeErrorText(int i) {
        if(i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 524288;
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            // close icon
            case 1: {
                CardRecacheViewModel cardRecacheViewModel = this.viewModel;
                if (cardRecacheViewModel != null) {
                    // Wraps TRUE in a new Event and posts it with setValue, which LiveData
                    // requires on the main thread, where click callbacks run.
                    cardRecacheViewModel.getDismissEvent().setValue(new Event<>(Boolean.TRUE));
                }
                break;
            }
            // opens the consent bottom sheet built from the card's VSC info
            case 2: {
                CardRecacheViewModel cardRecacheViewModel = this.viewModel;
                if (cardRecacheViewModel != null) {
                    // Starts empty, so the sheet still opens with no messages when the card has no
                    // VSC info, no bottom-sheet data or a null message list.
                    ArrayList<InformationMessageType2> messageList = new ArrayList<>(0);
                    VSCInfo vscInfo = cardRecacheViewModel.getCardRecacheModel().getZCard().getVscInfo();
                    if (vscInfo != null) {
                        VSCBottomSheetDataV2 bottomSheetData = vscInfo.getVscBottomSheetDataV2();
                        if (bottomSheetData != null) {
                            List<String> messages = bottomSheetData.getMessages();
                            if (messages != null) {
                                int size = messages.size();
                                // Each item's id is the message's position in the source list, not
                                // a count of kept messages, and null entries are skipped. For
                                // example, messages ["a", null, "b"] yield items with ids 0 and 2
                                // and no item 1. Every kept item gets the same check-circle icon
                                // string.
                                for (int index = 0; index < size; index++) {
                                    String message = messages.get(index);
                                    if (message != null) {
                                        String iconText = cardRecacheViewModel.getResources().getString(R.string.payments_icon_font_check_circle_fill);
                                        messageList.add(new InformationMessageType2(index, message, iconText));
                                    }
                                }
                            }
                        }
                    }
                    // VSCInfo is read afresh for each field. Title and description come from the
                    // bottom-sheet data and fall to null when VSCInfo or that data is absent. The
                    // assignment inside the condition runs only once the info is known to be
                    // non-null.
                    VSCInfo titleInfo = cardRecacheViewModel.getCardRecacheModel().getZCard().getVscInfo();
                    VSCBottomSheetDataV2 titleSheetData;
                    String title;
                    if (titleInfo != null && (titleSheetData = titleInfo.getVscBottomSheetDataV2()) != null) {
                        title = titleSheetData.getTitle();
                    } else {
                        title = null;
                    }
                    VSCInfo descriptionInfo = cardRecacheViewModel.getCardRecacheModel().getZCard().getVscInfo();
                    VSCBottomSheetDataV2 descriptionSheetData;
                    String description;
                    if (descriptionInfo != null && (descriptionSheetData = descriptionInfo.getVscBottomSheetDataV2()) != null) {
                        description = descriptionSheetData.getDescription();
                    } else {
                        description = null;
                    }
                    // Terms text, powered-by text and image URL come from VisaData instead. A card
                    // with bottom-sheet data but no VisaData therefore gets a sheet with a title
                    // but null terms, footer text and image.
                    VSCInfo termsInfo = cardRecacheViewModel.getCardRecacheModel().getZCard().getVscInfo();
                    VisaData termsVisaData;
                    String termsText;
                    if (termsInfo != null && (termsVisaData = termsInfo.getVisaData()) != null) {
                        termsText = termsVisaData.getTermsText();
                    } else {
                        termsText = null;
                    }
                    VSCInfo poweredByInfo = cardRecacheViewModel.getCardRecacheModel().getZCard().getVscInfo();
                    VisaData poweredByVisaData;
                    String poweredByText;
                    if (poweredByInfo != null && (poweredByVisaData = poweredByInfo.getVisaData()) != null) {
                        poweredByText = poweredByVisaData.getPoweredByText();
                    } else {
                        poweredByText = null;
                    }
                    VSCInfo imageInfo = cardRecacheViewModel.getCardRecacheModel().getZCard().getVscInfo();
                    VisaData imageVisaData;
                    String imageUrl;
                    if (imageInfo != null && (imageVisaData = imageInfo.getVisaData()) != null) {
                        imageUrl = imageVisaData.getImageUrl();
                    } else {
                        imageUrl = null;
                    }
                    // All six parts go into one ConsentBottomSheetType2Data, posted as an Event on
                    // the view model's bottom-sheet LiveData. The cast to MutableLiveData fails at
                    // run time if the getter returns any other LiveData type.
                    ConsentBottomSheetType2Data sheetData = new ConsentBottomSheetType2Data(title, description, termsText,
                            poweredByText, imageUrl, messageList);
                    ((MutableLiveData<Event<ConsentBottomSheetType2Data>>) cardRecacheViewModel.getBottomSheetEvent()).setValue(new Event<>(sheetData));
                }
                break;
            }
            // submit: enrolls with VSC when the matching consent is checked, else recaches with the CVV
            case 3: {
                CardRecacheViewModel cardRecacheViewModel = this.viewModel;
                if (cardRecacheViewModel != null) {
                    // The tap is tracked before any branching, so it is recorded whichever path
                    // runs.
                    common.core.payments.helpers.PaymentsTrackingKt.trackEvent("SDKEnterCVVSubmitTapped", null, null, null, null, null, null);
                    // Enrollment needs a version and its own checkbox together: "v1" pairs with
                    // getVscCheckedState (optionCheckBox), and "v2" pairs with
                    // getVscCheckedV2State (checkBox). areEqual is null-safe, so a null version, a
                    // null checkbox value or any other version string falls to the recache branch.
                    // For example, version "v2" with only optionCheckBox ticked sends a plain
                    // recache.
                    if (Intrinsics.areEqual(cardRecacheViewModel.getVscResponseVersion(), "v1") && Intrinsics.areEqual(cardRecacheViewModel.getVscCheckedState().getValue(), Boolean.TRUE)
                            || Intrinsics.areEqual(cardRecacheViewModel.getVscResponseVersion(), "v2") && Intrinsics.areEqual(cardRecacheViewModel.getVscCheckedV2State().getValue(), Boolean.TRUE)) {
                        // Consent is recorded before enrollment starts. Setting isCvvValid to
                        // FALSE disables loaderButton on the next rebind through slot 14, so the
                        // button cannot be tapped again while enrollment runs.
                        cardRecacheViewModel.setConsentGiven(true);
                        String cvv = String.valueOf(cardRecacheViewModel.getCvvTextSource().getValue());
                        cardRecacheViewModel.getLoadingFlag().setValue(Boolean.TRUE);
                        ((MutableLiveData<Boolean>) cardRecacheViewModel.isCvvValid()).setValue(Boolean.FALSE);
                        String cardId = String.valueOf(cardRecacheViewModel.getCardRecacheModel().getZCard().getCardId());
                        String paymentsUserId = cardRecacheViewModel.getCardRecacheModel().getZCard().getPaymentsUserId();
                        VSCInitData initData = new VSCInitData(cardId, paymentsUserId);
                        Context appContext = cardRecacheViewModel.getAppContext();
                        // InitEnrollmentListener gets the view model and the CVV string captured
                        // above. A later edit to the CVV field does not change the string it
                        // holds.
                        new VscEnrollmentClient(appContext, initData).initEnrollment(new InitEnrollmentListener(cardRecacheViewModel, cvv));
                    } else {
                        // Without matching consent, the card token and CVV go straight to the
                        // repository's handler. This path leaves the loading flag and isCvvValid
                        // untouched.
                        cardRecacheViewModel.setConsentGiven(false);
                        CardActionHandler actionHandler = cardRecacheViewModel.getRepository();
                        String cardToken = cardRecacheViewModel.getCardRecacheModel().getZCard().getCardToken();
                        String cvv = String.valueOf(cardRecacheViewModel.getCvvTextSource().getValue());
                        actionHandler.handle(new CardRecacheRequest(cardToken, cvv));
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the flags under the lock, then binds outside it. A LiveData change
        // during binding sets new bits that trigger the next pass instead of being wiped.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once, so every block in this pass uses the same model even if setViewModel runs in
        // the meantime.
        CardRecacheViewModel cardRecacheViewModel = this.viewModel;
        boolean cvvValid;
        String consentV2Footer;
        String consentLine1;
        String cvvText;
        String cvvTextSource;
        String consentLine2;
        String promotionMessage;
        boolean loading;
        String consentTitle;
        boolean vscChecked;
        int promotionVisibility;
        String consentV2Title;
        int cvvLength;
        String consentV2Details;
        boolean vscCheckedV2;
        int footerVisibility;
        String consentV2Line2;
        String consentV2Line1;
        int containerVisibility;
        String imageUrl;
        // 4194303 is bits 0 to 21 all set (2^22 - 1). If none of them is set, nothing is fetched
        // and the else branch at the end assigns every default.
        if ((dirtyFlags & 4194303) != 0) {
            // Each slot mask is 3145728 (bits 20 and 21) plus the slot's own bit; here 3145729 =
            // 3145728 + 1 for slot 0. A slot is therefore re-read after a new model, a full
            // invalidate or its own change. The same mask guards the matching view update further
            // down.
            if ((dirtyFlags & 3145729) != 0) {
                LiveData<String> liveData;
                if (cardRecacheViewModel != null) {
                    liveData = cardRecacheViewModel.getConsentV2Line2();
                } else {
                    liveData = null;
                }
                // Registering even a null LiveData keeps slot 0 tied to the current model. It
                // drops the observer on any earlier LiveData in that slot and, for a live one,
                // makes later changes call onFieldChange(0).
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    consentV2Line2 = liveData.getValue();
                } else {
                    consentV2Line2 = null;
                }
            } else {
                consentV2Line2 = null;
            }
            if ((dirtyFlags & 3145730) != 0) {
                LiveData<String> liveData;
                if (cardRecacheViewModel != null) {
                    liveData = cardRecacheViewModel.getImageUrl();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    imageUrl = liveData.getValue();
                } else {
                    imageUrl = null;
                }
            } else {
                imageUrl = null;
            }
            if ((dirtyFlags & 3145732) != 0) {
                LiveData<String> liveData;
                if (cardRecacheViewModel != null) {
                    liveData = cardRecacheViewModel.getConsentLine1();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    consentLine1 = liveData.getValue();
                } else {
                    consentLine1 = null;
                }
            } else {
                consentLine1 = null;
            }
            if ((dirtyFlags & 3145736) != 0) {
                LiveData<String> liveData;
                if (cardRecacheViewModel != null) {
                    liveData = cardRecacheViewModel.getConsentV2Title();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    consentV2Title = liveData.getValue();
                } else {
                    consentV2Title = null;
                }
            } else {
                consentV2Title = null;
            }
            if ((dirtyFlags & 3145744) != 0) {
                LiveData<Boolean> liveData;
                if (cardRecacheViewModel != null) {
                    liveData = cardRecacheViewModel.getVscCheckedV2State();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                // safeUnbox turns a missing LiveData or a null value into false, so checkBox falls
                // back to unchecked.
                vscCheckedV2 = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                vscCheckedV2 = false;
            }
            if ((dirtyFlags & 3145760) != 0) {
                LiveData<Boolean> liveData;
                if (cardRecacheViewModel != null) {
                    liveData = cardRecacheViewModel.getConsentV2Needed();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                // A null or false value maps to GONE and true maps to VISIBLE. VISIBLE in the else
                // branch is only a default for passes where this slot is clean, and those passes
                // skip setVisibility anyway.
                boolean safeUnbox = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if ((dirtyFlags & 3145760) != 0) {
                    if (safeUnbox) {
                        dirtyFlags |= 8388608;
                    } else {
                        dirtyFlags |= 4194304;
                    }
                }
                if (safeUnbox) {
                    footerVisibility = View.VISIBLE;
                } else {
                    footerVisibility = View.GONE;
                }
            } else {
                footerVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 3145792) != 0) {
                LiveData<Boolean> liveData;
                if (cardRecacheViewModel != null) {
                    liveData = cardRecacheViewModel.getVscCheckedState();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                vscChecked = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                vscChecked = false;
            }
            if ((dirtyFlags & 3145856) != 0) {
                LiveData<String> liveData;
                if (cardRecacheViewModel != null) {
                    liveData = cardRecacheViewModel.getConsentV2Details();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                if (liveData != null) {
                    consentV2Details = liveData.getValue();
                } else {
                    consentV2Details = null;
                }
            } else {
                consentV2Details = null;
            }
            if ((dirtyFlags & 3145984) != 0) {
                LiveData<Integer> liveData;
                if (cardRecacheViewModel != null) {
                    liveData = cardRecacheViewModel.getCvvLength();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(8, liveData);
                // A missing LiveData or a null length unboxes to 0. When applied below, a
                // LengthFilter of 0 lets no character into the CVV field.
                cvvLength = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                cvvLength = 0;
            }
            if ((dirtyFlags & 3146240) != 0) {
                LiveData<Boolean> liveData;
                if (cardRecacheViewModel != null) {
                    liveData = cardRecacheViewModel.getShouldAskConsent();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                // Same rule as slot 5: true shows the slot-3 container, and false or null hides it
                // with GONE.
                boolean safeUnbox = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if ((dirtyFlags & 3146240) != 0) {
                    if (safeUnbox) {
                        dirtyFlags |= 134217728;
                    } else {
                        dirtyFlags |= 67108864;
                    }
                }
                if (safeUnbox) {
                    containerVisibility = View.VISIBLE;
                } else {
                    containerVisibility = View.GONE;
                }
            } else {
                containerVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 3146752) != 0) {
                LiveData<String> liveData;
                if (cardRecacheViewModel != null) {
                    liveData = cardRecacheViewModel.getConsentV2Line1();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(10, liveData);
                if (liveData != null) {
                    consentV2Line1 = liveData.getValue();
                } else {
                    consentV2Line1 = null;
                }
            } else {
                consentV2Line1 = null;
            }
            if ((dirtyFlags & 3147776) != 0) {
                LiveData<String> liveData;
                if (cardRecacheViewModel != null) {
                    liveData = cardRecacheViewModel.getCvvText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(11, liveData);
                if (liveData != null) {
                    cvvText = liveData.getValue();
                } else {
                    cvvText = null;
                }
            } else {
                cvvText = null;
            }
            if ((dirtyFlags & 3149824) != 0) {
                LiveData<String> liveData;
                if (cardRecacheViewModel != null) {
                    liveData = cardRecacheViewModel.getCvvTextSource();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(12, liveData);
                if (liveData != null) {
                    cvvTextSource = liveData.getValue();
                } else {
                    cvvTextSource = null;
                }
            } else {
                cvvTextSource = null;
            }
            if ((dirtyFlags & 3153920) != 0) {
                LiveData<String> liveData;
                if (cardRecacheViewModel != null) {
                    liveData = cardRecacheViewModel.getConsentLine2();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(13, liveData);
                if (liveData != null) {
                    consentLine2 = liveData.getValue();
                } else {
                    consentLine2 = null;
                }
            } else {
                consentLine2 = null;
            }
            if ((dirtyFlags & 3162112) != 0) {
                LiveData<Boolean> liveData;
                if (cardRecacheViewModel != null) {
                    liveData = cardRecacheViewModel.isCvvValid();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(14, liveData);
                cvvValid = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                cvvValid = false;
            }
            if ((dirtyFlags & 3178496) != 0) {
                LiveData<String> liveData;
                if (cardRecacheViewModel != null) {
                    liveData = cardRecacheViewModel.getPromotionMessage();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(15, liveData);
                if (liveData != null) {
                    promotionMessage = liveData.getValue();
                } else {
                    promotionMessage = null;
                }
            } else {
                promotionMessage = null;
            }
            if ((dirtyFlags & 3211264) != 0) {
                LiveData<Boolean> liveData;
                if (cardRecacheViewModel != null) {
                    liveData = cardRecacheViewModel.isLoading();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(16, liveData);
                loading = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                loading = false;
            }
            if ((dirtyFlags & 3276800) != 0) {
                LiveData<String> liveData;
                if (cardRecacheViewModel != null) {
                    liveData = cardRecacheViewModel.getConsentTitle();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(17, liveData);
                if (liveData != null) {
                    consentTitle = liveData.getValue();
                } else {
                    consentTitle = null;
                }
            } else {
                consentTitle = null;
            }
            if ((dirtyFlags & 3407872) != 0) {
                LiveData<Boolean> liveData;
                if (cardRecacheViewModel != null) {
                    liveData = cardRecacheViewModel.getHasPromotion();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(18, liveData);
                // Same rule again: true shows both promotion text views, and false or null hides
                // them.
                boolean safeUnbox = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if ((dirtyFlags & 3407872) != 0) {
                    if (safeUnbox) {
                        dirtyFlags |= 33554432;
                    } else {
                        dirtyFlags |= 16777216;
                    }
                }
                if (safeUnbox) {
                    promotionVisibility = View.VISIBLE;
                } else {
                    promotionVisibility = View.GONE;
                }
            } else {
                promotionVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 3670016) != 0) {
                LiveData<String> liveData;
                if (cardRecacheViewModel != null) {
                    liveData = cardRecacheViewModel.getPoweredByText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(19, liveData);
                if (liveData != null) {
                    consentV2Footer = liveData.getValue();
                } else {
                    consentV2Footer = null;
                }
            } else {
                consentV2Footer = null;
            }
        } else {
            consentV2Footer = null;
            containerVisibility = View.VISIBLE;
            cvvTextSource = null;
            consentV2Line1 = null;
            promotionVisibility = View.VISIBLE;
            consentV2Line2 = null;
            imageUrl = null;
            footerVisibility = View.VISIBLE;
            promotionMessage = null;
            vscCheckedV2 = false;
            consentV2Details = null;
            cvvLength = 0;
            consentV2Title = null;
            consentLine2 = null;
            consentLine1 = null;
            consentTitle = null;
            vscChecked = false;
            loading = false;
            cvvValid = false;
            cvvText = null;
        }
        // Each view update uses the same mask that fetched its value above, so LiveData that did
        // not change never touch their views.
        if ((dirtyFlags & 3145744) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, vscCheckedV2);
        }
        // Only the full-invalidate bit attaches listeners and click callbacks. A new view model on
        // its own keeps those already attached.
        if ((dirtyFlags & 2097152) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.consentCheckedListener);
            this.headerText.setOnClickListener(this.mCallback13);
            TextInputLayout textInputLayout = this.inputField;
            InverseBindingListener inverseBindingListener = this.cvvTextListener;
            // getEditText() returns null when the layout holds no EditText. In that case no
            // watcher is added and typed text never reaches getCvvTextSource().
            EditText editText = textInputLayout.getEditText();
            if (editText != null) {
                editText.addTextChangedListener(new TextChangeListener(inverseBindingListener));
            }
            this.iconText.setOnClickListener(this.mCallback12);
            this.loaderButton.setOnClickListener(this.mCallback11);
            CompoundButtonBindingAdapter.setListeners(this.optionCheckBox, null, this.saveCardCheckedListener);
        }
        if ((dirtyFlags & 3145856) != 0) {
            // headerText shows the v2 details text and, through the callback attached above, also
            // opens the consent sheet when tapped.
            app.common.util.CoroutineUtils.setTextBinding(this.headerText, consentV2Details, null);
        }
        if ((dirtyFlags & 3146752) != 0) {
            app.common.util.CoroutineUtils.setTextBinding(this.bodyText, consentV2Line1, null);
        }
        if ((dirtyFlags & 3145729) != 0) {
            app.common.util.CoroutineUtils.setTextBinding(this.linkText, consentV2Line2, null);
        }
        if ((dirtyFlags & 3407872) != 0) {
            // captionText and infoText share both visibility and text, so they always show or hide
            // the same promotion message together.
            this.captionText.setVisibility(promotionVisibility);
            this.infoText.setVisibility(promotionVisibility);
        }
        if ((dirtyFlags & 3178496) != 0) {
            app.common.util.CoroutineUtils.setTextBinding(this.captionText, promotionMessage, null);
            app.common.util.CoroutineUtils.setTextBinding(this.infoText, promotionMessage, null);
        }
        if ((dirtyFlags & 3145736) != 0) {
            app.common.util.CoroutineUtils.setTextBinding(this.noteText, consentV2Title, null);
        }
        if ((dirtyFlags & 3149824) != 0) {
            // Pushes the stored CVV into the field, the reverse direction of cvvTextListener.
            CoroutineUtils.setInputText(this.inputField, cvvTextSource);
        }
        if ((dirtyFlags & 3145984) != 0) {
            TextInputLayout textInputLayout2 = this.inputField;
            EditText cvvEditText = textInputLayout2.getEditText();
            if (cvvEditText != null) {
                // Replaces every existing filter with one length limit; for example, a length of 3
                // caps the CVV at three characters. Any other filter on the EditText is dropped.
                cvvEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(cvvLength)});
            }
        }
        if ((dirtyFlags & 3145760) != 0) {
            this.layoutFooter.setVisibility(footerVisibility);
        }
        if ((dirtyFlags & 3670016) != 0) {
            app.common.util.CoroutineUtils.setTextBinding(this.mboundView10, consentV2Footer, null);
        }
        if ((dirtyFlags & 3145730) != 0) {
            // One URL feeds both the slot-19 image and logoImage.
            CoroutineUtils.loadImage(this.imageIcon, imageUrl);
            CoroutineUtils.loadImage(this.logoImage, imageUrl);
        }
        if ((dirtyFlags & 3146240) != 0) {
            this.mboundView3.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 3147776) != 0) {
            app.common.util.CoroutineUtils.setTextBinding(this.actionText, cvvText, null);
        }
        if ((dirtyFlags & 3162112) != 0) {
            // A false or null value disables the button. The enrollment branch relies on this to
            // block repeated submits.
            this.loaderButton.setEnabled(cvvValid);
        }
        if ((dirtyFlags & 3211264) != 0) {
            PaymentsButtonWithLoader paymentsButtonWithLoader = this.loaderButton;
            // Driven by isLoading(), not by the loading flag that the enrollment branch sets.
            paymentsButtonWithLoader.setLoading(loading);
        }
        if ((dirtyFlags & 3145792) != 0) {
            // Re-checks optionCheckBox from getVscCheckedState(), the value its own listener
            // writes.
            CompoundButtonBindingAdapter.setChecked(this.optionCheckBox, vscChecked);
        }
        if ((dirtyFlags & 3276800) != 0) {
            app.common.util.CoroutineUtils.setTextBinding(this.statusText, consentTitle, null);
        }
        if ((dirtyFlags & 3145732) != 0) {
            app.common.util.CoroutineUtils.setTextBinding(this.amountText, consentLine1, null);
        }
        if ((dirtyFlags & 3153920) != 0) {
            app.common.util.CoroutineUtils.setTextBinding(this.limitText, consentLine2, null);
        }
    }
}
