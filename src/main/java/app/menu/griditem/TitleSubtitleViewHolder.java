/*
 * Holds the title, subtitle and change button of a title-and-subtitle row. When a callback is
 * given, it makes the whole row clickable through a ComboItemClickListener.
 */
package app.menu.griditem;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

@Deprecated
public class TitleSubtitleViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VIEW_TYPE = 0;
    public View rootView;

    public NitroTextView titleView;
    public NitroTextView subtitleView;
    public ZTextButton changeButton;

    public TitleSubtitleViewHolder(View convertView, ItemClickCallback callback) {
        super(convertView);
        rootView = convertView;
        titleView = (NitroTextView) convertView.findViewById(R.id.title);
        subtitleView = (NitroTextView) convertView.findViewById(R.id.subtitle);
        changeButton = (ZTextButton) convertView.findViewById(R.id.change);
        // A null callback leaves the row without any click listener on its root view.
        if (callback != null) {
            rootView.setOnClickListener(new ComboItemClickListener(callback));
        }
    }

    /**
     * ItemClickCallback declares no methods; in this code it serves only as the type handed to
     * ComboItemClickListener.
     */
    public interface ItemClickCallback {

    }

}
