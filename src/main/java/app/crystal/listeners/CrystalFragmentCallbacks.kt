/*
 * Contract for a dismiss signal and for named tracking events that carry string key-value data.
 */
package app.crystal.listeners

interface CrystalFragmentCallbacks {
    fun onDismiss()
    fun trackEvent(eventName: String, data: HashMap<String, String>)
}
