/*
 * Shows one opening-hours entry: the title view gets the days text and the timing view gets the
 * hours text. Each view is hidden (GONE) when its text is empty. setData registers the
 * TimingViewModel as observable and sets bit 0x1; invalidateAll sets 0x2. executeBindings takes
 * both bits under the lock and rewrites both views whenever either bit is set.
 */
package com.library.zomato.ordering.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ordering.view.TimingViewModel;

public class OpeningHoursTimingLayoutBindingImpl extends OpeningHoursTimingLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view in this layout is looked up by id alone; all three slots come from binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OpeningHoursTimingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the title and 2 the timing view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OpeningHoursTimingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor (timing, then title), which is why
        // slot 2 comes before slot 1.
        super(bindingComponent, root, 1
            , (com.zomato.ui.lib.atom.ZTextView) bindings[2]
            , (com.zomato.ui.lib.atom.ZTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timing.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 falls in mask 0x3, so invalidation rebinds both text views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 151 maps to setData; other ids return false and change nothing.
        if (151 == variableId) {
            setData((TimingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registering at local field 0 makes the view model's change callbacks reach onChangeData. Bit
     * 0x1 then forces both views to rebind.
     */
    @Override
    public void setData(@Nullable TimingViewModel Data) {
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((TimingViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a whole-object change, triggers a rebind; changes to any single property id
     * return false and leave the views as they are.
     */
    private boolean onChangeData(TimingViewModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during binding
        // is kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataTimingTimingNotEmpty = false;
        int timingVisibility = View.VISIBLE;
        int titleVisibility = View.VISIBLE;
        boolean dataTimingDaysNotEmpty = false;
        java.lang.String dataTimingDays = null;
        java.lang.String dataTimingTiming = null;
        TimingViewModel data = mData;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null data object leaves both texts null and both flags false, so both views
                // are set GONE. A null data.timing gives "" for both texts and likewise hides both
                // views.
                if (data != null) {
                    // read Data.timing.days
                    dataTimingDays = ((data.timing != null) ? data.timing.getDays() : "");
                    // read !Data.timing.timing.isEmpty()
                    dataTimingTimingNotEmpty = ((data.timing != null) && !TextUtils.isEmpty(data.timing.getTiming()));
                    // read !Data.timing.days.isEmpty()
                    dataTimingDaysNotEmpty = ((data.timing != null) && !TextUtils.isEmpty(data.timing.getDays()));
                    // read Data.timing.timing
                    dataTimingTiming = ((data.timing != null) ? data.timing.getTiming() : "");
                }
            // These bits exist only on the local copy and record the branch taken; mDirtyFlags is
            // not affected.
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataTimingTimingNotEmpty) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }if ((dirtyFlags & 0x3L) != 0) {
                if (dataTimingDaysNotEmpty) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read !Data.timing.timing.isEmpty() ? View.VISIBLE : View.GONE
                timingVisibility = (dataTimingTimingNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read !Data.timing.days.isEmpty() ? View.VISIBLE : View.GONE
                titleVisibility = (dataTimingDaysNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Example: days "Mon-Fri" with empty timing shows the title and hides the timing view,
        // which still receives the empty text.
        if ((dirtyFlags & 0x3L) != 0) {
            this.timing.setVisibility(timingVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timing, dataTimingTiming);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTimingDays);
            this.title.setVisibility(titleVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
