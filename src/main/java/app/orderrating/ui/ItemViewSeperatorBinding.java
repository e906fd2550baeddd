package app.orderrating.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.payments.base.RatingBindingAdapters;
import app.snippet.twotext.MarginData;
import app.snippets.seperator.SeperatorViewModel;
import app.utils.ResourceHelper;
import com.library.tonguestun.faworderingsdk.R;
import com.library.tonguestun.faworderingsdk.viewrender.seperator.ViewSeperatorData;
import uikit.core.view.binding.adapters.layout.CornerRadiusUtils;

/**
 * Binds one separator view from a SeperatorViewModel. Dirty bits: 0x1 is the view model being
 * replaced or notified as a whole, 0x2, 0x4 and 0x8 are property ids 176, 175 and 827, and 0x10 is
 * a full invalidation.
 */
public class ItemViewSeperatorBinding extends SingleFieldBinding2 {
    public final View separatorView;
    public long dirtyFlags  = -1L;

    public ItemViewSeperatorBinding(DataBindingComponent bindingComponent, View root) {
        // The count 1 is the number of observed local fields. Slot 0 is the view model registered
        // in setViewModel.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.separatorView = (View)bindings[0];
        this.separatorView.setTag((Object)null);
        this.setRootTag(root);
        // Replaces the -1 start value with 0x10 alone. Every attribute mask below includes 0x10,
        // so the first pass applies height, margin, background and visibility.
        this.invalidateAll();
    }

    @Override
    public void setViewModel(final SeperatorViewModel viewModel) {
        // Registering in slot 0 routes later change notifications through onFieldChange with n ==
        // 0.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // 151 is the property id that setVariable accepts, so both must change together.
        this.notifyPropertyChanged(151);
        super.requestRebind();
    }

    // Maps a changed property id of the view model to its dirty flag.
    public final boolean onChangeViewModel(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 176) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        if (fieldId == 175) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == 827) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        Object marginData;
        long dirtyFlags2;
        int dimenPixelOffset = 0;
        int visiblity = 0;
        Drawable drawable;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            // The flags are read and cleared under the lock, so a flag set during this pass starts
            // another pass instead of being lost.
            this.dirtyFlags = 0L;
        }
        final SeperatorViewModel viewModel = this.mViewModel;
        // 0x1F is the union of all five bits. Each attribute then tests only the bits that affect
        // it; for example, 0x13 is view model, property 176 and invalidation for the height.
        if ((dirtyFlags2 & 0x1FL) != 0L) {
            if ((dirtyFlags2 & 0x19L) != 0L) {
                Integer visibilityValue = null;
                if (viewModel != null) {
                    final ViewSeperatorData data = viewModel.getData();
                    if (data != null) {
                        visibilityValue = data.getVisiblity();
                    }
                }
                // A missing view model, data or visibility unboxes to 0, which is View.VISIBLE.
                visiblity = ViewDataBinding.safeUnbox(visibilityValue);
            }
            if ((dirtyFlags2 & 0x11L) != 0L && viewModel != null) {
                final ViewSeperatorData data2 = viewModel.getData();
                if (data2 == null || (marginData = data2.getMarginData()) == null) {
                    // A view model with no margin gets an empty MarginData. Only a null view model
                    // passes null to setMargin.
                    marginData = new MarginData(null, null, null, null);
                }
            }
            else {
                marginData = null;
            }
            // Without a view model the height stays 0, so the separator is set to zero height.
            // With data but no height, the divider_height dimension is used.
            if ((dirtyFlags2 & 0x13L) != 0L && viewModel != null) {
                final ViewSeperatorData data3 = viewModel.getData();
                if (data3 != null) {
                    final Integer separatorHeight = data3.getSeparatorHeight();
                    if (separatorHeight != null) {
                        dimenPixelOffset = (int)separatorHeight;
                    }
                    else {
                        dimenPixelOffset = ResourceHelper.getDimensionPixelOffset(R.dimen.divider_height);
                    }
                }
                else {
                    dimenPixelOffset = ResourceHelper.getDimensionPixelOffset(R.dimen.divider_height);
                }
            }
            if ((dirtyFlags2 & 0x15L) != 0L && viewModel != null) {
                final ViewSeperatorData data4 = viewModel.getData();
                if (data4 != null) {
                    // A missing background falls back to the color_divider resource.
                    drawable = data4.getSeparatorBackground();
                    if (drawable == null) {
                        drawable = ResourceHelper.getDrawable(R.color.color_divider);
                    }
                }
                else {
                    drawable = ResourceHelper.getDrawable(R.color.color_divider);
                }
            }
            else {
                drawable = null;
            }
        }
        else {
            dimenPixelOffset = 0;
            marginData = null;
            drawable = null;
        }
        if ((dirtyFlags2 & 0x13L) != 0L) {
            CornerRadiusUtils.setHeight(this.separatorView, dimenPixelOffset);
        }
        if ((dirtyFlags2 & 0x11L) != 0L) {
            RatingBindingAdapters.applyMargins(this.separatorView, (MarginData)marginData);
        }
        if ((dirtyFlags2 & 0x15L) != 0L) {
            this.separatorView.setBackground(drawable);
        }
        if ((dirtyFlags2 & 0x19L) != 0L) {
            this.separatorView.setVisibility(visiblity);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Only local field 0 is observed, so any other index is not handled here.
        if (n != 0) {
            return false;
        }
        final SeperatorViewModel viewModel = (SeperatorViewModel)o;
        return this.onChangeViewModel(n2);
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Any other variable id is reported as unhandled by returning false.
        if (151 == n) {
            this.setViewModel((SeperatorViewModel)o);
            return true;
        }
        return false;
    }
}
