/*
 * Keeps running Firebase Performance traces keyed by name. At start, each trace is tagged with
 * user id, city id (-1 when unset) and session id from Prefs. stopTraceWithAttributes removes the
 * trace before stopping it, so a repeated stop, or a stop with no start, does nothing.
 */
package app.perf

import app.utils.Prefs
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

object TraceManager {
    private val traces = HashMap<String, Trace>()

    @JvmStatic
    fun startTrace(traceType: String): Trace? {
        // Starting a name that is already running replaces the map entry, and the earlier trace is
        // not stopped here.
        traces[traceType] = FirebasePerformance.startTrace(traceType)

        traces[traceType]?.putAttribute("user_id", Prefs.getUid().toString())
        traces[traceType]?.putAttribute("city_id", Prefs.getInt("city_id", -1).toString())
        traces[traceType]?.putAttribute("jumbo_session_id", Prefs.getString("jumbo_session_id",""))
        return traces[traceType]
    }

    @JvmStatic
    fun stopTraceWithAttributes(traceType: String, attributes: Map<String, String>? = null) {
        val trace = traces.remove(traceType) ?: return
        attributes?.forEach { attribute ->
            trace.putAttribute(attribute.key, attribute.value)
        }
        trace.stop()
    }

    @JvmStatic
    fun stopTrace(traceName: String) {
        stopTraceWithAttributes(traceName)
    }

}
