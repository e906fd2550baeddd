package app.feedback.observers

import androidx.lifecycle.Observer as u

// Accepts list updates without reacting to them
object NoOpListObserver : u<Any?> {
    /**
     * The cast is the only work done; a value that is neither null nor an ArrayList would throw
     * here.
     */
    override fun onChanged(items: Any?) {
        val items2 = items as ArrayList<*>?
    }
}
