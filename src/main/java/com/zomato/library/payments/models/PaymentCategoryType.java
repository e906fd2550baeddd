package com.zomato.library.payments.models;

/**
 * The kinds of payment category, each with the "payment_category" string that the server sends.
 */
public enum PaymentCategoryType {
    CASH("cash"),
    ZOMATO_WALLET("zomato_wallet"),
    THIRD_PARTY_WALLET("third_party_wallets"),
    UPI("upi");

    private final String category;

    PaymentCategoryType(String category) {
        this.category = category;
    }

    public String getCategory() {
        return this.category;
    }

    /**
     * The type whose string is the given category (case ignored); null for any other value.
     */
    public static PaymentCategoryType fromCategory(String category) {
        for (PaymentCategoryType type : values()) {
            if (type.category.equalsIgnoreCase(category)) {
                return type;
            }
        }
        return null;
    }
}
