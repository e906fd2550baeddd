package app.user.profile.listeners;

import androidx.fragment.app.FragmentActivity;

import app.bridge.ReviewRouter;
import app.di.Provider;
import app.di.ProviderRegistry;
import app.utils.ResourceHelper;
import com.application.zomato.R;
import com.application.zomato.user.profile.views.FeedListFragment;
import com.zomato.ui.android.dialogs.ZCustomAlertDialog;
import com.zomato.zdatakit.restaurantModals.Review;
import review.actions.ReviewTagBinder;
import review.callbacks2.ReviewViewCallbacks;

import java.util.Objects;

public class ReviewActionHandler implements ReviewViewCallbacks {

    public final Review review;
    public final FeedListFragment fragment;

    public ReviewActionHandler(FeedListFragment fragment, Review review) {
        super();
        this.fragment = fragment;
        this.review = review;
    }

    /**
     * The delete dialog deletes the review from the positive (delete) button callback; the
     * negative (cancel) button only dismisses.
     */
    @Override
    public void onShow() {
        //show confirmation dialog
        ZCustomAlertDialog.Builder builder = new ZCustomAlertDialog.Builder(fragment.getActivity());
        builder.getArgs().putString("message", fragment.getString(R.string.review_delete_dialog_title));
        builder.getArgs().putString("positive", ResourceHelper.getString(R.string.delete));
        builder.getArgs().putString("negative", ResourceHelper.getString(R.string.cancel));
        builder.setListener(new ZCustomAlertDialog.ClickListener() {
            @Override
            public void onPositiveClick(ZCustomAlertDialog dialog) {
                if (dialog != null)
                    dialog.dismiss();
                int reviewId = review.getReviewId();
                ReviewTagBinder.Companion.deleteReview(reviewId);
            }

            @Override
            public void onNegativeClick(ZCustomAlertDialog dialog) {
                if (dialog != null)
                    dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void onRefresh() {
        // reqCode is not used below.
        final int reqCode = FeedListFragment.DEFAULT_POSITION;

        Provider provider = ProviderRegistry.provider;
        FragmentActivity activity = fragment.getActivity();
        // Throws if the review has no restaurant.
        int id = review.getRestaurant().getId();

        // Fails fast with NullPointerException when no provider is registered.
        ReviewRouter router = (ReviewRouter) provider;
        Objects.requireNonNull(router);
        // The restaurant's reviews page opens from the profile feed, as the feed's other review
        // taps open it; without an activity the tap does nothing.
        if (activity != null) {
            activity.startActivity(router.createReviewIntent(activity, id, "user_feed", null));
        }
    }

    @Override
    public void onHide() {

    }
}
