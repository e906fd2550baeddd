/*
 * Shows one menu section as a fragment. The view model is built from the menu index found in the
 * fragment arguments, and the inflated layout is bound to it in onCreateView.
 */
package com.application.zomato.activities.dailytextmenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.application.zomato.R;
import com.zomato.ui.android.mvvm.viewmodel.fragment.ViewModelFragment;
import com.zomato.ui.lib.utils.rv.ViewModel;

import app.main.features.databinding.LayoutDailyMenuSectionsFragmentBinding;
import f.c.a.g.dailytextmenu.MenuSectionViewModel;

public class DailyAndTextMenuFragment extends ViewModelFragment {
    public LayoutDailyMenuSectionsFragmentBinding binding;
    public MenuSectionViewModel viewModel;

    @Override
    public ViewModel createViewModel(ViewModel.State state) {
        // getArguments() must be non-null here. A missing key gives Bundle's default of 0.
        MenuSectionViewModel menuSectionViewModel = new MenuSectionViewModel(getArguments().getInt("MENU_INDEX_BUNDLE_KEY"));
        this.viewModel = menuSectionViewModel;
        return menuSectionViewModel;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        LayoutDailyMenuSectionsFragmentBinding sectionsBinding = (LayoutDailyMenuSectionsFragmentBinding) DataBindingUtil.inflate(layoutInflater, R.layout.layout_daily_menu_sections_fragment, viewGroup, false, null);
        this.binding = sectionsBinding;
        // This binds whatever viewModel holds at this moment, so createViewModel has to run before
        // onCreateView or a null is bound.
        sectionsBinding.setViewModel(this.viewModel);
        return this.binding.getRoot();
    }
}
