/*
 * Uses a settings list layout that also holds a loading view; showLoader hides the list and shows
 * that loading view.
 */
package com.application.zomato.settings.generic.fragments;

import android.view.View;

import com.application.zomato.R;

public abstract class LoaderListFragment extends ListFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings_list_loader;
    }

    /**
     * Requires rootView to be inflated and to contain both the recyclerView and loading_view ids.
     */
    public void showLoader() {
        rootView.findViewById(R.id.recyclerView).setVisibility(View.GONE);
        rootView.findViewById(R.id.loading_view).setVisibility(View.VISIBLE);
    }
}
