/*
 * Declares one trigger to start loading data, returning nothing.
 */
package snippet.header.contract

interface DataFetcher {
    fun fetchData()
}
