package com.zomato.library.garsario.reviews.display.model

/**
 * Marks the data of one item of a review section (RH score, tag pill, multi rating); the review
 * section data classes hold their items under this type.
 */
interface IReviewSectionItem
