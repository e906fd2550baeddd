/*
 * A singleton animates a route on a Google Map with two polylines, a light blue background and a
 * blue foreground. animateRoute stops any earlier run and removes its lines, then runs a first
 * stage once. In that stage the foreground grows point by point along the route and is then
 * trimmed away from its start. When it ends, a second stage fades the foreground from light blue
 * to blue, trims it again and restarts itself after each run. removeAll stops both stages, removes
 * the lines and clears the singleton, so the next getInstance builds a new one.
 */
package com.library.zomato.ordering.crystal.data;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.library.zomato.ordering.R;
import com.zomato.commons.ZLatLng;

import app.utils.ResourceHelper;

import java.util.List;

public class MapAnimator {
    /**
     * Timing: the first stage takes 1600 + 2000 = 3600 ms; each second-stage loop waits 400 ms,
     * then takes 1200 + 2000 = 3600 ms.
     */
    private static final int ANIMATION_DELAY = 400;
    private static final int COLOR_ANIMATION_DURATION = 1200;
    private static final int FOREGROUND_ANIMATION_DURATION = 1600;
    private static final int PERCENTAGE_ANIMATION_DURATION = 2000;
    private static MapAnimator mapAnimator;
    /**
     * Colors are resolved once, at class load: sushi_blue_200 at 50% alpha, and sushi_blue_600.
     */
    private static final int LIGHT_BLUE = ResourceHelper.getColorWithAlpha(R.color.sushi_blue_200, 0.5f);
    private static final int BLUE = ResourceHelper.getColor3(R.color.sushi_blue_600);
    private Polyline backgroundPolyline;
    private Polyline foregroundPolyline;
    private PolylineOptions optionsForeground;
    private AnimatorSet firstRunAnimSet;
    private AnimatorSet secondLoopRunAnimSet;

    private MapAnimator() {
    }

    public static MapAnimator getInstance() {
        if (mapAnimator == null) {
            mapAnimator = new MapAnimator();
        }
        return mapAnimator;
    }


    public void animateRoute(final GoogleMap googleMap, List<ZLatLng> latLngList) {

        // A null or empty route returns before anything is touched, so a running animation and its
        // lines stay as they are.
        if (latLngList == null || latLngList.size() == 0)
            return;

        //Create forward animation single time
        if (firstRunAnimSet == null) {
            firstRunAnimSet = new AnimatorSet();
        } else {
            // The old sets are stopped with their listeners removed before new ones are built, so
            // the old loop cannot restart alongside the new run.
            firstRunAnimSet.removeAllListeners();
            firstRunAnimSet.end();
            firstRunAnimSet.cancel();
            firstRunAnimSet = new AnimatorSet();
        }

        //Create loop Animation
        if (secondLoopRunAnimSet == null) {
            secondLoopRunAnimSet = new AnimatorSet();
        } else {
            secondLoopRunAnimSet.removeAllListeners();
            secondLoopRunAnimSet.end();
            secondLoopRunAnimSet.cancel();
            secondLoopRunAnimSet = new AnimatorSet();
        }

        // Lines from an earlier call are removed from the map so repeated calls do not stack
        // lines.
        if (foregroundPolyline != null) foregroundPolyline.remove();
        if (backgroundPolyline != null) backgroundPolyline.remove();


        //Create backgroundPolyline
        backgroundPolyline = googleMap.addPolyline(new PolylineOptions().add(latLngList.get(0).a()).color(LIGHT_BLUE).width(8));

        //Create foreground Polyline
        optionsForeground = new PolylineOptions().add(latLngList.get(0).a()).color(BLUE).width(8);
        // Both lines start with only the first route point; the background stays at that point
        // until the forward pass ends.
        foregroundPolyline = googleMap.addPolyline(optionsForeground);


        //1. Foreground shrinks from the start of the route
        ValueAnimator percentageCompletion = ValueAnimator.ofInt(0, 100);
        percentageCompletion.setDuration(PERCENTAGE_ANIMATION_DURATION);
        percentageCompletion.setInterpolator(new DecelerateInterpolator());
        percentageCompletion.addUpdateListener(animation -> {
            //Drop the leading part of the background route and show the rest as foreground
            List<LatLng> latLng = MapAnimator.this.backgroundPolyline.getPoints();
            float stageRatio = ((Integer) animation.getAnimatedValue()).floatValue() / 100.0f;
            // The cast truncates: with 50 points and value 40, the ratio is 0.4 and the index is
            // 20, so points 20 to 49 remain; at value 100 every point is cleared.
            int newStartingIndex = (int) (stageRatio * latLng.size());
            latLng.subList(0, newStartingIndex).clear();
            MapAnimator.this.foregroundPolyline.setPoints(latLng);
        });
        percentageCompletion.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //Foreground covers the whole route again in light blue
                MapAnimator.this.foregroundPolyline.setColor(LIGHT_BLUE);
                // This listener belongs to the trim animator itself, so it fires after the trim in
                // either stage and restores a full light blue line for the next color fade.
                MapAnimator.this.foregroundPolyline.setPoints(MapAnimator.this.backgroundPolyline.getPoints());
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        //2. Color changes from LIGHT_BLUE to BLUE
        ValueAnimator colorAnim = ValueAnimator.ofObject(new ArgbEvaluator(), LIGHT_BLUE, BLUE);
        colorAnim.setInterpolator(new AccelerateInterpolator());
        colorAnim.setDuration(COLOR_ANIMATION_DURATION);
        // Only the foreground line changes color; the background keeps LIGHT_BLUE.
        colorAnim.addUpdateListener(animation -> this.foregroundPolyline.setColor((Integer) animation.getAnimatedValue()));

        //3. Increase Startpoint to move forward
        ObjectAnimator routeIncreaseForward = ObjectAnimator.ofObject(this, "routeIncreaseForward", new RouteEvaluator(), latLngList.toArray());
        routeIncreaseForward.setInterpolator(new AccelerateDecelerateInterpolator());
        routeIncreaseForward.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            // The background gets the fully grown line so that the trim that follows drops points
            // from the whole route rather than from the single starting point.
            @Override
            public void onAnimationEnd(Animator animation) {
                //Background takes over the full route drawn by the foreground
                MapAnimator.this.backgroundPolyline.setPoints(MapAnimator.this.foregroundPolyline.getPoints());
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        routeIncreaseForward.setDuration(FOREGROUND_ANIMATION_DURATION);

        //Set up First Stage
        firstRunAnimSet.playSequentially(routeIncreaseForward, percentageCompletion);

        //The first stage runs once, then hands over to the repeating second stage
        firstRunAnimSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                secondLoopRunAnimSet.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        //Set up Second Stage
        secondLoopRunAnimSet.playSequentially(colorAnim, percentageCompletion);

        //Add delay between second stages
        secondLoopRunAnimSet.setStartDelay(ANIMATION_DELAY);

        secondLoopRunAnimSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Restarting from its own end callback makes the second stage repeat until its
                // listeners are removed, waiting the start delay before each run.
                secondLoopRunAnimSet.start();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        firstRunAnimSet.start();
    }

    //Stops all animations and removes the polylines
    public void removeAll() {

        if (firstRunAnimSet != null) {
            // Listeners are removed before end() so that the end callbacks don't start the loop
            // again.
            firstRunAnimSet.removeAllListeners();
            firstRunAnimSet.end();
            firstRunAnimSet.cancel();
        }

        if (secondLoopRunAnimSet != null) {
            secondLoopRunAnimSet.removeAllListeners();
            secondLoopRunAnimSet.end();
            secondLoopRunAnimSet.cancel();
        }

        if (backgroundPolyline != null) {
            backgroundPolyline.remove();
        }

        if (foregroundPolyline != null) {
            foregroundPolyline.remove();
        }

        if (optionsForeground != null) {
            optionsForeground = null;
        }

        // Clearing the static reference makes getInstance create a new MapAnimator; a caller
        // holding the old instance keeps a stopped one.
        mapAnimator = null;

    }

    //Called by the routeIncreaseForward animator; appends a point to the foreground line
    public void setRouteIncreaseForward(LatLng latLng) {
        // Reads the foreground points, appends one and writes the list back; foregroundPolyline
        // must already have been created by animateRoute.
        List<LatLng> points = foregroundPolyline.getPoints();
        points.add(latLng);
        foregroundPolyline.setPoints(points);
    }
}
