/*
 * A concrete exit dialog for practice games that supplies only its message and its Yes action; No
 * just closes it, as in ExitDialog.
 */
package comit.braingame.dialog;

import comit.braingame.R;

/**
 * Asks whether to leave the practice game. Yes calls onSingleGameExitConfirm() on the host
 * activity, which must implement OnSingleGameExitListener.
 */
public class ExitSingleGameDialog extends ExitDialog {

    public static ExitSingleGameDialog newInstance() {
        return new ExitSingleGameDialog();
    }

    @Override
    int getMessage() {
        return R.string.exit_single_game_message;
    }

    /**
     * This runs before the dialog is dismissed, and a host of the wrong type fails the cast.
     */
    @Override
    void onExitConfirmed() {
        ((OnSingleGameExitListener) getActivity()).onSingleGameExitConfirm();
    }

    public interface OnSingleGameExitListener {
        void onSingleGameExitConfirm();
    }
}
