/*
 * Binds the order rating popup layout to an OrderRatingViewModel, keeping its title, subtitle,
 * rating bar, tooltip and reset text in step with the model, and routes three clicks back to it. A
 * 64-bit dirty mask ties the parts together. setRatingData and the observed LiveData fields set
 * bits through onFieldChange, and requestRebind schedules executeBindings. executeBindings
 * snapshots and clears the mask, then recomputes only the values whose bits are set. Clicks go
 * through ClickListener objects tagged 1 to 3 into _internalCallbackOnClick, which reads the
 * current view model at click time.
 */
package app.orderrating.ui;


import com.library.tonguestun.faworderingsdk.R;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import f.b.analytics.FwAnalyticsEvent;
import f.b.analytics.FwEventProperty;
import app.orderrating.OrderRatingViewModel;
import app.payments.base.RatingBindingAdapters;
import app.payments.listeners.ClickListener;
import app.util2.CommonHelpers;
import app.utils.ResourceHelper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.library.tonguestun.faworderingsdk.orderrating.models.FwOrderRatingDialogModel;
import com.library.tonguestun.faworderingsdk.user.models.RatingDetails;
import com.library.tonguestun.faworderingsdk.user.models.RatingHeader;
import com.zomato.fawanalytics.base.FwEventName;
import com.zomato.fawanalytics.base.FwEventProperties;
import com.zomato.ui.android.utils.ViewUtils;

public class OrderRatingPopupBinding extends OrderRatingPopupBindingBase implements ClickListener.ClickCallback {

    /**
     * Lists views that carry an id but no binding expression; the separator goes into slot 7 of
     * the eight-slot array that mapBindings builds.
     */
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    public final View.OnClickListener closeClickListener;
    public final View.OnClickListener resetClickListener;
    public final View.OnClickListener tooltipClickListener;
    /**
     * Dirty bits: 1 is the rating title LiveData, 2 is the subtitle LiveData, 4 means the view
     * model was replaced or fully changed, 8 is view model field 499, 16 is view model field 6,
     * and 32 is full invalidation. The constructor's invalidateAll replaces the initial -1 with
     * 32.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 7);
    }

    public OrderRatingPopupBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private OrderRatingPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed: slot 0 is the title LiveData, slot 1 the subtitle
        // LiveData and slot 2 the view model. These slot numbers are the localFieldId values that
        // onFieldChange receives.
        super(bindingComponent, root, 3
                , (com.zomato.ui.lib.atom.ZIconFontTextView) bindings[2]
                , (com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar) bindings[5]
                , (com.zomato.ui.lib.atom.ZTextView) bindings[3]
                , (View) bindings[7]
                , (com.zomato.ui.lib.atom.ZTextView) bindings[4]
                , (com.zomato.ui.lib.atom.ZTextView) bindings[1]
                , (com.zomato.ui.lib.atom.ZTextView) bindings[6]
        );
        // Clears the layout tags that mapBindings used to find each view.
        this.closeIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratingBar.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.tooltipView.setTag(null);
        this.resetView.setTag(null);
        setRootTag(root);
        // The second argument is the source id passed back to _internalCallbackOnClick: 2 for
        // close, 3 for reset, 1 for tooltip.
        closeClickListener = new ClickListener(this, 2);
        resetClickListener = new ClickListener(this, 3);
        tooltipClickListener = new ClickListener(this, 1);
        // Sets bit 32 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void setRatingData(OrderRatingViewModel ratingData) {
        // Moves the slot 2 observer from the previous model to the new one, so property changes on
        // the new model reach onViewModelFieldChange.
        updateRegistration(2, ratingData);
        viewModel = ratingData;
        synchronized (this) {
            // Bit 4 appears in every value mask in executeBindings except the listener one, so
            // replacing the model refreshes all views.
            mDirtyFlags |= 4L;
        }
        // 151 is this variable's binding id, the same id that setVariable accepts.
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to one handler; an unknown slot returns false, meaning no rebind.
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                return onPrimaryFieldChange(fieldId);
            }
            case 1: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                return onSecondaryFieldChange(fieldId);
            }
            case 2: {
                OrderRatingViewModel changedViewModel = (OrderRatingViewModel) object;
                return onViewModelFieldChange(fieldId);
            }
        }
        return false;
    }

    /**
     * Field id 0 means the whole model changed. Ids 499 and 6 are single properties: 499 feeds
     * only the rating bar (bit 8, in mask 44) and 6 only the reset text (bit 16, in mask 52).
     */
    public final boolean onViewModelFieldChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 499) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 0 from the subtitle LiveData sets bit 2; any other id is ignored and returns false.
     */
    public final boolean onSecondaryFieldChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The title LiveData counterpart, which sets bit 1.
     */
    public final boolean onPrimaryFieldChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        OrderRatingViewModel viewModel = this.viewModel;

        // On a tooltip click, the code walks from the dialog model to the rating details, the
        // header and the hint text. It falls back to the default tooltip string as soon as any
        // link in that chain is null.
        if (sourceId == 1) {
            if (viewModel != null) {
                // show the hint of the rating header, or the default tooltip text
                Context context = view.getContext();
                FwOrderRatingDialogModel dialogModel = viewModel.getDialogModel();
                RatingDetails ratingDetails;
                RatingHeader header;
                String hintText;
                if (dialogModel == null || (ratingDetails = dialogModel.getRatingDetails()) == null
                        || (header = ratingDetails.getHeader()) == null || (hintText = header.getHintText()) == null) {
                    hintText = ResourceHelper.getString(R.string.info_tooltip_text);
                }
                ViewUtils.showTooltip(context, view, 0L, hintText, null, null);
            }
        } else if (sourceId == 2) {
            // On a close click, the code logs the close event and then emits on the submit event.
            if (viewModel != null) {
                FwOrderRatingDialogModel dialogModel = viewModel.getDialogModel();
                String orderId;
                // A missing dialog model or order id is tracked as an empty string rather than
                // skipped.
                if (dialogModel == null || (orderId = dialogModel.getOrderId()) == null) {
                    orderId = "";
                }
                FwEventName name = FwEventName.RATE_EXPERIENCE_CLOSE_BUTTON_CLICK;
                FwAnalyticsEvent event = CommonHelpers.newBuilderFrom(FwAnalyticsEvent.Companion);
                String eventName = name.getEventName();
                event.eventName = eventName;
                // The event goes to Firebase only.
                event.sendToFirebase = true;
                event.sendToCleverTap = false;
                FwEventProperty[] properties = new FwEventProperty[2];
                FwEventProperty.Companion companion = FwEventProperty.Companion;
                properties[0] = companion.create(FwEventProperties.ORDER_ID, orderId);
                // The multiple-counter property is always sent as an empty string.
                properties[1] = companion.create(FwEventProperties.MULTIPLE_COUNTER, "");
                event.track(java.util.Arrays.asList(properties));
                // setValue dispatches synchronously and must run on the main thread, which holds
                // here because click callbacks arrive on it.
                viewModel.getSubmitEvent().setValue(null);
            }
        } else if (sourceId == 3) {
            if (viewModel != null) {
                // postValue hands the null to the main thread later, so observers see it after
                // this click returns.
                viewModel.getVoidEvent().postValue(null);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means that a change arriving while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData ratingTitleViewModelRatingTitle = null;
        String viewModelCapitalizedTitle = null;
        String viewModelHeaderTitle = null;
        int viewModelRating = 0;
        String ratingTitleViewModelRatingTitleGetValue = null;
        LiveData ratingTitleViewModelRatingSubTitle = null;
        String ratingTitleViewModelRatingSubTitleGetValue = null;
        OrderRatingViewModel viewModel = this.viewModel;

        // 63 covers every bit, so a pass with no bits set touches nothing. Example: a new title
        // value sets only bit 1. 1 & 37 is nonzero, while 1 & 44, 1 & 38, 1 & 36 and 1 & 52 are
        // all zero, so only titleView is rewritten.
        if ((dirtyFlags & 63) != 0) {
            if ((dirtyFlags & 37) != 0) {
                // read ratingData.ratingTitle
                ratingTitleViewModelRatingTitle = viewModel != null ? viewModel.getRatingTitle() : null;
                // Re-registering on each pass moves the slot 0 observer to whatever LiveData the
                // model now returns, or drops the observer when that value is null.
                updateLiveDataRegistration(0, ratingTitleViewModelRatingTitle);

                if (ratingTitleViewModelRatingTitle != null) {
                    // read ratingData.ratingTitle.getValue()
                    ratingTitleViewModelRatingTitleGetValue = (String) ratingTitleViewModelRatingTitle.getValue();
                }
            }
            // 44 = 32 | 8 | 4, so the rating is reread on a full bind, on a model change or when
            // field 499 changes.
            if ((dirtyFlags & 44) != 0) {
                // read ratingData.rating
                viewModelRating = viewModel != null ? viewModel.getRating() : 0;
            }
            if ((dirtyFlags & 38) != 0) {
                // read ratingData.ratingSubTitle
                ratingTitleViewModelRatingSubTitle = viewModel != null ? viewModel.getRatingSubTitle() : null;
                updateLiveDataRegistration(1, ratingTitleViewModelRatingSubTitle);

                if (ratingTitleViewModelRatingSubTitle != null) {
                    // read ratingData.ratingSubTitle.getValue()
                    ratingTitleViewModelRatingSubTitleGetValue = (String) ratingTitleViewModelRatingSubTitle.getValue();
                }
            }
            // The header title LiveData is read here, not registered, so its value refreshes only
            // on passes with bit 4 or bit 32.
            if ((dirtyFlags & 36) != 0) {
                // read ratingData.getHeaderTitle()
                viewModelHeaderTitle = viewModel != null ? viewModel.getHeaderTitle().getValue() : null;
            }
            if ((dirtyFlags & 52) != 0) {
                // read ratingData.capitalizedTitle
                viewModelCapitalizedTitle = viewModel != null ? viewModel.getCapitalizedTitle() : null;
            }
        }
        // Listeners are attached only on the full invalidation pass.
        if ((dirtyFlags & 32) != 0) {
            this.closeIcon.setOnClickListener(closeClickListener);
            this.tooltipView.setOnClickListener(tooltipClickListener);
            this.resetView.setOnClickListener(resetClickListener);
        }
        if ((dirtyFlags & 44) != 0) {
            this.ratingBar.setRating(viewModelRating);
        }
        if ((dirtyFlags & 36) != 0) {
            // Rebinding the rating listener whenever bit 4 is set points the bar at the current
            // model.
            RatingBindingAdapters.bindRatingListener(this.ratingBar, viewModel);
            TextViewBindingAdapter.setText(this.tooltipView, viewModelHeaderTitle);
        }
        if ((dirtyFlags & 37) != 0) {
            TextViewBindingAdapter.setText(this.titleView, ratingTitleViewModelRatingTitleGetValue);
        }
        if ((dirtyFlags & 38) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, ratingTitleViewModelRatingSubTitleGetValue);
        }
        if ((dirtyFlags & 52) != 0) {
            TextViewBindingAdapter.setText(this.resetView, viewModelCapitalizedTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any dirty bit is set.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Uses assignment rather than OR because bit 32 alone already selects every value
                // in executeBindings.
                mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 151 is accepted; any other id returns false without changing state.
        if (151 == variableId) {
            setRatingData((OrderRatingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
