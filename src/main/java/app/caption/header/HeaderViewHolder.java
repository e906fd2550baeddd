/*
 * Holds a section header row with a title, an optional subtitle, an optional action label and a
 * separator, and fills them from a HeaderRvData on each bind. Views are looked up once in the
 * constructor and reused across binds.
 */
package app.caption.header;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.R;
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData;

public class HeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public TextView actionView;
    public final View separator;

    public HeaderViewHolder(final View itemView) {
        this(itemView, null);
    }

    /**
     * The click listener attaches only to the action view; passing null, as the one-argument
     * constructor does, leaves it without one.
     */
    public HeaderViewHolder(final View itemView, final View.OnClickListener listener) {
        super(itemView);
        titleView = itemView.findViewById(R.id.section_title);
        subtitleView = itemView.findViewById(R.id.section_subtitle);
        actionView = itemView.findViewById(R.id.header_action);
        separator = itemView.findViewById(R.id.section_subtitle_separator);
        if (listener != null) {
            actionView.setOnClickListener(listener);
        }

    }

    public void bind(final HeaderRvData data) {
        // A null data object changes nothing, so a recycled row keeps whatever the previous bind
        // showed.
        if (data != null) {
            titleView.setText(data.title);
            if (TextUtils.isEmpty(data.subtitle)) {
                subtitleView.setVisibility(View.GONE);
            } else {
                subtitleView.setVisibility(View.VISIBLE);
                subtitleView.setText(data.subtitle);
            }
            if (TextUtils.isEmpty(data.caption)) {
                actionView.setVisibility(View.GONE);
            } else {
                actionView.setVisibility(View.VISIBLE);
                actionView.setText(data.caption);
            }
            // The color applies even when the action view is hidden.
            actionView.setTextColor(data.color);

            separator.setVisibility(data.highlighted ? View.VISIBLE : View.GONE);
        }
    }
}
