/*
 * Binds a page header row from either a PageHeaderItem or a PageHeaderData, using the same rule
 * for both. A null or empty title or subtitle hides its view; otherwise the text is set and the
 * view is shown. The image view, when the layout has one, is always hidden.
 */
package app.payments.methods.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.zomato.library.payments.wallets.model.PageHeaderData;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;

import app.ui.binding2.OptionsBinding;
import app.ui.pageheader.viewholder.BasePageHeaderViewHolder;

public class PageHeaderBinder extends BasePageHeaderViewHolder {

    public PageHeaderBinder(View itemView) {
        super(itemView);
    }

    public PageHeaderBinder(OptionsBinding optionsBinding) {
        super(optionsBinding);
    }

    @Override
    public void bind(PageHeaderItem item) {
        // Visibility is set in both branches because a recycled holder keeps the state of its
        // earlier bind.
        if (TextUtils.isEmpty(item.getPageTitle())) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(item.getPageTitle());
            titleView.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(item.getPageSubtitle())) {
            subtitleView.setVisibility(View.GONE);
        } else {
            subtitleView.setText(item.getPageSubtitle());
            subtitleView.setVisibility(View.VISIBLE);
        }
        // imageView is checked for null because it can be absent, while titleView and subtitleView
        // are used without a check.
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same rules as bind, but reads the title and subtitle fields of PageHeaderData
     * instead of the item's getters.
     */
    public void bindPageHeaderData(PageHeaderData data) {
        if (TextUtils.isEmpty(data.title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(data.title);
            titleView.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(data.subtitle)) {
            subtitleView.setVisibility(View.GONE);
        } else {
            subtitleView.setText(data.subtitle);
            subtitleView.setVisibility(View.VISIBLE);
        }

        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
    }
}
