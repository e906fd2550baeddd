/*
 * Recycler view holder that looks up its single savings text view once, at construction, so that
 * binding can set it directly.
 */
package app.combo.customisation.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public class SavingTextViewHolder extends RecyclerView.ViewHolder {

    public NitroTextView savingText;

    public SavingTextViewHolder(View itemView) {
        super(itemView);
        savingText = itemView.findViewById(R.id.saving_text);
    }
}
