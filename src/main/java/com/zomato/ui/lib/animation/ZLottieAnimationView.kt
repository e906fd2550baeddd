/*
 * Loads a Lottie composition from a URL and applies it to this view, keeping only the latest
 * request live. Each call detaches the shared listener from the task held in compositionTask,
 * attaches it to a new task and stores that task. A failure clears the stored task only if it is
 * still the latest one, then logs the URL.
 */
package com.zomato.ui.lib.animation

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask

class ZLottieAnimationView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attributeSet, defStyleAttr) {

    var compositionTask: LottieTask<LottieComposition>? = null

    private val compositionListener: LottieListener<LottieComposition> =
        object : LottieListener<LottieComposition> {
            override fun onResult(composition: LottieComposition) {
                setComposition(composition)
            }
        }

    override fun setAnimationFromUrl(url: String) {
        compositionTask?.let {
            // Detaching first means that if the earlier download finishes after this call, its
            // composition is never applied over the newer one.
            synchronized(it) {
                it.removeListener(compositionListener)
            }
        }
        val task = LottieCompositionFactory
            .fromUrl(context, url)
            .addListener(compositionListener)
        compositionTask = task
        task
            .addFailureListener(object : LottieListener<Throwable> {
                override fun onResult(t: Throwable) {
                    // Identity check so that a late failure of an older task cannot clear the
                    // reference to a newer task.
                    if (compositionTask === task) compositionTask = null
                    Log.e("LOTTIE", "Failed to load from url = $url")
                }
            })
    }
}
