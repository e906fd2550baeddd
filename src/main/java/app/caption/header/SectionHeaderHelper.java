/*
 * Wraps an inflated section header view. It finds the title, subtitle, action button and
 * separator, hides the separator once at setup, and on each bind shows or hides the title and
 * subtitle depending on whether their text is empty.
 */
package app.caption.header;

import android.text.TextUtils;
import android.view.View;

import com.zomato.ui.android.R;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.lib.atom.ZButton;
import com.zomato.ui.lib.atom.ZTextView;

public class SectionHeaderHelper {
    public View itemView;
    public ZTextView titleView;
    public ZTextView subtitleView;
    public ZButton actionButton;
    public NitroZSeparator separator;

    public SectionHeaderHelper(final View itemView) {
        this(itemView, null);
    }

    /**
     * Construction alone hides the separator and bind never touches it, so it stays hidden unless
     * a caller shows it through the public field.
     */
    public SectionHeaderHelper(final View itemView, final View.OnClickListener listener) {
        this.itemView = itemView;
        titleView = itemView.findViewById(R.id.section_title);
        subtitleView = itemView.findViewById(R.id.section_subtitle);
        actionButton = itemView.findViewById(R.id.header_action);

        separator = itemView.findViewById(R.id.section_subtitle_separator);
        separator.setVisibility(View.GONE);

        // With a null listener the action button keeps whatever click handling the layout gave it.
        if (listener != null) {
            actionButton.setOnClickListener(listener);
        }
    }

    /**
     * An empty title hides the title view, and a non-empty title sets it back to visible.
     * If the view is reused, the title visibility follows the latest bind.
     */
    public void bind(final String title, final String header) {
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        // The header argument fills the subtitle view; for example bind("Top", "") shows the title
        // and hides the subtitle.
        if (TextUtils.isEmpty(header)) {
            subtitleView.setVisibility(View.GONE);
        } else {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(header);
        }
        if (TextUtils.isEmpty("")) {
            actionButton.setVisibility(View.GONE);
        } else {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText("");
        }
    }
}
