/*
 * A list item view model carrying optional ReviewViewCallbacks.
 */
package review.viewmodels

import com.zomato.ui.lib.utils.rv.ViewModel
import review.callbacks2.ReviewViewCallbacks

class CallbackViewModel constructor(val callbacks: ReviewViewCallbacks?) : ViewModel()
