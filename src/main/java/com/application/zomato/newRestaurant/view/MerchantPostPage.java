/*
 * Activity listing a restaurant's merchant posts in a recycler view driven by a
 * MerchantPostPresenter. The presenter calls back through Listener to open a post, open a photo
 * gallery, prompt for login or share text. createViewModel delegates to createPresenter, so a
 * subclass can supply its own presenter. A DownloadTask held in pendingDownload resumes when
 * permission request 6 is granted, and a denial shows the permission dialog again. Photo views are
 * logged with the restaurant id from the presenter's interactor, or 0 when none is loaded.
 */
package com.application.zomato.newRestaurant.view;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.application.zomato.R;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.lib.utils.rv.ViewModel;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.ZMerchantPost;

import app.utils.ResourceHelper;
import app.permission.PermissionChecker.PermissionRequest;
import dialog.listeners.PermissionDialogs;
import app.common.ui.android.media.download.DownloadTask;
import f.b.b.b.recycler.NitroRecyclerViewActivity;
import app.bridge.AppUtils;
import app.analytics6.PhotoEvents;
import app.restaurant.detail.MerchantPostPresenter;
import app.util2.CommonHelpers;

public class MerchantPostPage extends NitroRecyclerViewActivity implements
        MerchantPostPresenter.Listener {

    /**
     * Download waiting on storage permission; resumed from onRequestPermissionsResult once
     * permission is granted.
     */
    public DownloadTask pendingDownload;

    @Override
    public void openPost(RestaurantCompact restaurant, ZMerchantPost post) {
        Intent intent = new Intent(this, SinglePostPage.class);
        // The single post page gets the post and restaurant objects directly, with the restaurant
        // snippet hidden.
        intent.putExtra("show_res_snippet", false);
        intent.putExtra("merchant_post", post);
        intent.putExtra("res_detail", restaurant);
        startActivity(intent);
    }

    @Override
    public void openPhotoGallery(String[] imagePaths, int position, String resName) {
        // Avoids launching a gallery from an activity that is already closing.
        if (isFinishing()) return;
        trackRestaurantClick();
        Intent intent = new Intent(this, MenuGallery.class);
        intent.putExtra("photos", imagePaths);
        intent.putExtra("position", position);
        intent.putExtra("type", "menu");
        intent.putExtra("EXTRA_TITLE", resName);
        startActivity(intent);
    }

    @Override
    public ViewModel createViewModel(Bundle savedInstanceState) {
        return createPresenter(savedInstanceState);
    }

    public MerchantPostPresenter createPresenter(Bundle savedInstanceState) {
        return new MerchantPostPresenter(getIntent().getExtras(), this);
    }

    public void trackRestaurantClick() {
        if (viewModel != null) {
            PhotoEvents.Companion companion = PhotoEvents.Companion;
            // The interactor or its restaurant may be absent, for example before loading finishes;
            // then 0 is logged as the id.
            int resId = ((MerchantPostPresenter) viewModel).interactor != null
                        && ((MerchantPostPresenter) viewModel).interactor.restaurant != null ?
                        ((MerchantPostPresenter) viewModel).interactor.restaurant.getId() : 0;
            companion.logPhotoViewed(resId, "restaurant_all_event_page");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 6 is handled here; other codes go only to the superclass.
        if (requestCode == 6) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    if(pendingDownload != null) {
                        pendingDownload.onPermissionGranted();
                    }
                } catch(Exception e) {
                    ZCrashLogger.logException(e);
                }
            } else if (permissions.length > 0) {
                // On denial the first requested permission is asked for again through the dialog
                // helper, with the same request code.
                PermissionDialogs
                        .requestPermission(new PermissionRequest(
                                permissions[0], this), this, requestCode, true, null);
            }
        }
    }

    @Override
    public void showLoginPrompt() {
        AppUtils.openLogin(
                false,
                this,
                "MerchantPostPage"
        );
    }

    @Override
    public void shareText(String message) {
        if(isFinishing()) return;

        startActivity(Intent.createChooser(CommonHelpers.createTypedIntent(Intent.ACTION_SEND, "text/plain",
                Intent.EXTRA_TEXT, message), ResourceHelper.getString(R.string.share)));

    }
}
