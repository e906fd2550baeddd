/*
 * Posted to the toggle's UI thread, it reruns bindToggle for the target's item and toggle.
 */
package app.menu.herorail

import com.library.zomato.ordering.R
import com.zomato.ui.lib.atom.ZImageToggle

class ToggleThumbRunnable(
    val holder: ToggleThumbTarget) :
     Runnable {
    override fun run() {
        holder.holder.bindToggle(holder.item, holder.toggle.findViewById<ZImageToggle>(R.id.zswitch))
    }
}
