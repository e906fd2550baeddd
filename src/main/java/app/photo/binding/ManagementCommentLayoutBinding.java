/*
 * Fills a summary card from a ReviewSummaryViewModel: an image from secondText, the title from
 * fourthText, the subtitle from firstText and the footer from thirdText. The tag's visibility,
 * like the card's, depends on firstText. The view model is the only observed slot: setVariable
 * registers it and sets bit 1, and a whole-object notification sets bit 1 again. Bit 2 is a full
 * invalidate, which also applies the small corner radius to the tag and the card. executeBindings
 * snapshots and clears the bits, then writes every text and visibility together when either bit is
 * set.
 */
package app.photo.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.library.mediakit.R;
import com.zomato.ui.lib.atom.ZTag;
import com.zomato.ui.lib.atom.ZTextView;

import review.tag.viewmodel.ReviewSummaryViewModel;
import app.common.ui.atoms.utils.ImageBindingAdapter;
import app.ui.image.ImageBindings;

public class ManagementCommentLayoutBinding extends ReviewSummaryBinding {
    /**
     * Lists views found by id rather than by binding tag. The name container lands at index 6,
     * after the tagged views.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.name_container, 6);
        viewIdMap = sparseIntArray;
    }

    public ManagementCommentLayoutBinding(DataBindingComponent dataBindingComponent, View view) {
        // 7 slots: 0 root, 1 image, 2 title, 3 tag, 4 subtitle, 5 footer, 6 name container.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, viewIdMap));
    }

    private ManagementCommentLayoutBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, 1, (ZTag) mapBindings[3], (RoundedImageView) mapBindings[1], (ZTextView) mapBindings[2], (LinearLayout) mapBindings[6], (ZTextView) mapBindings[4], (ZTextView) mapBindings[5]);
        this.dirtyFlags = -1;
        this.tag.setTag((Object) null);
        this.image.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) mapBindings[0];
        this.rootLayout.setTag((Object) null);
        this.title.setTag((Object) null);
        this.subtitle.setTag((Object) null);
        this.footer.setTag((Object) null);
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 passes both the 3 and the 2 masks, so a full invalidate rewrites the texts and
            // reapplies the corner radii.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        ReviewSummaryViewModel reviewSummaryViewModel = (ReviewSummaryViewModel) obj;
        return onSummaryChanged(i2);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 151 is accepted. This class has no separate setter, so registration and
        // the dirty bit are handled here.
        if (151 != i) {
            return false;
        }
        ReviewSummaryViewModel reviewSummaryViewModel = (ReviewSummaryViewModel) obj;
        updateRegistration(0, reviewSummaryViewModel);
        this.viewModel = reviewSummaryViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
        return true;
    }

    public final boolean onSummaryChanged(int i) {
        // Only a whole-object notification (id 0) schedules a rebind.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        int i;
        String str;
        String str2;
        String str3;
        String str6;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReviewSummaryViewModel reviewSummaryViewModel = this.viewModel;
        // With no view model, the tag and card are made visible (0), and all texts and the image
        // receive null.
        if ((j & 3) == 0 || reviewSummaryViewModel == null) {
            i = 0;
            str2 = null;
            str3 = null;
            str = null;
            str6 = null;
        } else {
            // 8 is View.GONE and 0 is View.VISIBLE, so an empty or null firstText hides both the
            // tag and the whole card, though the texts below are still written. Example: firstText
            // "" gives i = 8, and firstText "New" gives i = 0.
            i = TextUtils.isEmpty(reviewSummaryViewModel.firstText) ? 8 : 0;
            str2 = reviewSummaryViewModel.secondText;
            str3 = reviewSummaryViewModel.firstText;
            str = reviewSummaryViewModel.fourthText;
            str6 = reviewSummaryViewModel.thirdText;
        }
        // Mask 3 means both a view model change and a full invalidate rewrite every field.
        if ((j & 3) != 0) {
            this.tag.setVisibility(i);
            ImageBindings.loadImageAndToggleVisibility(this.image, str2, true);
            this.rootLayout.setVisibility(i);
            TextViewBindingAdapter.setText(this.title, str);
            TextViewBindingAdapter.setText(this.subtitle, str3);
            TextViewBindingAdapter.setText(this.footer, str6);
        }
        // Corner radii depend only on resources, so they are applied on a full invalidate alone,
        // not on each view model change.
        if ((j & 2) != 0) {
            TextView textView = this.tag;
            ImageBindingAdapter.setCornerRadius(textView, textView.getResources().getDimension(R.dimen.corner_radius_small));
            ConstraintLayout constraintLayout = this.rootLayout;
            ImageBindingAdapter.setCornerRadius(constraintLayout, constraintLayout.getResources().getDimension(R.dimen.corner_radius_small));
        }
    }
}
