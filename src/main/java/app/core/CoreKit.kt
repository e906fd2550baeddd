package app.core

/**
 * The common code's holder of the application context, also imported under this package.
 */
typealias CoreKit = com.zomato.commons.common.CoreKit
