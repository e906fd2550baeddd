/*
 * Exposes the nullable values a location search host supplies: hint and subtitle text, search
 * source, fragment and an action click listener.
 */
package app.location.core

import android.view.View
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.location.search.LocationSearchSource

interface LocationSearchHost {
    val searchHint: String?
    val subtitle: String?
    val locationSearchSource: LocationSearchSource?
    val hostFragment: Fragment?
    val actionClickListener: View.OnClickListener?
}
