/*
 * Hosts the order history screen. It sets up an untitled toolbar and, on first creation, adds one
 * order history fragment into the layout's fragment container, built from the launching intent's
 * extras.
 */
package com.library.zomato.ordering.order.history;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.library.zomato.ordering.R;

import app.ui.base.ToolbarActivity;
import app.utils.ListUtils;

import androidx.fragment.app.FragmentTransaction;

public class OrderHistoryActivity extends ToolbarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        setupToolbar("", true, 0, null);
        Intent startIntent = getIntent();
        // Skipped when state is being restored, because the fragment manager re-creates the
        // fragment added earlier; adding again would stack a second copy.
        if (savedInstanceState == null && startIntent != null) {
            OrderHistoryFragment orderHistoryFragment = OrderHistoryFragment.Companion
                    .create(ListUtils.parseArguments(startIntent.getExtras()));
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(R.id.fragment_container, orderHistoryFragment);
            transaction.commit();
        }
    }
}
