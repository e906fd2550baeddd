package com.library.tonguestun.faworderingsdk.customexception

/**
 * Carries only a message; no cause or extra fields are kept.
 */
internal class FwBundleInvalidException(message: String) : Exception(message)
