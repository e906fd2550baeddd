/*
 * Runnable that switches the given view's refreshing state off when run.
 */
package app.crystal

class FlagResetRunnable(val view: CrystalDeliveryView) : Runnable {
    override fun run() {
        this.view.setRefreshing(false)
    }

}
