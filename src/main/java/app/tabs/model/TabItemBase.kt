/*
 * Makes tab items countable by extending ItemCounter without adding members.
 */
package app.tabs.model

import app.feed.count.ItemCounter

interface TabItemBase : ItemCounter
