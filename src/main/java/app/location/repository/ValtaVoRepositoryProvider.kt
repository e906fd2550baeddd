package app.location.repository

import app.location.network.PlacesService
import app.location.network.datasource.PlacesRemoteSource
import com.library.tonguestun.faworderingsdk.location.activity.ValtaVoRepository
import com.library.tonguestun.faworderingsdk.network.FwRetrofitHelper
import user.profile.api.UserRepositoryImpl
import user.profile.api.UserService

class ValtaVoRepositoryProvider {
    companion object {
        // Set to null by the cafe selector and the home page so the next use builds a fresh one
        @get:JvmName("getRepositoryOrNull")
        var repository: ValtaVoRepository? = null

        // Lazily builds the shared repository on first use
        fun getRepository(): ValtaVoRepository {
            // The check is not synchronized, so concurrent first calls may each build services;
            // the inner check only narrows that window.
            if (repository == null) {
                val newsService = FwRetrofitHelper.create(PlacesService::class.java)
                val userService = FwRetrofitHelper.create(UserService::class.java)
                val placesDataSource = PlacesRemoteSource(newsService)
                val userRepository = UserRepositoryImpl(userService)
                if (repository == null) {
                    repository = ValtaVoRepository(placesDataSource, userRepository)
                }
            }
            // Non-null at this point, since the branch above always assigns it when empty.
            return repository as ValtaVoRepository
        }
    }
}
