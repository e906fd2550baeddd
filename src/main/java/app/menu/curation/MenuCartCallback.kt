/*
 * Adds no members of its own to MenuItemWithImageListener.
 */
package app.menu.curation

import app.menu.herorail.MenuItemWithImageViewHolder

interface MenuCartCallback : MenuItemWithImageViewHolder.MenuItemWithImageListener
