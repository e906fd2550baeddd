/*
 * Fills the restaurant map screen once the Google map is ready, reading and writing fields on the
 * map fragment. A null map shows an offline toast and finishes the activity. Otherwise it turns
 * off the location button and toolbar, shows the status block, the address row and the restaurant
 * snippet when their data is present, adds the restaurant marker, zooms to it, and last runs
 * onReady. When the snippet is hidden it installs its own location-button and info-window
 * handlers, which share the fragment's mapReady flag with the marker step.
 */
package app.restaurant.map.listeners;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.application.zomato.R;
import com.application.zomato.restaurant.MapWrapperLayout;
import com.application.zomato.restaurant.map.MapFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import app.ui.snippets.restaurant.RestaurantSnippetData;
import app.utils.ResourceHelper;

public class MapReadyCallback implements OnMapReadyCallback {

    private final MapFragment mapFragment;
    private final Runnable onReady;

    public MapReadyCallback(MapFragment mapFragment, Runnable onReady) {
        this.mapFragment = mapFragment;
        this.onReady = onReady;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        // Stored before the null check, so the fragment also sees a null map.
        mapFragment.googleMap = googleMap;

        if (googleMap == null) {
            Toast.makeText(mapFragment.getActivity(), app.utils.ResourceHelper.getString(R.string.map_offline), Toast.LENGTH_SHORT).show();
            if (mapFragment.getActivity() != null) {
                mapFragment.getActivity().finish();
            }
            return;
        }

        // Turns off the map's built-in location button and its toolbar.
        mapFragment.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        mapFragment.googleMap.getUiSettings().setMapToolbarEnabled(false);
        MapWrapperLayout mapWrapperLayout = (MapWrapperLayout) mapFragment.rootView.findViewById(R.id.map_relative_layout);
        mapFragment.extraLayout = (LinearLayout) mapFragment.rootView.findViewById(R.id.map_extra_layout);

        NitroTextView restaurantTimingTV = (NitroTextView) mapFragment.rootView.findViewById(R.id.restaurant_timing);
        NitroTextView timingTV = (NitroTextView) mapFragment.rootView.findViewById(R.id.timing_tv);

        ZTextButton status = (ZTextButton) mapFragment.rootView.findViewById(R.id.restaurant_status);
        // The status block shows only when the status is non-empty; pendingRefresh records whether
        // it is visible and later decides the block's top margin.
        if (!TextUtils.isEmpty(mapFragment.restaurantStatus)) {
            mapFragment.extraLayout.setVisibility(View.VISIBLE);
            status.setText(mapFragment.restaurantStatus);
            // The timing color is applied only when given; without timing text both timing views
            // are hidden.
            if (!TextUtils.isEmpty(mapFragment.timingColor))
                status.setColor(ResourceHelper.getColorByName(mapFragment.timingColor));
            if (!TextUtils.isEmpty(mapFragment.restaurantTiming)) {
                restaurantTimingTV.setText(mapFragment.restaurantTiming);
            } else {
                restaurantTimingTV.setVisibility(View.GONE);
                timingTV.setVisibility(View.GONE);
            }
            mapFragment.pendingRefresh = true;
        } else {
            mapFragment.extraLayout.setVisibility(View.GONE);
            mapFragment.pendingRefresh = false;
        }

        // Converts 10dp to pixels with rounding: density 2.625 gives 26.25 + 0.5 = 26.75, cast to
        // 26.
        float scale = mapFragment.getActivity().getResources().getDisplayMetrics().density;
        int _10Dp = (int) (10 * scale + 0.5f);
        // The wrapper layout gets the map and this bottom offset.
        mapWrapperLayout.map = mapFragment.googleMap;
        mapWrapperLayout.bottomOffsetPixels = _10Dp;

        mapFragment.snippet = (NitroRestaurantSnippet) mapFragment.rootView.findViewById(R.id.restaurant_snippet);
        LinearLayout ll = (LinearLayout) mapFragment.rootView.findViewById(R.id.restaurant_address_layout);
        NitroTextView address = (NitroTextView) mapFragment.rootView.findViewById(R.id.address);
        // The address row is hidden when the restaurant address is empty.
        if (!TextUtils.isEmpty(mapFragment.restaurant.getAddress())) {
            ll.setVisibility(View.VISIBLE);
            address.setText(mapFragment.restaurant.getAddress());
        } else {
            ll.setVisibility(View.GONE);
        }

        RestaurantSnippetData data = new RestaurantSnippetData();

        // The snippet is hidden in bottom-sheet mode, or when the name, both localities or the
        // aggregate rating is empty; getUserRating() must not be null here.
        if (mapFragment.isBottomSheet || TextUtils.isEmpty(mapFragment.restaurant.getName()) || (TextUtils.isEmpty(mapFragment.restaurant.getLocality()) && TextUtils.isEmpty(mapFragment.restaurant.getLocalityVerbose())) || TextUtils.isEmpty(mapFragment.restaurant.getUserRating().getAggregateRating())) {
            mapFragment.snippet.setVisibility(View.GONE);
            // With the status block visible and no snippet above it, the block gets a top margin.
            if (mapFragment.pendingRefresh) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int margin = ResourceHelper.getDimensionPixelOffset2(R.dimen.margin_board_items);
                layoutParams.topMargin = margin;
                mapFragment.extraLayout.setLayoutParams(layoutParams);
            }

            // Location-button clicks swing the camera back and forth between the user and the
            // restaurant, with mapReady as the toggle: the marker step sets it true, so the first
            // click goes to the user and sets it false, and the next goes to destination.a().
            // Returning true consumes the click, even when the user's location is unknown.
            mapFragment.googleMap.setOnMyLocationButtonClickListener(
                    new GoogleMap.OnMyLocationButtonClickListener() {
                        @Override
                        public boolean onMyLocationButtonClick() {
                            if (mapFragment.userLocation != null) {
                                if (mapFragment.mapReady) {
                                    mapFragment.googleMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(mapFragment.userLocation.getLatitude(), mapFragment.userLocation.getLongitude())));
                                    mapFragment.mapReady = false;
                                } else {
                                    mapFragment.googleMap.animateCamera(CameraUpdateFactory.newLatLng(mapFragment.destination.a()));
                                    mapFragment.mapReady = true;
                                }
                            }
                            return true;
                        }
                    });

            // Both methods return null, so the map draws its default info window; getInfoContents
            // only records the tapped marker on the wrapper and clears its stored view.
            mapFragment.googleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                @Override
                public View getInfoWindow(Marker marker) {
                    return null;
                }

                @Override
                public View getInfoContents(Marker marker) {
                    mapWrapperLayout.marker = marker;
                    mapWrapperLayout.infoWindowView = null;
                    return null;
                }
            });
        } else {
            // The verbose locality is preferred over the plain locality for the snippet address.
            data.setRestaurantName(mapFragment.restaurant.getName());
            if (!TextUtils.isEmpty(mapFragment.restaurant.getLocalityVerbose())) {
                data.setRestaurantAddress(mapFragment.restaurant.getLocalityVerbose());
            } else {
                data.setRestaurantAddress(mapFragment.restaurant.getLocality());
            }
            data.setRestaurantRating(mapFragment.restaurant.getUserRating());
            data.setRestaurantLogoUrl(mapFragment.restaurant.getThumbimage());
            data.setRestaurantSnippetType(4);
            mapFragment.snippet.setRestaurantSnippetData(data);
            mapFragment.snippet.binding.containerLayout.setBackgroundColor(ResourceHelper.getColor3(R.color.color_white));
        }

        // Adds the restaurant marker and moves the camera to it
        try {
            if (mapFragment.googleMap != null) {
                // mapReady is set before the marker is added, so the location-button toggle starts
                // from the restaurant.
                mapFragment.mapReady = true;
                MarkerOptions markerOptions = new MarkerOptions().position(mapFragment.destination.a()).title(mapFragment.restaurantName);
                markerOptions.icon(mapFragment.createMarkerIcon());
                mapFragment.googleMap.getUiSettings().setScrollGesturesEnabled(true);
                mapFragment.googleMap.addMarker(markerOptions);
                // Zooms to level 14 over 200 ms; the callback ignores both cancel and finish.
                mapFragment.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mapFragment.destination.a(), 14.0F), 200, new EmptyCancelableCallback(mapFragment));
            }
        } catch (Throwable e) {
            // A failure in the marker step is logged and the rest of the setup goes on.
            ZCrashLogger.logException(e);
        }

        // A tap on the info window starts driving navigation only while the user's location is
        // unknown.
        mapFragment.googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                if (mapFragment.userLocation == null)
                    mapFragment.startNavigation("DRIVING");
            }
        });

        // onReady runs last, after the marker and listeners are in place.
        if (onReady != null) {
            onReady.run();
        }

    }

}
