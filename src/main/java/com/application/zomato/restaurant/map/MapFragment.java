/*
 * Shows one restaurant on a Google map, with a row giving its driving distance from the user. The
 * restaurant and display strings come from the fragment arguments or saved state and pass through
 * setRestaurant into destination and city. setupMap then asks for the map asynchronously and binds
 * the overlay views. The fragment registers with the app's location registry, and on the first
 * location fix it starts a DistanceCallback task. updateDistanceInfo turns distanceResponse into
 * the nearby or further text and sets the visibility of the distance, outlet and separator views.
 * Permission results, settings results and resumes restart location fetching through
 * startLocationService.
 */
package com.application.zomato.restaurant.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.application.zomato.R;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.data.DistanceObject;
import com.application.zomato.data.DistanceResponse;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.library.zomato.ordering.location.model.City;
import com.zomato.commons.ZLatLng;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.baseClasses.BaseFragment;
import com.zomato.ui.android.buttons.ZButton;
import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.android.textViews.ZTextView;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import app.location.core.LocationController;
import app.location.AnalyticsTracker;
import app.location2.LocationRegistry;
import app.location2.LocationUpdateListener;
import app.restaurant.map.listeners.DismissClickListener;
import app.restaurant.map.listeners.DistanceCallback;
import app.restaurant.map.listeners.DrivingClickListener;
import app.restaurant.map.listeners.LocationSettingsClickListener;
import app.restaurant.map.listeners.MapReadyCallback;
import app.restaurant.map.listeners.TouchListener;
import app.restaurant.map.listeners.UrlClickListener;
import app.utils.CollectionUtils;
import app.utils.ResourceHelper;
import app.analytics5.CleverTapTracker;
import dialog.listeners.PermissionDialogs;
import app.permission.PermissionChecker.PermissionRequest;
import app.permission.PermissionChecker;
import app.common.ActivityUtils;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.concurrent.RejectedExecutionException;

public class MapFragment extends BaseFragment implements LocationUpdateListener {

    /**
     * Assigned 0 in the static block below.
     */
    public static final int FRAGMENT_INDEX;

    public RestaurantCompact restaurant;
    public String restaurantTiming;
    public String restaurantStatus;
    public String outletName;
    public String timingColor;
    public String deeplink;

    /**
     * Holds (-1, -1) until setRestaurant or setupMap copies the restaurant's coordinates, so any
     * navigation or distance request made earlier uses that placeholder.
     */
    public ZLatLng destination = new ZLatLng(-1, -1);

    public GoogleMap googleMap;

    public TextView outletLabel;
    public NitroRestaurantSnippet snippet;
    public String restaurantName = "";
    public ZomatoApp zomatoApp;
    public View rootView;
    public View touchView;
    public City city;
    public LinearLayout contentLayout;
    public LinearLayout bottomLayout;
    public LinearLayout extraLayout;
    public View distanceRow;
    public RelativeLayout directionsLayout;
    /**
     * Cached by createMarkerIcon so the bitmap is drawn once per fragment instance.
     */
    public BitmapDescriptor markerIcon;
    /**
     * Read by updateDistanceInfo, which does nothing while this is null.
     */
    public DistanceResponse distanceResponse;
    public NitroZSeparator separatorTop;
    public NitroZSeparator separatorBottom;

    /**
     * Set by the first location update so only that fix starts a distance request.
     */
    public boolean locationAdded = false;
    public boolean locationPending = true;
    public boolean mapReady = false;
    public boolean destroyed = false;
    /**
     * Set when the settings request returns RESULT_CANCELED; while true, setupMap's callback and
     * onResume do not turn on the map's my-location layer.
     */
    public boolean permissionDenied = false;
    /**
     * Lets onResume skip the first resume, when setupMap's map-ready runnable already starts
     * location, and act only on later resumes.
     */
    public boolean resumedOnce = false;
    public boolean pendingRefresh = false;
    /**
     * Read from the arguments; in a bottom sheet the map takes a third of the screen width and
     * layout animations are turned off.
     */
    public boolean isBottomSheet = false;
    public Location userLocation;

    static {
        FRAGMENT_INDEX = 0;
    }

    @Override
    public void onLocationUpdate(Location location) {
        // Set to true on every update, so the block at the end of updateDistanceInfo that shows
        // the bottom layout is skipped once any location has arrived.
        locationPending = true;
        if (!locationAdded) {
            final ZLatLng userLocation = new ZLatLng(location.getLatitude(), location.getLongitude());
            // Without a city there is no unit choice, so the distance task is skipped, but the fix
            // is still recorded below.
            if (isAdded() && city != null) {
                try {
                    // The negated useMiles value is passed, so a city that uses miles passes
                    // false.
                    new DistanceCallback(this, userLocation, destination, !city.useMiles()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } catch (RejectedExecutionException e) {
                    ZCrashLogger.logException(e);
                    // If the thread pool rejects the task, the row is refreshed at once from
                    // whatever distanceResponse already holds.
                    updateDistanceInfo();
                }
            }
            locationAdded = true;
            this.userLocation = location;
            if (googleMap != null) {
                // The my-location button is turned on only after a real fix exists; if the map is
                // not ready yet this step is skipped for that fix.
                googleMap.getUiSettings().setMyLocationButtonEnabled(true);
            }

        }
    }

    @Override
    public void onRetryRequested() {

    }

    @Override
    public void onPermissionDenied() {

    }

    @Override
    public void showPermissionDialog() {
        final AlertDialog.Builder locationDialog = new AlertDialog.Builder(getContext());

        // Inflate the view and add it to the dialog
        final View permissionDialogView = getLayoutInflater().inflate(R.layout.custom_z_alert_dialog, null);

        final ZTextView title = (ZTextView) permissionDialogView.findViewById(R.id.alert_title);
        title.setText(R.string.map_permission_dialog_title);
        final ZTextView subtitle = (ZTextView) permissionDialogView.findViewById(R.id.subtitle);
        subtitle.setText(R.string.map_permission_dialog_message);

        final ZButton primaryButton = (ZButton) permissionDialogView.findViewById(R.id.primary_button);
        final ZButton secondaryButton = (ZButton) permissionDialogView.findViewById(R.id.secondary_button);

        locationDialog.setView(permissionDialogView);
        locationDialog.setCancelable(true);

        // The dialog is created before the listeners are attached because both listeners take the
        // dialog instance.
        final AlertDialog alertDialog = locationDialog.create();

        primaryButton.setOnClickListener(new LocationSettingsClickListener(this, alertDialog));
        secondaryButton.setOnClickListener(new DismissClickListener(this, alertDialog));

        alertDialog.show();
    }

    @Override
    public void onPermissionRationale() {

    }

    @Override
    public void onMessageReceived(String message) {

    }

    @Override
    public void onDialogDismissed() {

    }

    public final BitmapDescriptor createMarkerIcon() {
        // Lazily builds the icon: the marker drawable is scaled into a bitmap sized
        // sushi_microplus wide and pin_h tall, then wrapped as a map descriptor.
        if (markerIcon == null) {
            Drawable drawable = ResourceHelper.getDrawable(R.drawable.ic_map_marker);
            Bitmap bitmap = Bitmap.createBitmap(ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_microplus), ResourceHelper.getDimensionPixelOffset2(R.dimen.pin_h), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            markerIcon = BitmapDescriptorFactory.fromBitmap(bitmap);
        }
        return markerIcon;
    }

    /**
     * Maps the mode to a one-letter travel code, for example "TRANSIT" gives "r"; any other value,
     * including "DRIVING", keeps "d". A null mode throws on equals.
     */
    public void startNavigation(String mode) {
        String travel = "d"; //default driving
        if (mode.equals("WALKING")) {
            travel = "w";
        } else if (mode.equals("TRANSIT")) {
            travel = "r";
        }

        // Without an activity there is nothing to launch the directions from, so the call is
        // dropped.
        if (getActivity() != null) {
            ActivityUtils.openMapDirections(destination.getLatitude(), destination.getLongitude(), getActivity(), travel);
        }
    }

    public final void setupMap() {
        // In a bottom sheet the map and overlay take a third of the screen width, for example 360
        // for a 1080-pixel screen; otherwise -1 is passed unchanged.
        int width = -1;
        if (isBottomSheet) {
            width = ViewUtils.getScreenWidth() / 3;
        }
        ViewUtils.setViewWidth(rootView.findViewById(R.id.map), width);
        ViewUtils.setViewWidth(rootView.findViewById(R.id.overlay_container), width);

        if (restaurant != null) {
            destination = new ZLatLng(restaurant.getLatitude(), restaurant.getLongitude());
        } else {
            // With no restaurant there is no destination, so the map is never requested and no
            // views are bound.
            return;
        }

        // Handed to MapReadyCallback; it re-posts its inner work to the main looper so location
        // start and map changes happen on the UI thread.
        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                Runnable runnableTemp = new Runnable() {
                    @Override
                    public void run() {
                        startLocationService();

                        if (isAdded() && getActivity() != null) {
                            // The my-location layer is turned on only with fine-location
                            // permission granted and no earlier cancel of the settings request.
                            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && !permissionDenied) {
                                if (googleMap != null) {
                                    googleMap.setMyLocationEnabled(true);
                                }
                            }
                        }

                    }
                };
                new Handler(Looper.getMainLooper()).post(runnableTemp);
            }
        };


        // The null check makes repeated calls, for example from onViewStateRestored, skip the map
        // request and view binding once a map exists.
        if (googleMap == null) {
            ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(new MapReadyCallback(this, runnable));
            touchView = rootView.findViewById(R.id.overlay_container);
            contentLayout = (LinearLayout) rootView.findViewById(R.id.content_layout);
            distanceRow = rootView.findViewById(R.id.distance_row);
            directionsLayout = (RelativeLayout) rootView.findViewById(R.id.directions_layout);
            bottomLayout = (LinearLayout) rootView.findViewById(R.id.bottom_layout);
            separatorTop = (NitroZSeparator) rootView.findViewById(R.id.separator_top);
            separatorBottom = (NitroZSeparator) rootView.findViewById(R.id.separator_bottom);
            // The overlay gets the touch listener, the directions layout the URL listener and the
            // distance row the driving listener.
            touchView.setOnTouchListener(new TouchListener(this));
            directionsLayout.setOnClickListener(new UrlClickListener(this));
            distanceRow.setOnClickListener(new DrivingClickListener(this));
        }
    }

    public final void setRestaurant(RestaurantCompact r) {
        // A null restaurant leaves destination, name and city unchanged.
        if (r == null) {
            return;
        }

        destination = new ZLatLng(r.getLatitude(), r.getLongitude());
        restaurantName = r.getName();
        final int resId = r.getId();

        final int countryId = r.getCountryID();
        // The city comes from the location controller's current city, not from the restaurant, and
        // onLocationUpdate needs it before it will start a distance request.
        city = LocationController.Companion.getCurrentCity();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final Bundle bundle = getArguments();

        // Taken before the bundle is read because the listener registration below and
        // startLocationService both use it.
        zomatoApp = ZomatoApp.instance;

        if (bundle != null) {
            // All display fields are read only when the "restaurant" key exists; they use the same
            // keys that onSaveInstanceState writes.
            if (bundle.containsKey("restaurant")) {
                restaurant = (RestaurantCompact) bundle.getSerializable("restaurant");
                restaurantTiming = bundle.getString("res_timing");
                restaurantStatus = bundle.getString("res_status");
                outletName = bundle.getString("res_outlet");
                timingColor = bundle.getString("key_timing_color");
                deeplink = bundle.getString("res_deeplink");
                isBottomSheet = bundle.getBoolean("is_bottomsheet", false);
                if (restaurant != null) {
                    setRestaurant(restaurant);
                }
            }
        }

        // Registering here means location updates can arrive before setupMap's map callback has
        // run, which is why onLocationUpdate checks googleMap for null.
        zomatoApp.locationRegistry.listeners.add(this);
        setupMap();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1: OK restarts location fetching, while cancel sets permissionDenied; other
        // results are ignored.
        if (requestCode == 1) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    startLocationService();
                    break;
                case Activity.RESULT_CANCELED:
                    permissionDenied = true;
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_map, container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Set first so any later startLocationService call returns without doing anything.
        destroyed = true;
        LocationRegistry registry = zomatoApp.locationRegistry;
        // Removal happens only if the fragment is registered, so a fragment that never reached
        // onActivityCreated is left alone.
        if (registry.listeners.contains(this)) {
            registry.listeners.remove(this);
        }

        super.onDestroy();
    }


    @Override
    @SuppressLint("MissingPermission")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 3 handles the location permission prompt; other codes are ignored.
        if (requestCode == 3) {

            if (grantResults.length > 0
                    && grantResults[0]
                    == PackageManager.PERMISSION_GRANTED) {
                // On a grant the event is tracked, fetching starts, and the my-location layer is
                // turned on if the map is already ready.
                CleverTapTracker.INSTANCE.trackEvent(AnalyticsTracker.createEvent("Location_Permission_Given"));
                startLocationService();
                if (googleMap != null) {
                    googleMap.setMyLocationEnabled(true);
                }
            } else if (permissions.length > 0) {
                PermissionDialogs.requestPermissionFromFragment(new PermissionRequest(permissions[0], getActivity()), this, requestCode, true, new PermissionDialogs.PermissionCallback() {
                    @Override
                    public void onSettingsOpened() {

                    }

                    @Override
                    public void onPermissionDenied() {

                    }

                    @Override
                    public void onDialogDismissed() {

                    }

                    @Override
                    public void onDialogCancelled() {

                    }

                    @Override
                    public void onRetryClicked() {

                    }
                });


            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Nothing happens without a context, without fine-location permission, or after the
        // settings request was cancelled.
        if (getContext() != null && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && !permissionDenied) {
            if (resumedOnce) {
                startLocationService();

                if (googleMap != null) {
                    googleMap.setMyLocationEnabled(true);
                }
            } else {
                // The first qualifying resume only sets the flag, because the map-ready path
                // starts location then.
                resumedOnce = true;
            }
        }
    }


    @Override
    public void onSaveInstanceState(final Bundle outState) {

        super.onSaveInstanceState(outState);
        // Keys written here match those read in onActivityCreated and onViewStateRestored;
        // isBottomSheet is not among them.
        if (outState == null) return;

        outState.putSerializable("restaurant", restaurant);
        outState.putString("res_timing", restaurantTiming);
        outState.putString("res_status", restaurantStatus);
        outState.putString("res_outlet", outletName);
        outState.putString("key_timing_color", timingColor);
        outState.putString("res_deeplink", deeplink);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // The restaurant is restored only when present and non-null, then passed through
            // setRestaurant and setupMap again to rebuild destination, city and the map.
            if (savedInstanceState.containsKey("restaurant") && savedInstanceState.getSerializable("restaurant") != null) {
                restaurant = (RestaurantCompact) savedInstanceState.getSerializable("restaurant");
                setRestaurant(restaurant);
                setupMap();
            }
        }
    }

    public final void startLocationService() {

        if (!destroyed) {
            // The registry flag is cleared on every non-destroyed call, even when the checks below
            // stop the fetch.
            zomatoApp.locationRegistry.listenerState = false;

            // When the app's locationState equals 6 nothing is started.
            if (zomatoApp.locationState != 6) {
                // With Play services the controller fetches location, but only with permission and
                // an activity; without them the app's own updates are started.
                if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(zomatoApp.getApplicationContext()) == ConnectionResult.SUCCESS) {
                    try {
                        if (PermissionChecker.isLocationPermissionGranted(this) && getActivity() != null) {
                            LocationController.getInstance().startLocationFetch(getActivity());
                        }
                    } catch (Throwable t) {
                        // Any failure in the permission check or fetch is logged and swallowed, so
                        // a crash here cannot end the fragment.
                        ZCrashLogger.logException(t);
                    }

                } else {
                    zomatoApp.startLocationUpdates();
                }
            }
        }
    }

    public final void updateDistanceInfo() {
        if (distanceResponse != null) {
            // In a bottom sheet the layout transitions are cleared so the visibility changes below
            // apply without animation.
            if (isBottomSheet) {
                contentLayout.setLayoutTransition(null);
                ((ViewGroup) rootView.findViewById(R.id.direction_container)).setLayoutTransition(null);
            }
            ArrayList<DistanceObject> data = distanceResponse.getDistanceObjects();
            // Without distance data the row still shows, with the "further" text
            boolean distancesMissing = false;
            // Stays true when the list has entries but none uses DRIVING mode; the row and top
            // separator are then hidden.
            boolean distanceIsEmpty = true;
            if (!(CollectionUtils.isNullOrEmpty(data))) {
                // Every DRIVING entry rewrites the same text view, so the last one wins.
                for (DistanceObject obj : data) {
                    if (obj.getTravelMode().name().equals("DRIVING")) {
                        String status = "";
                        // The API's metres value is used when present, so the unit and number format
                        // of the text do not matter, and 50 is compared in kilometres. Without it the
                        // text is stripped to digits and dots; no digits throws NumberFormatException.
                        Integer metres = obj.getDistanceValue();
                        float dist = metres != null
                                ? metres / 1000f
                                : Float.parseFloat(obj.getDistance().replaceAll("[^\\d.]", ""));
                        // For example 1200 metres gives 1.2 and the nearby text with the API's
                        // distance string; text "62.5 km" with no metres value gives 62.5 and the
                        // further text.
                        if (dist < 50) {
                            status = ResourceHelper.getString2(R.string.nearby) + "  " + "(" + obj.getDistance() + ")";
                        } else {
                            status = ResourceHelper.getString2(R.string.further);
                        }
                        NitroTextView ntv = (NitroTextView) distanceRow.findViewById(R.id.driving_distance);
                        ntv.setText(status);
                        distanceIsEmpty = false;
                    }
                }
            } else {
                ((NitroTextView) distanceRow.findViewById(R.id.driving_distance)).setText(ResourceHelper.getString2(R.string.further));
                distancesMissing = true;
            }

            // The row shows for the "further" fallback or for a found DRIVING entry; the outlet
            // label and directions show only when outletName is not empty.
            if (distancesMissing || !distanceIsEmpty) {
                distanceRow.setVisibility(View.VISIBLE);
                separatorBottom.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(outletName)) {
                    separatorTop.setVisibility(View.VISIBLE);
                    directionsLayout.setVisibility(View.VISIBLE);
                    outletLabel = (TextView) rootView.findViewById(R.id.outlet_name);
                    outletLabel.setText(outletName);
                } else {
                    separatorTop.setVisibility(View.GONE);
                }
            } else {
                distanceRow.setVisibility(View.GONE);
                separatorTop.setVisibility(View.GONE);
            }

            // When locationPending is false, the bottom layout is shown and the distance row is
            // made invisible, overriding the visibility set above.
            if (!locationPending) {
                bottomLayout.setVisibility(View.VISIBLE);
                distanceRow.setVisibility(View.INVISIBLE);
            }
        }

    }


}
