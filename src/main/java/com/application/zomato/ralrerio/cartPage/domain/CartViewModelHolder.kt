package com.application.zomato.ralrerio.cartPage.domain

/**
 * Hands a retry overlay's action the cart view model it acts on.
 */
class CartViewModelHolder(val viewModel: RalreRioCartViewModelImpl)
