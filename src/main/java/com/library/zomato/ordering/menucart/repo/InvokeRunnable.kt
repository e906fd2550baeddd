/*
 * Wraps a no-argument lambda as a Runnable; run just invokes it.
 */
package com.library.zomato.ordering.menucart.repo

internal class InvokeRunnable(private val block: () -> Unit) : Runnable {
    override fun run() = block()
}
