/*
 * Runnable that copies one message string from the target VscViewModel's payment data into its
 * messageText LiveData. Id 0 takes message 2 of the transaction data and id 1 takes message 3.
 */
package unnamed;

import payments.kit.ui.vsc.processing.VscViewModel;
import payments.zomato.paymentkit.visasingleclick.models.VSCInfo;
import payments.zomato.paymentkit.visasingleclick.models.VSCTransactionData;

public final class VscMessageRunnable implements Runnable {
    // Selects which of the handlers below runs
    public final int id;
    public final Object target;

    public VscMessageRunnable(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.id;
        // Stays null when the payment data has no VSCInfo or no transaction data, so messageText
        // is then cleared to null rather than left unchanged.
        String str = null;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            VscViewModel viewModel = (VscViewModel) this.target;
            // MutableLiveData.setValue throws when called off the main thread, so run() must
            // execute on it.
            androidx.lifecycle.MutableLiveData<String> mutableLiveData = viewModel.messageText;
            // paymentData is dereferenced without a check and must be set before run().
            VSCInfo vscInfo = viewModel.paymentData.getVscInfo();
            if (vscInfo != null) {
                VSCTransactionData vscTransactionData = vscInfo.getVscTransactionData();
                if (vscTransactionData != null) {
                    str = vscTransactionData.getMessage3();
                }
            }
            mutableLiveData.setValue(str);
            return;
        }
        VscViewModel viewModel2 = (VscViewModel) this.target;
        androidx.lifecycle.MutableLiveData<String> mutableLiveData2 = viewModel2.messageText;
        VSCInfo vscInfo2 = viewModel2.paymentData.getVscInfo();
        if (vscInfo2 != null) {
            VSCTransactionData vscTransactionData2 = vscInfo2.getVscTransactionData();
            if (vscTransactionData2 != null) {
                str = vscTransactionData2.getMessage2();
            }
        }
        mutableLiveData2.setValue(str);
    }
}
