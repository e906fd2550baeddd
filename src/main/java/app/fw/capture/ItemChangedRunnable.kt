/*
 * Runnable posted by ButtonEnabledObserver that tells the adapter the button row at the given
 * position has changed.
 */
package app.fw.capture

class ItemChangedRunnable(private val owner: ButtonEnabledObserver<*>,
                          private val position: Int) : Runnable {
    override fun run() {
        owner.fragment.adapter.notifyItemChanged(position)
    }
}
