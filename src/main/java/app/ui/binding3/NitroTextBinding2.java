/*
 * Binds a plan detail view model to a row with an icon, a title, a subtitle and one more view
 * whose visibility follows the highlight flag. Model swaps set bit 1, field notifications set bits
 * 2 to 16, and invalidateAll sets bit 32. executeBindings writes each view only when its mask
 * meets the captured bits. Every value is read through getData(), which must be non-null whenever
 * the model is non-null.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import app.plan.viewmodel.PlanDetailViewModel;
import app.ui.image.ImageBindings;

public class NitroTextBinding2 extends NitroTextBindingBase {
    public long dirtyFlags = -1L;

    public NitroTextBinding2(DataBindingComponent bindingComponent, View view) {
        // Five slots, passed to the base in the order 4, 2, 1, 0, 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
    }

    // Receives the views mapped from the layout before handing them to the base binding.
    private NitroTextBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (View) bindings[4], (NitroTextView) bindings[2], (ImageView) bindings[1], (RelativeLayout) bindings[0], (NitroTextView) bindings[3]);
        this.rootView.setTag(null);
        this.titleText.setTag(null);
        this.icon.setTag(null);
        this.container.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in all four masks, so a full refresh rewrites every view.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 822 is accepted.
        if (822 != i) {
            return false;
        }
        setViewModel((PlanDetailViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(PlanDetailViewModel planDetailViewModel) {
        // Registers the model at slot 0 so its notifications arrive with index 0, replacing any
        // earlier model.
        updateRegistration(0, planDetailViewModel);
        this.viewModel = planDetailViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        if (i != 0) {
            return false;
        }
        PlanDetailViewModel changedModel = (PlanDetailViewModel) obj;
        return onModelChange(fieldId);
    }

    /**
     * 0 → bit 1, 258 → 2 icon URL, 270 → 4 title, 699 → 8 subtitle, 177 → 16 highlight visibility.
     * Any other id returns false.
     */
    public final boolean onModelChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 258) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 699) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId != 177) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PlanDetailViewModel planDetailViewModel = this.viewModel;
        // Starts VISIBLE, and only the highlight branch lowers it to GONE.
        int indicatorVisibility = View.VISIBLE;
        String primaryText = null;
        String secondaryText;
        String imageUrl;
        // Each dirty bit marks a changed model property; only the views bound to it are refreshed.
        if ((63 & dirtyFlags) != 0L) {
            if ((dirtyFlags & 35) != 0L && planDetailViewModel != null) {
                // A null image URL becomes an empty string before loading.
                imageUrl = planDetailViewModel.getData().getImageUrl();
                if (imageUrl == null) {
                    imageUrl = "";
                }
            } else {
                imageUrl = null;
            }
            if ((dirtyFlags & 41) != 0L && planDetailViewModel != null) {
                secondaryText = planDetailViewModel.getData().getSubtitle();
                if (secondaryText == null) {
                    secondaryText = "";
                }
            } else {
                secondaryText = null;
            }
            // Mask 49 is 1|16|32. The indicator is set to GONE (8) only when isHighlighted is
            // false, and stays VISIBLE (0) when the model is null.
            if ((dirtyFlags & 49) != 0L && planDetailViewModel != null && !planDetailViewModel.getData().isHighlighted()) {
                indicatorVisibility = View.GONE;
            }
            if ((dirtyFlags & 37) != 0L && planDetailViewModel != null) {
                String title = planDetailViewModel.getData().getTitle();
                // A null title becomes empty. When the title mask is clean, the value stays null
                // and is not written.
                primaryText = title == null ? "" : title;
            }
        } else {
            primaryText = null;
            imageUrl = null;
            secondaryText = null;
            indicatorVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 49) != 0L) {
            // Written under mask 49, for example on a full refresh (32) or when field 177 sets bit
            // 16.
            this.rootView.setVisibility(indicatorVisibility);
        }
        if ((dirtyFlags & 37) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, primaryText);
        }
        if ((dirtyFlags & 35) != 0L) {
            ImageBindings.loadImage(this.icon, imageUrl);
        }
        if ((dirtyFlags & 41) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, secondaryText);
        }
    }
}
