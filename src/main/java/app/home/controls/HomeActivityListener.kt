package app.home.controls

/**
 * What the home tab fragments know their host activity as: the home screen itself. The fragments
 * call nothing on it beyond the other callbacks that [HomeTabsCallbacks] bundles.
 */
interface HomeActivityListener
