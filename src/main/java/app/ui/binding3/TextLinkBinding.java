/*
 * Binds a renewal banner, showing title, subtitle and a link button from the ActionLinkItem of a
 * GoldRenewalViewModel. setViewModel marks bit 1 and requests a rebind, and executeBindings fills
 * the three texts from the model's data. The button's click listener is a PositionClickListener
 * built once with this binding as callback. A tap comes back through _internalCallbackOnClick,
 * which hands the data's deeplink to the model's listener. Only a change to the whole observed
 * object marks the binding dirty.
 */
package app.ui.binding3;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.red.unlock.GoldRenewalViewModel;
import app.alvotia.items.ActionLinkItem;
import app.widget.PositionClickListener;

import com.zomato.ui.android.buttons.ZLinkButton;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import kotlin.jvm.internal.Intrinsics;

public class TextLinkBinding extends FrameGateBinding implements PositionClickListener.ClickCallback {
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 2.
     */
    public long mDirtyFlags = -1;
    public final ZLinkButton mboundView3;
    public final NitroTextView mboundView1;
    public final NitroTextView mboundView2;
    /**
     * Built in the constructor with this binding as callback and id 1, and attached to the link
     * button.
     */
    public final View.OnClickListener mCallback1;

    public TextLinkBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private TextLinkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (FrameLayout) bindings[0]);
        this.mboundView1 = (NitroTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (NitroTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ZLinkButton) bindings[3];
        this.mboundView3.setTag(null);
        this.frameLayout.setTag(null);
        setRootTag(root);
        // The callback is created before invalidateAll so the first pass has a listener to attach.
        this.mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        // Only variable id 825 is accepted; other ids return false.
        if (825 != variableId) {
            z = false;
        } else {
            setViewModel((GoldRenewalViewModel) variable);
        }
        return z;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the all bit; mask 3 pairs it with model bit 1 for the text updates.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                GoldRenewalViewModel changedModel = (GoldRenewalViewModel) object;
                return handleFieldChange(fieldId);
            default:
                return false;
        }
    }

    public final boolean handleFieldChange(int fieldId) {
        // Only a whole-object change (id 0) marks the binding dirty; property ids of the model are
        // ignored here.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(GoldRenewalViewModel ViewModel) {
        // Registers the model in observed slot 0 so whole-object changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        String title;
        String actionTitle;
        String subtitle;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GoldRenewalViewModel goldRenewalViewModel = this.viewModel;
        // With a model present, each null text, or a null data item, becomes an empty string; with
        // a null model all three texts are passed as null.
        if ((j & 3) != 0 && goldRenewalViewModel != null) {
            String str;
            ActionLinkItem actionLinkItem = goldRenewalViewModel.getData();
            if (actionLinkItem == null) {
                str = null;
            } else {
                str = actionLinkItem.getTitle();
            }
            if (str == null) {
                title = "";
            } else {
                title = str;
            }
            if (actionLinkItem == null) {
                str = null;
            } else {
                str = actionLinkItem.getActionText();
            }
            if (str == null) {
                actionTitle = "";
            } else {
                actionTitle = str;
            }
            if (actionLinkItem == null) {
                str = null;
            } else {
                str = actionLinkItem.getSubtitle();
            }
            if (str != null) {
                subtitle = str;
            } else {
                subtitle = "";
            }
        } else {
            title = null;
            actionTitle = null;
            subtitle = null;
        }
        // The listener object never changes, so it is attached only on the first or a forced pass,
        // not on model changes.
        if ((j & 2) != 0) {
            this.mboundView3.setOnClickListener(this.mCallback1);
        }
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
            TextViewBindingAdapter.setText(this.mboundView2, subtitle);
            // The action text goes to the link button through applyLinkStyle, with the two zero
            // arguments passed as given.
            ZLinkButton.applyLinkStyle(this.mboundView3, actionTitle, 0, 0);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        String deeplink = null;
        GoldRenewalViewModel viewModel = this.viewModel;
        if ((viewModel != null ? true : false) && !TextUtils.isEmpty(viewModel.getData() != null ? viewModel.getData().getDeeplink() : null)) {
            GoldRenewalViewModel.RenewActionListener listener = viewModel.getListener();
            if (listener != null) {
                ActionLinkItem actionLinkItem = viewModel.getData();
                if (actionLinkItem != null) {
                    deeplink = actionLinkItem.getDeeplink();
                }
                // checkNotNull throws on a null deeplink; the isEmpty test above already required
                // a non-empty value from getData.
                Intrinsics.checkNotNull(deeplink);
                listener.onRenewTap(deeplink);
            }
        }
    }
}
