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
    }
}
