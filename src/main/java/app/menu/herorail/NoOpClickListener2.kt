/*
 * Click listener that ignores every click; the companion object keeps one shared instance.
 */
package app.menu.herorail

import android.view.View

class NoOpClickListener2 : View.OnClickListener {
    companion object {
        val instance = NoOpClickListener2()
    }

    override fun onClick(view: View) {
        //no-op
    }
}
