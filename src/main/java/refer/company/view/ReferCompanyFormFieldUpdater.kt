/*
 * A Runnable that, when run, pushes one form field's data into the fragment's adapter at the given
 * index, for example after being posted to a view or handler.
 */
package refer.company.view

import com.library.tonguestun.faworderingsdk.refercompany.view.ReferCompanyFormFragment
import com.library.tonguestun.faworderingsdk.viewrender.snippetformfield.SnippetFormFieldData

internal class ReferCompanyFormFieldUpdater(private val data: SnippetFormFieldData,
                                            private val index: Int,
                                            private val fragment: ReferCompanyFormFragment,
                                            fieldPosition: Int?,
                                            fieldValue: String?)
    : Runnable{
    override fun run() {
        // The fragment's adapter is read when this runs, not at construction, so it must be
        // initialized by then.
        fragment.adapter.updateItem(index, data)
    }
}
