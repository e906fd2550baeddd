package app.common.utils.helpers

/**
 * The app resources helper, also imported under this package.
 */
typealias ResourceUtils = app.utils.ResourceUtils
