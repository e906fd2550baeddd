/*
 * Lets the user pick a place on a map. The view model reports a chosen location through
 * SearchCallback, which stores it, moves the camera there and fills the address text, either from
 * the given address line or by a background Geocoder lookup. The map arrives asynchronously, so a
 * location chosen before it is ready waits in pendingLocation until onMapReady applies it. A
 * result for request code 1 and a granted location permission both end in the view model's
 * confirmLocation.
 */
package com.application.zomato.activities.searchplace;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.zomato.commons.ZLatLng;
import com.zomato.ui.lib.utils.rv.ViewModel;

import app.analytics5.CleverTapTracker;
import app.utils.CollectionUtils;
import app.permission.PermissionChecker;
import dialog.listeners.PermissionDialogs;
import f.b.b.b.c0.f.binding.BindingViewModelFragment;
import app.main.features.databinding.ActivityCustomLocatiionBinding;
import location.search.CameraIdleListener;
import location.search.SearchPlaceViewModel;
import app.location.AnalyticsTracker;
import app.order.address.platform.ApiCompat;
import androidx.databinding.DataBindingUtil;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class SearchPlaceActivity extends BindingViewModelFragment {
    public static final int DEFAULT_REQUEST_CODE = 0;
    public ActivityCustomLocatiionBinding binding;
    public GoogleMap map;
    /**
     * Latest location chosen, kept so onMapReady can move to it when the map arrives after the
     * choice.
     */
    public ZLatLng pendingLocation;
    public SearchPlaceViewModel viewModel;

    public static void moveMapToLocation(SearchPlaceActivity activity, ZLatLng location) {
        // Does nothing until the map is ready or when no location was given. onMapReady calls this
        // again with pendingLocation.
        if (activity.map != null && location != null) {
            activity.map.moveCamera(CameraUpdateFactory.newLatLngZoom(location.toLatLng(), ApiCompat.PLATFORM_VALUE));
            // Zooms to level 15 over 2000 milliseconds after the instant jump.
            activity.map.animateCamera(CameraUpdateFactory.zoomTo(15.0f), 2000, null);
            // A new idle listener replaces the previous one on every move.
            activity.map.setOnCameraIdleListener(new CameraIdleListener(activity));
        }
    }

    public static void showAddressForLocation(final SearchPlaceActivity activity, final ZLatLng location) {
        // The null check fails on the calling thread, before any background work is queued.
        Objects.requireNonNull(activity);
        final Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
        // getFromLocation blocks on a lookup, so it runs on the shared pool and the text is set
        // back on the main thread.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Asks for at most one result. An IOException leaves the address text as it
                    // was.
                    List<Address> fromLocation = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (!CollectionUtils.isNullOrEmpty(fromLocation)) {
                        final Address address = fromLocation.get(0);
                        // Only the first address line is used, and an empty one is ignored.
                        if (!(address == null || TextUtils.isEmpty(address.getAddressLine(0)))) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    activity.binding.addressText.setText(address.getAddressLine(0));
                                }
                            });
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The view model's callback: a location picked in the search (or passed in) moves the map there
     * and fills the address text.
     */
    public static class SearchCallback implements SearchPlaceViewModel.SearchPlaceCallback {
        public final SearchPlaceActivity activity;

        public SearchCallback(SearchPlaceActivity activity) {
            this.activity = activity;
        }

        /**
         * The location is stored before the move so that a choice made while the map is still null
         * is applied later.
         */
        public void onLocationSelected(ZLatLng location, String addressLine) {
            activity.pendingLocation = location;
            SearchPlaceActivity.moveMapToLocation(activity, location);
            if (TextUtils.isEmpty(addressLine)) {
                SearchPlaceActivity.showAddressForLocation(activity, location);
            } else {
                activity.binding.addressText.setText(addressLine);
            }
        }
    }

    @Override
    public ViewDataBinding createBinding() {
        ActivityCustomLocatiionBinding locationBinding = (ActivityCustomLocatiionBinding) DataBindingUtil.setContentView(this, R.layout.activity_custom_locatiion);
        this.binding = locationBinding;
        return locationBinding;
    }

    @Override
    public ViewModel createViewModel(Bundle bundle) {
        // extras stays null when there is no intent; a null is passed on as it is.
        Bundle extras = null;
        if (getIntent() != null) {
            extras = getIntent().getExtras();
        }
        SearchPlaceViewModel searchPlaceViewModel = new SearchPlaceViewModel(extras, new SearchCallback(this));
        this.viewModel = searchPlaceViewModel;
        return searchPlaceViewModel;
    }

    @Override
    public void initViews() {
        this.binding.setViewModel(this.viewModel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK, so only a successful return for request code 1 confirms the
        // location.
        if (requestCode == 1 && resultCode == -1) {
            this.viewModel.model.confirmLocation();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupToolbar("", true, 0, null);
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.my_location)).getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                SearchPlaceActivity.this.map = googleMap;
                SearchPlaceActivity activity = SearchPlaceActivity.this;
                SearchPlaceActivity.moveMapToLocation(activity, activity.pendingLocation);
                // The my-location layer and its button are turned on only when location permission
                // is held, and are turned off otherwise.
                if (PermissionChecker.hasLocationPermission(SearchPlaceActivity.this)) {
                    SearchPlaceActivity.this.map.setMyLocationEnabled(true);
                    SearchPlaceActivity.this.map.getUiSettings().setMyLocationButtonEnabled(true);
                    return;
                }
                SearchPlaceActivity.this.map.setMyLocationEnabled(false);
                SearchPlaceActivity.this.map.getUiSettings().setMyLocationButtonEnabled(false);
            }
        });
    }

    @Override
    @SuppressLint({"MissingPermission"})
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 3 is the location permission request
        if (requestCode == 3) {
            // An empty result or a first result other than PERMISSION_GRANTED (0) counts as a
            // denial. The request is shown again only if a permission name came back, and its
            // callbacks do nothing.
            if (grantResults.length <= 0 || grantResults[0] != 0) {
                if (permissions.length > 0) {
                    PermissionDialogs.requestPermission(new PermissionChecker.PermissionRequest(permissions[0], this), this, requestCode, true, new PermissionDialogs.PermissionCallback() {
                        @Override
                        public void onPermissionDenied() {
                        }

                        @Override
                        public void onSettingsOpened() {
                        }

                        @Override
                        public void onDialogCancelled() {
                        }

                        @Override
                        public void onDialogDismissed() {
                        }

                        @Override
                        public void onRetryClicked() {
                        }
                    });
                    return;
                }
                return;
            }
            CleverTapTracker.instance.trackEvent(AnalyticsTracker.createEvent("Location_Permission_Given"));
            // The map may not be ready yet; in that case only the layer is skipped, and the
            // location is still confirmed below.
            GoogleMap googleMap = this.map;
            if (googleMap != null) {
                googleMap.setMyLocationEnabled(true);
                this.map.getUiSettings().setMyLocationButtonEnabled(true);
            }
            this.viewModel.model.confirmLocation();
        }
    }
}
