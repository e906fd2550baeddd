/*
 * Timer task for auto-scroll. Each tick runs on the Timer's own thread and hands the runnable to
 * the handler only while data.shouldAutoScroll is true.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.base

import android.os.Handler
import java.util.TimerTask

class ViewPagerAutoScrollTask(
    private val data : BaseViewPagerSnippetData<*>,
    private val handler : Handler,
    private val runnable : Runnable) : TimerTask() {
    override fun run() {
        if (data.shouldAutoScroll == true) {
            handler.post(runnable)
        }
    }
}
