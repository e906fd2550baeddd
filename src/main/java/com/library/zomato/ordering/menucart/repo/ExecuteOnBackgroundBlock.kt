/*
 * Runs the given block directly in the caller's coroutine, with no dispatcher switch.
 */
package com.library.zomato.ordering.menucart.repo

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.executeOnBackgroundBlock(
    block: suspend () -> Unit
) = block()
