package com.library.tonguestun.faworderingsdk.provider

import androidx.lifecycle.LiveData

/**
 * A view model whose items open deeplinks: deepLinkUrl emits each deeplink for the screen to open.
 */
interface DeeplinkExecutionHelper {
    val deepLinkUrl: LiveData<String>
}
