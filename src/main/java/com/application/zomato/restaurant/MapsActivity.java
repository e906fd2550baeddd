package com.application.zomato.restaurant;

import android.os.Bundle;

import com.application.zomato.restaurant.map.MapFragment;

import app.ui.base.BaseActivity;

/**
 * The restaurant map screen (RestaurantMapLauncher opens it): a MapFragment that gets the
 * launching intent's extras ("restaurant", and the timing, status, outlet and deep link texts
 * where given) as its arguments.
 */
public class MapsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            MapFragment fragment = new MapFragment();
            Bundle extras = getIntent().getExtras();
            fragment.setArguments(extras != null ? new Bundle(extras) : new Bundle());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
