/*
 * Wraps a view model as a no-argument function whose call reloads the addresses.
 */
package com.zomato.library.edition.address.viewmodels

import app.edition.address.viewmodel.EditionAddressViewModel

class EditionAddressViewModelSpecialInlinedApplyLambda1x1(private val viewModel: EditionAddressViewModel): Function0<Unit> {
    override fun invoke() = viewModel.loadAddress()
}
