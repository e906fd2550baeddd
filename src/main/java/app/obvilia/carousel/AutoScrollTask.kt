/*
 * On each timer tick, hands the runnable to the handler only while data.shouldAutoScroll is true;
 * false or null skips that tick.
 */
package app.obvilia.carousel

import android.os.Handler
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZObviLiaViewRvData
import java.util.TimerTask

class AutoScrollTask(
    private val data : ZObviLiaViewRvData,
    private val handler: Handler,
    private val runnable: Runnable
) : TimerTask() {
    override fun run(){
        if(data.shouldAutoScroll == true) {
            handler.post(runnable)
        }
    }
}
