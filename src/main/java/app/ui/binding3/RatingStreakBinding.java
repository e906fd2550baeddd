/*
 * Binds a rating-streak view model to a title, a container whose visibility depends on a stored
 * preference and a count, and a footer list of rating images. setViewModel registers the model at
 * local field 0. Property changes 760, 385 and 515 set separate bits, so executeBindings updates
 * only the title, the container visibility or the footer items. A click on the container reaches
 * _internalCallbackOnClick, which stores the tip-disabled preference and notifies property 385, so
 * the next pass hides the container. The badge background and the listeners are set only on the
 * full-invalidation bit.
 */
package app.ui.binding3;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.widget.PositionClickListener;
import app.widget.ViewAttachListener;
import app.utils.Prefs;
import app.ui.view2.ViewBindings;
import com.application.zomato.R;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ResRatingStreakData;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.atom.ZTextView;
import restaurant.reviews.RatingStreakViewModel;

import java.util.ArrayList;
import java.util.Objects;

public class RatingStreakBinding extends ResRatingStreakBinding implements ViewAttachListener.AttachCallback, PositionClickListener.ClickCallback {
    /**
     * Bits: 1 view model set or fully changed, 2 property 760, 4 property 385, 8 property 515, 16
     * full invalidation.
     */
    public long dirtyFlags = -1;
    /**
     * mCallback5 routes clicks to _internalCallbackOnClick with source id 1. mCallback6 is an
     * attach listener created with id 2.
     */
    public final View.OnClickListener mCallback5;
    public final ViewBindingAdapter.OnViewAttachedToWindow mCallback6;

    public final ConstraintLayout rootLayout;
    public final ZTextView titleView2;
    public final AppCompatImageView iconView;

    public RatingStreakBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, null));
    }

    // The views are mapped once and handed to the super constructor and the fields below.
    private RatingStreakBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, (LinearLayout) bindings[2], (ZTextView) bindings[1], (LinearLayout) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView2 = (ZTextView) bindings[3];
        this.titleView2.setTag(null);
        this.iconView = (AppCompatImageView) bindings[4];
        this.iconView.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.footerContainer.setTag(null);
        setRootTag(root);
        this.mCallback6 = new ViewAttachListener(this, 2);
        this.mCallback5 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 16 is set, and it is in every mask, so the one-time view setup and all
            // three data sections run on the next pass.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 825 is the view model; other ids return false.
        if (825 != variableId) {
            variableSet = false;
        } else {
            setViewModel((RatingStreakViewModel) variable);
        }
        return variableSet;
    }

    @Override
    public void setViewModel(RatingStreakViewModel ViewModel) {
        // Registering at local field 0 makes the model's property notifications arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(825);
        super.requestRebind();
    }

    public final boolean onRatingStreakChanged(int localFieldId) {
        // fieldId 0 sets bit 1, which is in all three data masks, so every data-driven view is
        // refreshed.
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (localFieldId == 760) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (localFieldId == 385) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (localFieldId != 515) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onRatingStreakChanged(fieldId);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Does nothing without a view model. After the preference is written, notifying property
        // 385 on the registered model sets bit 4. The following pass then reads the preference
        // again and hides the container.
        if ((this.viewModel != null ? 1 : 0) != 0) {
            RatingStreakViewModel ratingStreakViewModel = this.viewModel;
            Objects.requireNonNull(ratingStreakViewModel);
            Prefs.putBoolean2("rating_streak_tip_disabled", true);
            ratingStreakViewModel.notifyPropertyChanged(385);
        }
    }

    @Override
    public void executeBindings() {
        int visibility;
        String str;
        ArrayList items;
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RatingStreakViewModel viewModel = this.viewModel;
        if ((31 & dirtyFlags2) != 0) {
            // The title uses mask 19 (bits 16, 2, 1). A null view model leaves str null, while a
            // model with no data or no title yields an empty string.
            if ((dirtyFlags2 & 19) == 0 || viewModel == null) {
                str = null;
            } else {
                ResRatingStreakData data = viewModel.data;
                if (data != null) {
                    str = data.getRatingStreakTitle();
                } else {
                    str = null;
                }
                if (str == null) {
                    str = "";
                }
            }
            // The container is VISIBLE (0) only when the tip is not disabled and visibleCount
            // equals 8. For example, a count of 7, or a stored true, gives 8, View.GONE. Without a
            // view model it stays VISIBLE.
            if ((dirtyFlags2 & 21) == 0 || viewModel == null) {
                visibility = View.VISIBLE;
            } else {
                boolean tipDisabled = Prefs.getBoolean("rating_streak_tip_disabled", false);
                int i = 8;
                int count = viewModel.visibleCount;
                int maxCountToShow = 8;
                if (!tipDisabled && count == maxCountToShow) {
                    i = 0;
                }
                visibility = i;
            }
            // The footer items use mask 25 (bits 16, 8, 1).
            if ((dirtyFlags2 & 25) == 0 || viewModel == null) {
                items = null;
            } else {
                items = viewModel.items;
            }
        } else {
            items = null;
            str = null;
            visibility = View.VISIBLE;
        }
        // Runs only on a full invalidation. It gives titleView2 a solid background in the
        // sushi_jet colour with a pico corner radius and installs the attach and click listeners.
        if ((dirtyFlags2 & 16) != 0) {
            View view = this.titleView2;
            int badgeColor = ViewDataBinding.getColorFromResource(view, R.color.sushi_jet);
            float cornerRadius = this.titleView2.getResources().getDimension(R.dimen.sushi_spacing_pico);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(0);
            drawable.setColor(badgeColor);
            if (cornerRadius > 0.0f) {
                drawable.setCornerRadius(cornerRadius);
            }
            view.setBackground(ViewUtils.createSolidDrawable(badgeColor, cornerRadius));
            ViewBindingAdapter.setOnAttachStateChangeListener(this.iconView, null, this.mCallback6);
            this.container.setOnClickListener(this.mCallback5);
        }
        if ((21 & dirtyFlags2) != 0) {
            this.container.setVisibility(visibility);
        }
        if ((19 & dirtyFlags2) != 0) {
            TextViewBindingAdapter.setText(this.titleView, str);
        }
        if ((25 & dirtyFlags2) != 0) {
            // bindListItems fills footerContainer from items using the rating image item layout;
            // items is null when there is no view model.
            ViewBindings.bindListItems(this.footerContainer, items, R.layout.item_rating_streak_rating_image_item);
        }
    }
}
