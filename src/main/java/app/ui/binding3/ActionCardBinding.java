/*
 * Binds a suspended-plan view model to a card of four text views, a countdown timer and an action
 * button, and routes button clicks back to the view model's actions. Changes arrive through
 * setViewModel or through property notifications from the registered model, and each change sets a
 * bit in dirtyFlags. executeBindings later snapshots and clears those bits, then refreshes only
 * the views whose mask intersects them. The methods read and write dirtyFlags under the binding's
 * own lock, while view updates run outside it. The section's heading, subheading, subtitle and
 * title feed titleText, subtitleText, detailText and footerText respectively, and each view is
 * hidden when its source text is empty.
 */
package app.ui.binding3;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.plan.viewmodel.SuspendedPlanViewModel;
import app.widget.PositionClickListener;
import com.application.zomato.nitro.home.timer.CountDownTimerView;
import com.application.zomato.red.data.ActionButton;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public class ActionCardBinding extends NitroTextGroupBinding implements PositionClickListener.ClickCallback {
    /**
     * Bit 1 marks a new or wholly changed view model, bits 2 through 1024 mark single model
     * properties reported through onChangeData, and bit 2048 marks a full invalidate. Every mask
     * in executeBindings includes 2048, and all but the click-listener mask also include 1. The
     * initial -1 is replaced by 2048 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;
    public final ZUKButton actionButton;
    /**
     * Created once per binding, with source id 1 and this binding as its callback, and attached to
     * the action button during executeBindings.
     */
    public final View.OnClickListener clickListener;
    public final CountDownTimerView timerView;

    public ActionCardBinding(DataBindingComponent b, View view) {
        // Looks up the layout's seven views into an array, whose indices the private constructor
        // casts to their view types.
        this(b, view, ViewDataBinding.mapBindings(b, view, 7, null, null));
    }

    private ActionCardBinding(DataBindingComponent b, View view, Object[] bindings) {
        super(b, view, 1, (NitroTextView) bindings[1], (NitroTextView) bindings[2], (NitroTextView) bindings[6], (LinearLayout) bindings[0], (NitroTextView) bindings[3]);
        // Tags on the mapped views are cleared once the views have been looked up, and the root
        // view is then tagged as belonging to this binding.
        this.titleText.setTag(null);
        this.timerView = (CountDownTimerView) bindings[4];
        this.timerView.setTag(null);
        this.actionButton = (ZUKButton) bindings[5];
        this.actionButton.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.container.setTag(null);
        this.footerText.setTag(null);
        setRootTag(view);
        this.clickListener = new PositionClickListener(this, 1);
        // Sets dirtyFlags to the full-invalidate bit and schedules the first bind, so the first
        // pass fills each view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit remains, that is, between a change and the next
        // executeBindings.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        // Copies and clears the flags under the lock, so a change that arrives while the views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SuspendedPlanViewModel suspendedPlanViewModel = this.viewModel;
        String headingViewAndroidTextAttrChanged = null;
        int subheadingViewVISIBLEViewGONE = 0;
        String titleViewAndroidTextAttrChanged;
        String subheadingViewAndroidTextAttrChanged;
        String subtitleViewAndroidTextAttrChanged;
        String actionButtonTitle;
        int headingViewVISIBLEViewGONE;
        int subtitleViewVISIBLEViewGONE;
        int titleViewVISIBLEViewGONE;
        int actionButtonVISIBLEViewGONE;
        int timerViewVISIBLEViewGONE;
        SuspendedPlanViewModel.SuspendedPlanActions suspendedPlanActions;
        CountDownTimerView.TimerData timerData;
        // 4095 covers all twelve bits, so this block runs on any change. Each value below is read
        // from the model only when its own mask matched and the model is non-null; otherwise it
        // falls back to null or to 0 (VISIBLE).
        if ((4095 & dirtyFlags2) != 0) {
            // Mask 2081 (bits 1, 32 and 2048) drives footerText's text from the section title,
            // with null turned into an empty string.
            if ((dirtyFlags2 & 2081) != 0 && suspendedPlanViewModel != null) {
                titleViewAndroidTextAttrChanged = suspendedPlanViewModel.getData().getSection().getTitle();
                if (titleViewAndroidTextAttrChanged == null) {
                    titleViewAndroidTextAttrChanged = "";
                }
            } else {
                titleViewAndroidTextAttrChanged = null;
            }
            // Mask 2305 (bits 1, 256 and 2048) makes the button GONE (8) only when the model
            // exists and its section has no action button. With a null model the button is made
            // VISIBLE.
            actionButtonVISIBLEViewGONE = (dirtyFlags2 & 2305) != 0 && suspendedPlanViewModel != null && suspendedPlanViewModel.getData().getSection().getActionButton() == null ? 8 : 0;
            if ((dirtyFlags2 & 2057) != 0 && suspendedPlanViewModel != null) {
                subheadingViewAndroidTextAttrChanged = suspendedPlanViewModel.getData().getSection().getSubheading();
                if (subheadingViewAndroidTextAttrChanged == null) {
                    subheadingViewAndroidTextAttrChanged = "";
                }
            } else {
                subheadingViewAndroidTextAttrChanged = null;
            }
            // Mask 3073 (bits 1, 1024 and 2048): a null or empty subtitle gives 8 and hides
            // detailText, and any other subtitle gives 0.
            if ((dirtyFlags2 & 3073) != 0 && suspendedPlanViewModel != null) {
                if (TextUtils.isEmpty(suspendedPlanViewModel.getData().getSection().getSubtitle())) {
                    subtitleViewVISIBLEViewGONE = 8;
                } else {
                    subtitleViewVISIBLEViewGONE = 0;
                }
            } else {
                subtitleViewVISIBLEViewGONE = 0;
            }
            if ((dirtyFlags2 & 2113) != 0 && suspendedPlanViewModel != null) {
                if (TextUtils.isEmpty(suspendedPlanViewModel.getData().getSection().getTitle())) {
                    titleViewVISIBLEViewGONE = 8;
                } else {
                    titleViewVISIBLEViewGONE = 0;
                }
            } else {
                titleViewVISIBLEViewGONE = 0;
            }
            // Mask 2177 (bits 1, 128 and 2048): a missing action button and a null button title
            // both yield an empty title, while a null model yields null. In both cases the button
            // text is then left unchanged.
            if ((dirtyFlags2 & 2177) != 0 && suspendedPlanViewModel != null) {
                ActionButton actionButton = suspendedPlanViewModel.getData().getSection().getActionButton();
                if (actionButton != null) {
                    actionButtonTitle = actionButton.getTitle();
                    if (actionButtonTitle == null) {
                        actionButtonTitle = "";
                    }
                } else {
                    actionButtonTitle = "";
                }
            } else {
                actionButtonTitle = null;
            }
            // Mask 2049 holds only bits 1 and 2048, so the timer's data, visibility and countdown
            // callback follow a new model or a full invalidate, but no single property bit. The
            // timer is hidden when the countdown config is null.
            if ((dirtyFlags2 & 2049) != 0 && suspendedPlanViewModel != null) {
                timerData = suspendedPlanViewModel.getCountDownConfig();
                timerViewVISIBLEViewGONE = suspendedPlanViewModel.getCountDownConfig() == null ? 8 : 0;
                suspendedPlanActions = suspendedPlanViewModel.getActions();
            } else {
                suspendedPlanActions = null;
                timerData = null;
                timerViewVISIBLEViewGONE = 0;
            }
            if ((dirtyFlags2 & 2053) != 0 && suspendedPlanViewModel != null) {
                if (TextUtils.isEmpty(suspendedPlanViewModel.getData().getSection().getHeading())) {
                    headingViewVISIBLEViewGONE = 8;
                } else {
                    headingViewVISIBLEViewGONE = 0;
                }
            } else {
                headingViewVISIBLEViewGONE = 0;
            }
            if ((dirtyFlags2 & 2561) != 0 && suspendedPlanViewModel != null) {
                subtitleViewAndroidTextAttrChanged = suspendedPlanViewModel.getData().getSection().getSubtitle();
                if (subtitleViewAndroidTextAttrChanged == null) {
                    subtitleViewAndroidTextAttrChanged = "";
                }
            } else {
                subtitleViewAndroidTextAttrChanged = null;
            }
            // Unlike the other visibility values, this one starts at 0 in its declaration and can
            // only be raised to GONE here.
            if ((dirtyFlags2 & 2065) != 0 && suspendedPlanViewModel != null) {
                if (TextUtils.isEmpty(suspendedPlanViewModel.getData().getSection().getSubheading())) {
                    subheadingViewVISIBLEViewGONE = 8;
                }
            }
            // Mask 2051 (bits 1, 2 and 2048): the section heading, with null turned into an empty
            // string, feeds titleText. The value stays null when the mask does not match.
            if ((dirtyFlags2 & 2051) != 0 && suspendedPlanViewModel != null) {
                String heading = suspendedPlanViewModel.getData().getSection().getHeading();
                headingViewAndroidTextAttrChanged = heading == null ? "" : heading;
            }
        } else {
            // Reached only when no bit is set at all, and in that case none of the view updates
            // below run either.
            timerData = null;
            suspendedPlanActions = null;
            subheadingViewAndroidTextAttrChanged = null;
            subtitleViewAndroidTextAttrChanged = null;
            actionButtonTitle = null;
            titleViewAndroidTextAttrChanged = null;
            subtitleViewVISIBLEViewGONE = 0;
            headingViewVISIBLEViewGONE = 0;
            timerViewVISIBLEViewGONE = 0;
            actionButtonVISIBLEViewGONE = 0;
            titleViewVISIBLEViewGONE = 0;
        }
        // From here on, each view is touched only when its mask matched. These are the same masks
        // used above, so every value applied was computed in this pass.
        if ((dirtyFlags2 & 2051) != 0) {
            TextViewBindingAdapter.setText(this.titleText, headingViewAndroidTextAttrChanged);
        }
        if ((dirtyFlags2 & 2053) != 0) {
            this.titleText.setVisibility(headingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags2 & 2049) != 0) {
            this.timerView.setVisibility(timerViewVISIBLEViewGONE);
            this.timerView.setData(timerData);
            this.timerView.setCountDownCallback(suspendedPlanActions);
        }
        if ((dirtyFlags2 & 2177) != 0) {
            ZUKButton button = this.actionButton;
            GradientDrawable.Orientation orientation = ZUKButton.gradientOrientation;
            // An empty title skips the text update, so the button keeps whatever text it had. Its
            // visibility is set separately below, under mask 2305.
            if (!TextUtils.isEmpty(actionButtonTitle)) {
                button.setButtonPrimaryText(actionButtonTitle);
                button.updateUi();
            }
        }
        // The listener is attached only on a full invalidate. Swapping data does not re-attach it,
        // and it doesn't need to, since the click reads this.viewModel at click time.
        if ((dirtyFlags2 & 2048) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags2 & 2305) != 0) {
            this.actionButton.setVisibility(actionButtonVISIBLEViewGONE);
        }
        if ((dirtyFlags2 & 2057) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subheadingViewAndroidTextAttrChanged);
        }
        if ((dirtyFlags2 & 2065) != 0) {
            this.subtitleText.setVisibility(subheadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags2 & 2561) != 0) {
            TextViewBindingAdapter.setText(this.detailText, subtitleViewAndroidTextAttrChanged);
        }
        if ((dirtyFlags2 & 3073) != 0) {
            this.detailText.setVisibility(subtitleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags2 & 2081) != 0) {
            TextViewBindingAdapter.setText(this.footerText, titleViewAndroidTextAttrChanged);
        }
        if ((dirtyFlags2 & 2113) != 0) {
            this.footerText.setVisibility(titleViewVISIBLEViewGONE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 822 is the only variable id this binding accepts. Any other id returns false and leaves
        // the state untouched.
        if (822 != variableId) {
            return false;
        }
        setViewModel((SuspendedPlanViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(SuspendedPlanViewModel data) {
        // Registers the model under local field id 0, so its property notifications reach
        // onFieldChange. Setting bit 1 then refreshes every view except the listener, which is
        // attached only on bit 2048.
        updateRegistration(0, data);
        this.viewModel = data;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    /**
     * Maps a property id reported by the model to one dirty bit, and returns true when that id
     * affects this layout. For example, id 712 sets bit 8, and the next executeBindings then
     * matches only mask 2057, so only subtitleText's text is rewritten from the subheading. Id 0
     * sets bit 1 and refreshes everything, as a new model would. Unknown ids return false without
     * touching the flags.
     */
    public final boolean onChangeData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 271) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 712) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 713) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 768) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 774) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 90) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 94) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 727) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        } else if (fieldId != 729) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the model registered under local id 0 is observed, so any other local id is
        // ignored.
        if (localFieldId != 0) {
            return false;
        }
        SuspendedPlanViewModel suspendedPlanViewModel = (SuspendedPlanViewModel) object;
        return onChangeData(fieldId);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Reads the model at click time and does nothing when either the model or its actions are
        // null. sourceId is not consulted, since only one listener exists.
        SuspendedPlanViewModel suspendedPlanViewModel = this.viewModel;
        if (suspendedPlanViewModel != null ? true : false) {
            SuspendedPlanViewModel.SuspendedPlanActions suspendedPlanActions = suspendedPlanViewModel.getActions();
            if (suspendedPlanActions != null) {
                suspendedPlanActions.onSuspendedPlanClick(suspendedPlanViewModel.getData());
            }
        }
    }
}
