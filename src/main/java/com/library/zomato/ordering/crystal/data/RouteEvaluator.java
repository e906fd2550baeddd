/*
 * TypeEvaluator for MapAnimator's forward route animator: for each frame it builds a new ZLatLng
 * from the start point, the end point and the fraction, combining each coordinate through
 * CommonHelpers.scaleAndOffset.
 */
package com.library.zomato.ordering.crystal.data;

import android.animation.TypeEvaluator;

import com.zomato.commons.ZLatLng;

import app.util2.CommonHelpers;

public class RouteEvaluator implements TypeEvaluator<ZLatLng> {

    @Override
    public ZLatLng evaluate(float fraction, ZLatLng startValue, ZLatLng endValue) {
        double lat = CommonHelpers.scaleAndOffset(endValue.a, startValue.a, (double) fraction, startValue.a);
        double lng = CommonHelpers.scaleAndOffset(endValue.b, startValue.b, (double) fraction, startValue.b);
        return new ZLatLng(lat, lng);
    }
}
