/*
 * Sealed state with three singletons, Loading, Idle and Failed, so a when over it can be
 * exhaustive.
 */
package app.ui.snippet.state

sealed class UiState {
  object Loading : UiState()
  object Idle : UiState()
  object Failed : UiState()
}
