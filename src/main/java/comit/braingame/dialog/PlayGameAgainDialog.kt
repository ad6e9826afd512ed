/*
 * Confirmation dialog asking whether to play another game, with No on the first button and Yes on
 * the second.
 */
package comit.braingame.dialog

import comit.braingame.R
import comit.braingame.dialog.action.BaseDialogAction
import comit.braingame.dialog.action.NoAction
import comit.braingame.dialog.action.YesAction

class PlayGameAgainDialog : BaseConfirmDialog() {
    /**
     * Rebuilt on every read; getString needs the fragment attached to a context.
     */
    override val actions: List<BaseDialogAction>
        get() {
            return arrayListOf(
                NoAction(getString(R.string.no)),
                YesAction(getString(R.string.yes))
            )
        }

    override val title: String
        get() {
            return getString(R.string.play_again)
        }

    companion object {
        fun newInstance(): PlayGameAgainDialog {
            return PlayGameAgainDialog()
        }
    }
}
