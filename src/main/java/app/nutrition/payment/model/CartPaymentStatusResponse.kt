package app.nutrition.payment.model

/**
 * The cart's payment status reply (status, order id, retry count, delay): the presentation
 * layer's name for NutritionCartPaymentStatusResponse, which the order API returns.
 */
typealias CartPaymentStatusResponse = NutritionCartPaymentStatusResponse
