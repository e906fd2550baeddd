package com.zomato.library.garsario.reviews.display.model

/**
 * Marks the data of one item of a restaurant page section; the section data classes hold their
 * items under this type.
 */
interface RestaurantSectionItem
