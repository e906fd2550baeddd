/*
 * Holder for rows whose whole view is a NitroTextView; passing any other view class fails the cast
 * here.
 */
package app.settings.viewholders;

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
