package com.application.zomato.restaurant;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * The layout around the restaurant map (R.id.map_relative_layout). While a marker's info window is
 * shown with a view of its own, touches on it go to that view, so its buttons can be pressed; the
 * window sits above the marker, bottomOffsetPixels higher.
 */
public class MapWrapperLayout extends RelativeLayout {

    public GoogleMap map;
    public int bottomOffsetPixels;
    public Marker marker;
    public View infoWindowView;

    public MapWrapperLayout(Context context) {
        super(context);
    }

    public MapWrapperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapWrapperLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = false;
        if (map != null && marker != null && marker.isInfoWindowShown() && infoWindowView != null) {
            Point point = map.getProjection().toScreenLocation(marker.getPosition());
            MotionEvent copy = MotionEvent.obtain(ev);
            copy.offsetLocation(-point.x + (infoWindowView.getWidth() / 2f),
                    -point.y + infoWindowView.getHeight() + bottomOffsetPixels);
            handled = infoWindowView.dispatchTouchEvent(copy);
            copy.recycle();
        }
        return handled || super.dispatchTouchEvent(ev);
    }
}
