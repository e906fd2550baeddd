/*
 * Binds the refer-company intro screen: an included header, an action button, a NitroOverlay and a
 * recycler view, fed by a ReferHeaderModel and a ReferCompanyBenefitViewModel. Setters and change
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes the
 * flags, resets them to zero under the lock, and updates just the views whose masks overlap them.
 * The included header binding shares this binding's lifecycle owner, pending state and execution
 * pass. Taps on the action button come through ClickListener into _internalCallbackOnClick, which
 * emits the view model's action event.
 */
package app.orderrating.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.CommonHelpers;
import app.payments.listeners.ClickListener;
import app.refer.viewmodel.ReferCompanyBenefitViewModel;
import app.refer.header.ReferHeaderModel;
import f.b.analytics.FwAnalyticsEvent;
import app.shared.analytics.properties.AnalyticsProperty;
import app.shared.ui.widgets.bindings.view.ViewBindingAdapters;
import com.library.tonguestun.faworderingsdk.R;
import com.zomato.fawanalytics.base.FwEventName;
import com.zomato.fawanalytics.base.FwEventProperties;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.lib.atom.ZButton;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public class FragmentReferCompanyIntroBinding extends FragmentSuccessBinding implements ClickListener.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener clickCallback;
    /**
     * Dirty bits: 1 header model, 2 header binding, 4 view model, 8 overlay LiveData, 16 view
     * model field 5, 32 full invalidation. The starting value of -1 is replaced with 32 by the
     * constructor's invalidateAll.
     */
    public long mDirtyFlags = -1;
    public final NitroOverlay overlayView;

    static {
        // Layout map for mapBindings: five binding slots in all. The root (slot 0) includes
        // snippet_refer_header into slot 3, and the recycler_view id is resolved into slot 4.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"snippet_refer_header"}, new int[]{3}, new int[]{R.layout.snippet_refer_header});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.recycler_view, 4);
    }

    public FragmentReferCompanyIntroBinding(androidx.databinding.DataBindingComponent component, View root) {
        // Resolves all five slots from the view tree first, because the private constructor reads
        // them by index.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentReferCompanyIntroBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Slots are 0 container, 1 overlay, 2 action button, 3 included header binding and 4
        // recycler view. The local field count of 4 covers ids 0 to 3 handled in onFieldChange.
        super(component, root, 4, (ZButton) bindings[2], (ConstraintLayout) bindings[0], (RecyclerView) bindings[4], (ReferHeaderBinding) bindings[3]);
        this.actionButton.setTag(null);
        this.container.setTag(null);
        NitroOverlay nitroOverlay = (NitroOverlay) bindings[1];
        this.overlayView = nitroOverlay;
        nitroOverlay.setTag(null);
        // Marks the header binding as contained in this one before the first invalidateAll, which
        // invalidates the header as well.
        setContainedBinding(this.headerBinding);
        setRootTag(root);
        // Source id 1 is handed back as sourceId on each tap. The listener is attached in
        // executeBindings only when bit 32 is set.
        this.clickCallback = new ClickListener(this, 1);
        // Sets bit 32 so the first pass binds every view, the click listener included.
        invalidateAll();
    }

    @Override // app.orderrating.ui.FragmentSuccessBinding
    public void setViewState(ReferCompanyBenefitViewModel viewState) {
        // Slot 2 observes the view model. Its field 0 and field 5 changes become bits 4 and 16 in
        // onChangeReferViewModel.
        updateRegistration(2, viewState);
        this.viewModel = viewState;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // 151 is the variable id that setVariable routes to this setter.
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override // app.orderrating.ui.FragmentSuccessBinding
    public void setItemData(ReferHeaderModel itemData) {
        // Slot 0 observes the header model, and its field 0 change sets bit 1 again through
        // onChangeHeaderModel.
        updateRegistration(0, itemData);
        this.headerModel = itemData;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeaderModel(fieldId);
            case 1:
                return onChangeHeaderBinding(fieldId);
            case 2:
                return onChangeReferViewModel(fieldId);
            case 3:
                return onChangeOverlayData(fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeHeaderModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeHeaderBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 0 is a whole-object change and sets bit 4, which rebinds the overlay and the button
     * visibility. Field 5 sets bit 16, which refreshes only the button visibility.
     */
    public final boolean onChangeReferViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeOverlayData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ReferHeaderModel headerModel = this.headerModel;
        ReferCompanyBenefitViewModel viewModel = this.viewModel;
        NitroOverlayData overlayDataValue = null;
        boolean hasHeaderModel = false;
        // 33 is 1|32: the header model is pushed to the header binding only after setItemData, a
        // header model change or invalidateAll.
        long dirtyFlags2 = 33 & dirtyFlags;
        // 60 is 4|8|16|32, so view model values are read only when one of those bits is set.
        // Example: setViewState sets 4, so masks 44 and 52 match and the overlay and button
        // visibility are rebound. Masks 33 and 32 do not match, so the header and click listener
        // are left as they were.
        if ((60 & dirtyFlags) != 0) {
            if ((44 & dirtyFlags) != 0) {
                LiveData<NitroOverlayData> overlayData = viewModel != null ? viewModel.getOverlayData() : null;
                // Slot 3 is registered again on each pass so it follows the current view model.
                // With no view model, null is registered and the overlay receives null.
                updateLiveDataRegistration(3, overlayData);
                if (overlayData != null) {
                    overlayDataValue = overlayData.getValue();
                }
            }
            // 52 is 4|16|32. hasHeaderModel holds viewModel.isLoaded(); with a null view model it
            // keeps its false default and the button is set not visible.
            if ((dirtyFlags & 52) != 0 && viewModel != null) {
                hasHeaderModel = viewModel.isLoaded();
            }
        }
        if ((32 & dirtyFlags) != 0) {
            this.actionButton.setOnClickListener(this.clickCallback);
        }
        if ((52 & dirtyFlags) != 0) {
            ViewBindingAdapters.setVisible(this.actionButton, hasHeaderModel);
        }
        if ((dirtyFlags & 44) != 0) {
            this.overlayView.setItem(overlayDataValue);
        }
        if (dirtyFlags2 != 0) {
            this.headerBinding.setData(headerModel);
        }
        // Runs on every pass, so the header binding's own pending changes are carried out together
        // with this binding's.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 32 is set, but every mask in executeBindings includes 32, so a full pass
            // follows.
            this.mDirtyFlags = 32;
        }
        // The header is invalidated too, so hasPendingBindings stays true until both bindings have
        // executed.
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending for this binding.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only ids 266 and 151 are accepted; any other id returns false and changes nothing. A
        // value of the wrong type fails the cast.
        if (266 == variableId) {
            setItemData((ReferHeaderModel) variable);
            return true;
        } else if (151 != variableId) {
            return false;
        } else {
            setViewState((ReferCompanyBenefitViewModel) variable);
            return true;
        }
    }

    @Override // app.payments.listeners.ClickListener.ClickCallback
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        // sourceId is not read, because only the action button uses this callback.
        ReferCompanyBenefitViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = viewModel != null;
        // With no view model the click does nothing. Setting actionEvent to null emits an event
        // for observers; the value itself carries nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.getActionEvent().setValue(null);
            FwEventName name = FwEventName.REFER_COMPANY_OFFER_PAGE_CLICK;
            // The event builder gets the offer-page click name, sendToFirebase true,
            // sendToCleverTap false, and a SOURCE property whose value is null.
            FwAnalyticsEvent newBuilderFrom = CommonHelpers.newBuilderFrom(FwAnalyticsEvent.Companion);
            String eventName = name.getEventName();
            // Throws if the enum supplies a null event name.
            Intrinsics.checkNotNullParameter(eventName, "name");
            newBuilderFrom.eventName = eventName;
            newBuilderFrom.sendToFirebase = true;
            newBuilderFrom.sendToCleverTap = false;
            newBuilderFrom.addDefaultProperties(CollectionsKt.listOf(AnalyticsProperty.of(FwEventProperties.SOURCE, null)));
        }
    }
}
