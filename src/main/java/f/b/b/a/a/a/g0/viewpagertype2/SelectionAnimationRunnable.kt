/*
 * Plays a short press pulse on the holder's root view: it shrinks to 96% over 75 ms, then returns
 * to full size over 50 ms.
 */
package f.b.b.a.a.a.g0.viewpagertype2

class SelectionAnimationRunnable(val holder: Type2ViewHolder) : Runnable {
    override fun run() {
        holder.rootView?.animate()?.scaleX(0.96f)?.scaleY(0.96f)?.setDuration(75)?.withEndAction {
            holder.rootView?.animate()?.scaleX(1f)?.scaleY(1f)?.setDuration(50)?.start()
        }?.start()
    }
}
