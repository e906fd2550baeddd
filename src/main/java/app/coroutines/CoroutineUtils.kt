package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The job, scope and launch helpers that the story screens use for their work off the main thread.
 */
object CoroutineUtils {

    fun createJob(): Job = Job()

    fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** Starts block in this scope on the given context (a dispatcher). */
    fun CoroutineScope.launchCoroutine(context: CoroutineContext, block: suspend (CoroutineScope) -> Unit): Job =
        launch(context) { block(this) }
}
