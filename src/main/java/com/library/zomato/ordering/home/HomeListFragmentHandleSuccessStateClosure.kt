/*
 * When invoked with the RecyclerView, this closes the home-render timing twice: it stops the
 * TraceManager trace and then ends the JumboPerfTrace page trace with the same name.
 */
package com.library.zomato.ordering.home

import androidx.recyclerview.widget.RecyclerView
import app.perf.TraceManager
import com.library.zomato.ordering.common.JumboPerfTrace

object HomeListFragmentHandleSuccessStateClosure : Function1<RecyclerView, Unit> {
    override fun invoke(it: RecyclerView) {
        TraceManager.stopTrace("O2_HOME_RENDERED")
        JumboPerfTrace.endPageTrace("O2_HOME_RENDERED",
            JumboPerfTrace.PageName.HOME, JumboPerfTrace.BusinessType.O2)
    }
}
