package app.infinity.timer.view

import com.application.zomato.newRestaurant.ServerTimeProvider
import com.application.zomato.nitro.home.timer.CountDownTimerView

/**
 * Posted on the timer's thread with a server time tick: shows the new time, and once the count
 * reaches zero stops listening to the ticks and tells the timer's callback.
 */
class CountDownRunnable(private val view: CountDownTimerView, private val timeMillis: Long) : Runnable {
    override fun run() {
        view.setCurrentTime(timeMillis)
        if (view.isFinished) {
            ServerTimeProvider.instance.deleteObserver(view)
            view.countDownCallback?.onCountDownFinished()
        }
    }
}
