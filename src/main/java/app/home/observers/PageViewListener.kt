package app.home.observers

import android.view.View
import com.library.zomato.ordering.data.PageTypeEnum

/**
 * The page host a home list reports to: it says which page type is showing, and takes a view (such
 * as the nutrition cart button) to show over its page.
 */
interface PageViewListener {
    val pageType: PageTypeEnum?

    fun attachView(view: View)
}
