package app.ui.pageheader.viewholder;

import android.view.View;

import app.ui.binding2.OptionsBinding;
import app.ui.pageheader.PageHeaderViewHolder2;

/**
 * The page header row holder that page-specific header binders extend (PageHeaderViewHolder2).
 */
public class BasePageHeaderViewHolder extends PageHeaderViewHolder2 {

    public BasePageHeaderViewHolder(View itemView) {
        super(itemView);
    }

    public BasePageHeaderViewHolder(OptionsBinding binding) {
        super(binding);
        // The binding's first pass (it writes an item's title into its subtitle view and the
        // subtitle, with its colour, into its title view) runs now, before bind sets the texts.
        binding.executePendingBindings();
        titleView = binding.subtitle;
        subtitleView = binding.title;
        imageView = binding.icon;
    }
}
