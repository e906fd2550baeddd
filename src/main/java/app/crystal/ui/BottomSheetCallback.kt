package app.crystal.ui

/**
 * The crystal bottom sheet's slide and state callback, under the name the fragment uses.
 */
typealias BottomSheetCallback = CrystalSheetCallback
