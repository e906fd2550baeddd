/*
 * Hosts a CustomMapView inflated from a layout and forwards the fragment's lifecycle calls to it,
 * because a MapView needs its owner to drive create, resume, pause, low memory and destroy. The
 * state saved in onCreate is handed to the map when the view is built.
 */
package com.library.zomato.ordering.order.address.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.library.zomato.ordering.R;

public class CustomMapFragment extends Fragment {

    public CustomMapView mapView;
    public Bundle savedState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept because the map view is only created later, in onCreateView.
        this.savedState = savedInstanceState;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_fragment_map, container, false);
        mapView = (CustomMapView) view.findViewById(R.id.mapview);
        mapView.onCreate(savedState);
        mapView.onResume();
        return view;
    }

    @Override
    public void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }

        super.onDestroy();
        // Cleared after destruction so the null check in onLowMemory skips the map.
        mapView = null;
    }

    @Override
    public void onDestroyView() {
        if(mapView != null && mapView.getChildCount() > 0){
            // The map's child views are detached before the fragment's view is torn down.
            mapView.removeAllViews();
        }
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Relies on onCreateView having run, since mapView is used here without a null check.
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        mapView.onResume();
    }
}
