/*
 * Switches the loader list fragment to a layout with a no-content area, leaving subclasses to
 * decide how showNoContentView displays it.
 */
package com.application.zomato.settings.generic.fragments;

import com.application.zomato.R;

public abstract class LoaderListNoContentViewFragment extends LoaderListFragment {

    public abstract void showNoContentView();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings_list_loader_no_content;
    }
}
