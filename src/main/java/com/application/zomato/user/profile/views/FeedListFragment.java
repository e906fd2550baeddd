/*
 * Base fragment for a scrolling feed list. A subclass supplies the NewsFeedRepository, and the
 * fragment wraps it in a FeedListFragmentViewModel, inflates the list layout and binds that view
 * model to it. The remaining methods open other screens: each returns early when the fragment is
 * detached, sends a button-tap analytics event where one is built, and then starts the target
 * activity. For permission request code 6, the stored permissionCallback runs once the permission
 * is granted, and the permission is asked for again when it is denied.
 */
package com.application.zomato.user.profile.views;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics2.SimpleEvent;
import app.config.token.NetworkUtils;
import app.permission.PermissionChecker.PermissionRequest;
import dialog.listeners.PermissionDialogs;
import app.base.ui.android.utils.permission.PermissionCallback;
import app.ui.binding3.FeedListBinding;
import app.bridge.AppUtils;

import com.application.zomato.R;
import com.application.zomato.gallery.ZGallery;
import com.application.zomato.newRestaurant.view.MenuGallery;
import com.application.zomato.reviewv2.views.ReviewDetailActivity;
import com.application.zomato.user.profile.repository.NewsFeedRepository;
import com.application.zomato.user.profile.viewModel.FeedListFragmentViewModel;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.mvvm.viewmodel.fragment.ViewModelFragment;
import com.zomato.ui.lib.utils.rv.ViewModel;

import java.util.ArrayList;

public abstract class FeedListFragment extends ViewModelFragment
        implements FeedListFragmentViewModel.FeedListView{

    public static final int DEFAULT_POSITION = 0;
    /**
     * Set by whoever requests the permission, and run only when request code 6 is granted.
     */
    public PermissionCallback permissionCallback;
    public FeedListBinding binding;

    @Override
    public void onIndexSelected(int index) {
        // Both checks keep the fragment from using an activity it is not attached to.
        if (isAdded() && getActivity() != null)
            AppUtils.openAppActivity(false, getActivity(), "FeedListPage");
    }

    public abstract NewsFeedRepository createRepository();

    @Override
    public ViewModel createViewModel(ViewModel.State savedState) {
        // The saved state is dropped here, and null is passed in its place.
        return createFeedViewModel(null);
    }

    public FeedListFragmentViewModel createFeedViewModel(ViewModel.State state) {
        // A fresh repository is created for each view model built.
        return new FeedListFragmentViewModel(this, state, createRepository(), 0);
    }

    @Override
    public boolean shouldShowHeader() {
        return true;
    }

    /** Feeds are pulled to refresh. */
    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    public void openMenuGallery(String[] urls, int position) {
        if (!isAdded()) return;
        Intent menuIntent = new Intent(getActivity(), MenuGallery.class);
        // MenuGallery receives the url array, the start position and the "menu" type as extras.
        menuIntent.putExtra("photos", urls);
        menuIntent.putExtra("position", position);
        menuIntent.putExtra("type", "menu");
        getActivity().startActivity(menuIntent);
    }

    public void openReviewDetail(int reviewId, boolean highlight, String highlightIntent, String src, int type) {
        if (!isAdded()) return;

        // highlightIntent becomes the event source and src becomes its intent name.
        SimpleEvent.SimpleEventBuilder builder = SimpleEvent.builder();
        builder.eventName = "opened_review_detail_page";
        builder.source = highlightIntent;
        builder.intentName = src;
        builder.action = "button_tap";
        builder.send();

        Intent intent = ReviewDetailActivity.Companion.createIntent(getActivity(), String.valueOf(reviewId));
        getActivity().startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.feed_list, container, false);
        binding = FeedListBinding.bind(view);

        // The layout reads its data from the view model set here.
        binding.setViewModel((FeedListFragmentViewModel) viewModel);

        RecyclerView rv = view.findViewById(R.id.recyclerview);
        // Tells RecyclerView that content changes do not resize it, so it can skip some layout
        // passes.
        rv.setHasFixedSize(true);

        return view;
    }

    @Override
    public void onDestroyView() {
        // The view model is told to clean up and then dropped before the base class tears down the
        // view.
        if (viewModel != null)
            ((FeedListFragmentViewModel) viewModel).onDestroy();
        viewModel = null;
        super.onDestroyView();
    }

    public boolean isNetworkConnected() {
        // A detached fragment reports no connection rather than checking without a context.
        if (isAdded() && getActivity() != null)
            return NetworkUtils.isConnected(getActivity());
        else
            return false;
    }

    public void openUserProfile(int userId, String src, String intent) {
        if (!isAdded()) return;

        SimpleEvent.SimpleEventBuilder builder = SimpleEvent.builder();
        builder.eventName = "visited_user_profile";
        builder.source = src;
        builder.intentName = intent;
        builder.action = "button_tap";
        builder.send();

        Intent newIntent = new Intent(getActivity(), UserProfileActivity.class);
        newIntent.putExtra("source", "NewsFeed");
        newIntent.putExtra("USERID", userId);
        getActivity().startActivity(newIntent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 6 is handled, and only the first result decides between granted and
        // denied.
        if (requestCode == 6) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    if (permissionCallback != null) {
                        permissionCallback.onPermissionGranted();
                    }
                } catch (Exception e) {
                    // An exception thrown inside the callback is logged instead of escaping the
                    // permission result.
                    ZCrashLogger.logException(e);
                }
            } else if (permissions.length > 0) {
                // On denial, the first permission is requested again through the dialog helper; an
                // empty permissions array does nothing.
                PermissionDialogs.requestPermissionFromFragment(new PermissionRequest(permissions[0],
                        getActivity()), this, requestCode, true, null);
            }
        }
    }

    public void openPhotoGallery(ArrayList<String> photoList, int position, int totalPhotos, Bundle args, String src, String intent) {
        if (!isAdded()) return;

        SimpleEvent.SimpleEventBuilder builder = SimpleEvent.builder();
        builder.eventName = "opened_photos_page";
        builder.source = src;
        builder.intentName = intent;
        builder.action = "button_tap";
        builder.send();

        Intent galleryIntent = new Intent(getActivity(), ZGallery.class);
        // A bundle passed by the caller is filled in place; without one, a new bundle is made.
        if(args == null) args = new Bundle();
        args.putStringArrayList("photo_id_array", photoList);
        args.putInt("position", position);
        args.putInt("total_photo_count", totalPhotos);

        galleryIntent.putExtras(args);
        getActivity().startActivity(galleryIntent);
    }
}
