/*
 * Watches a text field and, after each edit, pushes a has-text flag and the raw length into the
 * view model. Saving is enabled only when the text differs from the view model's stored bio.
 */
package app.feed.post;

import android.text.Editable;
import android.text.TextWatcher;

public class ProfileTextWatcher implements TextWatcher {

    public final EditProfileViewModel viewModel;

    public ProfileTextWatcher(EditProfileViewModel viewModel) {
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
        viewModel.hasText = s.toString().trim().length() > 0;
        viewModel.notifyPropertyChanged(637);
        viewModel.textLength = s.length();
        viewModel.notifyPropertyChanged(161);
        // The comparison is exact, not trimmed: with bio "hi", typing "hi " enables saving.
        viewModel.setSaving(!s.toString().equals(viewModel.bio));
    }
}
