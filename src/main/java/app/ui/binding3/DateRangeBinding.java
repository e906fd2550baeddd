/*
 * Binds a DatePickerItemViewModel to a layout of four views: roundedTextView, a RelativeLayout, an
 * icon text view and the LinearLayout that holds them. Setting the view model, or a change the
 * view model reports, sets a bit in mDirtyFlags and requests a rebind. executeBindings then copies
 * and clears those bits before it reads the view model. The label is "$ " followed by the
 * formatted start date, plus " - " and the end date when there is one, with an up-triangle icon
 * string on its left. Both clickable views share the view model's click handler.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.lib.atom.ZIconSupportTextView;
import com.zomato.ui.lib.atom.ZTextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.delayclick.DelayedClickListener;
import app.search.dates.model.DateItem;
import app.search.dates.model.DateSelection;
import app.search.events.collection.DatePickerItemViewModel;
import app.ui.view2.ViewBindings;
import app.util2.CommonHelpers;
import app.utils.ResourceHelper;
import kotlin.jvm.internal.Intrinsics;
import com.application.zomato.R;

public class DateRangeBinding extends DatePickerItemBinding {

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ZIconSupportTextView mboundView2;
    @NonNull
    public final RelativeLayout mboundView3;
    /**
     * Bit 0x1 marks a view-model change and bit 0x2 a full invalidation. The -1 start value is
     * replaced by the call to invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public DateRangeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    /**
     * bindings comes from mapBindings with four slots. Slot 3 is passed up as roundedTextView and
     * slots 0 to 2 are kept here, each with its tag cleared before the first rebind.
     */
    private DateRangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ZTextView) bindings[3]
        );
        roundedTextView.setTag(null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView3 = (RelativeLayout) bindings[1];
        mboundView3.setTag(null);
        mboundView2 = (ZIconSupportTextView) bindings[2];
        mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any earlier bits, but 0x2 alone still passes the
            // 0x3 test in executeBindings, so every view is rewritten.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading under the same lock the writers use keeps this in step with executeBindings,
            // which clears the field inside that lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 822 is accepted and routed to setViewModel; any other id returns false
        // and changes nothing.
        if (822 == variableId) {
            setViewModel((DatePickerItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DatePickerItemViewModel viewModel) {
        // Registering in slot 0 makes change notifications from this view model arrive at
        // onFieldChange with localFieldId 0. This happens before the field is stored and the
        // rebind is requested.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other localFieldId returns false.
        switch (localFieldId) {
            case 0 : {
                DatePickerItemViewModel changedViewModel = (DatePickerItemViewModel) object;
                return markDirty(fieldId);
            }
        }
        return false;
    }

    public final boolean markDirty(int fieldId) {
        // Only field id 0 sets bit 0x1; any other field id leaves the flags unchanged and returns
        // false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives while the
            // views are being written sets bits for a new pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DatePickerItemViewModel viewModel = mViewModel;
        String dateRangeString = null;
        DelayedClickListener clickHandlerDelayedClickListener = null;
        long viewModelFlags = dirtyFlags & 0x3L;
        String[] iconPrimaryLeftStringArr;
        String textString;
        // Without a view model, the label, icon array and listener stay null and are still pushed
        // to the views when a bit is set, which clears them.
        if (viewModelFlags != 0 && viewModel != null) {
                StringBuilder tempString = CommonHelpers.newStringBuilder("$ ");
                DateSelection selection = viewModel.getItem();
                if (selection != null) {
                    StringBuilder tempString1 = new StringBuilder();
                    Date startDate = selection.getStartDate();
                    // The same DATE_FORMAT instance formats both ends of the range. For example, a
                    // selection with only a start date gives "$ " plus one date, and one with an
                    // end date gives "$ <start> - <end>".
                    SimpleDateFormat dateFormat = DateItem.Companion.getDATE_FORMAT();
                    tempString1.append(dateFormat.format(startDate));
                    Date endDate = selection.getEndDate();
                    if (endDate != null) {
                        tempString1.append(" - ");
                        tempString1.append(dateFormat.format(endDate));
                    }
                    dateRangeString = tempString1.toString();
                    Intrinsics.checkNotNullExpressionValue(dateRangeString, "stringBuilder.toString()");
                }
                textString = tempString.append(dateRangeString).toString();
                iconPrimaryLeftStringArr = new String[1];
                for (int i = 0; i < 1; i++) {
                    // In this branch the icon array has exactly one entry, the up-triangle string
                    // from resources, passed as the primary left icon.
                    String resourceHelperString = ResourceHelper.getString(R.string.icon_font_up_triangle);
                    Intrinsics.checkNotNullExpressionValue(resourceHelperString, "ResourceUtils.getString(\u2026ng.icon_font_up_triangle)");
                    iconPrimaryLeftStringArr[i] = resourceHelperString;
                }
                clickHandlerDelayedClickListener = viewModel.getClickHandler();
        } else {
            textString = null;
            iconPrimaryLeftStringArr = null;
        }
        // The views are touched only when bit 0x1 or 0x2 was set, so a pass with neither leaves
        // them as they are.
        if (viewModelFlags != 0) {
                this.roundedTextView.setOnClickListener(clickHandlerDelayedClickListener);
                this.mboundView3.setOnClickListener(clickHandlerDelayedClickListener);
                ViewBindings.setSupportIconText(this.mboundView2, textString, iconPrimaryLeftStringArr, null, null, false);
        }
    }
}
