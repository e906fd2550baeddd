/*
 * Runnable posted by FieldErrorObserver that gives the already-updated field back to the adapter
 * at its index so that row is bound again.
 */
package app.fw.capture

import com.library.tonguestun.faworderingsdk.viewrender.snippetformfield.SnippetFormFieldData

class FieldErrorUpdater(
    private val field: SnippetFormFieldData,
    private val index: Int,
    private val owner: FieldErrorObserver<*>,
    integer: Int?,
    error: String?
) : Runnable {
    override fun run() {
        owner.fragment.adapter.updateItem(index, field)
    }
}
