/*
 * Read-only text, action label and linked state that describe an auth link.
 */
package app.icons

import com.library.tonguestun.faworderingsdk.baseclasses.FwAuthLinkedState

interface AuthLinkProvider {
  val title: String
  val subtitle: String

  val linkedState: FwAuthLinkedState
  val actionText: String

}
