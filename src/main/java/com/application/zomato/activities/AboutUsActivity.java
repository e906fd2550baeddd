/*
 * Shows a static about screen whose two rows open a web page in WebViewActivity. onCreate inflates
 * the layout through data binding, binds a page header and an empty view model, and makes this
 * activity the click listener for both rows. onClick then picks the page by the clicked view's id
 * and appends the device language to the address. The navigation drawer is locked closed, so it
 * can't be opened on this screen.
 */
package com.application.zomato.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import androidx.databinding.DataBindingUtil;
import app.ui.base.TrackedActivity;
import app.ui.binding3.AboutUsBinding;
import ui.pageheader.PageHeaderViewModel;
import app.utils.ResourceHelper;
import app.util2.CommonHelpers;
import com.application.zomato.R;
import com.library.zomato.ordering.webview.WebViewActivity;
import com.zomato.ui.lib.utils.rv.ViewModel;

import java.util.Locale;

public class AboutUsActivity extends TrackedActivity implements View.OnClickListener {
    public AboutUsBinding binding;


    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }


    @Override
    public void onClick(View v) {
        // Dispatch is by view id: title_item opens the open-source page and subtitle_item opens
        // the terms page. Any other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.title_item: {
                String title = getResources().getString(R.string.opensource);
                // The device's default language code is appended after the lang parameter,
                // followed by a user_lang_change flag. For a French locale the address ends in
                // "lang=fr&user_lang_change=1". The resource title is passed along as the web
                // view's title.
                Intent intent = WebViewActivity.newIntent(AboutUsActivity.this,
                        CommonHelpers.newBuilderWithString("https://www.app.example/open_source?isApp=1&lang=")
                                .append(Locale.getDefault().getLanguage())
                                .append("&user_lang_change=1").toString(), title);
                startActivity(intent);
                break;
            }
            case R.id.subtitle_item: {
                String title = getResources().getString(R.string.terms_of_use);

                Intent intent = WebViewActivity.newIntent(AboutUsActivity.this,
                        CommonHelpers.newBuilderWithString("https://www.app.example/conditions?isApp=1&lang=")
                                .append(Locale.getDefault().getLanguage())
                                .append("&user_lang_change=1").toString(), title);
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and sets it as the content view in one step. The binding is kept in
        // a field so the bound views can be reached after onCreate.
        binding = (AboutUsBinding) DataBindingUtil.setContentView(this, R.layout.activity_about_us);

        // The header gets only a title, from a string resource. Its other two arguments are null.
        PageHeaderViewModel pageHeaderViewModel2 = new PageHeaderViewModel(ResourceHelper.getString2(R.string.about_us), null, null);
        binding.setPageModel(pageHeaderViewModel2);

        AboutUsViewModel aboutUsViewModel = new AboutUsViewModel();
        binding.setAboutUsModel(aboutUsViewModel);

        final DrawerLayout drawerLayout = binding.drawerLayout;
        setupToolbar("", true, 0, null);


        // Both rows route to this activity's onClick, which tells them apart by id.
        binding.subtitleItem.setOnClickListener(this);
        binding.titleItem.setOnClickListener(this);

        binding.rootLayout.setVisibility(View.GONE);

        // LOCK_MODE_LOCKED_CLOSED keeps the drawer shut and ignores swipe gestures.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

    }

    /**
     * Empty model. It only fills the layout's aboutUsModel binding variable.
     */
    public static class AboutUsViewModel extends ViewModel{
    }
}
