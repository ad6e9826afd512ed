/*
 * Carries clicked dialog actions to observers as one-shot LiveEvent values, so each choice is
 * delivered once and is not replayed when an observer subscribes again.
 */
package comit.braingame.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.hadilq.liveevent.LiveEvent
import comit.braingame.dialog.action.BaseDialogAction

class ConfirmationActionViewModel : ViewModel() {
    private val clickedState = LiveEvent<BaseDialogAction>()
    val state = clickedState as LiveData<BaseDialogAction>

    fun onConfirmationActionClicked(action: BaseDialogAction) {
        clickedState.value = action
    }
}
