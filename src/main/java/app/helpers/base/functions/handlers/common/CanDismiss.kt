package app.helpers.base.functions.handlers.common

import menucart.customisation.CustomisationViewState

/**
 * Whether a customisation sheet may close on its add tap: not while its view model is still
 * loading.
 */
fun canDismiss(viewState: CustomisationViewState): Boolean = viewState.loadingState.value != true
