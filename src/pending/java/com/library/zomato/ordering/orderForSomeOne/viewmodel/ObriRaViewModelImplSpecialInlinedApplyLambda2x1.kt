package com.library.zomato.ordering.orderForSomeOne.viewmodel

import com.library.zomato.ordering.orderForSomeOne.data.request.AddContactRequestDTO
import com.zomato.commons.network.Resource
import ordering.contacts.viewmodel.ObriRaViewModel

class ObriRaViewModelImplSpecialInlinedApplyLambda2x1(private val requestDto: AddContactRequestDTO, private val observer: ObriRaViewModel.AddContactObserver, private val resource: Resource<*>) : () -> Unit {
    override fun invoke() {
        val viewModel = observer.viewModel
        // The request is stored on the view model before the call, so the view model keeps the DTO
        // that was last sent.
        viewModel.addContactRequest = requestDto
        viewModel.orderRepository.addContact(requestDto)
    }
}
