/*
 * A plain Exception subclass that carries only a message string and adds no behaviour.
 */
package com.library.tonguestun.faworderingsdk.customexception

class FwBundleInvalidException(message: String) : Exception(message)
