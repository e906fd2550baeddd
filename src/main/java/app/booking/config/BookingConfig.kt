/*
 * Singleton ResponseParser subclass that adds no members of its own.
 */
package app.booking.config

import app.network.ResponseParser

object BookingConfig : ResponseParser() {

}
