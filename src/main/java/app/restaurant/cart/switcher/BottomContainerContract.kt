/*
 * Combines switcher control, animation communication and data binding into one bottom-container
 * contract.
 */
package app.restaurant.cart.switcher

import app.switcher.AnimCommunicator

interface BottomContainerContract<T : Any, U> : SwitcherContainerApi<T>, AnimCommunicator<T>, DataBinder<U>
