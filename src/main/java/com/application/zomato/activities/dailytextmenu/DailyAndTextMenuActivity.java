/*
 * Hosts the daily and text menu screen. It sets the menu layout as its content view, builds a
 * DailyTextMenuViewModel from the intent extras plus a DailyMenuTabBinder tied to this activity,
 * and binds the view model into the layout. initViews reads both fields, so it depends on
 * createBinding and createViewModel having run first.
 */
package com.application.zomato.activities.dailytextmenu;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.lib.utils.rv.ViewModel;

import f.b.b.b.c0.f.binding.BindingViewModelActivity;
import app.main.features.databinding.ActivityDailyMenuBinding;
import f.c.a.g.dailytextmenu.DailyMenuTabBinder;
import f.c.a.g.dailytextmenu.DailyTextMenuViewModel;

import androidx.databinding.DataBindingUtil;

public class DailyAndTextMenuActivity extends BindingViewModelActivity {
    public static final int DEFAULT_MENU_INDEX = 0;
    public ActivityDailyMenuBinding binding;
    public DailyTextMenuViewModel viewModel;

    @Override
    public ViewDataBinding createBinding() {
        ActivityDailyMenuBinding menuBinding = (ActivityDailyMenuBinding) DataBindingUtil.setContentView(this, R.layout.activity_daily_menu);
        this.binding = menuBinding;
        return menuBinding;
    }

    @Override
    public ViewModel createViewModel(Bundle bundle) {
        // Unlike the buffet page, this one never passes null: a missing intent or missing extras
        // leave an empty Bundle.
        Bundle extras = new Bundle();
        if (!(getIntent() == null || getIntent().getExtras() == null)) {
            extras = getIntent().getExtras();
        }
        DailyMenuTabBinder dailyMenuTabBinder = new DailyMenuTabBinder(this);
        DailyTextMenuViewModel dailyTextMenuViewModel = new DailyTextMenuViewModel(extras, dailyMenuTabBinder);
        this.viewModel = dailyTextMenuViewModel;
        return dailyTextMenuViewModel;
    }

    @Override
    public void initViews() {
        this.binding.setViewModel(this.viewModel);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupToolbar("", true, 0, null);
    }
}
