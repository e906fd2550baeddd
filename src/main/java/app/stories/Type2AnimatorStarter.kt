/*
 * Runnable that starts a type-2 story fragment's progress animator; with no animator it does
 * nothing.
 */
package app.stories

import com.library.zomato.ordering.aldaNor.ZStoryFragmentType2

class Type2AnimatorStarter(
    private val fragment: ZStoryFragmentType2
) : Runnable {
    override fun run() {
        fragment.apply {
            progressAnimator?.run {
                start()
            }
        }
    }
}
