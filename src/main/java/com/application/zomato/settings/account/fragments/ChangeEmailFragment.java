/*
 * List screen whose createAdapter returns null, so it supplies no settings callback of its own.
 */
package com.application.zomato.settings.account.fragments;

import com.application.zomato.settings.generic.fragments.ListFragment;

import app.settings.callbacks.SettingsCallback;

public class ChangeEmailFragment extends ListFragment {
    @Override
    public SettingsCallback createAdapter() {
        return null;
    }
}
