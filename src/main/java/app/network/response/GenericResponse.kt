package app.network.response

/**
 * Reply of fire-and-forget calls such as LocationApi.promptAction, whose body callers don't read.
 */
class GenericResponse
