/*
 * Row holder caching a ZUKButton, looked up by R.id.uk_button unless another id is given.
 */
package app.settings.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.ui.android.buttons.ZUKButton;

public class UkButtonViewHolder extends RecyclerView.ViewHolder {

	public ZUKButton button;

	public UkButtonViewHolder(View itemView) {
		super(itemView);
		button = (ZUKButton) itemView.findViewById(R.id.uk_button);
	}

	/**
	 * Variant for layouts that give the button a different id; a wrong id leaves button null.
	 */
	public UkButtonViewHolder(View itemView, int id) {
		super(itemView);
		button = (ZUKButton) itemView.findViewById(id);
	}

}
