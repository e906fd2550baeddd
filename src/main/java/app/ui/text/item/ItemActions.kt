/*
 * Declares a marker interface that adds no members to ActionHandler.
 */
package app.ui.text.item

import app.ui.snippet.listener.ActionHandler

interface ItemActions : ActionHandler
