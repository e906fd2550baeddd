/*
 * Builds the account-settings list and passes it to AccountSettingsFragment under the "UI_DATA"
 * argument. The list holds a header, a change-email row and a delete-account row. readTriggerPage
 * takes the login type and privacy preferences from intent extras. onCreate then keeps loginType
 * in step with the cached user through a lifecycle-bound observer. A result code of 55 from any
 * screen launched here closes this activity as well.
 */
package com.application.zomato.settings.account.activities;

import android.content.Intent;
import android.os.Bundle;

import com.application.zomato.data.PrivacyPreferences;
import com.application.zomato.data.User;
import com.application.zomato.settings.account.fragments.AccountSettingsFragment;
import com.application.zomato.settings.generic.data.NitroListItemData;
import com.application.zomato.settings.generic.data.NitroPageHeaderData;
import com.application.zomato.settings.generic.fragments.ListFragment;
import com.application.zomato.user.usermanager.UserManager;

import app.analytics.AnalyticsTracker;
import app.utils.ResourceHelper;
import app.settings.base.activities.BaseSettingsActivity;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import com.application.zomato.R;

public class AccountSettingsActivity extends BaseSettingsActivity {
    /**
     * Set first from the intent extra, then overwritten each time the cached user emits a non-null
     * user, so the latest user's value wins.
     */
    public String loginType;
    public PrivacyPreferences privacyPreferences;

    @Override
    public String getPageTitle() {
        return "AccountSettings";
    }

    @Override
    public void readTriggerPage() {
        super.readTriggerPage();

        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras.containsKey("LOGIN_TYPE")) {
                loginType = extras.getString("LOGIN_TYPE");
            }

            if (getIntent().getExtras().containsKey("PRIVACY_PREFERENCES")) {
                // If the key is missing the field stays null; otherwise the parcelable is cast to
                // PrivacyPreferences.
                privacyPreferences = (PrivacyPreferences) getIntent().getParcelableExtra("PRIVACY_PREFERENCES");
            }
        }
    }

    @Override
    public ListFragment createFragment() {
        Bundle bundle = new Bundle();
        ArrayList list = new ArrayList<>();

        list.add(new NitroPageHeaderData(ResourceHelper.getString(R.string.account_settings_title),""));
        NitroListItemData changeEmailItemData = new NitroListItemData(
                ResourceHelper.getString(R.string.change_email),
                "",
                1);
        // Only this row is marked checked; both rows show an arrow.
        changeEmailItemData.checked = true;
        changeEmailItemData.showArrow = true;
        list.add(changeEmailItemData);
        NitroListItemData dataPrivacyItem = new NitroListItemData(
                ResourceHelper.getString(R.string.delete_account),
                "",
                3);
        dataPrivacyItem.showArrow = true;
        list.add(dataPrivacyItem);
        // With the raw ArrayList the compiler does not check element types, so every element added
        // must be Parcelable for the bundle to be written.
        bundle.putParcelableArrayList("UI_DATA", list);

        AccountSettingsFragment fragment = new AccountSettingsFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public String getToolbarTitle() {
        return "";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked; any request code that returns 55 finishes this screen.
        if (resultCode == 55) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.trackEvent("Account settings load",triggerPage, "", "", "");
        // The observer is bound to this activity's lifecycle; null emissions leave loginType as it
        // was.
        UserManager.INSTANCE.getCachedUser().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                User user = (User) o;
                if(user!=null) {
                    loginType = user.getLoginType();
                }
            }
        });
    }
}
