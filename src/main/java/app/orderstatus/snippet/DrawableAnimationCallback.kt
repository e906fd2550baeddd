/*
 * Marks the token status snippet as done when its drawable's animation ends: the callback posts to
 * the main looper, sets the view model's animationFinished flag, then notifies data binding so
 * bound views re-read it.
 */
package app.orderstatus.snippet

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

class DrawableAnimationCallback(
    private val viewModel: SnippetOrderTokenStatusViewModel
) : Animatable2Compat.AnimationCallback() {
    val handler = Handler(Looper.getMainLooper())
    override fun onAnimationEnd(drawable: Drawable) {
        handler.post(object: Runnable {
            override fun run() {
                viewModel.animationFinished = true
                // data binding property id
                viewModel.notifyPropertyChanged(429)
            }
        })
    }
}
