package com.library.tonguestun.faworderingsdk.orderstatus

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * Runs the given steps in one fragment transaction and commits it.
 */
internal inline fun FragmentManager.inTransaction(steps: FragmentTransaction.() -> FragmentTransaction) {
    beginTransaction().steps().commit()
}
