/*
 * Callbacks through which a contact page reports user actions and asks its host to show, load or
 * advance pages.
 */
package app.restaurant.contactfloating

import com.application.zomato.newRestaurant.models.data.v14.RestaurantContactNextPageData

interface ContactPageListener {
    fun showNextPage(data: RestaurantContactNextPageData)
    fun setVisible(visible: Boolean)
    fun setLoading(visible: Boolean)

    fun onSkipClicked()
    fun onSubmitClicked()
    fun onBackClicked()
    fun onEditClicked()
}
