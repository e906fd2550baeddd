package app.client.main.profile;

import android.text.Editable;
import android.text.TextWatcher;

import app.feed.post.EditProfileViewModel;

/**
 * Watches the edit-profile handle (vanity URL) field: saving is on while it differs from the loaded one.
 */
public class UserUrlTextWatcher implements TextWatcher {

    public final EditProfileViewModel viewModel;

    public UserUrlTextWatcher(EditProfileViewModel viewModel) {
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
        viewModel.setSaving(!s.toString().equals(viewModel.vanityUrl));
    }
}
