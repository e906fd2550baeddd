package app.network

import app.network.response.GenericResponse

/** The reply of LocationApi.promptAction, as ApiResponseHandler names it. */
typealias ApiResponseBody = GenericResponse
