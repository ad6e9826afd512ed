/*
 * Publishes the latest connection report for either side. One LiveData carries both sides, so each
 * new report replaces whatever the other side last set.
 */
package comit.braingame.liveData

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class InternetConnectionViewModel : ViewModel() {

    val internetConnectionInformation: MutableLiveData<InternetConnectionInformation> = MutableLiveData()

    fun setInternetConnectionStatus(internetConnectionInformation: InternetConnectionInformation) {
        this.internetConnectionInformation.value = internetConnectionInformation
    }

}
