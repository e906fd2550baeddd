package app.home.controls

import com.application.zomato.tabbed.home.HomeRepo

class HomeRepoProvider {
    companion object {
        @JvmField
        var repository: HomeRepo? = null

        /**
         * Creates the repository lazily on first call and reuses it afterwards; there is no
         * locking.
         */
        fun getRepository(): HomeRepo {
            repository = repository ?: HomeRepo(HomeDataRepository())
            return repository as HomeRepo
        }
    }
}
