/*
 * Extends the settings list fragment with a toolbar. onCreateView inflates the toolbar layout and
 * loads the items. It then finds the toolbar, sets its title from getToolbarTitle, wires the left
 * icon to a ToolbarBackClickListener, and applies the default toolbar colours. The list itself is
 * still built by the inherited onActivityCreated.
 */
package com.application.zomato.settings.generic.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.application.zomato.R;
import com.zomato.ui.android.toolbar.ZToolBar;

import app.ui.base.ToolbarActivity;
import app.settings.fragments.ToolbarBackClickListener;

public abstract class ListToolbarFragment extends ListFragment {
    // ToolBar
    public abstract String getToolbarTitle();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_toolbar_settings_list;
    }

    /**
     * Looks the toolbar up in rootView, so it works only after inflation. It throws a
     * RuntimeException when the layout has no toolbar id.
     */
    public ZToolBar findToolbar() {
        ZToolBar toolbar = rootView.findViewById(R.id.toolbar);
        if (toolbar == null) {
            throw new RuntimeException("Toolbar not found of given id");
        }
        return toolbar;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the fixed toolbar layout rather than calling getLayoutId(), so a subclass
        // overriding getLayoutId does not change what is inflated here.
        rootView = inflater.inflate(R.layout.fragment_toolbar_settings_list, container, false);
        loadUiData();
        View view = rootView;
        // rootView must be assigned before this call, because findToolbar searches it.
        ZToolBar toolBar = findToolbar();
        toolBar.setTitleString(getToolbarTitle());
        toolBar.setOnLeftIconClickListener(new ToolbarBackClickListener(this));
        ToolbarActivity.applyDefaultColors(toolBar);
        return view;
    }
}
