/*
 * Binds one HomeSmallCardViewModel to a small card layout: the card view and its background, a
 * rounded main image, a logo image, title and subtitle texts, and an action text inside a content
 * layout. Setting the item, or any observed property of it, ORs a bit into dirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits in one locked step and updates only
 * the views whose masks match. Bit 1024 is the full-rebind bit set by invalidateAll and bit 1
 * marks a new or wholly changed item; every mask in executeBindings includes both, so either one
 * refreshes every view.
 */
package app.ui.binding3;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.lib.atom.ZTextView;

import app.home.card.HomeSmallCardViewModel;
import app.ui.image.ImageBindings;
import uikit.core.view.binding.adapters.layout.CornerRadiusUtils;
import com.application.zomato.R;

public class CardItemBinding extends BaseCardItemBinding {

    /**
     * Maps the iconfont view id to binding index 8, so mapBindings puts that view into
     * bindings[8], which the constructor hands to the base class as the IconFont.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iconfont, 8);
    }

    /**
     * Pending-change bits, read and written under the lock on this binding; the constructor's
     * invalidateAll replaces the initial -1 with the single full-rebind bit 1024.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final RoundedImageView roundedImageView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ZTextView titleText;
    @NonNull
    public final ZTextView subtitleText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ZTextView actionText;

    public CardItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover binding indices 0 to 8: views 0 to 7 are located by their binding tags
        // and view 8 through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    // bindings holds the layout's views by binding index
    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and slot 0 holds the item registered in
        // setItemData; indices 3, 0 and 8 become the base class's background, card and icon views.
        super(bindingComponent, root, 1, (View) bindings[3], (FrameLayout) bindings[0], (IconFont) bindings[8]);
        // Each bound view's tag is cleared once it has been taken from bindings, so the tags used
        // to locate it do not stay on the view.
        backgroundView.setTag(null);
        cardView.setTag(null);
        roundedImageView = (RoundedImageView) bindings[1];
        roundedImageView.setTag(null);
        imageView = (ImageView) bindings[2];
        imageView.setTag(null);
        titleText = (ZTextView) bindings[4];
        titleText.setTag(null);
        subtitleText = (ZTextView) bindings[5];
        subtitleText.setTag(null);
        contentLayout = (LinearLayout) bindings[6];
        contentLayout.setTag(null);
        actionText = (ZTextView) bindings[7];
        actionText.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItemData(HomeSmallCardViewModel ItemData) {
        // Registers the new item in observable slot 0, so its property-change events reach
        // onFieldChange and then onChangeItemData.
        updateRegistration(0, ItemData);
        this.mCardData = ItemData;
        synchronized (this) {
            // Bit 1 is part of every mask in executeBindings, so a new item rewrites all views;
            // with a null item they are set from the defaults.
            dirtyFlags |= 1;
        }
        // Reports the change under id 822, the same id setVariable accepts for this item.
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    /**
     * Turns one observed property id into its own dirty bit; fieldId 0 stands for a change of the
     * whole item and maps to bit 1. Returning false for any other id means nothing here depends on
     * it, so no rebind follows.
     */
    public final boolean onChangeItemData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        // Example: id 574 sets bit 2, and mask 1027 is 1024|2|1, so only the click listener and
        // clickable state are rebound on the next pass.
        if (fieldId == 574) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        if (fieldId == 297) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        if (fieldId == 360) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        if (fieldId == 361) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        if (fieldId == 730) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            return true;
        }
        if (fieldId == 760) {
            synchronized (this) {
                dirtyFlags |= 64L;
            }
            return true;
        }
        if (fieldId == 723) {
            synchronized (this) {
                dirtyFlags |= 128L;
            }
            return true;
        }
        if (fieldId == 652) {
            synchronized (this) {
                dirtyFlags |= 256L;
            }
            return true;
        }
        if (fieldId == 474) {
            synchronized (this) {
                dirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        // Copies and clears the pending bits in one locked step, so a change arriving while views
        // are updated sets new bits and leads to another pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final boolean isCardEnabled;
        final boolean hasPlace;

        final String title;
        final String image;

        final String logoImages;
        final String subtitle;
        final String placesText;

        final Drawable placeholder;
        final float cardRadius;

        final View.OnClickListener onClickListener;
        final int logoVisibility;
        final int subtitleVisibility;
        final int actionVisibility;

        final HomeSmallCardViewModel item = this.mCardData;

        // Each value is read from the item only when a bit in its mask is set and the item is not
        // null, else it takes a default (false, null, 0 or 0.0f). Each mask is 1024|1 plus one
        // property bit, e.g. 1057 is 1024|32|1 for the subtitle visibility that id 730 marks.
        isCardEnabled = ((j & 1027) != 0) && item != null ? item.isCardEnabled() : false;
        onClickListener = ((j & 1027) != 0) && item != null ? item.getClickListener() : null;

        subtitleVisibility = (j & 1057) != 0 && item != null ? item.getSubtitleVisibility() : 0;

        logoVisibility = (j & 1033) != 0 && item != null ? item.getLogoVisibility() : 0;
        logoImages = (j & 1041) != 0 && item != null ? item.getLogoImageUrl() : null;

        hasPlace = (j & 1281) != 0 && item != null ? item.hasPlaces() : false;
        // The content layout is VISIBLE only when the item reports places; with no item it
        // resolves to GONE.
        actionVisibility = hasPlace ? View.VISIBLE : View.GONE;

        image = (j & 1029) != 0 && item != null ? item.getImageUrl() : null;
        cardRadius = (j & 1025) != 0 && item != null ? item.getCornerRadius() : 0.0f;
        placeholder = (j & 1025) != 0 && item != null ? item.getPlaceholderImage() : null;
        title = (j & 1089) != 0 && item != null ? item.getTitle() : null;
        subtitle = (j & 1153) != 0 && item != null ? item.getSubtitle() : null;
        placesText = (j & 1537) != 0 && item != null ? item.getPlacesText() : null;

        // Background placeholder, card style and image corner radius have no property bit of their
        // own, so mask 1025 refreshes them only on a full rebind or a new item.
        if ((j & 1025) != 0) {
            backgroundView.setBackground(placeholder);
            HomeSmallCardViewModel.applyCardStyle(this.cardView, item);
            roundedImageView.setCornerRadius(cardRadius);
        }
        if ((j & 1027) != 0) {
            cardView.setOnClickListener(onClickListener);
            cardView.setClickable(isCardEnabled);
        }
        if ((j & 1029) != 0) {
            ImageBindings.loadImage(roundedImageView, image);
        }
        if ((j & 1033) != 0) {
            imageView.setVisibility(logoVisibility);
        }
        if ((j & 1041) != 0) {
            ImageBindings.loadImage(imageView, logoImages);
        }
        if ((j & 1057) != 0) {
            // A visibility of 0 is View.VISIBLE: with the subtitle shown the title gets corner
            // radius 0, and with it hidden the title gets the nitro_padding_8 dimension as its
            // radius.
            final float cornerRadius = subtitleVisibility == 0 ? 0.0f
                    : titleText.getResources().getDimension(R.dimen.nitro_padding_8);
            CornerRadiusUtils.setCornerRadius(titleText, cornerRadius);
            subtitleText.setVisibility(subtitleVisibility);
        }
        if ((j & 1089) != 0) {
            TextViewBindingAdapter.setText(titleText, title);
        }
        if ((j & 1153) != 0) {
            TextViewBindingAdapter.setText(subtitleText, subtitle);
        }
        if ((j & 1281) != 0) {
            contentLayout.setVisibility(actionVisibility);
        }
        if ((j & 1537) != 0) {
            TextViewBindingAdapter.setText(actionText, placesText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any dirty bit is still set, that is, between a change and
            // the next executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: the single bit 1024 already matches every mask, so the next
            // pass rebinds all views.
            dirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observable registered here; events from any other slot are
                // ignored.
                return onChangeItemData(fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 822 is accepted; the value is cast, so a non-null object of another
        // type throws ClassCastException.
        if (822 == variableId) {
            setItemData((HomeSmallCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
