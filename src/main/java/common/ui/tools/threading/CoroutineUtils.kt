package common.ui.tools.threading

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Runs work off the main thread; callers post their results back to the main thread themselves.
 */
object CoroutineUtils {

    private val backgroundScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmStatic
    fun bg(block: () -> Unit) {
        backgroundScope.launch { block() }
    }
}
