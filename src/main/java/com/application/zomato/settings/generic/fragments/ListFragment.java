/*
 * Shows a list of settings items in a RecyclerView as a base fragment. onAttach stores the
 * context. onCreateView inflates the layout returned by getLayoutId and loads the item list from
 * the arguments. onActivityCreated, which the fragment lifecycle runs after onCreateView, then
 * builds the list: it sets a linear layout manager, creates a SettingsAdapter from the subclass's
 * createAdapter callback, and hands it the items. Subclasses change the screen by overriding
 * getLayoutId; the layout must contain a recyclerView id whenever items are present.
 */
package com.application.zomato.settings.generic.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.activities.baseActivites.ZFragment;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;

import app.utils.ResourceHelper;
import app.settings.adapter.SettingsAdapter;
import app.settings.callbacks.SettingsCallback;

import java.util.List;

public abstract class ListFragment extends ZFragment {

    public RecyclerView recyclerView;
    public SettingsAdapter adapter;
    public Context context;
    public List<CustomRecyclerViewData> items;
    public View rootView;

    /**
     * Subclasses override this to swap layouts. Any returned layout needs a view with id
     * recyclerView, or onActivityCreated throws once items are loaded.
     */
    public int getLayoutId() {
        return R.layout.fragment_settings_list;
    }

    /**
     * Items come from the "UI_DATA" parcelable list in the arguments. When there are no arguments
     * or no such key, items keep their previous value, which is null on a fresh instance.
     */
    public void loadUiData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("UI_DATA")) {
                items = arguments.getParcelableArrayList("UI_DATA");
            }
            if (arguments.containsKey("BACKGROUND_COLOR")) {
                arguments.getInt("BACKGROUND_COLOR");
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When the view was never inflated nothing is set up. When items is null only the root
        // background is set, and no adapter is created.
        if (rootView != null) {
            rootView.setBackgroundColor(ResourceHelper.getColor3(R.color.color_white));

            if(items != null) {
                recyclerView = rootView.findViewById(R.id.recyclerView);
                // The chosen layout must contain the recyclerView id; without it this fails fast
                // instead of crashing later on a null view.
                if (recyclerView == null) {
                    throw new RuntimeException("Recycler view not found.");
                }
                recyclerView.setBackgroundColor(ResourceHelper.getColor3(R.color.color_white));
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                // The adapter uses the context kept from onAttach, plus the SettingsCallback the
                // subclass supplies.
                adapter = new SettingsAdapter(context, createAdapter());
                recyclerView.setAdapter(adapter);
                // Items are handed over only after the adapter is attached to the RecyclerView.
                adapter.setItems(items);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        loadUiData();
        return rootView;
    }

    /**
     * Subclasses supply the SettingsCallback passed to SettingsAdapter. It is called once per
     * onActivityCreated, and only when items exist.
     */
    public abstract SettingsCallback createAdapter();

    @Override
    public void onDestroy() {
        // Drops the context reference stored in onAttach before the superclass tears the fragment
        // down.
        context = null;
        super.onDestroy();
    }
}
