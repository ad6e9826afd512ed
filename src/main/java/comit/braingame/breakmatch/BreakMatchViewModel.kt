/*
 * Keeps the reason a match broke off as LiveData; observers get a read-only view, and only
 * setBreakMatchType writes it.
 */
package comit.braingame.breakmatch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import comit.braingame.constance.BreakMatchType

class BreakMatchViewModel : ViewModel() {
    private var _item = MutableLiveData<BreakMatchType>()
    val item: LiveData<BreakMatchType>
        get() = _item

    /**
     * Sets the value directly, so call it on the main thread.
     */
    fun setBreakMatchType(breakMatchType: BreakMatchType) {
        _item.value = breakMatchType
    }
}
