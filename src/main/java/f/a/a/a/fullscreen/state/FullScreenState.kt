/*
 * Lists the states of the full-screen page: idle, empty, items loaded and items updated (each
 * carrying its item list), and a state carrying a deeplink string.
 */
package f.a.a.a.fullscreen.state

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

sealed class FullScreenState {

    object IdleState : FullScreenState()

    object EmptyState : FullScreenState()

    class ItemsLoadedState (
        val items: List<UniversalRvData>
        ) : FullScreenState()

    class ItemsUpdatedState (
        val items: List<UniversalRvData>
    ) : FullScreenState()

    class DeeplinkState (
        val deeplink: String
    ) : FullScreenState()

}
