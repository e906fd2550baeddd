/*
 * Creates the QR scan view model whatever class is requested. Each call builds a new Retrofit
 * service and a repository from the providers map, with the map cast to String keys and values. It
 * returns a QrScanViewModel cast to T.
 */
package app.qrscanner.listeners

import app.qrscan.network.QrScanRepository
import app.qrscan.network.QrScanService
import app.qrscan.ui.QrScanCurator
import app.qrscan.ui.QrScanViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.retrofit.RetrofitHelper
import java.util.HashMap

class QrViewModelFactory(private val providers: HashMap<*, *>) :ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        val service = RetrofitHelper.createService(QrScanService::class.java) as QrScanService
        @Suppress("UNCHECKED_CAST")
        val repo = QrScanRepository(providers as HashMap<String, String>, service)
        return QrScanViewModel(repo, QrScanCurator()) as T
    }
}
