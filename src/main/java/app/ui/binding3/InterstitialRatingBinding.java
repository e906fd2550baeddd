/*
 * Binds a RatingStreakItemViewModel to an InterstitialRatingBlock, the only view this binding
 * maps. The model and six of its observed fields each own a dirty bit, and 0x80 marks
 * invalidateAll. executeBindings copies and clears those bits, then pushes width, height, end
 * margin, rating, colour tint and colour type only where a matching bit is set. position and
 * streakCount decide the end margin, and totalPadding is subtracted from the screen width before
 * the item width is computed.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.restaurantkit.R;
import com.zomato.ui.android.rating.InterstitialRatingBlock;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.data.ColorData;

import app.util2.CommonHelpers;
import app.utils.ResourceHelper;
import restaurant.reviews.RatingStreakItemViewModel;
import uikit.core.view.binding.adapters.layout.CornerRadiusUtils;

public class InterstitialRatingBinding extends InterstitialRatingBaseBinding {

    @NonNull
    public final InterstitialRatingBlock mboundView0;
    /**
     * Bits: 0x1 is the model, 0x2 to 0x40 are field ids 839, 272, 368, 513, 501 and 502 in that
     * order, and 0x80 is invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public InterstitialRatingBinding(DataBindingComponent bindingComponent, View root) {
        // A single binding slot is mapped, and it holds the InterstitialRatingBlock.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private InterstitialRatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent is told about one local field slot, which setVariable uses for the observable
        // model.
        super(bindingComponent, root, 1
        );
        mboundView0 = (InterstitialRatingBlock) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (151 == variableId) {
            RatingStreakItemViewModel viewModel = (RatingStreakItemViewModel) variable;
            // Registering in slot 0 routes the model's property changes to onFieldChange. Only
            // variable id 151 is accepted; any other id returns false.
            updateRegistration(0, viewModel);
            this.mViewModel = viewModel;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(151);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                RatingStreakItemViewModel changedViewModel = (RatingStreakItemViewModel) object;
                return markDirty(fieldId);
            }
        }
        return false;
    }

    public final boolean markDirty(int fieldId) {
        // For example, id 513 sets 0x10, which mask 0x91 matches, so only the rating is read again
        // and pushed to the block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 839) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 272) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 368) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 513) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 501) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 502) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The rating stays 0 when there is no model or when its bit is not set.
        float ratingFloat = 0;
        RatingStreakItemViewModel viewModel = mViewModel;
        String typeDataString = null;
        int heightInt = 0;
        int marginEndInt;
        String tintDataString;
        int widthInt;
        // For the end margin, with streakCount 3, positions 0 and 1 get the spacing and position 2
        // gets 0.
        if ((dirtyFlags & 0xffL) != 0) {
                // every item except the last one gets spacing at its end
                marginEndInt = (dirtyFlags & 0x89L) != 0 && viewModel != null && viewModel.position != viewModel.streakCount - 1
                        ? ResourceHelper.getDimensionPixelSize(R.dimen.nitro_vertical_padding_2) : 0;
                // The model's rating is cast to float before it reaches the block.
                if ((dirtyFlags & 0x91L) != 0 && viewModel != null) {
                    ratingFloat = (float) viewModel.rating;
                }
                ColorData tintColor;
                // A null colorData gives a null tint, and likewise a null type below.
                if ((dirtyFlags & 0xa1L) != 0 && viewModel != null && (tintColor = viewModel.colorData) != null) {
                    tintDataString = tintColor.getTint();
                } else {
                    tintDataString = null;
                }
                // Width comes from the screen width minus the view model's totalPadding, and
                // is 0 without a view model.
                widthInt = (dirtyFlags & 0x83L) != 0 && viewModel != null
                        ? CommonHelpers.computeItemWidth(ResourceHelper.getDimensionPixelSize(R.dimen.nitro_vertical_padding_4), 8, ViewUtils.getScreenWidth() - viewModel.totalPadding, 8) : 0;
                // Height is a fixed dimension and reads no model field, but it is still 0 when
                // there is no model.
                if ((dirtyFlags & 0x85L) != 0 && viewModel != null) {
                    heightInt = ResourceHelper.getDimensionPixelSize(R.dimen.nitro_vertical_padding_24);
                }
                // Tint and type come from the same colorData but are read under separate bits, so
                // a change reported for one does not rewrite the other.
                if ((dirtyFlags & 0xc1L) != 0 && viewModel != null) {
                    ColorData typeColor = viewModel.colorData;
                    if (typeColor != null) {
                        typeDataString = typeColor.getType();
                    }
                }
        } else {
            marginEndInt = 0;
            widthInt = 0;
            typeDataString = null;
            tintDataString = null;
            heightInt = 0;
        }
        // The setters run in a fixed order: width, height, end margin, rating, tint, type. Each
        // one is skipped when its mask shares no bit with the snapshot.
        if ((dirtyFlags & 0x83L) != 0) {
                this.mboundView0.setInterstitialBlockMinWidth(widthInt);
        }
        if ((dirtyFlags & 0x85L) != 0) {
                this.mboundView0.setInterstitialBlockMinHeight(heightInt);
        }
        if ((dirtyFlags & 0x89L) != 0) {
                CornerRadiusUtils.setMarginEnd(this.mboundView0, marginEndInt);
        }
        if ((dirtyFlags & 0x91L) != 0) {
                this.mboundView0.setInterstitialRating(ratingFloat);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
                this.mboundView0.setInterstitialRatingColorTint(tintDataString);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                this.mboundView0.setInterstitialRatingColorType(typeDataString);
        }
    }
}
