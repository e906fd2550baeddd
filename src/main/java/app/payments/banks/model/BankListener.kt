package app.payments.banks.model

/**
 * Marker interface with no members.
 */
interface BankListener
