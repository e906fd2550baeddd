/*
 * Screen that shows collections: it sets a toolbar title and places a NitroCollectionFragment,
 * built from the launching intent's extras, into the fragment container.
 */
package com.application.zomato.collections;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.ui.base.TrackedActivity;
import app.utils.ResourceHelper;

import androidx.fragment.app.FragmentTransaction;
import com.application.zomato.R;

public class NitroCollectionActivity extends TrackedActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        setToolbarTitle2(ResourceHelper.getString2(R.string.Collections));
        Intent intent = getIntent();
        // Adds the fragment only on first creation; after a recreation the FragmentManager
        // restores the earlier fragment, and adding again would put a second one on top.
        if (savedInstanceState == null && intent != null) {
            Bundle parms = intent.getExtras();
            NitroCollectionFragment fragment = NitroCollectionFragment.Companion.newInstance(parms, null);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }
}
