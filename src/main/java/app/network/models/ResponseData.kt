package app.network.models

import app.network.response.GenericResponse

/** The reply of LocationApi.promptAction, as ResponseCallback names it. */
typealias ResponseData = GenericResponse
