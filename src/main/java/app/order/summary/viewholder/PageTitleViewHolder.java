package app.order.summary.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

/**
 * View holder for page title texts.
 */
public class PageTitleViewHolder extends RecyclerView.ViewHolder {

    public NitroTextView titleText;
    public NitroTextView subtitleText;

    /**
     * View holder constructor.
     *
     * @param itemView - item view
     */
    public PageTitleViewHolder(View itemView) {
        super(itemView);
        // Both titles are only looked up here; text and visibility are set by the binding code.
        titleText = itemView.findViewById(R.id.page_title);
        subtitleText = itemView.findViewById(R.id.page_subtitle);
    }
}
