/*
 * Row holder that caches the edit-text view, found by R.id.edit_text, for the adapter to fill and
 * attach a watcher to.
 */
package app.settings.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

public class EditTextViewHolder extends RecyclerView.ViewHolder {

	public ZEditTextFinal editText;

    public EditTextViewHolder(View itemView) {
        super(itemView);
		editText = (ZEditTextFinal) itemView.findViewById(R.id.edit_text);
    }

}
