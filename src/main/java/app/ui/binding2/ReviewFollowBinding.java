/*
 * Binds a UserSnippetViewModel to a user row with an avatar image, name, count, follower and
 * review description, verified badge, follow toggle, footer text and top and bottom separators.
 * setData or setVariable registers the model as observed local field 0, onFieldChange maps each
 * known property id to its own dirty bit, and executeBindings turns those bits into view updates.
 * Each update block tests a mask made of its own bit plus bit 1 (new model) and bit 0x2000
 * (invalidateAll), so a single property change rewrites only its own views while a new model or a
 * full invalidate rewrites them all.
 */
package app.ui.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.snippets.user.binding.UserSnippetViewModel;
import app.ui.view2.ViewBindings;
import app.util2.CommonHelpers;
import app.utils.ResourceHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.R;
import com.zomato.ui.android.buttons.ZUKToggleButton;
import com.zomato.ui.android.iconFonts.IconFont;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.lib.atom.ZIconFontTextView;
import com.zomato.ui.lib.atom.ZTextView;

public class ReviewFollowBinding extends IconToggleBinding {
    /**
     * Views found by resource id instead of by binding tag; review_follow_button_layout goes to
     * slot 14.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Bit 1 and bits 0x2 to 0x1000 come from updateDirtyFlag and 0x2000 from invalidateAll; the -1
     * start value is replaced by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final NitroZSeparator topSeparator;
    public final NitroZSeparator bottomSeparator;
    public final LinearLayout contentLayout;
    public final ZTextView descriptionText;

    static {
        VIEWS_WITH_IDS.put(R.id.review_follow_button_layout, 14);
    }

    public ReviewFollowBinding(androidx.databinding.DataBindingComponent component, View view) {
        // Fifteen slots, 0 to 14; slot 14 is the only one resolved through VIEWS_WITH_IDS.
        this(component, view, ViewDataBinding.mapBindings(component, view, 15, null, VIEWS_WITH_IDS));
    }

    // Maps the layout's views once and hands them to the super constructor.
    private ReviewFollowBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1, (IconFont) bindings[8], (IconFont) bindings[5], (RoundedImageView) bindings[3],
                (LinearLayout) bindings[7], (ZTextView) bindings[9], (ZTextView) bindings[10], (ZTextView) bindings[4],
                (ZIconFontTextView) bindings[12], (ZUKToggleButton) bindings[11], (LinearLayout) bindings[14]);
        this.primaryIcon.setTag(null);
        this.secondaryIcon.setTag(null);
        this.imageView.setTag(null);
        this.containerLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Slots 0, 1, 2, 6 and 13 hold views this subclass keeps itself; the other slots go to the
        // superclass.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topSeparator = (NitroZSeparator) bindings[1];
        this.topSeparator.setTag(null);
        this.bottomSeparator = (NitroZSeparator) bindings[13];
        this.bottomSeparator.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.descriptionText = (ZTextView) bindings[6];
        this.descriptionText.setTag(null);
        this.footerText.setTag(null);
        this.iconText.setTag(null);
        this.toggleButton.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void setData(UserSnippetViewModel viewModel) {
        // Replacing the model sets bit 1, which every update mask in executeBindings contains.
        this.updateRegistration(0, viewModel);
        this.data = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(0x97);
        super.requestRebind();
    }

    /**
     * Maps a property id of the observed model to one dirty bit; unknown ids return false and
     * request nothing. Example: id 799 sets 0x80, which only the 0x2081 block reads to rewrite
     * descriptionText, and id 63 sets 0x400, which only the bottom separator start-margin block
     * (mask 0x2401) reads.
     */
    public final boolean updateDirtyFlag(int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            }
            // Bit 2 is read only by the top separator type block (mask 0x2003).
            case 784: {
                synchronized(this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            }
            // Bit 4 drives the bottom margin of contentLayout (mask 0x2005).
            case 743: {
                synchronized(this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            }
            // Bit 8 drives the avatar image load (mask 0x2009).
            case 473: {
                synchronized(this) {
                    this.dirtyFlags |= 8L;
                }
                return true;
            }
            // Bits 0x10, 0x20 and 0x40 drive the badge's icon text, colour and visibility in that
            // order.
            case 395: {
                synchronized(this) {
                    this.dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 396: {
                synchronized(this) {
                    this.dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 397: {
                synchronized(this) {
                    this.dirtyFlags |= 0x40L;
                }
                return true;
            }
            // Bit 0x80 drives the description text, and bit 0x100 drives the count together with
            // its container.
            case 799: {
                synchronized(this) {
                    this.dirtyFlags |= 0x80L;
                }
                return true;
            }
            case 802: {
                synchronized(this) {
                    this.dirtyFlags |= 0x100L;
                }
                return true;
            }
            // Bit 0x200 drives the menu icon's visibility.
            case 440: {
                synchronized(this) {
                    this.dirtyFlags |= 0x200L;
                }
                return true;
            }
            // Bits 0x400, 0x800 and 0x1000 drive the bottom separator's start margin, visibility
            // and type.
            case 63: {
                synchronized(this) {
                    this.dirtyFlags |= 0x400L;
                }
                return true;
            }
            case 633: {
                synchronized(this) {
                    this.dirtyFlags |= 0x800L;
                }
                return true;
            }
            case 64: {
                synchronized(this) {
                    this.dirtyFlags |= 0x1000L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            // Taking and clearing the flags under the lock means changes that arrive while views
            // are written set bits for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UserSnippetViewModel viewModel = this.data;
        String verifiedIconText = null;
        String description;
        String countText;
        int bottomSeparatorVisibility;
        int menuIconVisibility;
        int topSeparatorType;
        int badgeColor;
        int containerVisibility;
        int bottomSeparatorMargin;
        String footer;
        int textColor;
        boolean following;
        int descriptionVisibility;
        int followButtonVisibility;
        int layoutStyle;
        String imageUrl;
        String subtitle;
        int topSeparatorVisibility;
        int badgeVisibility;
        int bottomSeparatorType;
        int placeholder;
        // Mask 0x3fff covers every dirty bit; with none set, the locals take the defaults in the
        // else branch and no later block writes a view, since each write mask lies inside 0x3fff.
        if((0x3fffL & flags) != 0L) {
            // description stays null unless its bit, bit 1 or the invalidate bit is set and a
            // model exists.
            description = (flags & 0x2081L) != 0L && viewModel != null ? viewModel.followersReviewsString : null;
            long textFlags = flags & 0x2001L;
            // Bit 1 and bit 0x2000 alone gate the text colour, name, footer, follow state and the
            // visibility of the top separator and the follow button; none of these has a property
            // bit of its own.
            if(textFlags != 0L) {
                boolean showTopSeparator;
                boolean showFollowButton;
                if(viewModel != null) {
                    textColor = viewModel.textColor;
                    following = viewModel.userFollowingBack;
                    footer = viewModel.followButtonText;
                    subtitle = viewModel.userName;
                    showTopSeparator = viewModel.showTopSeparator;
                    // The description is hidden (GONE) when followersReviewsString is null or
                    // empty.
                    descriptionVisibility = TextUtils.isEmpty(viewModel.followersReviewsString) ? View.GONE : View.VISIBLE;
                    showFollowButton = viewModel.showFollowButton;
                }
                else {
                    // A null model leaves the colour at 0, hides the top separator and the follow
                    // button, and keeps the description VISIBLE.
                    textColor = 0;
                    following = false;
                    showTopSeparator = false;
                    descriptionVisibility = View.VISIBLE;
                    showFollowButton = false;
                    footer = null;
                    subtitle = null;
                }
                if(textFlags != 0L) {
                    flags |= (showTopSeparator ? 32768L : 16384L);
                }
                if((flags & 0x2001L) != 0L) {
                    flags |= (showFollowButton ? 8388608L : 4194304L);
                }
                topSeparatorVisibility = showTopSeparator ? View.VISIBLE : View.GONE;
                followButtonVisibility = showFollowButton ? View.VISIBLE : View.GONE;
            }
            else {
                textColor = 0;
                following = false;
                topSeparatorVisibility = View.VISIBLE;
                descriptionVisibility = View.VISIBLE;
                footer = null;
                subtitle = null;
                followButtonVisibility = View.VISIBLE;
            }
            long countFlags = flags & 0x2101L;
            // A statusIndex of -1 means no count and hides containerLayout; a null model gives 0,
            // which keeps it VISIBLE. Example: statusIndex 3 makes hasCount true and the container
            // visible, while -1 makes it GONE.
            if(countFlags != 0L) {
                int count = 0;
                if(viewModel != null) {
                    count = viewModel.statusIndex;
                }
                boolean hasCount = count != -1;
                countText = CommonHelpers.concatInt("", count);
                if(countFlags != 0L) {
                    flags |= (hasCount ? 524288L : 262144L);
                }
                containerVisibility = hasCount ? View.VISIBLE : View.GONE;
            }
            else {
                countText = null;
                containerVisibility = View.VISIBLE;
            }
            bottomSeparatorType = (flags & 0x3001L) != 0L && viewModel != null ? viewModel.bottomSeparatorType : 0;
            // With a model, the avatar URL is loaded with the zavatar drawable as placeholder;
            // without one, a null URL and placeholder 0 are passed.
            if((flags & 0x2009L) != 0L && viewModel != null) {
                imageUrl = viewModel.imageUrl;
                placeholder = R.drawable.zavatar;
            }
            else {
                placeholder = 0;
                imageUrl = null;
            }
            // The badge is hidden only when its bits are dirty, a model exists and the user is
            // neither celebrity nor verified; in every other case it is VISIBLE.
            if((flags & 0x2041L) != 0L && viewModel != null && !viewModel.celebrity && !viewModel.verified) {
                badgeVisibility = View.GONE;
            }
            else {
                badgeVisibility = View.VISIBLE;
            }
            long bottomSeparatorFlags = flags & 0x2801L;
            // The bottom separator follows showBottomSeparator, and a null model hides it.
            if(bottomSeparatorFlags != 0L) {
                boolean showBottomSeparator = false;
                if(viewModel != null) {
                    showBottomSeparator = viewModel.showBottomSeparator;
                }
                if(bottomSeparatorFlags != 0L) {
                    flags |= (showBottomSeparator ? 131072L : 65536L);
                }
                bottomSeparatorVisibility = showBottomSeparator ? View.VISIBLE : View.GONE;
            }
            else {
                bottomSeparatorVisibility = View.VISIBLE;
            }
            // The badge glyph is the verified-star icon-font string whenever a model is present;
            // it does not depend on celebrity or verified.
            if((flags & 0x2011L) != 0L && viewModel != null) {
                verifiedIconText = ResourceHelper.getString(R.string.iconfont_verified_star_circle);
            }
            if((flags & 0x2003L) != 0L && viewModel != null) {
                topSeparatorType = viewModel.topSeparatorType;
            }
            else {
                topSeparatorType = 0;
            }
            long menuFlags = flags & 0x2201L;
            // The menu icon is set GONE whenever its bits are dirty; no model property is read for
            // it.
            if(menuFlags != 0L) {
                if(menuFlags != 0L) {
                    flags |= 0x100000L;
                }
                menuIconVisibility = View.GONE;
            }
            else {
                menuIconVisibility = View.VISIBLE;
            }
            if((flags & 0x2005L) != 0L && viewModel != null) {
                // layoutStyle carries textContainerBottomMargin, which the 0x2005 block later
                // applies to contentLayout.
                layoutStyle = viewModel.textContainerBottomMargin;
            }
            else {
                layoutStyle = 0;
            }
            if((flags & 0x2021L) != 0L && viewModel != null) {
                // Celebrities get the light gold colour and other users the verified blue colour,
                // both resolved through ResourceHelper on each pass.
                badgeColor = viewModel.celebrity ? ResourceHelper.getColor(R.color.color_light_gold) : ResourceHelper.getColor(R.color.color_zomato_verified_blue);
            }
            else {
                badgeColor = 0;
            }
            bottomSeparatorMargin = (flags & 0x2401L) != 0L && viewModel != null ? viewModel.bottomSeparatorStartMargin : 0;
        }
        else {
            // Defaults for a pass with no dirty bits; every write block below is gated as well, so
            // none of them reaches a view.
            footer = null;
            verifiedIconText = null;
            subtitle = null;
            imageUrl = null;
            countText = null;
            description = null;
            badgeColor = 0;
            badgeVisibility = View.VISIBLE;
            placeholder = 0;
            textColor = 0;
            topSeparatorVisibility = View.VISIBLE;
            followButtonVisibility = View.VISIBLE;
            following = false;
            descriptionVisibility = View.VISIBLE;
            layoutStyle = 0;
            bottomSeparatorType = 0;
            bottomSeparatorVisibility = View.VISIBLE;
            bottomSeparatorMargin = 0;
            topSeparatorType = 0;
            containerVisibility = View.VISIBLE;
            menuIconVisibility = View.VISIBLE;
        }
        // These views are written together because they share the bit 1 and invalidate gate.
        if((flags & 0x2001L) != 0L) {
            this.primaryIcon.setTextColor(textColor);
            this.titleText.setTextColor(textColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            this.subtitleText.setTextColor(textColor);
            this.topSeparator.setVisibility(topSeparatorVisibility);
            this.descriptionText.setVisibility(descriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, footer);
            this.toggleButton.setVisibility(followButtonVisibility);
            ZUKToggleButton toggleButton = this.toggleButton;
            // The toggle is updated only when its state differs from userFollowingBack, so an
            // unchanged follow state is not pushed again.
            if(toggleButton.getSelectedState() != following) {
                toggleButton.updateSelectedState(following, false);
            }
        }
        if((0x2011L & flags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryIcon, verifiedIconText);
        }
        if((0x2021L & flags) != 0L) {
            this.secondaryIcon.setTextColor(badgeColor);
        }
        if((0x2041L & flags) != 0L) {
            this.secondaryIcon.setVisibility(badgeVisibility);
        }
        if((0x2009L & flags) != 0L) {
            ViewBindings.loadImageOrBackground(this.imageView, imageUrl, placeholder);
        }
        // The container's visibility and the count text change together on bit 0x100.
        if((0x2101L & flags) != 0L) {
            this.containerLayout.setVisibility(containerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, countText);
        }
        if((0x2003L & flags) != 0L) {
            this.topSeparator.setZSeparatorType(topSeparatorType);
        }
        if((flags & 0x2401L) != 0L) {
            ViewBindings.setMarginStart(this.bottomSeparator, bottomSeparatorMargin);
        }
        if((flags & 0x2801L) != 0L) {
            this.bottomSeparator.setVisibility(bottomSeparatorVisibility);
        }
        if((0x3001L & flags) != 0L) {
            this.bottomSeparator.setZSeparatorType(bottomSeparatorType);
        }
        if((flags & 0x2005L) != 0L) {
            // The text container's bottom margin (field 743, textContainerBottomMargin).
            if (this.contentLayout.getLayoutParams() instanceof android.view.ViewGroup.MarginLayoutParams) {
                // Only reached for MarginLayoutParams; the params are edited in place and set back
                // so the new bottom margin is laid out.
                android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) this.contentLayout.getLayoutParams();
                params.bottomMargin = layoutStyle;
                this.contentLayout.setLayoutParams(params);
            }
        }
        if((0x2081L & flags) != 0L) {
            // descriptionText visibility is written again here: GONE with a model and an empty
            // description, VISIBLE otherwise; because this block runs later, its result wins when
            // both blocks run.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, description);
            this.descriptionText.setVisibility(viewModel != null && TextUtils.isEmpty(description) ? 8 : 0);
        }
        if((flags & 0x2201L) != 0L) {
            this.iconText.setVisibility(menuIconVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2000 is in every update mask and in no property bit, so it forces every view to be
            // rewritten.
            this.dirtyFlags = 0x2000L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered model, is observed.
        if(localFieldId != 0) {
            return false;
        }
        UserSnippetViewModel viewModel = (UserSnippetViewModel) object;
        return this.updateDirtyFlag(fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean z = true;
        // Accepts only variable id 0x97, the same id that setData announces.
        if(0x97 == variableId) {
            this.setData(((UserSnippetViewModel) object));
            return z;
        }
        z = false;
        return z;
    }
}
