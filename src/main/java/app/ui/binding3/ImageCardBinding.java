/*
 * Binds a HomeSmallCardViewModel to a card layout inside a clickable container from the
 * superclass. The card holds a rounded image with an overlay view, a logo icon, title and subtitle
 * texts, and an action row with a call-to-action text. Each model property the card reads has its
 * own dirty bit, set by updateDirtyFlag when the model reports that property; a new model or
 * invalidateAll marks everything. executeBindings reads only the properties whose bits are set and
 * falls back to defaults when the model is null. It then pushes the values into the views, so a
 * single property change touches only its own views.
 */
package app.ui.binding3;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.lib.atom.ZTextView;

import app.R;
import app.home.card.HomeSmallCardViewModel;
import app.ui.image.ImageBindings;
import uikit.core.view.binding.adapters.layout.CornerRadiusUtils;

public class ImageCardBinding extends FrameIconBinding {

    /**
     * Only frame_icon is looked up by id, into slot 9, and it is handed to the superclass as an
     * IconFont.
     */
    public static final SparseIntArray bindingIds;
    /**
     * Bit 1 is a new model or a change to all properties. Bits 2 to 512 map model fields 574, 297,
     * 360, 361, 730, 760, 723, 652 and 474 in that order, and bit 1024 is invalidateAll.
     */
    public long dirtyFlags;

    public final LinearLayout containerLayout;
    public final LinearLayout actionLayout;
    public final ZTextView ctaText;
    public final ImageView iconView;
    public final RoundedImageView roundedImage;
    public final ZTextView subtitleText;

    public final ZTextView titleText;
    public final View overlayView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        bindingIds = sparseIntArray;
        sparseIntArray.put(R.id.frame_icon, 9);
    }

    public ImageCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, bindingIds));
    }

    // Receives the views mapped once from the layout so they can be handed to the superclass
    private ImageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the superclass container and slot 9 the icon; slots 0 and 2 to 8 are kept
        // in this class.
        super(bindingComponent, root, 1, (FrameLayout) bindings[1], (IconFont) bindings[9]);
        this.dirtyFlags = -1L;

        this.container.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.roundedImage = (RoundedImageView) bindings[2];
        this.roundedImage.setTag(null);
        this.iconView = (ImageView) bindings[3];
        this.iconView.setTag(null);
        this.overlayView = (View) bindings[4];
        this.overlayView.setTag(null);
        this.titleText = (ZTextView) bindings[5];
        this.titleText.setTag(null);
        this.subtitleText = (ZTextView) bindings[6];
        this.subtitleText.setTag(null);
        this.actionLayout = (LinearLayout) bindings[7];
        this.actionLayout.setTag(null);
        this.ctaText = (ZTextView) bindings[8];
        this.ctaText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1024 is part of every mask tested in executeBindings, so this alone forces a full
            // rebind; the -1 set in the constructor is overwritten here.
            this.dirtyFlags = 1024;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        switch (variableId) {
            // Only variable id 822 is accepted, cast to HomeSmallCardViewModel and passed to
            // setModel; a value of another type throws ClassCastException.
            case 822:
                setModel((HomeSmallCardViewModel) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setModel(HomeSmallCardViewModel variable) {
        // Slot 0 registration sends the model's property notifications to onFieldChange with
        // localFieldId 0, the only slot handled there.
        updateRegistration(0, variable);
        this.model = variable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(822);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return updateDirtyFlag(fieldId);
            default:
                return false;
        }
    }

    /**
     * Each recognised field ORs in one bit and returns true; unknown ids return false and mark
     * nothing. Example: field 730 sets bit 32, which matches mask 1057 (1024 + 32 + 1), so only
     * the subtitle visibility and the title margin are recomputed.
     */
    public final boolean updateDirtyFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 574) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 297) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 360) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 361) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 730) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 760) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 723) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 652) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        } else if (fieldId != 474) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so that a notification arriving mid-pass sets
            // bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeSmallCardViewModel model = this.model;
        float cornerRadius = 0.0f;
        int actionLayoutVisibility = View.VISIBLE;
        int subtitleVisibility;
        String logoImageUrl;
        int logoVisibility;
        View.OnClickListener clickListener;
        boolean cardEnabled;
        String imageUrl;
        Drawable placeholderImage;
        String title;
        String subtitle;
        float subTitleTopMargin;
        String placesText;
        // 2047 covers all eleven bits, so this block runs on any pending change; the else branch
        // gives every local its default.
        if ((2047 & dirtyFlags) != 0) {
            // Mask 1027 is a new model, field 574 or a full invalidate.
            if ((1027 & dirtyFlags) != 0 && model != null) {
                cardEnabled = model.isCardEnabled();
                clickListener = model.getClickListener();
            } else {
                clickListener = null;
                cardEnabled = false;
            }
            if ((1057 & dirtyFlags) != 0) {
                if (model != null) {
                    subtitleVisibility = model.getSubtitleVisibility();
                } else {
                    subtitleVisibility = View.VISIBLE;
                }
                // A value of 0 is View.VISIBLE; any other visibility counts as hidden.
                boolean subtitleVisible = subtitleVisibility == 0;
                if ((1057 & dirtyFlags) != 0) {
                    if (subtitleVisible) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
                // When the subtitle is visible, the title's top margin is 0. When it is GONE or
                // INVISIBLE, the title gets the nitro_padding_8 dimension instead, read from the
                // title's resources.
                if (subtitleVisible) {
                    subTitleTopMargin = 0.0f;
                } else {
                    subTitleTopMargin = this.titleText.getResources().getDimension(R.dimen.nitro_padding_8);
                }
            } else {
                subTitleTopMargin = 0.0f;
                subtitleVisibility = View.VISIBLE;
            }
            // Logo visibility and logo URL have separate bits (8 and 16), so a URL change reloads
            // the image without re-setting visibility.
            if ((1033 & dirtyFlags) != 0 && model != null) {
                logoVisibility = model.getLogoVisibility();
            } else {
                logoVisibility = View.VISIBLE;
            }
            if ((1041 & dirtyFlags) != 0 && model != null) {
                logoImageUrl = model.getLogoImageUrl();
            } else {
                logoImageUrl = null;
            }
            // Unlike the other defaults, a null model gives hasPlaces false, so the action row is
            // set to GONE rather than left visible.
            if ((1281 & dirtyFlags) != 0) {
                boolean hasPlaces;
                if (model != null) {
                    hasPlaces = model.hasPlaces();
                } else {
                    hasPlaces = false;
                }
                if ((1281 & dirtyFlags) != 0) {
                    if (hasPlaces) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                if (!hasPlaces) {
                    actionLayoutVisibility = View.GONE;
                }
            }
            if ((1029 & dirtyFlags) != 0 && model != null) {
                imageUrl = model.getImageUrl();
            } else {
                imageUrl = null;
            }
            // Corner radius and placeholder have no field bit of their own (mask 1025), so they
            // refresh only when the model is replaced or everything is invalidated.
            if ((1025 & dirtyFlags) != 0 && model != null) {
                cornerRadius = model.getCornerRadius();
                placeholderImage = model.getPlaceholderImage();
            } else {
                placeholderImage = null;
            }
            if ((1089 & dirtyFlags) != 0 && model != null) {
                title = model.getTitle();
            } else {
                title = null;
            }
            if ((1153 & dirtyFlags) != 0 && model != null) {
                subtitle = model.getSubtitle();
            } else {
                subtitle = null;
            }
            if ((1537 & dirtyFlags) != 0 && model != null) {
                placesText = model.getPlacesText();
            } else {
                placesText = null;
            }
        } else {
            placeholderImage = null;
            clickListener = null;
            title = null;
            imageUrl = null;
            logoImageUrl = null;
            subtitle = null;
            placesText = null;
            cornerRadius = 0.0f;
            subTitleTopMargin = 0.0f;
            subtitleVisibility = View.VISIBLE;
            cardEnabled = false;
            logoVisibility = View.VISIBLE;
            actionLayoutVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 1025) != 0) {
            // Card style is applied on the same condition as the corner radius, with the model
            // passed even when it is null.
            HomeSmallCardViewModel.applyCardStyle(this.container, model);
            this.roundedImage.setCornerRadius(cornerRadius);
            this.overlayView.setBackground(placeholderImage);
        }
        if ((dirtyFlags & 1027) != 0) {
            // setClickable must follow setOnClickListener, because setting a listener makes the
            // view clickable; this order lets a false cardEnabled keep the card unclickable while
            // the listener stays attached.
            this.container.setOnClickListener(clickListener);
            this.container.setClickable(cardEnabled);
        }
        if ((dirtyFlags & 1029) != 0) {
            ImageBindings.loadImage(this.roundedImage, imageUrl);
        }
        if ((dirtyFlags & 1033) != 0) {
            this.iconView.setVisibility(logoVisibility);
        }
        if ((dirtyFlags & 1041) != 0) {
            ImageBindings.loadImage(this.iconView, logoImageUrl);
        }
        if ((1057 & dirtyFlags) != 0) {
            // Both values come from the same subtitleVisibility, so they are applied together
            // under mask 1057.
            CornerRadiusUtils.setMarginTop(this.titleText, subTitleTopMargin);
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        if ((1089 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((1153 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((1281 & dirtyFlags) != 0) {
            this.actionLayout.setVisibility(actionLayoutVisibility);
        }
        if ((1537 & dirtyFlags) != 0) {
            // placesText fills the call-to-action, while mask 1281 separately controls whether its
            // row is shown.
            TextViewBindingAdapter.setText(this.ctaText, placesText);
        }
    }
}
