package app.client.main.profile;

import android.text.Editable;
import android.text.TextWatcher;

import app.feed.post.EditProfileViewModel;

/**
 * Watches the edit-profile name field: saving is on while the typed name differs from the loaded one.
 */
public class UsernameTextWatcher implements TextWatcher {

    public final EditProfileViewModel viewModel;

    public UsernameTextWatcher(EditProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        viewModel.setSaving(!s.toString().equals(viewModel.username));
    }
}
