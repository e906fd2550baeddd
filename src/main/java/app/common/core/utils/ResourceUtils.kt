package app.common.core.utils

/**
 * The app resources helper, also imported under this package.
 */
typealias ResourceUtils = app.utils.ResourceUtils
