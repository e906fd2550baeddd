/*
 * Serializable wrapper around a map of string keys to string values.
 */
package com.application.zomato.red.screens.refundMembership.model

import java.io.Serializable

data class ProMembershipRefundInitModel(val map: Map<String, String>) : Serializable
