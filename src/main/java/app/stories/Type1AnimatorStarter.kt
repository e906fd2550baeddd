/*
 * Runnable that starts a type-1 story fragment's progress animator; with no animator it does
 * nothing.
 */
package app.stories

import com.library.zomato.ordering.aldaNor.ZStoryFragmentType1

class Type1AnimatorStarter(
    private val fragment: ZStoryFragmentType1
) : Runnable {
    override fun run() {
        fragment.apply {
            progressAnimator?.run {
                start()
            }
        }
    }
}
