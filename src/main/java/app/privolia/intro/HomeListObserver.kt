/*
 * Renders list resources into the fragment's recycler. Any emission whose data is non-null
 * replaces the adapter items, whatever the resource status. Playback is then refreshed on the
 * recycler container so that video rows follow the new list.
 */
package app.privolia.intro

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.privolia.home.PrivoLiaLinkingIntroFragment
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class HomeListObserver<T>(
    private val fragment: PrivoLiaLinkingIntroFragment
) : Observer<Resource<MutableList<UniversalRvData>>> {
    override fun onChanged(items: Resource<MutableList<UniversalRvData>>) {
        items.data?.let {
            fragment.adapter?.replaceItems(it)
            (fragment.view?.findViewById<View>(R.id.home_recycler_view) as Container)
                .refreshPlayback()
        }
    }
}
