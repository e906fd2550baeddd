/*
 * Binds a HistogramItemViewModel to one histogram row: a rating label, a progress bar whose fill
 * is tinted by rating, and a value label. The model is set through setVariable with id 151 and is
 * observed as local field 0. Each notified property id sets its own dirty bit, and executeBindings
 * recomputes and writes only the values whose mask matches. Bit 0x40 from invalidateAll refreshes
 * everything.
 */
package app.ui.binding3;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zomato.restaurantkit.newRestaurant.data.Histogram;
import com.zomato.ui.android.R;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.ui.lib.data.ColorData;

import app.utils.ResourceHelper;
import restaurant.reviews.HistogramItemViewModel;

public class RatingHistogramBinding extends RatingHistogramBase {

    public final ConstraintLayout rootLayout;

    /**
     * The bits are: 0x1 for a replaced model or a change to all properties, 0x2 for id 688, 0x4
     * for id 579, 0x8 for id 380, 0x10 for id 379, 0x20 for id 455, and 0x40 for a full refresh.
     * It starts all set until the constructor's invalidateAll replaces it with 0x40.
     */
    public long dirtyFlags = -1L;


    public RatingHistogramBinding(@NonNull DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        // Four slots: the root at 0, the rating text at 1, the progress bar at 2 and the value
        // text at 3. There are no includes and no views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private RatingHistogramBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the model registered in setVariable.
        super(bindingComponent, root, 1,
                (ProgressBar) bindings[2],
                (ZTextView) bindings[3],
                (ZTextView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        progressBar.setTag(null);
        valueTextView.setTag(null);
        ratingTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets a bit and returns true for the six ids it knows; any other id returns false and
     * triggers no rebind.
     */
    public final boolean updateDirtyFlags(int fieldId) {
        if (fieldId == 0) {
            synchronized (RatingHistogramBinding.this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 688) {
            synchronized (RatingHistogramBinding.this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 579) {
            synchronized (RatingHistogramBinding.this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 380) {
            synchronized (RatingHistogramBinding.this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 379) {
            synchronized (RatingHistogramBinding.this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 455) {
            synchronized (RatingHistogramBinding.this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so changes that arrive mid-pass survive for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HistogramItemViewModel viewModel = this.viewModel;

        String valueText = null;
        ColorData vmHistogramColorData;
        int ratingTextColor;
        String ratingText;
        int progress;

        if ((dirtyFlags & 0x7fL) != 0L) {
            // 0x59 is 0x40, 0x10, 0x8 and 0x1, so the tint is recomputed on ids 379 or 380, on a
            // new model or on a full refresh.
            if ((dirtyFlags & 0x59L) != 0L) {
                Integer color;
                if (viewModel != null) {
                    Histogram histogram = viewModel.histogram;
                    vmHistogramColorData = histogram != null ? histogram.getColorData() : null;
                    Histogram ratedHistogram = viewModel.histogram;
                    int rating;
                    if (ratedHistogram != null) {
                        // The rating is truncated to an int to pick a color. For example, 3.7
                        // becomes 3, which reads ratingColors[2]; a null histogram gives 0 and so
                        // the grey fallback.
                        rating = (int) ratedHistogram.getRating();
                    } else {
                        rating = 0;
                    }
                    // ratings outside 1..5 fall back to the default grey
                    color = ResourceHelper.getColor(1 > rating || 5 < rating
                            ? com.zomato.restaurantkit.R.color.color_darkest_grey
                            : viewModel.ratingColors[rating - 1]);
                } else {
                    vmHistogramColorData = null;
                    color = null;
                }
                // With no model the color is null, and safeUnbox turns it into 0.
                ratingTextColor = ViewDataBinding.safeUnbox(color);
            } else {
                vmHistogramColorData = null;
                ratingTextColor = 0;
            }

            // 0x43 covers id 688. A null histogram or a null rating text gives an empty string,
            // while a null model leaves the text null.
            if ((dirtyFlags & 0x43L) != 0L && viewModel != null) {
                Histogram histogram = viewModel.histogram;
                if (histogram != null) {
                    ratingText = histogram.getRatingText();
                    if (ratingText == null) {
                        ratingText = "";
                    }
                } else {
                    ratingText = "";
                }
            } else {
                ratingText = null;
            }

            // 0x61 covers id 455, with the same empty-string fallback.
            if ((dirtyFlags & 0x61L) != 0L && viewModel != null) {
                Histogram histogram = viewModel.histogram;
                if (histogram == null || (valueText = histogram.getValueText()) == null) {
                    valueText = "";
                }
            }

            // 0x45 covers id 579. The histogram value becomes the bar's progress, or 0 when there
            // is no histogram or no model.
            if ((dirtyFlags & 0x45L) != 0L && viewModel != null) {
                Histogram histogram = viewModel.histogram;
                progress = histogram != null ? histogram.getValue() : 0;
            } else {
                progress = 0;
            }
        } else {
            vmHistogramColorData = null;
            valueText = null;
            ratingText = null;
            progress = 0;
            ratingTextColor = 0;
        }
        if ((dirtyFlags & 0x45L) != 0L) {
            this.progressBar.setProgress(progress);
        }
        if ((dirtyFlags & 0x59L) != 0L) {
            ProgressBar progressBar = this.progressBar;
            int drawableRes = R.drawable.bg_progress_bar_rounded;
            // mutate gives this drawable its own state, so the color filter below tints only this
            // bar and not other users of the same resource.
            Drawable progressDrawable = ResourceHelper.getDrawable(drawableRes).mutate();
            if (progressDrawable instanceof LayerDrawable) {
                ((LayerDrawable) progressDrawable).findDrawableByLayerId(android.R.id.progress)
                        .setColorFilter(ViewUtils.resolveColor(progressBar.getContext(), vmHistogramColorData, ratingTextColor),
                                PorterDuff.Mode.SRC_IN);
                progressBar.setProgressDrawable(progressDrawable);
            } else {
                // A drawable without layers is set as loaded, with no tint.
                progressBar.setProgressDrawable(ResourceHelper.getDrawable(drawableRes));
            }
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(this.valueTextView, valueText);
        }
        if ((dirtyFlags & 0x43L) != 0L) {
            TextViewBindingAdapter.setText(this.ratingTextView, ratingText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit, which matches every mask in executeBindings.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHistogram((HistogramItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHistogram(HistogramItemViewModel ViewModel, int fieldId) {
        return updateDirtyFlags(fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
        // Id 151 is the only variable this binding takes. It moves the subscription to the new
        // model as local field 0 and schedules a rebind.
        if (151 == variableId) {
            HistogramItemViewModel viewModel = (HistogramItemViewModel) variable;
            updateRegistration(0, viewModel);
            this.viewModel = viewModel;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(151);
            super.requestRebind();
            variableSet = true;
        }
        return variableSet;
    }

}
