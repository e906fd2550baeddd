package app.network

/** A retrofit call, as some callbacks name it. */
typealias ApiCall<T> = retrofit2.Call<T>
