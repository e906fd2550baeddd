/*
 * Binds a two-tab referral form screen to a ReferCompanyViewModel. The model is registered in
 * observer slot 0, and each property change reported for it sets a bit in dirtyFlags;
 * executeBindings later reads and clears those bits and updates only the affected views. Header
 * taps call showCurrentTab, footer taps call trackContactPersonOpen, and the submit button
 * validates mandatory fields before posting every field value through the model's repository. The
 * loading state drives three linked outputs: the progress bar, the button text and whether the
 * button is clickable. With a null model, every bound value falls back to zero or null and clicks
 * do nothing.
 */
package app.orderrating.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.payments.base.FormFieldValidator;
import app.payments.base.RatingBindingAdapters;
import app.payments.listeners.ClickListener;
import app.refer.viewmodel.ReferCompanyViewModel;
import uikit.core.view.binding.adapters.layout.CornerRadiusUtils;
import f.b.analytics.FwAnalyticsEvent;
import f.b.analytics.FwEventProperty;
import app.utils.BasePreferencesManager;
import kotlin.collections.CollectionsKt;
import refer.company.data.ReferCompanyRepository;
import refer.company.data.ReferCompanySubmitCallback;

import com.library.tonguestun.faworderingsdk.R;
import com.library.tonguestun.faworderingsdk.communicator.PrivoLiaSDK;
import com.library.tonguestun.faworderingsdk.refercompany.persistence.ReferCompanySubmitRequestBody;
import com.library.tonguestun.faworderingsdk.refercompany.persistence.RequestBodyFieldData;
import com.library.tonguestun.faworderingsdk.viewrender.snippetformfield.SnippetFormFieldData;
import com.zomato.commons.network.Resource;
import com.zomato.fawanalytics.base.FwEventName;
import com.zomato.fawanalytics.base.FwEventProperties;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZProgressBar;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.data.ColorData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class ReferCompanyFormBinding extends ReferCompanyBindingBase implements ClickListener.ClickCallback {
    /**
     * Maps the separator and recycler view, which carry no binding expressions, to slots 11 and 12
     * of the 13-entry array that mapBindings fills.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Bit 0x1 marks a new model or a whole-model change, bits 0x2 to 0x800 mark single property
     * changes (see updateDirtyFlag), and 0x1000 marks a full rebind. Higher bits are set only on
     * the local copy inside executeBindings, to record which loading-dependent branch was taken.
     */
    public long dirtyFlags;
    public final ConstraintLayout root;
    /**
     * Click handlers created with ids 1, 2 and 3 forward that id to _internalCallbackOnClick;
     * executeBindings attaches id 1 to the header container, id 2 to the footer container and id 3
     * to the submit button.
     */
    public final View.OnClickListener onClickCallback1;
    public final View.OnClickListener onClickCallback3;
    public final View.OnClickListener onClickCallback2;

    static {
        VIEW_IDS.put(R.id.separator, 11);
        VIEW_IDS.put(R.id.recyclerView, 12);
    }

    /**
     * Collects the 13 views of the inflated layout into an array indexed by binding slot and hands
     * it to the private constructor.
     */
    public ReferCompanyFormBinding(DataBindingComponent bindingComponent, View root1) {
        this(bindingComponent, root1, ViewDataBinding.mapBindings(bindingComponent, root1, 13, null, VIEW_IDS));
    }

    private ReferCompanyFormBinding(DataBindingComponent bindingComponent, View root1, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, slots 1 to 10 are the bound views, and slots 11 and
        // 12 come from VIEW_IDS. The 1 passed to the base is the single observed field slot that
        // setViewModel uses.
        super(bindingComponent, root1, 1, (ZButton) bindings[9], (LinearLayout) bindings[3], (ZIconFontTextView) bindings[4], (ZTextView) bindings[5],
                (ConstraintLayout) bindings[2], (ZProgressBar) bindings[10], (RecyclerView) bindings[12], (LinearLayout) bindings[6],
                (ZIconFontTextView) bindings[7], (ZTextView) bindings[8], (View) bindings[11], (Toolbar) bindings[1]);
        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with only the full-rebind bit.
        this.dirtyFlags = -1;
        // Clears the tags that mapBindings read to locate each view.
        this.button.setTag(null);
        this.headerContainer.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.progressBar.setTag(null);
        this.footerContainer.setTag(null);
        this.closeIcon.setTag(null);
        this.titleView.setTag(null);
        this.toolbar.setTag(null);
        // Tags the root view with this binding so the framework can find the binding from the
        // view.
        this.setRootTag(root1);
        this.onClickCallback1 = new ClickListener(this, 1);
        this.onClickCallback3 = new ClickListener(this, 3);
        this.onClickCallback2 = new ClickListener(this, 2);
        // Sets the full-rebind bit and schedules the first executeBindings, so the listeners and
        // defaults are applied even before a model arrives.
        this.invalidateAll();
    }

    @Override
    public void setViewModel(ReferCompanyViewModel viewModel) {
        // Registers this binding as an observer of the model in slot 0, so later property changes
        // arrive through onFieldChange. Setting bit 0x1 then makes every model-derived value
        // recompute in the next pass.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        super.notifyPropertyChanged(0x336);
        super.requestRebind();
    }

    /**
     * Translates an observed property id into its dirty bit; returning false for unknown ids tells
     * the framework that no rebind is needed. For example, id 634 sets 0x200, which falls inside
     * the masks for the progress bar (0x1201), the button text (0x1A01) and clickability (0x1601),
     * so all three refresh.
     */
    public final boolean updateDirtyFlag(int fieldId) {
        switch(fieldId) {
            // Id 0 shares bit 0x1 with setViewModel, so it recomputes every model-derived value.
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            }
            case 31: {
                synchronized(this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            }
            case 33: {
                synchronized(this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            }
            // Id 90 maps to 0x800; apart from the isLoading read, that bit is only in the
            // button-text mask 0x1A01.
            case 90: {
                synchronized(this) {
                    this.dirtyFlags |= 0x800L;
                }
                return true;
            }
            case 331: {
                synchronized(this) {
                    this.dirtyFlags |= 8L;
                }
                return true;
            }
            case 332: {
                synchronized(this) {
                    this.dirtyFlags |= 16L;
                }
                return true;
            }
            case 333: {
                synchronized(this) {
                    this.dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 568: {
                synchronized(this) {
                    this.dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 569: {
                synchronized(this) {
                    this.dirtyFlags |= 0x80L;
                }
                return true;
            }
            case 570: {
                synchronized(this) {
                    this.dirtyFlags |= 0x100L;
                }
                return true;
            }
            case 634: {
                synchronized(this) {
                    this.dirtyFlags |= 0x200L;
                }
                return true;
            }
            case 719: {
                synchronized(this) {
                    this.dirtyFlags |= 0x400L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int variableId, View view) {
        // Dispatches on the id given to each ClickListener. Every branch first reads the current
        // model and does nothing when it is null.
        if(variableId != 1) {
            if(variableId != 2) {
                if(variableId == 3) {
                    ReferCompanyViewModel referCompanyViewModel1 = this.viewModel;
                    if(referCompanyViewModel1 != null) {
                        // Submission is tried only when both tabs report a complete form;
                        // otherwise control drops to the first-tab check below.
                        if(referCompanyViewModel1.isFormComplete(referCompanyViewModel1.getFirstTabName()) && referCompanyViewModel1.isFormComplete(referCompanyViewModel1.getSecondTabName())) {
                            // Non-mandatory fields are skipped, and the map's iteration order
                            // decides which invalid mandatory field is reported.
                            Iterator<Map.Entry<String, SnippetFormFieldData>> iterator = referCompanyViewModel1.getFormFieldData().entrySet().iterator();
                            boolean allValid = true;
                            while(iterator.hasNext()) {
                                SnippetFormFieldData value = iterator.next().getValue();
                                if(!value.isMandatory()) {
                                    continue;
                                }
                                FormFieldValidator validator = FormFieldValidator.INSTANCE;
                                if(validator.isFieldValueValid(value)) {
                                    continue;
                                }
                                // Show the error of the first invalid mandatory field
                                referCompanyViewModel1.getValidationState().setValue(validator.validateField(value));
                                allValid = false;
                                break;
                            }
                            // Only a form with every mandatory field valid reaches the network
                            // call. The method then returns, so the first-tab tracking below is
                            // skipped.
                            if(allValid) {
                                FwEventName name = FwEventName.REFER_COMPANY_CONTACT_PERSON_SUBMIT_CLICK;
                                FwAnalyticsEvent eventBuilder = FwAnalyticsEvent.builder();
                                String eventName = name.getEventName();
                                eventBuilder.eventName = eventName;
                                eventBuilder.sendToFirebase = true;
                                eventBuilder.sendToCleverTap = true;
                                eventBuilder.addDefaultProperties(CollectionsKt.listOf(FwEventProperty.Companion.create(FwEventProperties.SOURCE, "")));
                                ReferCompanyRepository repository = referCompanyViewModel1.getRepository();
                                Map<String, SnippetFormFieldData> formCurrentData = referCompanyViewModel1.getFormFieldData();
                                // Observers of the submit live data see a loading resource before
                                // the request starts.
                                repository.getSubmitLiveData().setValue(Resource.Companion.loading(null));
                                String userId = PrivoLiaSDK.communicator.getUserToken();
                                // The company id comes from preferences and falls back to an empty
                                // string when unset.
                                String companyId = BasePreferencesManager.getString("fw_client_id", "");
                                ArrayList<RequestBodyFieldData> list = new ArrayList<>();
                                // Every field, mandatory or not, is sent as a key and value pair
                                // in map order.
                                for(Map.Entry<String, SnippetFormFieldData> entry : formCurrentData.entrySet()) {
                                    String key = entry.getKey();
                                    String fieldValue = entry.getValue().getFieldValue();
                                    list.add(new RequestBodyFieldData(key, fieldValue));
                                }
                                ReferCompanySubmitRequestBody body = new ReferCompanySubmitRequestBody(userId, companyId, list);
                                repository.getDataFetcher().submitReferral(body, new ReferCompanySubmitCallback(repository));
                                return;
                            }
                        }
                        // Reached when a tab is incomplete or a mandatory field failed. Example:
                        // if both tabs are complete but one mandatory field is invalid, that
                        // field's error is set and, because the first tab is complete,
                        // trackContactPersonOpen still runs.
                        if(referCompanyViewModel1.isFormComplete(referCompanyViewModel1.getFirstTabName())) {
                            referCompanyViewModel1.trackContactPersonOpen();
                            FwEventName name = FwEventName.REFER_COMPANY_DETAILS_PAGE_CLICK;
                            FwAnalyticsEvent eventBuilder = FwAnalyticsEvent.builder();
                            String eventName = name.getEventName();
                            eventBuilder.eventName = eventName;
                            eventBuilder.sendToFirebase = true;
                            eventBuilder.sendToCleverTap = false;
                            eventBuilder.addDefaultProperties(CollectionsKt.listOf(FwEventProperty.Companion.create(FwEventProperties.SOURCE, null)));
                        }
                    }
                }
            }
            else {
                ReferCompanyViewModel referCompanyViewModel = this.viewModel;
                if(referCompanyViewModel != null) {
                    referCompanyViewModel.trackContactPersonOpen();
                }
            }
        }
        else {
            ReferCompanyViewModel referCompanyViewModel2 = this.viewModel;
            if(referCompanyViewModel2 != null) {
                referCompanyViewModel2.showCurrentTab();
            }
        }
    }

    /**
     * Copies and clears dirtyFlags under the lock, so changes made during binding set fresh bits
     * and cause another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ReferCompanyViewModel referCompanyViewModel = this.viewModel;
        boolean z = false;
        int firstTabIconColor;
        int firstTabTitleColor;
        String firstTabName;
        ColorData borderColor;
        ColorData backgroundColor;
        int secondTabIconColor;
        String secondTabName;
        boolean isLoading;
        boolean notLoading;
        int progressVisibility;
        boolean isSubmitEnabled;
        int statusBarHeight;
        int secondTabTitleColor;
        // 0x1FFF covers every bit set from outside; when none is set, all outputs keep the
        // defaults in the else branch. Each value is read from the model only if its mask matches
        // and a model exists, otherwise it is 0 or null.
        if((dirtyFlags & 0x1FFFL) != 0L) {
            if((dirtyFlags & 0x1001L) != 0L && referCompanyViewModel != null) {
                statusBarHeight = ViewUtils.getStatusBarHeight();
            }
            else {
                statusBarHeight = 0;
            }
            firstTabIconColor = (dirtyFlags & 0x1009L) != 0L && referCompanyViewModel != null ? referCompanyViewModel.getFirstTabColor() : 0;
            firstTabTitleColor = (dirtyFlags & 0x1021L) != 0L && referCompanyViewModel != null ? referCompanyViewModel.getFirstTabHeaderColor() : 0;
            firstTabName = (dirtyFlags & 0x1011L) != 0L && referCompanyViewModel != null ? referCompanyViewModel.getFirstTabName() : null;
            // Both colors share mask 0x1007, so a change reported for either id 31 or id 33
            // refreshes fill and border together.
            if((dirtyFlags & 0x1007L) != 0L && referCompanyViewModel != null) {
                borderColor = referCompanyViewModel.getSecondTabTextColor();
                backgroundColor = referCompanyViewModel.getFirstTabTextColor();
            }
            else {
                borderColor = null;
                backgroundColor = null;
            }
            secondTabIconColor = (dirtyFlags & 0x1041L) != 0L && referCompanyViewModel != null ? referCompanyViewModel.getSecondTabColor() : 0;
            secondTabName = (dirtyFlags & 0x1081L) != 0L && referCompanyViewModel != null ? referCompanyViewModel.getSecondTabName() : null;
            if((dirtyFlags & 0x1401L) != 0L && referCompanyViewModel != null) {
                isSubmitEnabled = referCompanyViewModel.isSubmitEnabled();
            }
            else {
                isSubmitEnabled = false;
            }
            // 0x1E01 is the union of the three loading-dependent masks, so isLoading is read once
            // for all of them.
            if((dirtyFlags & 0x1E01L) != 0L) {
                if(referCompanyViewModel != null) {
                    isLoading = referCompanyViewModel.isLoading();
                }
                else {
                    isLoading = false;
                }
                if((dirtyFlags & 0x1A01L) != 0L) {
                    // On the local copy, bit 0x2000 means not loading, which later allows the
                    // button text to be fetched.
                    dirtyFlags = isLoading ? dirtyFlags | 0x4000L : dirtyFlags | 0x2000L;
                }
                if((dirtyFlags & 0x1201L) != 0L) {
                    dirtyFlags = isLoading ? dirtyFlags | 0x40000L : dirtyFlags | 0x20000L;
                }
                long clickFlags = dirtyFlags & 0x1601L;
                if(clickFlags != 0L) {
                    notLoading = !isLoading;
                    if(clickFlags != 0L) {
                        // Bit 0x10000 means not loading, which later re-reads isSubmitEnabled
                        // before the clickable state is computed.
                        dirtyFlags = notLoading ? dirtyFlags | 0x10000L : dirtyFlags | 0x8000L;
                    }
                }
                else {
                    notLoading = false;
                }
                // Example: with mask 0x1201 matched, isLoading false gives GONE and true gives
                // VISIBLE. The result is applied only when that mask matches.
                progressVisibility = (dirtyFlags & 0x1201L) != 0L && !isLoading ? View.GONE : View.VISIBLE;
            }
            else {
                isLoading = false;
                notLoading = false;
                progressVisibility = View.VISIBLE;
            }
            if((dirtyFlags & 0x1101L) != 0L && referCompanyViewModel != null) {
                secondTabTitleColor = referCompanyViewModel.getSecondTabHeaderColor();
            }
            else {
                secondTabTitleColor = 0;
            }
        }
        else {
            borderColor = null;
            backgroundColor = null;
            secondTabName = null;
            firstTabName = null;
            secondTabTitleColor = 0;
            progressVisibility = View.VISIBLE;
            statusBarHeight = 0;
            firstTabIconColor = 0;
            isSubmitEnabled = false;
            isLoading = false;
            secondTabIconColor = 0;
            firstTabTitleColor = 0;
            notLoading = false;
        }
        String submitButtonText;
        if((dirtyFlags & 0x2000L) != 0L && referCompanyViewModel != null) {
            submitButtonText = referCompanyViewModel.getButtonText();
        }
        else {
            submitButtonText = null;
        }
        if((dirtyFlags & 0x10000L) != 0L && referCompanyViewModel != null) {
            isSubmitEnabled = referCompanyViewModel.isSubmitEnabled();
        }
        long textFlags = dirtyFlags & 0x1A01L;
        // While loading, or when no text bit is set, the label stays null. For example, isLoading
        // true clears the button text while the progress bar is visible.
        if(textFlags == 0L || isLoading) {
            submitButtonText = null;
        }
        long clickFlags = dirtyFlags & 0x1601L;
        boolean submitClickable;
        if(clickFlags != 0L) {
            // z is always false, so the button is clickable only when not loading and the model
            // reports submit enabled.
            submitClickable = notLoading ? isSubmitEnabled : z;
        }
        else {
            submitClickable = false;
        }
        if((dirtyFlags & 0x1401L) != 0L) {
            this.button.setEnabled(isSubmitEnabled);
        }
        if(textFlags != 0L) {
            TextViewBindingAdapter.setText(this.button, submitButtonText);
        }
        if(clickFlags != 0L) {
            View submitButton = this.button;
            submitButton.setOnClickListener(this.onClickCallback3);
            submitButton.setClickable(submitClickable);
        }
        // Header and footer listeners do not depend on the model, so they are attached only on a
        // full rebind.
        if((dirtyFlags & 0x1000L) != 0L) {
            this.headerContainer.setOnClickListener(this.onClickCallback1);
            this.footerContainer.setOnClickListener(this.onClickCallback2);
        }
        if((dirtyFlags & 0x1009L) != 0L) {
            this.iconView.setTextColor(firstTabIconColor);
        }
        if((dirtyFlags & 0x1011L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, firstTabName);
        }
        if((dirtyFlags & 0x1021L) != 0L) {
            this.subtitleView.setTextColor(firstTabTitleColor);
        }
        // Passes backgroundColor and borderColor, read from the first- and second-tab text colors,
        // plus two dimension resources to bindBackground on the root layout.
        if((dirtyFlags & 0x1007L) != 0L) {
            ViewGroup container = this.rootLayout;
            RatingBindingAdapters.bindBackground(container, backgroundColor, borderColor, container.getResources().getDimension(R.dimen.corner_radius_base),
                    this.rootLayout.getResources().getDimension(R.dimen.sushi_spacing_pico));
        }
        if((dirtyFlags & 0x1201L) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if((dirtyFlags & 0x1041L) != 0L) {
            this.closeIcon.setTextColor(secondTabIconColor);
        }
        if((dirtyFlags & 0x1081L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, secondTabName);
        }
        if((dirtyFlags & 0x1101L) != 0L) {
            this.titleView.setTextColor(secondTabTitleColor);
        }
        if((dirtyFlags & 0x1001L) != 0L) {
            // The toolbar's top padding is set from the status bar height, which is read only when
            // the model is present and the model or full-rebind bit is set.
            this.toolbar.setPadding(this.toolbar.getPaddingLeft(), statusBarHeight, this.toolbar.getPaddingRight(), this.toolbar.getPaddingBottom());
        }
    }

    /**
     * Any bit counts, including the full-rebind bit set by invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Replaces all bits with 0x1000. Every mask in executeBindings includes that bit, so every
     * view is rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1000L;
        }
        this.requestRebind();
    }

    /**
     * Only slot 0, the model registered in setViewModel, is observed; any other slot returns false
     * and causes no rebind.
     */
    @Override
    public boolean onFieldChange(int index, Object callBox, int fieldId) {
        if(index != 0) {
            return false;
        }
        ReferCompanyViewModel viewModel = (ReferCompanyViewModel) callBox;
        return this.updateDirtyFlag(fieldId);
    }

    /**
     * Accepts only the id that setViewModel also announces; any other id returns false.
     */
    @Override
    public boolean setVariable(int n, Object object0) {
        if(0x336 == n) {
            this.setViewModel(((ReferCompanyViewModel)object0));
            return true;
        }
        return false;
    }
}
