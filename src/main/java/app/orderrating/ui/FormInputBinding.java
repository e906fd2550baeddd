/*
 * Binds a contact-support form to a ContactSupportViewModel: two labels, a subject and a message
 * input, a submit button and a NitroOverlay. Three sources are observed: the overlay LiveData in
 * slot 0, the item in slot 1 and the submit-enabled LiveData in slot 2. Each change ORs a bit into
 * mDirtyFlags, and bit 0x8 marks a full invalidation. executeBindings snapshots and clears the
 * flags, then updates only the views whose masks match. Tapping submit sends the support summary,
 * device info and a subject or topic name through the item's repository.
 */
package app.orderrating.ui;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.payments.listeners.ClickListener;
import f.a.b.a.support.contact.ContactSupportViewModel;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTextView;

public class FormInputBinding extends BaseItemBinding implements ClickListener.ClickCallback {
    /**
     * Built once in the constructor and attached to submitButton only when bit 0x8 is set.
     */
    public final View.OnClickListener clickListener;
    public final FrameLayout container;
    /**
     * The bits are 0x1 for an overlay LiveData change, 0x2 for an item set or changed, 0x4 for a
     * submit-enabled change and 0x8 for a full invalidation.
     */
    public long mDirtyFlags
            = -1;

    public final ZTextView titleView;
    public final ZTextView subtitleView;
    public final ZEditTextFinal primaryInput;
    public final ZEditTextFinal secondaryInput;
    public final ZButton submitButton;
    public final NitroOverlay overlay;

    public FormInputBinding(
            androidx.databinding.DataBindingComponent bindingComponent, View root
    ) {
        // The 3 is the number of observable slots: 0 for overlay, 1 for item and 2 for
        // submit-enabled.
        super(bindingComponent, root, 3);
        // Seven tagged views are collected; index 0 is the root FrameLayout, and indices 1 to 6
        // match the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, null, null);
        container = (FrameLayout) bindings[0];
        container.setTag(null);
        titleView = (ZTextView) bindings[1];
        titleView.setTag(null);
        subtitleView = (ZTextView) bindings[2];
        subtitleView.setTag(null);
        primaryInput = (ZEditTextFinal) bindings[3];
        primaryInput.setTag(null);
        secondaryInput = (ZEditTextFinal) bindings[4];
        secondaryInput.setTag(null);
        submitButton = (ZButton) bindings[5];
        submitButton.setTag(null);
        overlay = (NitroOverlay) bindings[6];
        overlay.setTag(null);
        setRootTag(root);
        // Clicks are forwarded to _internalCallbackOnClick with source id 1. The listener must
        // exist before invalidateAll schedules the pass that attaches it.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings (0xa, 0xb, 0xe and 0x8) includes bit 0x8. So 8 makes
            // the next pass rebind every view and re-register both LiveData sources.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(ContactSupportViewModel item) {
        // Registering a new item stops observing the previous one; a null item only unregisters.
        updateRegistration(1, item);
        this.item = item;

        synchronized (this) {
            // Bit 0x2 matches masks 0xa, 0xb and 0xe. The next pass therefore re-reads texts,
            // watchers and form type, plus both LiveData sources.
            mDirtyFlags |= 2;
        }
        // 151 is the id of the item variable
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (151 == variableId) {
            setItem((ContactSupportViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot. Returning true makes ViewDataBinding schedule a
        // rebind.
        switch (localFieldId) {
            case 0:
                androidx.lifecycle.MutableLiveData changedOverlayLiveData = (androidx.lifecycle.MutableLiveData) object;
                return onOverlayDataLiveData(fieldId);
            case 1:
                ContactSupportViewModel changedItem = (ContactSupportViewModel) object;
                return onItemChange(fieldId);
            case 2:
                androidx.lifecycle.MutableLiveData changedSubmitLiveData = (androidx.lifecycle.MutableLiveData) object;
                return onSubmitEnableLiveData(fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change with fieldId 0 is acted on. Changes to single properties return
     * false and leave the views as they are.
     */
    public final boolean onItemChange(int fieldId) {
        // 0 is the id for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * A new overlay value sets bit 0x1. Of all the masks, only 0xb matches it, so only the overlay
     * is rebound.
     */
    public final boolean onOverlayDataLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 matches only mask 0xe. A new submit-enabled value therefore updates just
     * submitButton.setEnabled.
     */
    public final boolean onSubmitEnableLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Nothing happens when no item is bound. sourceId is not checked because only one
        // ClickListener exists.
        boolean itemNotNull = false;
        ContactSupportViewModel item = this.item;

        itemNotNull = (item) != (null);
        if (itemNotNull) {
            boolean itemTopicNameIsEmpty = false;

            String itemTopicName = item.getTopicName();

            // The third argument to sendMessage depends on the topic name. It is the subject when
            // the topic name is null or empty, and the topic name otherwise.
            itemTopicNameIsEmpty = TextUtils.isEmpty(itemTopicName);
            if (itemTopicNameIsEmpty) {
                String itemBuildSupportSummary = item.buildSupportSummary();
                String itemBuildDeviceInfo = item.buildDeviceInfo();
                String itemSubject = item.getSubject();

                item.getRepository().sendMessage(itemBuildSupportSummary, itemBuildDeviceInfo, itemSubject);
            } else {
                String itemBuildSupportSummary1 = item.buildSupportSummary();
                String itemBuildDeviceInfo1 = item.buildDeviceInfo();
                String itemTopicName1 = item.getTopicName();

                item.getRepository().sendMessage(itemBuildSupportSummary1, itemBuildDeviceInfo1, itemTopicName1);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change arriving mid-pass then sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean submitEnableLiveDataGetValueBoolean = false;
        String categoryName = null;
        TextWatcher subjectWatcher = null;
        NitroOverlayData overlayDataLiveDataGetValue = null;
        int formType = 0;
        TextWatcher messageWatcher = null;
        String subCategoryName = null;
        LiveData submitEnableLiveData = null;
        LiveData overlayDataLiveData = null;
        Boolean submitEnableLiveDataGetValue = null;
        ContactSupportViewModel item = this.item;

        // 0xf covers all four bits. Each inner mask is 0x8 plus 0x2 plus its own LiveData bit,
        // where 0xa has none, 0xb adds 0x1 and 0xe adds 0x4.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xaL) != 0) {

                    if (item != null) {
                        // read item.messageWatcher
                        messageWatcher = item.getMessageWatcher();
                        // read item.categoryName
                        categoryName = item.getCategoryName();
                        // read item.getFormType()
                        formType = item.getFormType();
                        // read item.subjectWatcher
                        subjectWatcher = item.getSubjectWatcher();
                        // read item.subCategoryName
                        subCategoryName = item.getSubCategoryName();
                    }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                if (item != null) {
                    // read item.overlayLiveData
                    overlayDataLiveData = item.getOverlayData();
                }
                // This runs even with null, so slot 0 stops observing the previous item's overlay
                // LiveData.
                updateLiveDataRegistration(0, overlayDataLiveData);

                if (overlayDataLiveData != null) {
                    // read overlayDataLiveData.getValue()
                    overlayDataLiveDataGetValue = (NitroOverlayData) overlayDataLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (item != null) {
                    // read item.submitEnabled
                    submitEnableLiveData = item.getSubmitEnabled();
                }
                updateLiveDataRegistration(2, submitEnableLiveData);

                if (submitEnableLiveData != null) {
                    // read submitEnableLiveData.getValue()
                    submitEnableLiveDataGetValue = (Boolean) submitEnableLiveData.getValue();
                }

                // safeUnbox turns a null value into false, so the button stays disabled until the
                // LiveData holds true.
                submitEnableLiveDataGetValueBoolean = ViewDataBinding.safeUnbox(submitEnableLiveDataGetValue);
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, categoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subCategoryName);
            this.primaryInput.setVisibility(formType);
            this.primaryInput.setTextWatcher(subjectWatcher);
            this.secondaryInput.setTextWatcher(messageWatcher);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.submitButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.submitButton.setEnabled(submitEnableLiveDataGetValueBoolean);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // A null overlay value is passed on as is. It is null when there is no item, no
            // LiveData or no value yet.
            this.overlay.setItem(overlayDataLiveDataGetValue);
        }
    }
}
