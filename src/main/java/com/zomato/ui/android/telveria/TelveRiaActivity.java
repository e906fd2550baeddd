/*
 * Opens the country chooser screen. It sets the layout and toolbar, wraps the root view in
 * TelveRiaViews and gives the search field a rounded background. It then asks a TelveRiaPresenter
 * for the country list, both on open and when the empty-state view's refresh is tapped.
 */
package com.zomato.ui.android.telveria;

import android.os.Bundle;
import android.view.View;

import app.telveria.TelveRiaListener;
import app.telveria.TelveRiaPresenter;
import app.telveria.TelveRiaViews;
import app.telveria.adapter.CountryAdapter;
import app.ui.base.ToolbarActivity;
import app.utils.ResourceHelper;

import com.zomato.ui.android.R;
import com.zomato.ui.android.utils.ViewUtils;

public class TelveRiaActivity extends ToolbarActivity implements TelveRiaListener {

    public TelveRiaViews views;
    public TelveRiaPresenter presenter;
    public CountryAdapter listAdapter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_country_chooser);
        setupToolbar("", true, 0, null);

        views = new TelveRiaViews(findViewById(R.id.root));
        ViewUtils.setRoundedBackground(views.searchEdit,
                ResourceHelper.getColor(R.color.color_background_new), ResourceHelper.getDimensionPixelSize(R.dimen.corner_radius));

        // The listener reads presenter at tap time; presenter is assigned below, before onCreate
        // returns.
        views.noContentView.setOnRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.fetchCountries();
            }
        });

        presenter = new TelveRiaPresenter(this);
        getIntent().getExtras();
        presenter.fetchCountries();

    }
}
