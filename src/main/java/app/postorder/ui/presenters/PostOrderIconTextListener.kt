/*
 * Callback invoked with the icon-text data of the row that was clicked.
 */
package app.postorder.ui.presenters

import com.library.zomato.ordering.postorder.data.PostOrderIconTextData

interface PostOrderIconTextListener {
    fun onIconTextClicked(iconTextData: PostOrderIconTextData)
}
