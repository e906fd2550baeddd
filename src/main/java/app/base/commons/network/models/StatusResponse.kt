package app.base.commons.network.models

import app.network.response.GenericResponse

/** A reply that only reports its outcome: status ("success" or not) and a message. */
typealias StatusResponse = GenericResponse
