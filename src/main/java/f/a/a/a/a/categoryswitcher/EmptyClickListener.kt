/*
 * Click listener that ignores clicks; the companion holds one shared instance.
 */
package f.a.a.a.a.categoryswitcher

import android.view.View

class EmptyClickListener : View.OnClickListener {

    companion object {
        val instance = EmptyClickListener()
    }

    override fun onClick(v: View?) {
        //do nothing
    }
}
