/*
 * Shares the latest GameEnd with observers; each setGameEnd call replaces the previous value,
 * which observers then receive.
 */
package comit.braingame.liveData

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class GameEndViewModel : ViewModel() {

    val gameEndLiveData: MutableLiveData<GameEnd> = MutableLiveData()

    fun setGameEnd(gameEnd: GameEnd) {
        gameEndLiveData.value = gameEnd
    }

}
