/*
 * Publishes the latest CoinsContainer to observers; setCoinsContainer replaces the held value.
 */
package comit.braingame.liveData

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CoinsContainerViewModel : ViewModel() {

    val coinsContainerLiveData: MutableLiveData<CoinsContainer> = MutableLiveData()

    fun setCoinsContainer(coinsContainer: CoinsContainer) {
        // Assigning value goes through LiveData's setValue, which must run on the main thread.
        coinsContainerLiveData.value = coinsContainer
    }

}
