package com.library.zomato.ordering.order.history.recyclerview.data;

/**
 * Marks the rows of the order history list that are order cards.
 */
public interface OrderItemCardType {
}
