/*
 * Binds a DrawerViewModelContract to two ZTextView buttons side by side, each with a title, a
 * start icon and an icon tint, while the right button's visibility also comes from the model. The
 * model itself is not observed. Instead, executeBindings fetches seven LiveData from it and
 * registers each under its own slot, 0 to 6. A change in one LiveData therefore sets only that
 * slot's bit, and only the views that use it are redrawn. setModel sets 0x80, and invalidateAll
 * sets 0x100; every mask includes both, so either bit re-reads and re-registers all seven sources.
 * Clicks go through two PositionClickListener instances (ids 1 and 2) back to
 * _internalCallbackOnClick, which calls the current model's first or second item handler.
 */
package app.ui.binding3;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.drawer.handlers.DrawerViewModelContract;
import app.widget.PositionClickListener;
import com.zomato.ui.lib.atom.ZTextView;
import com.application.zomato.R;

public class DualButtonBinding extends ModelBinding implements PositionClickListener.ClickCallback {

    /**
     * Bits 0x1 to 0x40 match LiveData slots 0 to 6, 0x80 marks a new model and 0x100 a full
     * refresh; executeBindings also ORs 0x200 to 0x1000 into its local copy only.
     */
    public long mDirtyFlags = -1;
    public final LinearLayout mboundView0;
    public final ZTextView mboundView1;
    public final ZTextView mboundView2;
    /**
     * Both listeners are built once here and attached to the views only on a full refresh, because
     * they read the model at click time rather than capturing it.
     */
    public final View.OnClickListener mApp2DrawerViewModelContractButtonRightAAndroidViewViewOnClickListener;
    public final View.OnClickListener mApp2DrawerViewModelContractButtonLeftAAndroidViewViewOnClickListener;

    public DualButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private DualButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ZTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ZTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mApp2DrawerViewModelContractButtonRightAAndroidViewViewOnClickListener = new PositionClickListener(this, 2);
        // Listeners are created before invalidateAll so they exist when the first pass attaches
        // them.
        mApp2DrawerViewModelContractButtonLeftAAndroidViewViewOnClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is the only bit that attaches the click listeners, and it is part of every
            // other mask too.
            mDirtyFlags = 0x100L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 822 is the id of the bound model variable
        if (822 == variableId) {
            setModel((DrawerViewModelContract) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(DrawerViewModelContract Model) {
        // The model is not registered here; its LiveData are registered slot by slot in
        // executeBindings once 0x80 is seen.
        this.model = Model;
        synchronized (this) {
            // Because 0x80 is in every mask, the next pass fetches all seven LiveData from the new
            // model and points each slot at them.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; whatever the handler's
        // name, each sets the bit for that slot.
        switch (localFieldId) {
            case 0 : {
                LiveData data = (LiveData) object;
                return onCountChanged(fieldId);
            }
            case 1 : {
                LiveData data = (LiveData) object;
                return onLabelChanged(fieldId);
            }
            case 2 : {
                LiveData data = (LiveData) object;
                return onIconColorChanged(fieldId);
            }
            case 3 : {
                LiveData data = (LiveData) object;
                return onSubtitleChanged(fieldId);
            }
            case 4 : {
                LiveData data = (LiveData) object;
                return onVisibilityChanged(fieldId);
            }
            case 5 : {
                LiveData data = (LiveData) object;
                return onTitleChanged(fieldId);
            }
            case 6 : {
                LiveData data = (LiveData) object;
                return onHintChanged(fieldId);
            }
        }
        return false;
    }
    /**
     * Slot 0 holds getSecondItemIconColor, so its bit 0x1 redraws the right button's tint.
     */
    public final boolean onCountChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 holds getSecondItemIconCode; bit 0x2 redraws the right start icon.
     */
    public final boolean onLabelChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 holds getFirstItemIconColor; bit 0x4 redraws the left tint.
     */
    public final boolean onIconColorChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 holds getFirstItemIconCode; bit 0x8 redraws the left start icon.
     */
    public final boolean onSubtitleChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4 holds getSecondItemVisibility; bit 0x10 redraws the right button's visibility.
     */
    public final boolean onVisibilityChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5 holds getFirstItemTitle; bit 0x20 redraws the left text.
     */
    public final boolean onTitleChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6 holds getSecondItemTitle; bit 0x40 redraws the right text.
     */
    public final boolean onHintChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under one lock so a LiveData change arriving during the pass
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DrawerViewModelContract oldModel = model;
        Integer modelRightIconTintValue;
        boolean modelRightIconTintIsNull;
        String modelRightIconValue;
        Integer modelLeftIconTintValue;
        boolean modelLeftIconTintIsNull;
        String modelLeftIconValue;
        int modelRightButtonVisibilityValue;
        String modelLeftTextValue;
        String modelRightTextValue;

        // 0x1ff covers the seven slot bits plus 0x80 and 0x100; with none set, all values stay
        // null, false or 0.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // For example, a lone change in slot 0 gives 0x1 & 0x181 = 0x1, so only the right tint
            // is fetched again.
            long rightTintDirty = dirtyFlags & 0x181L;
            if (rightTintDirty != 0) {
                LiveData<Integer> modelRightIconTint = oldModel != null ? oldModel.getSecondItemIconColor() : null;
                // With a null model the LiveData is null and the slot's registration is dropped,
                // so a stale model can no longer trigger rebinds.
                updateLiveDataRegistration(0, modelRightIconTint);
                modelRightIconTintValue = modelRightIconTint != null ? modelRightIconTint.getValue() : null;
                // getValue() is null until the LiveData holds a value; the flag records that so
                // the tint falls back to a resource color below.
                modelRightIconTintIsNull = modelRightIconTintValue == null;
                if (rightTintDirty != 0) {
                    if (modelRightIconTintIsNull) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                modelRightIconTintValue = null;
                modelRightIconTintIsNull = false;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<String> modelRightIcon = oldModel != null ? oldModel.getSecondItemIconCode() : null;
                updateLiveDataRegistration(1, modelRightIcon);
                modelRightIconValue = modelRightIcon != null ? modelRightIcon.getValue() : null;
            } else {
                modelRightIconValue = null;
            }
            long leftTintDirty = dirtyFlags & 0x184L;
            if (leftTintDirty != 0) {
                LiveData<Integer> modelLeftIconTint = oldModel != null ? oldModel.getFirstItemIconColor() : null;
                updateLiveDataRegistration(2, modelLeftIconTint);
                modelLeftIconTintValue = modelLeftIconTint != null ? modelLeftIconTint.getValue() : null;
                modelLeftIconTintIsNull = modelLeftIconTintValue == null;
                if (leftTintDirty != 0) {
                    if (modelLeftIconTintIsNull) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                modelLeftIconTintValue = null;
                modelLeftIconTintIsNull = false;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData<String> modelLeftIcon = oldModel != null ? oldModel.getFirstItemIconCode() : null;
                updateLiveDataRegistration(3, modelLeftIcon);
                modelLeftIconValue = modelLeftIcon != null ? modelLeftIcon.getValue() : null;
            } else {
                modelLeftIconValue = null;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<Integer> modelRightButtonVisibility = oldModel != null ? oldModel.getSecondItemVisibility() : null;
                updateLiveDataRegistration(4, modelRightButtonVisibility);
                // safeUnbox turns a missing Integer into 0, which is View.VISIBLE, so an unset
                // visibility shows the right button.
                modelRightButtonVisibilityValue = ViewDataBinding.safeUnbox(modelRightButtonVisibility != null ? modelRightButtonVisibility.getValue() : null);
            } else {
                modelRightButtonVisibilityValue = 0;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<String> modelLeftText = oldModel != null ? oldModel.getFirstItemTitle() : null;
                updateLiveDataRegistration(5, modelLeftText);
                modelLeftTextValue = modelLeftText != null ? modelLeftText.getValue() : null;
            } else {
                modelLeftTextValue = null;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData<String> modelRightText = oldModel != null ? oldModel.getSecondItemTitle() : null;
                updateLiveDataRegistration(6, modelRightText);
                modelRightTextValue = modelRightText != null ? modelRightText.getValue() : null;
            } else {
                modelRightTextValue = null;
            }
        } else {
            modelRightTextValue = null;
            modelRightIconTintValue = null;
            modelRightIconTintIsNull = false;
            modelRightIconValue = null;
            modelLeftIconTintValue = null;
            modelLeftIconValue = null;
            modelRightButtonVisibilityValue = 0;
            modelLeftTextValue = null;
            modelLeftIconTintIsNull = false;
        }
        // a missing tint falls back to the default color resource
        long leftTintFlags = dirtyFlags & 0x184L;
        // A null tint uses sushi_red_500, resolved through the left view; a value such as
        // 0xFF00FF00 is used as is; when the tint bits are clear it is 0 and not applied.
        int leftIconTint = leftTintFlags != 0 ? modelLeftIconTintIsNull ? ViewDataBinding.getColorFromResource(this.mboundView1, R.color.sushi_red_500) : modelLeftIconTintValue.intValue() : 0;
        long rightTintFlags = dirtyFlags & 0x181L;
        int rightIconTint = rightTintFlags != 0 ? modelRightIconTintIsNull ? ViewDataBinding.getColorFromResource(this.mboundView2, R.color.sushi_red_500) : modelRightIconTintValue.intValue() : 0;
        // Only the full-refresh bit attaches listeners, so a new model reuses the listeners
        // already on the views.
        if ((dirtyFlags & 0x100L) != 0) {
            this.mboundView1.setOnClickListener(mApp2DrawerViewModelContractButtonLeftAAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(mApp2DrawerViewModelContractButtonRightAAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, modelLeftTextValue);
        }
        // setCompoundDrawableTintList needs API 23; older builds keep the icon's own color.
        if (leftTintFlags != 0 && ViewDataBinding.getBuildSdkInt() >= 23) {
            this.mboundView1.setCompoundDrawableTintList(ColorStateList.valueOf(leftIconTint));
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.mboundView1.setTextDrawableStart(modelLeftIconValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, modelRightTextValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // Only the right button's visibility is bound; the left button is never hidden by this
            // binding.
            this.mboundView2.setVisibility(modelRightButtonVisibilityValue);
        }
        if (rightTintFlags != 0 && ViewDataBinding.getBuildSdkInt() >= 23) {
            this.mboundView2.setCompoundDrawableTintList(ColorStateList.valueOf(rightIconTint));
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.mboundView2.setTextDrawableStart(modelRightIconValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id each PositionClickListener was built with: 2 for the right button, 1
        // for the left. The model is copied to a local so it cannot change between the null check
        // and the call, and a click with no model does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                DrawerViewModelContract modelRight = model;
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (modelRight) != (null);
                if (modelJavaLangObjectNull) {
                    modelRight.onSecondSideMenuItemClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                DrawerViewModelContract modelLeft = model;
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (modelLeft) != (null);
                if (modelJavaLangObjectNull) {
                    modelLeft.onFirstSideMenuItemClicked();
                }
                break;
            }
        }
    }
}
