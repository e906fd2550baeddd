/*
 * Runs cart database writes one at a time. Each public method wraps its work as a suspend task and
 * passes it to sendToTaskChannel, which sends the task from a Main coroutine. The consumer started
 * in init then runs each task on Dispatchers.Default. Both coroutines belong to the given scope,
 * so cancelling that scope stops the queue.
 */
package com.zomato.library.nutrition.commons.database

import app.core.CoreKit
import app.nutrition.cart.db.NutritionCartDbEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

class NutritionCartDatabaseHelper(private val scope: CoroutineScope) {
    val database = NutritionCartDatabase.getInstance(CoreKit.getInstance().applicationContext)
    /**
     * With capacity 1, a send suspends while one task is already buffered, so further tasks wait
     * in their own Main coroutines.
     */
    private val taskChannel = Channel<suspend () -> Unit>(1)

    init {
        // Queued database tasks run one after another in the order they were sent.
        scope.launch(Dispatchers.Default) {
            taskChannel.consumeEach { task ->
                task()
            }
        }
    }

    fun addOrUpdateCartEntry(cartDbEntry: NutritionCartDbEntry) {
        sendToTaskChannel {
            database.cartDao().addOrUpdateCartItem(cartDbEntry)
        }
    }

    fun sendToTaskChannel(task: suspend () -> Unit) {
        scope.launch(Dispatchers.Main) { taskChannel.send(task) }
    }

    /** Queues the removal of every stored cart row. */
    fun clearAll() {
        sendToTaskChannel(NutritionCartDatabaseHelperClearAllClosure(this))
    }

    /** Queues the insertion of [cartDbEntries]. */
    fun addAll(cartDbEntries: List<NutritionCartDbEntry>) {
        sendToTaskChannel(NutritionCartDatabaseHelperAddAllClosure(this, cartDbEntries))
    }
}
