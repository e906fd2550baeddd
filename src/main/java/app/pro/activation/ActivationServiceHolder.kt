/*
 * Holds one ProService instance, read through the service property.
 */
package app.pro.activation

import app.pro.network.ProService

class ActivationServiceHolder(val service: ProService)
