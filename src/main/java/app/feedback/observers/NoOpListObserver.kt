package app.feedback.observers

import androidx.lifecycle.Observer

// Accepts list updates without reacting to them
object NoOpListObserver : Observer<Any?> {
    /**
     * The cast is the only work done; a value that is neither null nor an ArrayList would throw
     * here.
     */
    override fun onChanged(items: Any?) {
        val items2 = items as ArrayList<*>?
    }
}
