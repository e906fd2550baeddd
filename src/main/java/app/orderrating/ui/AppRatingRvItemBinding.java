/*
 * Binds a three-state app rating prompt to a vertical row that holds a title, a subtitle and two
 * buttons, and chooses the texts from the item's previous-action state. Setting the item registers
 * it for change notifications. Each notified field id ORs its own bit into mDirtyFlags, and
 * executeBindings then recomputes only the views whose masks overlap the pending bits. Button taps
 * come back through two ClickListener ids into _internalCallbackOnClick. On the first tap it moves
 * the state from 0 to 1 or 2 and calls notifyChange so the texts can be rebound; after that it
 * hands off to the item's listener.
 */
package app.orderrating.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.apprating.AppRatingRvData;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import app.payments.listeners.ClickListener;
import ordering.apprating.AppRatingItem;
import user.profile.model.AppRatingPromptTexts;
import user.profile.model.ConfirmationDialogData;
import user.profile.model.ConfirmationOptionText;

/**
 * Implements ClickCallback so that both button listeners lead into one dispatch method, keyed by
 * the id each ClickListener was built with.
 */
public class AppRatingRvItemBinding extends AppRatingBindingBase implements ClickListener.ClickCallback
{
    /**
     * Callback id 1 is attached to the first button (mboundView3) in executeBindings and reaches
     * case 1 of _internalCallbackOnClick.
     */
    public final View.OnClickListener mCallback82;
    /**
     * Callback id 2 is attached to the second button (mboundView4) and reaches case 2.
     */
    public final View.OnClickListener mCallback83;
    /**
     * Pending-change bitmask: 0x1 means the item was replaced or changed as a whole, 0x2 to 0x20
     * are one bit per observed field id in onChangeItem, and 0x40 is full invalidation. The flag
     * methods below synchronize on this object before touching it.
     */
    public long mDirtyFlags;
    public final LinearLayout mboundView0;
    public final NitroTextView mboundView1;
    public final NitroTextView mboundView2;
    public final ZUKButton mboundView3;
    public final ZUKButton mboundView4;
    
    public AppRatingRvItemBinding(final DataBindingComponent component, final View root) {
        super(component, root, 1);
        this.mDirtyFlags = -1L;
        // Collects the five views of the layout into an array indexed by binding index; index 0 is
        // the root LinearLayout.
        final Object[] mapBindings = ViewDataBinding.mapBindings(component, root, 5, null, null);
        this.mboundView0 = (LinearLayout)mapBindings[0];
        // Clears the tag the mapper used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (NitroTextView)mapBindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (NitroTextView)mapBindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ZUKButton)mapBindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ZUKButton)mapBindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can find it
        // later.
        this.setRootTag(root);
        this.mCallback82 = new ClickListener(this, 1);
        this.mCallback83 = new ClickListener(this, 2);
        // Sets only bit 0x40, which is part of every mask in executeBindings, and schedules the
        // first full bind.
        this.invalidateAll();
    }
    
    /**
     * Maps an observed field id of the item to its dirty bit and reports whether the id is
     * handled. Id 0 means the whole item changed and reuses bit 0x1, which every mask includes.
     * Any other unlisted id returns false, so no rebind is requested for it.
     */
    public final boolean onChangeItem(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        if (fieldId == 760) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        if (fieldId == 705) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        if (fieldId == 729) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        if (fieldId == 410) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        if (fieldId == 844) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Dispatches taps by ClickListener id: 1 for the first button and 2 for the second. Both cases
     * do nothing while no item is bound.
     */
    @Override
    public final void _internalCallbackOnClick(final int n, final View view) {
        // previousAction: 0 = nothing chosen yet, 1 = first button chosen, 2 = second button chosen
        switch (n) {
            case 1: {
                final AppRatingItem mItem = this.mItem;
                if (mItem != null) {
                    final AppRatingRvData d = mItem.item;
                    // From state 0 the first button records choice 1 and calls notifyChange so the
                    // texts can be rebound for state 1. In any later state, or with no item data,
                    // it calls onDismiss instead.
                    if (d != null && d.getPreviousAction() == 0) {
                        final AppRatingRvData d2 = mItem.item;
                        if (d2 != null) {
                            d2.setPreviousAction(1);
                        }
                        mItem.notifyChange();
                    }
                    else {
                        final AppRatingItem.Listener listener = mItem.getListener();
                        if (listener != null) {
                            listener.onDismiss();
                        }
                    }
                }
                break;
            }
            case 2: {
                final AppRatingItem mItem2 = this.mItem;
                if (mItem2 != null) {
                    final AppRatingRvData d4 = mItem2.item;
                    // In state 0 the second button records choice 2 and returns, so no listener
                    // runs on that first tap.
                    if (d4 != null && d4.getPreviousAction() == 0) {
                        final AppRatingRvData d5 = mItem2.item;
                        if (d5 != null) {
                            d5.setPreviousAction(2);
                        }
                        mItem2.notifyChange();
                        return;
                    }
                    final AppRatingRvData d6 = mItem2.item;
                    AppRatingItem.Listener listener3;
                    // After choice 1 the second button is the secondary action. In state 2, or
                    // with no item data, it is the primary action. For example, tapping the second
                    // button twice gives 0 -> 2 with a rebind, then onPrimaryAction. If the state
                    // is 1 and no listener is set, the tap does nothing.
                    if (d6 != null && d6.getPreviousAction() == 1) {
                        listener3 = mItem2.getListener();
                        if (listener3 != null) {
                            listener3.onSecondaryAction();
                            return;
                        }
                    }
                    else {
                        listener3 = mItem2.getListener();
                        if (listener3 != null) {
                            listener3.onPrimaryAction();
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Takes and clears the pending bits under the lock, then computes the values outside it. A
     * change notified during binding therefore sets fresh bits for another pass and is not lost.
     */
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AppRatingItem mItem = this.mItem;
        int mSubtitleVisibility = View.VISIBLE;
        String mSubtitle = null;
        String mTitle;
        String secondaryActionText;
        String primaryActionText;
        // Mask 0x7F covers every bit this binding uses. When none is set, the else branch supplies
        // defaults and no view below is touched.
        if ((mDirtyFlags & 0x7FL) != 0x0L) {
            // Primary text, under mask 0x51 = 0x40 | 0x10 | 0x1, depends on the state. State 0
            // uses the details' yes-button text. State 1 uses the no-branch prompt's positive
            // text. Any other state, or missing item data, uses the yes-branch prompt's no-button
            // text. Any null link in the chain yields null.
            if ((mDirtyFlags & 0x51L) != 0x0L && mItem != null) {
                final AppRatingRvData d = mItem.item;
                if (d != null && d.getPreviousAction() == 0) {
                    final AppRatingRvData d1 = mItem.item;
                    ConfirmationDialogData appRatingDetails;
                    if (d1 != null && (appRatingDetails = d1.getAppRatingDetails()) != null) {
                        primaryActionText = appRatingDetails.getYesButtonText();
                    }
                    else {
                        primaryActionText = null;
                    }
                }
                else {
                    final AppRatingRvData d2 = mItem.item;
                    if (d2 != null && d2.getPreviousAction() == 1) {
                        final AppRatingRvData d3 = mItem.item;
                        ConfirmationDialogData appRatingDetails;
                        AppRatingPromptTexts no;
                        if (d3 != null && (appRatingDetails = d3.getAppRatingDetails()) != null
                                && (no = appRatingDetails.getNo()) != null) {
                            primaryActionText = no.getPositiveButtonText();
                        }
                        else {
                            primaryActionText = null;
                        }
                    }
                    else {
                        final AppRatingRvData d3 = mItem.item;
                        ConfirmationDialogData appRatingDetails;
                        ConfirmationOptionText yes;
                        if (d3 != null && (appRatingDetails = d3.getAppRatingDetails()) != null
                                && (yes = appRatingDetails.getYes()) != null) {
                            primaryActionText = yes.getNoButtonText();
                        }
                        else {
                            primaryActionText = null;
                        }
                    }
                }
            }
            else {
                primaryActionText = null;
            }
            // The title uses the same three-way choice as the primary text, keyed on 0x43 = 0x40 |
            // 0x2 | 0x1. Only field bit 0x2, a new item, or a full invalidation recomputes it.
            if ((mDirtyFlags & 0x43L) != 0x0L && mItem != null) {
                final AppRatingRvData d4 = mItem.item;
                if (d4 != null && d4.getPreviousAction() == 0) {
                    final AppRatingRvData d5 = mItem.item;
                    ConfirmationDialogData appRatingDetails4;
                    if (d5 != null && (appRatingDetails4 = d5.getAppRatingDetails()) != null) {
                        mTitle = appRatingDetails4.getTitle();
                    }
                    else {
                        mTitle = null;
                    }
                }
                else {
                    final AppRatingRvData d5 = mItem.item;
                    if (d5 != null && d5.getPreviousAction() == 1) {
                        final AppRatingRvData d6 = mItem.item;
                        ConfirmationDialogData appRatingDetails5;
                        AppRatingPromptTexts no2;
                        if (d6 != null && (appRatingDetails5 = d6.getAppRatingDetails()) != null
                                && (no2 = appRatingDetails5.getNo()) != null) {
                            mTitle = no2.getTitle();
                        }
                        else {
                            mTitle = null;
                        }
                    }
                    else {
                        final AppRatingRvData d6 = mItem.item;
                        ConfirmationDialogData appRatingDetails6;
                        ConfirmationOptionText yes2;
                        if (d6 != null && (appRatingDetails6 = d6.getAppRatingDetails()) != null
                                && (yes2 = appRatingDetails6.getYes()) != null) {
                            mTitle = yes2.getTitle();
                        }
                        else {
                            mTitle = null;
                        }
                    }
                }
            }
            else {
                mTitle = null;
            }
            // Secondary text, under 0x61 = 0x40 | 0x20 | 0x1, mirrors the primary choice. State 0
            // gives the details' no-button text, state 1 the no-branch negative text, and any
            // other state the yes-branch yes-button text.
            if ((mDirtyFlags & 0x61L) != 0x0L && mItem != null) {
                final AppRatingRvData d7 = mItem.item;
                if (d7 != null && d7.getPreviousAction() == 0) {
                    final AppRatingRvData d8 = mItem.item;
                    ConfirmationDialogData appRatingDetails7;
                    if (d8 != null && (appRatingDetails7 = d8.getAppRatingDetails()) != null) {
                        secondaryActionText = appRatingDetails7.getNoButtonText();
                    }
                    else {
                        secondaryActionText = null;
                    }
                }
                else {
                    final AppRatingRvData d8 = mItem.item;
                    if (d8 != null && d8.getPreviousAction() == 1) {
                        final AppRatingRvData d9 = mItem.item;
                        ConfirmationDialogData appRatingDetails8;
                        AppRatingPromptTexts no3;
                        if (d9 != null && (appRatingDetails8 = d9.getAppRatingDetails()) != null
                                && (no3 = appRatingDetails8.getNo()) != null) {
                            secondaryActionText = no3.getNegativeButtonText();
                        }
                        else {
                            secondaryActionText = null;
                        }
                    }
                    else {
                        final AppRatingRvData d9 = mItem.item;
                        ConfirmationDialogData appRatingDetails8;
                        ConfirmationOptionText yes3;
                        if (d9 != null && (appRatingDetails8 = d9.getAppRatingDetails()) != null
                                && (yes3 = appRatingDetails8.getYes()) != null) {
                            secondaryActionText = yes3.getYesButtonText();
                        }
                        else {
                            secondaryActionText = null;
                        }
                    }
                }
            }
            else {
                secondaryActionText = null;
            }
            // The subtitle is visible only in state 2. For example, state 0 or 1 yields GONE,
            // while state 2 keeps VISIBLE.
            if ((mDirtyFlags & 0x49L) != 0x0L && mItem != null) {
                final AppRatingRvData d10 = mItem.item;
                if (d10 == null || d10.getPreviousAction() != 2) {
                    mSubtitleVisibility = View.GONE;
                }
            }
            // The subtitle text is read from the yes-branch prompt whatever the state; the
            // visibility above decides whether it shows.
            if ((mDirtyFlags & 0x45L) != 0x0L && mItem != null) {
                final AppRatingRvData d10 = mItem.item;
                if (d10 != null) {
                    final ConfirmationDialogData appRatingDetails9 = d10.getAppRatingDetails();
                    if (appRatingDetails9 != null) {
                        final ConfirmationOptionText yes4 = appRatingDetails9.getYes();
                        if (yes4 != null) {
                            mSubtitle = yes4.getSubtext();
                        }
                    }
                }
            }
        }
        else {
            mSubtitle = null;
            mTitle = null;
            primaryActionText = null;
            secondaryActionText = null;
            mSubtitleVisibility = View.VISIBLE;
        }
        // Each view is written only when its own mask overlaps the snapshot. For example, a change
        // that sets only bit 0x20 updates the second button's title and nothing else.
        if ((mDirtyFlags & 0x43L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView1, mTitle);
        }
        if ((mDirtyFlags & 0x45L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView2, mSubtitle);
        }
        if ((mDirtyFlags & 0x49L) != 0x0L) {
            this.mboundView2.setVisibility(mSubtitleVisibility);
        }
        if ((mDirtyFlags & 0x51L) != 0x0L) {
            this.mboundView3.setTitle(primaryActionText);
        }
        // Listeners are attached only on full invalidation (0x40), because the two callback fields
        // are final and never change.
        if ((mDirtyFlags & 0x40L) != 0x0L) {
            this.mboundView3.setOnClickListener(this.mCallback82);
            this.mboundView4.setOnClickListener(this.mCallback83);
        }
        if ((mDirtyFlags & 0x61L) != 0x0L) {
            this.mboundView4.setTitle(secondaryActionText);
        }
    }
    
    /**
     * Returns true right after construction, since invalidateAll leaves 0x40 set until the first
     * executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    /**
     * Replaces rather than ORs the flags; 0x40 alone is enough because every mask in
     * executeBindings includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }
    
    /**
     * Only registration slot 0, the item set in setVariable, is observed; onChangeItem decodes its
     * field id.
     */
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        if (n != 0) {
            return false;
        }
        final AppRatingItem item = (AppRatingItem)o;
        return this.onChangeItem(n2);
    }
    
    /**
     * Accepts only variable id 151 and returns false for any other id. Registering at slot 0 moves
     * observation to the new item, and bit 0x1 makes every value be recomputed on the next pass.
     */
    @Override
    public boolean setVariable(final int n, final Object o) {
        if (151 != n) {
            return false;
        }
        final AppRatingItem item = (AppRatingItem)o;
        this.updateRegistration(0, item);
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(151);
        super.requestRebind();
        return true;
    }
}
