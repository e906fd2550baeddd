package app.fragment.transaction

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Collects fragment operations for one fragment manager and runs them in a single transaction on
 * commit. Operation 1 adds the fragment to its container, 2 replaces the container's fragment.
 */
class FragmentTransactionBuilder(private val fragmentManager: FragmentManager) {

    private class Operation(val containerId: Int, val fragment: Fragment, val tag: String?, val type: Int)

    private val operations = ArrayList<Operation>()

    fun addOperation(containerId: Int, fragment: Fragment, tag: String?, type: Int): FragmentTransactionBuilder {
        operations.add(Operation(containerId, fragment, tag, type))
        return this
    }

    fun commit() {
        val transaction = fragmentManager.beginTransaction()
        for (op in operations) {
            if (op.type == 2) {
                transaction.replace(op.containerId, op.fragment, op.tag)
            } else {
                transaction.add(op.containerId, op.fragment, op.tag)
            }
        }
        operations.clear()
        transaction.commit()
    }
}
