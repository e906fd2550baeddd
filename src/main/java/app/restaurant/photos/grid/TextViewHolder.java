/*
 * RecyclerView holder whose item view must itself be a NitroTextView; the constructor casts it and
 * keeps it.
 */
package app.restaurant.photos.grid;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public class TextViewHolder extends RecyclerView.ViewHolder {
    public NitroTextView textView;

    public TextViewHolder(View itemView) {
        super(itemView);
        textView = (NitroTextView) itemView;
    }
}
