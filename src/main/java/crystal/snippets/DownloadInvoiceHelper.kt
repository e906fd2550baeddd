/*
 * Pairs an invoice-download action with the progress callback to notify; both properties are
 * mutable and nullable, and toString prints both.
 */
package crystal.snippets

import com.zomato.ui.lib.data.action.ActionItemData

import app.ui.snippet.callback.ApiCallbacks

data class DownloadInvoiceHelper(
    var downloadInvoiceActionItemData: ActionItemData? = null,
    var apiCallActionListener: ApiCallbacks? = null
) {
    override fun toString(): String {
        return "DownloadInvoiceHelper(downloadInvoiceActionItemData=$downloadInvoiceActionItemData, apiCallActionListener=$apiCallActionListener)"
    }
}
