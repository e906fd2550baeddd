package com.library.zomato.ordering.orderForSomeOne.viewmodel

import com.library.zomato.ordering.orderForSomeOne.data.request.AddContactRequestDTO
import com.zomato.commons.network.Resource
import ordering.contacts.viewmodel.ObriRaViewModel

class ObriRaViewModelImplSpecialInlinedApplyLambda2x1(private val requestDto: AddContactRequestDTO, private val viewModel: ObriRaViewModel, private val resource: Resource<*>) : () -> Unit {
    override fun invoke() {
        // addContact stores the request on the view model before the call, so the view model keeps
        // the DTO that was last sent.
        viewModel.addContact(requestDto)
    }
}
