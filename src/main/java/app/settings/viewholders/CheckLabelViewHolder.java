/*
 * Row holder that looks up the check label once at creation so each bind reaches it without
 * another findViewById.
 */
package app.settings.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.ui.android.buttonsNew.ZCheckLabel;

public class CheckLabelViewHolder extends RecyclerView.ViewHolder {

	public ZCheckLabel checkLabel;

	public CheckLabelViewHolder(View itemView) {
		super(itemView);
		checkLabel = (ZCheckLabel) itemView.findViewById(R.id.check_label);
	}

}
