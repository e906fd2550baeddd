package app.modules.booking.core.actions;

import android.text.Editable;
import android.text.TextWatcher;

import com.zomato.android.book.fragments.CancelBookFragment;

/**
 * Re-checks whether the cancel button may be enabled each time the "other reason" text changes,
 * since a selected non-normal reason needs that text.
 */
public class OtherReasonTextWatcher implements TextWatcher {

    public final CancelBookFragment fragment;

    public OtherReasonTextWatcher(CancelBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.updateSubmitState(fragment.reasons);
    }
}
