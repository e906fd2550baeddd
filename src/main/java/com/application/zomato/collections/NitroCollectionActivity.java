package com.application.zomato.collections;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.ui.base.TrackedActivity;
import app.utils.ResourceHelper;

import androidx.fragment.app.FragmentTransaction;

public class NitroCollectionActivity extends TrackedActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558477);
        setToolbarTitle2(ResourceHelper.getString2(2131820548));
        Intent intent = getIntent();
        // Adds the fragment only on a fresh start; after recreation the fragment manager already
        // restores it, and adding it again would stack duplicates.
        if (savedInstanceState == null && intent != null) {
            Bundle parms = intent.getExtras();
            NitroCollectionFragment fragment = NitroCollectionFragment.Companion.newInstance(parms, null);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // Commits a transaction that places the collection fragment in the container, passing
            // the intent extras through.
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(2131363553, fragment);
            transaction.commit();
        }
    }
}
