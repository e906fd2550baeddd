/*
 * Wraps the map view made by MapFragment inside a DragTouchLayout and returns that wrapper from
 * onCreateView.
 */
package app.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.MapFragment;

public class MapHostFragment extends MapFragment {
    public static final int DRAG_STATE;
    public DragTouchLayout.DragListener dragListener;
    public DragTouchLayout container;
    public View rootView;

    static {
        DRAG_STATE = 0;
    }

    @Override
    public View getView() {
        // Returns the inner map view, not the DragTouchLayout wrapper, and stays null until
        // onCreateView has run.
        return rootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container2, Bundle bundle) {
        rootView = super.onCreateView(inflater, container2, bundle);
        container = new DragTouchLayout(getActivity());
        container.addView(rootView);
        return container;
    }
}
