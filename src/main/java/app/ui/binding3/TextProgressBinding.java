/*
 * Binds a review highlight item to a row that holds a text view and a progress bar inside a
 * constraint layout. Setting the item, or receiving its property notifications, sets dirty bits.
 * executeBindings snapshots and clears those bits under the lock, then rebuilds the spanned label,
 * the container's visibility and the progress value, each only when its mask matched.
 */
package app.ui.binding3;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.SpanTextUtils;
import app.util2.CommonHelpers;
import app.utils.ResourceHelper;
import com.zomato.restaurantkit.R;
import com.zomato.ui.lib.atom.ZTextView;
import restaurant.reviews.ReviewHighlightItem;

public class TextProgressBinding extends TextProgressBindingBase {
    /**
     * Bit 1 marks a new or wholly changed item, bit 2 marks property 672, bit 4 marks property
     * 760, and bit 8 marks a full invalidate. The initial -1 becomes 8 when the constructor calls
     * invalidateAll.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout container;

    public TextProgressBinding(DataBindingComponent b, View view) {
        this(b, view, ViewDataBinding.mapBindings(b, view, 3, null, null));
    }

    private TextProgressBinding(DataBindingComponent b, View view, Object[] bindings) {
        super(b, view, 1, (ZTextView) bindings[1], (ProgressBar) bindings[2]);
        this.textView.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        SpannableString textViewAndroidTextAttrChanged;
        long j;
        int progressBarAndroidProgress;
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReviewHighlightItem reviewHighlightItem = this.highlightItem;
        int progressBarVisibility = View.VISIBLE;
        // 15 covers all four bits, so the label is rebuilt on any change. Mask 11 (bits 1, 2 and
        // 8) decides visibility, and mask 9 (bits 1 and 8) decides the progress.
        if ((15 & dirtyFlags2) != 0) {
            if ((11 & dirtyFlags2) != 0) {
                boolean haveHighlightItem = false;
                if (reviewHighlightItem != null) {
                    // The row stays visible when the text is non-empty or the count is zero, and
                    // is GONE otherwise, including for a null item. For example, empty text with
                    // count 40 hides the row, while empty text with count 0 keeps it visible.
                    if (!TextUtils.isEmpty(reviewHighlightItem.text) || reviewHighlightItem.count == 0) {
                        haveHighlightItem = true;
                    } else {
                        haveHighlightItem = false;
                    }
                }
                if ((dirtyFlags2 & 11) != 0) {
                    if (haveHighlightItem) {
                        j = dirtyFlags2 | 32;
                    } else {
                        j = dirtyFlags2 | 16;
                    }
                    dirtyFlags2 = j;
                }
                if (!haveHighlightItem) {
                    // Although the variable names the progress bar, this value is applied to the
                    // container, so the whole row is hidden, not just the bar.
                    progressBarVisibility = View.GONE;
                }
            }
            if ((15 & dirtyFlags2) != 0 && reviewHighlightItem != null) {
                // spanSubstring receives the item's text followed by " -" and " ", a second string
                // made from the count and "%", and a foreground span in the blue color resource. A
                // null item leaves the label null.
                textViewAndroidTextAttrChanged = SpanTextUtils.spanSubstring(CommonHelpers.appendThreeStrings(new StringBuilder(), reviewHighlightItem.text, " -", " "), CommonHelpers.appendIntString(new StringBuilder(), reviewHighlightItem.count, "%"), null, new ForegroundColorSpan(ResourceHelper.getColor(R.color.z_color_blue)));
            } else {
                textViewAndroidTextAttrChanged = null;
            }
            if ((9 & dirtyFlags2) != 0) {
                if (reviewHighlightItem != null) {
                    // A null item resets the bar to 0 instead of keeping the old progress.
                    progressBarAndroidProgress = reviewHighlightItem.count;
                } else {
                    progressBarAndroidProgress = 0;
                }
            } else {
                progressBarAndroidProgress = 0;
            }
        } else {
            progressBarAndroidProgress = 0;
            textViewAndroidTextAttrChanged = null;
        }
        if ((15 & dirtyFlags2) != 0) {
            TextViewBindingAdapter.setText(this.textView, textViewAndroidTextAttrChanged);
        }
        if ((11 & dirtyFlags2) != 0) {
            this.container.setVisibility(progressBarVisibility);
        }
        if ((9 & dirtyFlags2) != 0) {
            this.progressBar.setProgress(progressBarAndroidProgress);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidate bit, which every mask includes.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 151 is the only accepted variable id. Registering the item under local id 0 routes its
        // notifications to onFieldChange.
        if (151 != variableId) {
            return false;
        }
        ReviewHighlightItem highlightItem = (ReviewHighlightItem) variable;
        updateRegistration(0, highlightItem);
        this.highlightItem = highlightItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
        return true;
    }

    /**
     * For example, property 760 sets bit 4, which matches only mask 15, so the next pass rewrites
     * the label and leaves visibility and progress unchanged. Property 672 also re-evaluates
     * visibility, and unknown ids return false.
     */
    public final boolean onChangeHighlightItem(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 672) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 760) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the item registered under local id 0 is observed, so any other local id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        ReviewHighlightItem reviewHighlightItem = (ReviewHighlightItem) object;
        return onChangeHighlightItem(fieldId);
    }
}
