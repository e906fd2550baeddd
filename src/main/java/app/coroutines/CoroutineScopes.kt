package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * A scope whose coroutines run on this dispatcher; a failing child does not cancel the others.
 */
fun CoroutineDispatcher.toCoroutineScope(): CoroutineScope = CoroutineScope(SupervisorJob() + this)
