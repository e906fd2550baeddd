/*
 * Text watcher for an edit-text row: each change is copied into the bound item's text field, then
 * the new string is reported to the EditTextListener if one was given.
 */
package app.settings.viewholders;

import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;

import com.application.zomato.settings.generic.data.EditTextItem;

import app.settings.callbacks.EditTextListener;

public class EditTextWatcher implements TextWatcher {

	public final EditTextItem item;
	public final EditTextListener listener;

	public EditTextWatcher(EditTextViewHolder holder, EditTextItem item, EditTextListener listener) {
        this.item = item;
        this.listener = listener;
    }

	/**
	 * Runs on every change to the field's text, so the item holds the latest value even when no
	 * callback is set.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        item.text = new SpannableString(text == null ? "" : text);
		if (listener != null) {
			listener.onEditTextChanged(item, s.toString());
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void afterTextChanged(Editable editable) {}
}
