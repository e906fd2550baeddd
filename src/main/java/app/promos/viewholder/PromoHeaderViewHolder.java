/*
 * Binds a section header's title and subtitle. An empty subtitle is hidden rather than left blank.
 * Enabled and disabled headers fill the text the same way and differ only in color: enabled uses a
 * dark title over a grey subtitle, and disabled turns both red.
 */
package app.promos.viewholder;


import com.library.zomato.ordering.R;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.newpromos.view.model.PromoHeaderData;
import com.zomato.ui.lib.atom.ZTextView;

import app.utils.ResourceHelper;

public class PromoHeaderViewHolder extends RecyclerView.ViewHolder {
    /**
     * Both views are looked up once in the constructor and reused on every bind.
     */
    public ZTextView title;
    public ZTextView subtitle;


    public PromoHeaderViewHolder(View view) {
        super(view);
        title = view.findViewById(R.id.title);
        subtitle = view.findViewById(R.id.subtitle);
    }

    public void bind(PromoHeaderData data) {
        // The enabled flag picks only the colors. Text handling is the same in both branches.
        if(data.isEnabled()) {

            // An empty title clears the previous text, so a recycled holder shows no stale title.
            if(!TextUtils.isEmpty(data.getTitle())) {
                title.setText(data.getTitle());
            } else {
                title.setText(null);
            }

            // The subtitle's visibility is set on every bind. Without this, a recycled holder
            // could keep a hidden or visible state from an earlier header.
            if(!TextUtils.isEmpty(data.getSubtitle())) {
                subtitle.setVisibility(View.VISIBLE);
                subtitle.setText(data.getSubtitle());
            } else {
                subtitle.setVisibility(View.GONE);
            }

            // Colors are set after the text on every bind, so a holder reused from a disabled
            // header loses its red.
            title.setTextColor(ResourceHelper.getColor(R.color.sushi_black));
            subtitle.setTextColor(ResourceHelper.getColor(R.color.sushi_grey_500));
        } else {

            if(!TextUtils.isEmpty(data.getTitle())) {
                title.setText(data.getTitle());
            } else {
                title.setText(null);
            }

            if(!TextUtils.isEmpty(data.getSubtitle())) {
                subtitle.setVisibility(View.VISIBLE);
                subtitle.setText(data.getSubtitle());
            } else {
                subtitle.setVisibility(View.GONE);
            }

            // Disabled headers draw title and subtitle in the same red, whatever their text.
            title.setTextColor(ResourceHelper.getColor(R.color.sushi_red_500));
            subtitle.setTextColor(ResourceHelper.getColor(R.color.sushi_red_500));

        }
    }
}
