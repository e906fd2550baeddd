package app.ordering.lib.core.location.search

/**
 * A screen that shows what the location picker picked. It declares nothing of its own: what the
 * picker hands such a screen is declared by the screens that extend it
 * (LocationSearchFragment.ResultsView).
 */
interface PickerView
