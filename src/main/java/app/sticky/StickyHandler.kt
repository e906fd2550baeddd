/*
 * Contract for a sticky header: attach its view and listener, build its decoration, and claim data
 * it can show.
 */
package app.sticky

import app.stickyheader.StickyHeaderBase
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface StickyHandler<T, U> {
    fun setStickyView(stickyView: T, listener: U)
    fun createStickyHolder(container: StickyHeadContainer): StickyHeaderBase
    fun handleData(data: UniversalRvData): Boolean
}
