/*
 * Pairs an options binding with a page header view model to show one page header item; the
 * companion object is empty.
 */
package app.ui.pageheader

import app.ui.binding2.OptionsBinding
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem
import ui.pageheader.PageHeaderViewModel
import ui.rv.snap.BaseViewHolder

class PageHeaderViewHolder(
    binding: OptionsBinding,
    viewModel: PageHeaderViewModel
) : BaseViewHolder<PageHeaderItem, PageHeaderViewModel>(binding, viewModel) {
    companion object
}
