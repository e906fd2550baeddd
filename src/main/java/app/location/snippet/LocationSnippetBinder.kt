/*
 * Observer that redraws a LocationSnippet from each LocationSnippetData update: title, subtitle, a
 * left action, two action icons and a header image. The two actions and the header are shown only
 * when their data and its click action are both present, and are hidden otherwise. The fragment
 * supplies the left click listener. The fragment is also told onFragmentShown whenever the second
 * action ends up hidden.
 */
package app.location.snippet

import android.view.View
import android.widget.FrameLayout
import app.snippet.review.IconViewHolder
import app.snippet.review.LocationSnippetData
import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.fragment.LocationFragment
import com.library.zomato.ordering.location.fragment.LocationFragmentAddLocationSnippetInlinedLetLambda1x3
import com.zomato.ui.android.snippets.LocationSnippet
import androidx.lifecycle.Observer
import unnamed.LocationActionClickListener

class LocationSnippetBinder<T>(
    val snippet: LocationSnippet,
    val layout: FrameLayout,
    val fragment: LocationFragment,
    val view: View
) : Observer<T> {

    override fun onChanged(value: T) {
        // The value is cast to LocationSnippetData, and a null value leaves the snippet unchanged.
        val locationSnippetData = (value as LocationSnippetData?) ?: return
        // There is no else branch, so missing left icon data leaves the left action as it was.
        locationSnippetData.leftActionIconFont?.let {
            snippet.setLeftActionIconText(it.code ?: "")
            snippet.setLeftActionVisibility(true)
            snippet.setLeftActionClickListener(fragment.getLeftActionClickListener())
        }
        // A missing title, or a title without text, skips the call and keeps the previous title.
        locationSnippetData.locationTitle?.let { snippet.setTitle(it.text ?: return@let) }
        locationSnippetData.locationSubtitle?.let {
            snippet.setSubtitle(it.text ?: return@let)
        }

        locationSnippetData.firstActionIconFont?.let {
            snippet.setFirstActionVisibility(true)
            IconViewHolder(snippet.action1).bindIcon(it, false)
            val clickAction = it.clickAction
            // An icon without a click action is hidden again, so a visible first action is always
            // clickable.
            if (clickAction != null) {
                snippet.setFirstActionClickListener(
                    LocationActionClickListener(0, clickAction, it, this)
                )
            } else {
                snippet.setFirstActionVisibility(false)
            }
        } ?: snippet.setFirstActionVisibility(false)

        fragment.getPlaceholderAction()

        locationSnippetData.secondActionIconFont?.let {
            snippet.setSecondActionVisibility(true)
            IconViewHolder(snippet.action2).bindIcon(it, false)
            val clickAction = it.clickAction
            if (clickAction != null) {
                snippet.setSecondActionClickListener(
                    LocationActionClickListener(1, clickAction, it, this)
                )
            } else {
                snippet.setSecondActionVisibility(false)
                fragment.onFragmentShown()
            }
        } ?: run {
            snippet.setSecondActionVisibility(false)
            fragment.onFragmentShown()
        }

        // The header follows the same rule using the image URL. Its listener receives the click
        // action and this binder.
        locationSnippetData.image?.let {
            snippet.setHeaderVisibility(true)
            snippet.setHeaderImage(it.url)
            val clickAction = it.clickAction
            if (clickAction != null) {
                snippet.setHeaderClickListener(
                    LocationFragmentAddLocationSnippetInlinedLetLambda1x3(clickAction, this)
                )
            } else {
                snippet.setHeaderVisibility(false)
            }
        } ?: snippet.setHeaderVisibility(false)
        // The left icon size is set on every update, whether or not a left icon arrived.
        snippet.setLeftActionIconSize(R.dimen.sushi_spacing_loose)
    }
}
