/*
 * Handles taps on the account settings list. It hands itself to the list as its callback and, when
 * hosted by AccountSettingsActivity, turns item 1 into the change-email screen and item 3 into the
 * delete-account screen, copying the login type or privacy preferences that the activity holds
 * into the launched intents.
 */
package com.application.zomato.settings.account.fragments;

import android.content.Intent;
import android.os.Parcelable;

import com.application.zomato.settings.account.accountDeletion.activities.DeleteAccountActivity;
import com.application.zomato.settings.account.activities.AccountSettingsActivity;
import com.application.zomato.settings.account.activities.ChangeEmailActivity;
import com.application.zomato.settings.generic.data.NitroListItemData;
import com.application.zomato.settings.generic.fragments.ListFragment;

import app.settings.callbacks.ItemClickListener;
import app.settings.callbacks.SettingsCallback;

public class AccountSettingsFragment extends ListFragment implements ItemClickListener {
    @Override
    public SettingsCallback createAdapter() {
        return this;
    }

    @Override
    public void onItemClicked(NitroListItemData item) {
        if (item == null) {
            return;
        }
        // loginType and privacyPreferences are read from the host, so with any other host a click
        // does nothing.
        if (!(context instanceof AccountSettingsActivity)) {
            return;
        }
        AccountSettingsActivity activity = (AccountSettingsActivity) context;
        // Ids other than 1 and 3 fall through and do nothing.
        switch (item.itemId) {
            case 1 : {
                Intent intent = new Intent(activity, ChangeEmailActivity.class);
                intent.putExtra("LOGIN_TYPE", activity.loginType);
                intent.putExtra("trigger_page", "Account Settings");
                activity.startActivity(intent);
                break;
            }
            case 3: {
                Intent intent = new Intent(activity, DeleteAccountActivity.class);
                intent.putExtra("trigger_page", "Account Settings");
                // The cast picks the Parcelable overload of putExtra.
                intent.putExtra("PRIVACY_PREFERENCES", (Parcelable) activity.privacyPreferences);
                // Started for a result under request code 1, which the host activity receives
                // back.
                activity.startActivityForResult(intent, 1);
                break;
            }
        }
    }
}
