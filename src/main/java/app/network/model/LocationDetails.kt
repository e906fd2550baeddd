package app.network.model

import app.network.response.GenericResponse

/** The reply about one saved location: its status and message. */
typealias LocationDetails = GenericResponse
