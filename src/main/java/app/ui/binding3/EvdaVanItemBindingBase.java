package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.buttons.ZUKToggleButton;
import com.zomato.ui.lib.atom.ZTextView;

import app.user.profile.feed.UserHeaderViewModel;

/**
 * Base binding of user_profile_header, the user profile's header (EvdaVanItemBinding binds it to a
 * UserHeaderViewModel): the profile picture, the follow toggle, the handle, about, status, summary
 * and website texts, the photo and expertise count boxes and the three link buttons.
 */
public abstract class EvdaVanItemBindingBase extends ViewDataBinding {

    /** The second link button. */
    public final LayoutIconButtonBinding addBookingResult;
    public final AppBarLayout appBarLayout;
    public final FrameLayout floatingProfileLogo;
    /** The third link button. */
    public final LayoutIconButtonBinding RvItemData;
    /** The status icon. */
    public final ZTextView PopupTracker;
    /** The photos count box. */
    public final LinearLayout progressLiveData;
    /** The status text (a tap opens the transactions). */
    public final ZTextView tableReviewLiveData;
    /** The expertises count box. */
    public final LinearLayout footerContainer;
    /** The rounded background behind the picture. */
    public final View unavailableItemsLiveData;
    /** The profile picture. */
    public final RoundedImageView bottomSheetLiveData;
    public final FrameLayout progressIndicator;
    /** The follow toggle. */
    public final ZUKToggleButton cartEmptyLiveData;
    /** The bar shown while the model shows its indicator. */
    public final Toolbar ItemOutlineProvider;
    public final ZTextView tbTitle;
    /** The about text. */
    public final ZTextView processingTextLiveData;
    /** The handle. */
    public final ZTextView specialInstructionsBundle;
    /** The summary. */
    public final ZTextView CartRecyclerBase;
    /** The subtitle. */
    public final ZTextView activityResultLiveData;
    public final View redDot;
    /** The website. */
    public final ZTextView paymentMessageLiveData;
    /** The first link button. */
    public final LayoutIconButtonBinding cartJob;

    protected UserHeaderViewModel mViewModel;

    protected EvdaVanItemBindingBase(Object bindingComponent, View root, int localFieldCount,
                                     LayoutIconButtonBinding addBookingResult, AppBarLayout appBarLayout,
                                     FrameLayout floatingProfileLogo, LayoutIconButtonBinding RvItemData,
                                     ZTextView PopupTracker, LinearLayout progressLiveData,
                                     ZTextView tableReviewLiveData, LinearLayout footerContainer,
                                     View unavailableItemsLiveData, RoundedImageView bottomSheetLiveData,
                                     FrameLayout progressIndicator, ZUKToggleButton cartEmptyLiveData,
                                     Toolbar ItemOutlineProvider, ZTextView tbTitle,
                                     ZTextView processingTextLiveData, ZTextView specialInstructionsBundle,
                                     ZTextView CartRecyclerBase, ZTextView activityResultLiveData, View redDot,
                                     ZTextView paymentMessageLiveData, LayoutIconButtonBinding cartJob) {
        super(bindingComponent, root, localFieldCount);
        this.addBookingResult = addBookingResult;
        this.appBarLayout = appBarLayout;
        this.floatingProfileLogo = floatingProfileLogo;
        this.RvItemData = RvItemData;
        this.PopupTracker = PopupTracker;
        this.progressLiveData = progressLiveData;
        this.tableReviewLiveData = tableReviewLiveData;
        this.footerContainer = footerContainer;
        this.unavailableItemsLiveData = unavailableItemsLiveData;
        this.bottomSheetLiveData = bottomSheetLiveData;
        this.progressIndicator = progressIndicator;
        this.cartEmptyLiveData = cartEmptyLiveData;
        this.ItemOutlineProvider = ItemOutlineProvider;
        this.tbTitle = tbTitle;
        this.processingTextLiveData = processingTextLiveData;
        this.specialInstructionsBundle = specialInstructionsBundle;
        this.CartRecyclerBase = CartRecyclerBase;
        this.activityResultLiveData = activityResultLiveData;
        this.redDot = redDot;
        this.paymentMessageLiveData = paymentMessageLiveData;
        this.cartJob = cartJob;
    }

    public abstract void setViewModel(UserHeaderViewModel viewModel);
}
