/*
 * Binds a review like/dislike view model to a row with a subtitle and two icon-font views inside
 * an actions container. setVariable registers the model at slot 0 and sets bit 1, field
 * notifications set bits 2 to 16, and invalidateAll sets bit 32. executeBindings captures and
 * clears the bits, then updates the icon texts, colors, subtitle and the shared click listener by
 * mask. Both icon views get the same listener taken from the model.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.newRestaurant.models.UserRecommendationData;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import app.restaurant.detail.ReviewLikeViewModel;
import kotlin.jvm.internal.Intrinsics;
import com.application.zomato.R;

public class RecommendationBinding extends RecommendationBindingBase {
    /**
     * Places the actions container at slot 4 of the array from mapBindings.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final RelativeLayout rootLayout;
    public final NitroTextView subtitleView;

    static {
        viewIds.put(R.id.actions_container, 4);
    }

    public RecommendationBinding(DataBindingComponent dataBindingComponent, View root) {
        // Five slots: 0 root, 1 subtitle, 2 and 3 the icon views, 4 the actions container.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 5, null, viewIds));
    }

    // Receives the views mapped from the layout before handing them to the base binding.
    private RecommendationBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes likeIcon and slot 2 becomes dislikeIcon (the base's order). Slot 3 receives the dislike
        // values and slot 2 the like values below.
        super(dataBindingComponent, root, 1, (LinearLayout) bindings[4], (IconFont) bindings[3], (IconFont) bindings[2]);
        this.likeIcon.setTag(null);
        this.dislikeIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView = (NitroTextView) bindings[1];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, Object obj) {
        // Only variable id 822 is accepted.
        if (822 != variableId) {
            return false;
        }
        ReviewLikeViewModel reviewLikeViewModel = (ReviewLikeViewModel) obj;
        // Registers the model at slot 0, replacing any earlier one, so its field notifications
        // reach onFieldChange.
        updateRegistration(0, reviewLikeViewModel);
        this.viewModel = reviewLikeViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
        return true;
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int fieldId) {
        if (index != 0) {
            return false;
        }
        ReviewLikeViewModel changedModel = (ReviewLikeViewModel) obj;
        return onModelFieldChange(fieldId);
    }

    /**
     * 0 → bit 1, 338 → 2, 337 → 4, 173 → 8, 172 → 16. Traced below: bit 2 sets getLikeIcon on the
     * dislikeIcon view, bit 4 sets getLikeColor on it, bit 8 sets getDislikeIcon on the likeIcon
     * view, and bit 16 sets getDislikeColor on it.
     */
    public final boolean onModelFieldChange(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (i == 338) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else if (i == 337) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else if (i == 173) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        } else if (i != 172) {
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
        ReviewLikeViewModel reviewLikeViewModel = this.viewModel;
        // Starts at 0 because the like-color branch below has no else.
        int likeTextColor = 0;
        int dislikeTextColor;
        String subtitle;
        View.OnClickListener clickListener;
        String dislikeIcon;
        String likeIcon;
        // Each dirty bit marks a changed model property; only the views bound to it are refreshed.
        if ((63 & dirtyFlags) != 0L) {
            dislikeTextColor = (dirtyFlags & 49) != 0L && reviewLikeViewModel != null ? reviewLikeViewModel.getDislikeColor() : 0;
            if ((dirtyFlags & 33) != 0L && reviewLikeViewModel != null) {
                UserRecommendationData item = reviewLikeViewModel.getItem();
                if (item == null) {
                    // A null item throws Kotlin's uninitialized-property exception, so item must
                    // be set before the model is bound; the throw after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                    throw null;
                }
                subtitle = item.getSubtitle();
                // Subtitle and listener share mask 33 (32|1), so they refresh only on a full
                // refresh or a new model, never on a field notification.
                clickListener = reviewLikeViewModel.getClickListener();
            } else {
                subtitle = null;
                clickListener = null;
            }
            dislikeIcon = (dirtyFlags & 41) != 0L && reviewLikeViewModel != null ? reviewLikeViewModel.getDislikeIcon() : null;
            if ((dirtyFlags & 37) != 0L && reviewLikeViewModel != null) {
                likeTextColor = reviewLikeViewModel.getLikeColor();
            }
            if ((dirtyFlags & 35) != 0L && reviewLikeViewModel != null) {
                likeIcon = reviewLikeViewModel.getLikeIcon();
            } else {
                likeIcon = null;
            }
        } else {
            subtitle = null;
            likeIcon = null;
            clickListener = null;
            dislikeIcon = null;
            likeTextColor = 0;
            dislikeTextColor = 0;
        }
        if ((dirtyFlags & 33) != 0L) {
            // Both icon views receive the same listener, or null when the model is null.
            this.likeIcon.setOnClickListener(clickListener);
            this.dislikeIcon.setOnClickListener(clickListener);
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((41 & dirtyFlags) != 0L) {
            // The likeIcon view takes the value from getDislikeIcon under mask 41, so field id 173
            // changes it.
            TextViewBindingAdapter.setText(this.likeIcon, dislikeIcon);
        }
        if ((49 & dirtyFlags) != 0L) {
            this.likeIcon.setTextColor(dislikeTextColor);
        }
        if ((dirtyFlags & 35) != 0L) {
            // The dislikeIcon view takes the value from getLikeIcon under mask 35, so field id 338
            // changes it.
            TextViewBindingAdapter.setText(this.dislikeIcon, likeIcon);
        }
        if ((dirtyFlags & 37) != 0L) {
            this.dislikeIcon.setTextColor(likeTextColor);
        }
    }
}
