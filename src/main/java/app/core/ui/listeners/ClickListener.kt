package app.core.ui.listeners

/**
 * A click listener to subclass inline (`object : ClickListener() { ... }`), for the views that take
 * an [app.core.click.listener.ClickListener].
 */
abstract class ClickListener : app.core.click.listener.ClickListener
