package app.network

/** A retrofit response, as some callbacks name it. */
typealias ApiResponse2<T> = retrofit2.Response<T>
