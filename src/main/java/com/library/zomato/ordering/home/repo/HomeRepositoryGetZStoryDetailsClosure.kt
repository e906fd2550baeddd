/*
 * Runs as a suspend lambda that fetches stories for one story id and post body through the
 * repository's data fetcher, then posts the result to the repository's live data from the main
 * thread.
 */
package com.library.zomato.ordering.home.repo

class HomeRepositoryGetZStoryDetailsClosure(
    private val repository: HomeRepository,
    private val storyId: String,
    private val postBody: String
) : suspend () -> Unit {

    override suspend fun invoke() {
        val res = repository.dataFetcher.fetchStories(storyId, postBody)
        repository.executeOnMain {
            repository.aldaNorLiveData.postValue(res)
        }
    }
}
