/*
 * Holds the title, subtitle and image views of a page header row and fills them from a
 * PageHeaderItem. The View constructor looks the three views up by id, while the binding
 * constructor only keeps the binding and leaves the view fields null, so bind relies on the first
 * route.
 */
package app.ui.pageheader;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.R;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.lib.atom.ZTextView;

import app.ui.binding2.OptionsBinding;

public class PageHeaderViewHolder2 extends RecyclerView.ViewHolder {
    public ZTextView titleView;
    public ZTextView subtitleView;
    public ImageView imageView;

    public OptionsBinding binding;

    public PageHeaderViewHolder2(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.page_header_title);
        subtitleView = itemView.findViewById(R.id.page_header_subtitle);
        // imageView stays null when the inflated layout has no view with that id, which bind
        // checks before touching it.
        imageView = itemView.findViewById(R.id.image);
    }

    public PageHeaderViewHolder2(OptionsBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * A null item leaves every view unchanged. Each text view is hidden with GONE when its text is
     * null or empty and shown otherwise; the image, when present, is hidden on every bind whatever
     * the item holds.
     */
    public void bind(PageHeaderItem pageHeaderItem) {
        if (pageHeaderItem == null) return;

        if (TextUtils.isEmpty(pageHeaderItem.getPageTitle())) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(pageHeaderItem.getPageTitle());
            titleView.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(pageHeaderItem.getPageSubtitle())) {
            subtitleView.setVisibility(View.GONE);
        } else {
            subtitleView.setText(pageHeaderItem.getPageSubtitle());
            subtitleView.setVisibility(View.VISIBLE);
        }

        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
    }
}
