/*
 * Binds a HomeSmallCardViewModel to a card in a FrameLayout container with a rounded image, a logo
 * image, a placeholder background view, title and subtitle texts, and a places row with its own
 * text. The model and each of its observed properties have their own dirty bit, which markDirty
 * sets when the model reports that field id. executeBindings rewrites only the views whose mask
 * shares a bit with its snapshot of the flags. Bit 0x1 (model replaced) and bit 0x400
 * (invalidateAll) belong to every mask, so either one refreshes the whole card. The icon font view
 * is found by id and passed to the parent, and nothing in this class binds it.
 */
package app.ui.binding3;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class ImageCardBinding2 extends FrameIconBinding {

    /**
     * Maps R.id.iconfont to slot 8 so that mapBindings finds that view by its id. The view is then
     * handed to the parent constructor as the IconFont.
     */
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ImageView mboundView2;
    @NonNull
    public final View mboundView3;
    @NonNull
    public final ZTextView mboundView4;
    @NonNull
    public final ZTextView mboundView5;
    @NonNull
    public final LinearLayout mboundView6;
    @NonNull
    public final ZTextView mboundView7;
    @NonNull
    public final RoundedImageView mboundView1;
    /**
     * Bits 0x1 to 0x200 track the model and its nine observed field ids, and 0x400 marks
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray _viewsWithIds = new SparseIntArray();
        _viewsWithIds.put(R.id.iconfont, 8);
        sViewsWithIds = _viewsWithIds;
    }

    public ImageCardBinding2(DataBindingComponent bindingComponent, View root) {
        // Nine slots are mapped: 0 to 7 hold the container and the bound views, and 8 is the icon
        // font found through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ImageCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[0]
                , (IconFont) bindings[8]
        );
        container.setTag(null);
        mboundView1 = (RoundedImageView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (ImageView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (View) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (ZTextView) bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (ZTextView) bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (LinearLayout) bindings[6];
        mboundView6.setTag(null);
        mboundView7 = (ZTextView) bindings[7];
        mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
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
    public void setModel(@Nullable HomeSmallCardViewModel model) {
        // Goes through setVariable so that both entry points share one path for registration,
        // storing and flagging.
        setVariable(822, model);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (822 == variableId) {
            HomeSmallCardViewModel viewModel = (HomeSmallCardViewModel) variable;
            // Registering in slot 0 means property changes from the new model come back through
            // onFieldChange with localFieldId 0. A null model is stored too, and executeBindings
            // then falls back to defaults.
            updateRegistration(0, viewModel);
            this.model = viewModel;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(822);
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
                HomeSmallCardViewModel changedViewModel = (HomeSmallCardViewModel) object;
                return markDirty(fieldId);
            }
        }
        return false;
    }

    public final boolean markDirty(int fieldId) {
        // Each recognised field id sets exactly one bit, and the ids are distinct, so the order of
        // the checks does not matter. An unknown id returns false and leaves the flags as they
        // are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 574) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 297) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 360) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 361) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 730) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 760) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 723) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 652) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 474) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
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
        HomeSmallCardViewModel viewModel = model;
        float cornerRadiusFloat = 0;
        int showPlacesViewVISIBLEViewGONE = 0;
        float titleBottomPadding;
        boolean isCardEnabledBoolean;
        int logoVisibilityInt;
        String placesTextString;
        int subtitleVisibilityInt;
        String logoImageUrlString;
        String imageUrlString;
        String titleString;
        View.OnClickListener clickListenerViewOnClickListener;
        Drawable placeholderImageEmpty;
        String subtitleString;
        // 0x7ff covers every dirty bit. With none set, all values take the defaults in the else
        // branch, and since every view mask lies inside 0x7ff, no view block below runs.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // The click listener and the enabled state share bit 0x2, so they are read together.
            // Without a model the card gets a null listener and is not clickable.
            if ((dirtyFlags & 0x403L) != 0 && viewModel != null) {
                isCardEnabledBoolean = viewModel.isCardEnabled();
                clickListenerViewOnClickListener = viewModel.getClickListener();
            } else {
                clickListenerViewOnClickListener = null;
                isCardEnabledBoolean = false;
            }
            long subtitleFlags = dirtyFlags & 0x421L;
            if (subtitleFlags != 0) {
                if (viewModel != null) {
                    // subtitleVisible compares against 0, the value of View.VISIBLE. For example,
                    // a visibility of GONE (8) gives the title a bottom padding of
                    // nitro_padding_8, while VISIBLE gives 0.
                    subtitleVisibilityInt = viewModel.getSubtitleVisibility();
                } else {
                    subtitleVisibilityInt = 0;
                }
                boolean subtitleVisible = subtitleVisibilityInt == 0;
                if (subtitleFlags != 0) {
                    dirtyFlags |= subtitleVisible ? 0x4000L : 0x2000L;
                }
                // the title only gets bottom spacing when the subtitle is not visible
                titleBottomPadding = subtitleVisible ? 0f : mboundView4.getResources().getDimension(R.dimen.nitro_padding_8);
            } else {
                titleBottomPadding = 0f;
                subtitleVisibilityInt = 0;
            }
            // Without a model, logo visibility defaults to 0, which is View.VISIBLE.
            logoVisibilityInt = (dirtyFlags & 0x409L) != 0 && viewModel != null ? viewModel.getLogoVisibility() : 0;
            logoImageUrlString = (dirtyFlags & 0x411L) != 0 && viewModel != null ? viewModel.getLogoImageUrl() : null;
            long placesFlags = dirtyFlags & 0x501L;
            // hasPlaces sets the visibility of the places row. It stays 0 (View.VISIBLE) only when
            // the model reports places; a null model counts as having no places and hides the row
            // with GONE.
            if (placesFlags != 0) {
                boolean hasPlacesBoolean;
                if (viewModel != null) {
                    hasPlacesBoolean = viewModel.hasPlaces();
                } else {
                    hasPlacesBoolean = false;
                }
                if (placesFlags != 0) {
                    dirtyFlags |= hasPlacesBoolean ? 0x1000L : 0x800L;
                }
                if (!hasPlacesBoolean) {
                    showPlacesViewVISIBLEViewGONE = View.GONE;
                }
            }
            imageUrlString = (dirtyFlags & 0x405L) != 0 && viewModel != null ? viewModel.getImageUrl() : null;
            // Corner radius and placeholder depend only on bits 0x1 and 0x400, so a change
            // reported for a single field never resets them.
            if ((dirtyFlags & 0x401L) != 0 && viewModel != null) {
                cornerRadiusFloat = viewModel.getCornerRadius();
                placeholderImageEmpty = viewModel.getPlaceholderImage();
            } else {
                placeholderImageEmpty = null;
            }
            titleString = (dirtyFlags & 0x441L) != 0 && viewModel != null ? viewModel.getTitle() : null;
            subtitleString = (dirtyFlags & 0x481L) != 0 && viewModel != null ? viewModel.getSubtitle() : null;
            placesTextString = (dirtyFlags & 0x601L) != 0 && viewModel != null ? viewModel.getPlacesText() : null;
        } else {
            placeholderImageEmpty = null;
            clickListenerViewOnClickListener = null;
            titleString = null;
            imageUrlString = null;
            logoImageUrlString = null;
            subtitleString = null;
            placesTextString = null;
            cornerRadiusFloat = 0f;
            titleBottomPadding = 0f;
            subtitleVisibilityInt = 0;
            isCardEnabledBoolean = false;
            logoVisibilityInt = 0;
            showPlacesViewVISIBLEViewGONE = 0;
        }
        // applyCardStyle receives the model itself, which may be null at this point.
        if ((dirtyFlags & 0x401L) != 0) {
                HomeSmallCardViewModel.applyCardStyle(this.container, viewModel);
                this.mboundView1.setCornerRadius(cornerRadiusFloat);
                this.mboundView3.setBackground(placeholderImageEmpty);
        }
        if ((dirtyFlags & 0x403L) != 0) {
                this.container.setOnClickListener(clickListenerViewOnClickListener);
                this.container.setClickable(isCardEnabledBoolean);
        }
        if ((dirtyFlags & 0x405L) != 0) {
                // The image and logo URLs each go through ImageBindings.loadImage under their own
                // bit, so a change to the logo URL does not reload the main image.
                ImageBindings.loadImage(this.mboundView1, imageUrlString);
        }
        if ((dirtyFlags & 0x409L) != 0) {
                this.mboundView2.setVisibility(logoVisibilityInt);
        }
        if ((dirtyFlags & 0x411L) != 0) {
                ImageBindings.loadImage(this.mboundView2, logoImageUrlString);
        }
        if ((dirtyFlags & 0x421L) != 0) {
                // Title padding and subtitle visibility are derived from one value and share mask
                // 0x421, so they are always applied together.
                CornerRadiusUtils.setPaddingBottom(this.mboundView4, titleBottomPadding);
                this.mboundView5.setVisibility(subtitleVisibilityInt);
        }
        if ((dirtyFlags & 0x441L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView4, titleString);
        }
        if ((dirtyFlags & 0x481L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView5, subtitleString);
        }
        if ((dirtyFlags & 0x501L) != 0) {
                this.mboundView6.setVisibility(showPlacesViewVISIBLEViewGONE);
        }
        // The places text has its own bit, 0x200, separate from the row's visibility bit, so
        // updating the text does not re-evaluate hasPlaces.
        if ((dirtyFlags & 0x601L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView7, placesTextString);
        }
    }
}
