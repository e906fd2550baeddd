/*
 * Opens TelveRiaActivity from the personal details fragment when the bound view is clicked.
 * Starting it through the fragment with request code 1037 means the result is delivered back to
 * that fragment under that code.
 */
package app.personaldetails;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.library.zomato.ordering.personaldetails.PersonalDetailsFragment;
import com.zomato.ui.android.telveria.TelveRiaActivity;

import java.util.Objects;

public final class CountryPickerClickListener implements View.OnClickListener {
    public final PersonalDetailsFragment fragment;

    @Override
    public final void onClick(View v) {
        Fragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        fragment.startActivityForResult(new Intent(fragment.getActivity(), TelveRiaActivity.class), 1037);
    }

    public CountryPickerClickListener(PersonalDetailsFragment fragment2) {
        this.fragment = fragment2;
    }
}
