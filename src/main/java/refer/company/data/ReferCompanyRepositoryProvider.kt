/*
 * Lazily builds one ReferCompanyRepository backed by a Retrofit-created ReferCompanyApi and
 * returns that same instance on later calls.
 */
package refer.company.data

import com.library.tonguestun.faworderingsdk.network.FwRetrofitHelper

class ReferCompanyRepositoryProvider {
    
    companion object {
        
        /**
         * Public and mutable, so callers may replace or clear the cached instance; after it is set
         * to null, the next get builds a new one.
         */
        @JvmField
        var repository: ReferCompanyRepository? = null
        
        /**
         * The data source and API client are created only when no repository is cached.
         */
        fun getReferCompanyRepository(): ReferCompanyRepository {
            if (repository == null) {
                val dataSource = ReferCompanyDataSourceImpl(
                    FwRetrofitHelper.create(ReferCompanyApi::class.java))
                if (repository == null) {
                    repository = ReferCompanyRepository(dataSource)
                }
            }
            return repository as ReferCompanyRepository
        }
    }
}
