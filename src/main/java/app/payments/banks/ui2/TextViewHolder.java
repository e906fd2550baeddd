/*
 * Holds a plain text row; textView is set only when the root view is itself a NitroTextView,
 * otherwise it stays null and binders must check.
 */
package app.payments.banks.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public class TextViewHolder extends RecyclerView.ViewHolder {
    public NitroTextView textView;

    public TextViewHolder(View itemView) {
        super(itemView);
        if(itemView instanceof NitroTextView) {
            textView = (NitroTextView) itemView;
        }
    }
}
