package app.common.utils.resources

/**
 * The app resources helper, also imported under this package.
 */
typealias ResourceUtils = app.utils.ResourceUtils
