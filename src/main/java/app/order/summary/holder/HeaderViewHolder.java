/*
 * Holds a section header row and keeps the header text view found by id, so binding can set the
 * text without another lookup.
 */
package app.order.summary.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public class HeaderViewHolder extends RecyclerView.ViewHolder {
    public NitroTextView headerText;

    public HeaderViewHolder(View view) {
        super(view);
        this.headerText = (NitroTextView) view.findViewById(R.id.header_text);
    }
}
