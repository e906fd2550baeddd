/*
 * Activity showing one merchant post. It reuses MerchantPostPage but is driven by a
 * PostDetailFragment presenter built from the intent extras: either those from createIntent
 * (restaurant id, post id, post type) or those from MerchantPostPage.openPost. It answers the
 * presenter's PostDetailActions by toggling a share toolbar action, opening the restaurant,
 * booking links and galleries, showing an EventCallFragment sheet for calling the restaurant, and
 * starting downloads. Most user actions send a SimpleEvent under the event_details_page category
 * first. The call sheet is shown and found by its class-name tag, which isActive and
 * getRestaurantInteractor both depend on.
 */
package com.application.zomato.newRestaurant.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.data.Restaurant;
import com.application.zomato.newRestaurant.bottomsheet.EventCallFragment;
import com.library.zomato.ordering.menucart.models.ResMenuInitModel;
import com.zomato.ui.lib.utils.rv.ViewModel;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.ZMerchantPost;

import app.analytics2.SimpleEvent;
import app.utils.Prefs;
import app.utils.ResourceHelper;
import app.ui.base.ConditionChecker;
import app.common.ui.android.media.download.DownloadTask;
import app.common.ui.android.urls.UrlOpener;
import app.client.main.utils.FragmentHelper;
import app.tour2.GuidedTourState;
import app.analytics6.PhotoEvents;
import app.host.calls.ResultListener;
import app.host.calls.RestaurantInteractorProvider;
import app.host.callbacks.EmptyRestaurantInteractor;
import app.host.callbacks.RestaurantInteractor;
import app.restaurant.detail.MerchantPostPresenter;
import app.restaurant.detail.PostDetailFragment;

import kotlin.jvm.internal.Intrinsics;

public class SinglePostPage extends MerchantPostPage implements
        PostDetailFragment.PostDetailActions, ConditionChecker, ResultListener, RestaurantInteractorProvider {

    /** The call sheet's host, as the restaurant page is: a tapped number is called from the sheet. */
    @Override public RestaurantInteractor getRestaurantInteractor() {
        // A new interactor is returned on each call; the host fragment is looked up by tag when
        // asked, so it reflects whichever call sheet is showing then.
        return new EmptyRestaurantInteractor() {
            @Override public Fragment getHostFragment() {
                return FragmentHelper.findFragmentByTag(SinglePostPage.this, EventCallFragment.class.getName());
            }
        };
    }

    @Override
    public MerchantPostPresenter createPresenter(Bundle savedInstanceState) {
        // createViewModel below builds its own PostDetailFragment rather than calling this method,
        // so the two must be kept in step.
        return new PostDetailFragment(getIntent().getExtras(), this);
    }

    /**
     * Starts the page from ids alone; the presenter reads res_id, post_id and post_type from these
     * extras instead of receiving full objects.
     */
    public static Intent createIntent(Context context, int res_id, String post_id,
                                      String post_type, boolean showResSnippet) {
        Intent intent = new Intent(context, SinglePostPage.class);
        intent.putExtra("res_id", res_id);
        intent.putExtra("post_id", post_id);
        intent.putExtra("post_type", post_type);
        intent.putExtra("show_res_snippet", showResSnippet);
        return intent;
    }

    @Override
    public ViewModel createViewModel(Bundle savedInstanceState) {
        return new PostDetailFragment(getIntent().getExtras(), this);
    }

    @Override public void trackRestaurantClick() {
        if (viewModel != null) {
            PhotoEvents.Companion companion = PhotoEvents.Companion;
            int resId = ((MerchantPostPresenter) viewModel).interactor != null
                    && ((MerchantPostPresenter) viewModel).interactor.restaurant != null ?
                    ((MerchantPostPresenter) viewModel).interactor.restaurant.getId() : 0;
            // Same lookup as the parent, but logged under this page's own screen name.
            companion.logPhotoViewed(resId, "restaurant_event_page");
        }
    }

    @Override public void setShareEnabled(boolean enabled) {
        // When enabled, the toolbar gets a share icon; otherwise a plain toolbar with no action is
        // set up.
        if (enabled) {
            setupToolbarWithIconAction(
                    (Toolbar) binding.getRoot().findViewById(R.id.toolbar),
                    "",
                    ResourceHelper.getString(R.string.icon_font_share),
                    new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            // The cast holds because createViewModel always creates a
                            // PostDetailFragment; with no current post an empty message is shared.
                            PostDetailFragment presenter = (PostDetailFragment) SinglePostPage.this.viewModel;
                            PostDetailFragment.PostDetailActions actions = (PostDetailFragment.PostDetailActions) presenter.view;
                            if (actions != null) actions.showMessage(presenter.getCurrentPost() != null ? presenter.getCurrentPost().getShareMessage() : "");
                        }
                    }
            );
        }
        else
            setupToolbarNoAction((Toolbar) binding.getRoot().findViewById(R.id.toolbar), "", true, 0);
    }

    /**
     * No header is set up on this page.
     */
    @Override
    public void setupHeader() {
    }

    /**
     * Does nothing here, since this page already shows a single post.
     */
    @Override public void openPost(RestaurantCompact restaurant, ZMerchantPost post) {
    }

    @Override public void openBookLink(String url) {
        UrlOpener.open(url, this, null);
    }

    @Override public void openRestaurant(RestaurantCompact restaurantCompact) {
        Bundle bundle = new Bundle();
        bundle.putInt("res_id", restaurantCompact.getId());
        bundle.putSerializable("Restaurant", restaurantCompact.getStrippedDownRestaurantObject());
        // Kotlin-style null checks on the context and bundle; both are non-null at this point, so
        // they never throw here.
        Intrinsics.checkNotNullParameter(this, "context");
        Intrinsics.checkNotNullParameter(bundle, "bundle");

        // The "is_orp_enabled" preference picks the menu cart page over the tabbed restaurant page
        GuidedTourState.tourEnabled = Prefs.getBoolean("is_orp_enabled", false);
        Intent intent;

        // tourEnabled is a shared static written just above, so the value read here is the
        // preference's current one.
        if (GuidedTourState.tourEnabled) {
            intent = ResMenuCartActivity.Companion.buildIntent(this, bundle, restaurantCompact.getId(), ResMenuInitModel.Flow.DINING, null);
        } else {
            intent = new Intent(this, TabbedRestaurantActivity.class);
        }
        // Both target activities receive the same bundle under "Init"; the menu cart intent also
        // got it through buildIntent.
        intent.putExtra("Init", bundle);

        startActivity(intent);
    }

    @Override public void showRestaurantHeader(RestaurantCompact restaurant) {
        // Logs the call tap, then opens the call sheet with the restaurant wrapped in a
        // serializable Restaurant.
        SimpleEvent.SimpleEventBuilder builder = SimpleEvent.builder();
        builder.eventName = "restauarant_called";
        builder.category = "event_details_page";
        builder.send();
        Bundle args = new Bundle();
        args.putSerializable("RESTAURANT", new Restaurant(restaurant));
        EventCallFragment fragment = new EventCallFragment();
        fragment.setArguments(args);
        // The class-name tag is what isActive and getRestaurantInteractor use to find this sheet
        // again.
        fragment.show(getSupportFragmentManager(), EventCallFragment.class.getName());
    }

    @Override public void showMessage(String shareMessage) {
        SimpleEvent.SimpleEventBuilder builder = SimpleEvent.builder();
        builder.eventName = "event_shared";
        builder.category = "event_details_page";
        builder.send();
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        startActivity(Intent.createChooser(sharingIntent, ResourceHelper.getString(R.string.share)));
    }

    @Override public boolean isActive() {
        SimpleEvent.SimpleEventBuilder builder = SimpleEvent.builder();
        builder.eventName = "back_tapped";
        builder.category = "event_details_page";
        builder.send();
        // Returns true only when a call sheet was open and got dismissed; otherwise false, after
        // logging the back tap either way.
        DialogFragment fragment =
                (EventCallFragment) FragmentHelper.findFragmentByTag(this, EventCallFragment.class.getName());
        if (fragment != null) {
            fragment.dismiss();
            return true;
        }
        return false;
    }

    @Override public void onResult(int requestId, String data) {
        // A download is started for the returned data with requestId as its id; nothing starts
        // once the activity is finishing.
        if (isFinishing()) return;
        DownloadTask task = new DownloadTask(this, data, requestId);
        task.start(null);
    }

    @Override public void onContentReady() {
        // Posting defers the call until after the pending layout pass, so decorations are
        // recomputed against the newly bound content.
        binding.getRoot().findViewById(R.id.rv).post(new Runnable() {
            @Override
            public void run() {
                ((RecyclerView) binding.getRoot().findViewById(R.id.rv)).invalidateItemDecorations();
            }
        });
    }

    /**
     * Opens the same gallery as the parent's openPhotoGallery but logs a SimpleEvent instead of a
     * photo-view event and does not check isFinishing.
     */
    @Override public void openPhotoGallery2(String[] imagePaths, int position, String resName) {
        SimpleEvent.SimpleEventBuilder builder = SimpleEvent.builder();
        builder.eventName = "photos_viewed";
        builder.category = "event_details_page";
        builder.send();

        Intent intent = new Intent(this, MenuGallery.class);
        intent.putExtra("photos", imagePaths);
        intent.putExtra("position", position);
        intent.putExtra("type", "menu");
        intent.putExtra("EXTRA_TITLE", resName);
        startActivity(intent);
    }
}
