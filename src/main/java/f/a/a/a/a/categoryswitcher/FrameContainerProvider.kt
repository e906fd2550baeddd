/*
 * Supplies a FrameLayout container and declares a constant initial value of zero.
 */
package f.a.a.a.a.categoryswitcher

import android.widget.FrameLayout

interface FrameContainerProvider {

    companion object {
        const val initialValue = 0
    }

    fun getFrameContainer(): FrameLayout
}
