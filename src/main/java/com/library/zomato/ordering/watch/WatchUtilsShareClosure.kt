/*
 * A string callback that ignores its argument and does nothing.
 */
package com.library.zomato.ordering.watch

object WatchUtilsShareClosure : (String) -> Unit {
  override operator fun invoke(it: String) {}
}
