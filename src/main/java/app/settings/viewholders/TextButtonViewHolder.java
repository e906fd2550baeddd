/*
 * Row holder caching the ZTextButton found by R.id.text_button, whose label and click listener the
 * adapter sets on every bind.
 */
package app.settings.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.ui.android.buttons.ZTextButton;

public class TextButtonViewHolder extends RecyclerView.ViewHolder {

    public ZTextButton button;

    public TextButtonViewHolder(View itemView) {
        super(itemView);
        button = (ZTextButton) itemView.findViewById(R.id.text_button);

    }
}
