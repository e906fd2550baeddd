package app.home.controls

/**
 * The home screen's state kept while its view model lives; the view model clears it when it goes,
 * so a new home starts without it.
 */
object HomeStateHolder {
    @JvmField
    var cachedState: Any? = null
}
