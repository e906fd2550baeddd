package booking.ui.actions;

import android.text.Editable;
import android.text.TextWatcher;

import com.zomato.android.book.fragments.SeatedBookFragment;

/**
 * Watches the seated page's other-reason text: with mandatory reasons, text typed for a chosen
 * "other" reason enables submit (updateSubmitState decides).
 */
public class ReasonTextWatcher implements TextWatcher {
    public final SeatedBookFragment seatedFragment;

    public ReasonTextWatcher(SeatedBookFragment seatedFragment) {
        this.seatedFragment = seatedFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        seatedFragment.updateSubmitState(seatedFragment.reasons);
    }
}
