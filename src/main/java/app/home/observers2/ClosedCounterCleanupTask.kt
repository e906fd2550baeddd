/*
 * Deletes each saved section counter whose id is not in the open list, ignoring sections without a
 * counter. The cart interactor is refreshed only if at least one counter was deleted.
 */
package app.home.observers2

import app.faw.zalvorix.CartInteractor

//Remove the counters that are not in the open counters list
class ClosedCounterCleanupTask(private val openCounterIds: List<String>) : Runnable {
    override fun run() {
        val interactor: CartInteractor = CartInteractor.getInstance()!!
        val toBeRemovedIds = ArrayList<String>()
        interactor.menuDao.getAllSections()
                .mapNotNull { it.counter?.id }
                .filter { !openCounterIds.contains(it) }
                .forEach { toBeRemovedIds.add(it) }

        toBeRemovedIds.forEach {
            interactor.menuDao.deleteCounter(it)
        }

        if (toBeRemovedIds.size > 0) {
            interactor.refreshZalvoRix()
        }
    }
}
