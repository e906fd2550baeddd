/*
 * A Google Maps MapView that handles multi-finger pinch zoom and double-tap zoom itself. Touches
 * are intercepted only after setUpWithMap has been called with the map; before that,
 * dispatchTouchEvent passes everything through. The view counts pointers: with two or more down,
 * it turns off the map's own gestures and feeds events to its scale detector, which zooms the
 * camera by the change in finger span. When all fingers lift, it posts MapGesturesEnabler after
 * 500 ms on the shared handler, which disableMapGestures can cancel.
 */
package com.library.zomato.ordering.order.address.map;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;

import app.order.address.map.MapGesturesEnabler;

public class CustomMapView extends MapView {

    public static final int DEFAULT_STATE = 0;

    public int pointerCount = 0;
    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleDetector;
    /**
     * Event time of the last applied zoom step, used to limit steps to one per 50 ms.
     */
    public long lastZoomTime = 0;

    public GoogleMap googleMap;
    /**
     * Finger span at the last applied zoom step; -1 means the current pinch has no baseline yet.
     */
    public float lastSpan = -1;
    public Handler handler;

    public CustomMapView(Context context) {
        super(context);
        handler = new Handler();
    }

    public CustomMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler();
    }

    public CustomMapView(Context context, GoogleMapOptions options) {
        super(context, options);
        handler = new Handler();
    }

    public CustomMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        handler = new Handler();
    }

    public final void disableMapGestures(){
        // Drops any pending delayed task, such as the one posted when fingers lift, so it cannot
        // run during a new gesture.
        handler.removeCallbacksAndMessages(null);
        // Whether scroll gestures are enabled serves as the flag for whether the map's gestures
        // are currently on.
        if(googleMap != null && googleMap.getUiSettings().isScrollGesturesEnabled()){
            googleMap.getUiSettings().setAllGesturesEnabled(false);
        }
    }

    public void setUpWithMap(GoogleMap map) {
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The first onScale of a pinch only records the span, giving later steps a
                // baseline.
                if (lastSpan == -1) {
                    lastSpan = detector.getCurrentSpan();
                } else {
                    // A step within 50 ms of the last is skipped and lastSpan is left as is, so
                    // the next accepted step covers the whole change.
                    if (detector.getEventTime() - lastZoomTime >= 50) {
                        lastZoomTime = detector.getEventTime();
                        // Zoom change is log base 1.55 of the span ratio. Doubling the span gives
                        // ln 2 / ln 1.55, about +1.58 levels; halving it gives about -1.58. Each
                        // step animates over 50 ms.
                        googleMap.animateCamera(CameraUpdateFactory.zoomBy((float) (Math.log(detector.getCurrentSpan() / lastSpan) / Math.log(1.55))), 50, null);
                        lastSpan = detector.getCurrentSpan();
                    }
                }
                return false;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                lastSpan = -1;
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                lastSpan = -1;
            }
        });

        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                // The map's own gestures are switched off first. The one-level zoom-in then runs
                // only on the ACTION_UP of the second tap, animated over 400 ms.
                disableMapGestures();
                if (e.getActionMasked() == MotionEvent.ACTION_UP) {
                    googleMap.animateCamera(CameraUpdateFactory.zoomIn(), 400, null);
                }
                return true;
            }
        });
        // The listeners above read googleMap only when they fire, so assigning it last still gives
        // them this map.
        googleMap = map;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (gestureDetector != null) {
            // Every event reaches the gesture detector, whatever the finger count, so double taps
            // are still seen.
            gestureDetector.onTouchEvent(event);
            // ACTION_DOWN starts the count at 1, each extra finger adds one, each extra finger
            // lifted subtracts one, and the final ACTION_UP resets it to 0.
            switch (event.getAction() & MotionEvent.ACTION_MASK){
                case MotionEvent.ACTION_POINTER_DOWN:
                    pointerCount++;
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    pointerCount--;
                    break;
                case MotionEvent.ACTION_DOWN:
                    pointerCount = 1;
                    break;
                case MotionEvent.ACTION_UP:
                    pointerCount = 0;
                    break;
            }
            if(pointerCount > 1){
                disableMapGestures();
            } else if(pointerCount < 1){
                if(googleMap != null && !googleMap.getUiSettings().isScrollGesturesEnabled()){
                    handler.postDelayed(new MapGesturesEnabler(this), 500);
                }
            }
            // During a pinch, events go only to the scale detector and never reach the map itself.
            if (pointerCount > 1)
                return scaleDetector.onTouchEvent(event);
            return super.dispatchTouchEvent(event);
        } else {
            return super.dispatchTouchEvent(event);
        }
    }
}
