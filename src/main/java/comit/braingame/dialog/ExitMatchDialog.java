/*
 * A concrete exit dialog with the match-exit text; the rest of the dialog comes from ExitDialog.
 */
package comit.braingame.dialog;

import comit.braingame.R;

/**
 * Asks whether to quit the running match, which the opponent then wins. Yes calls
 * onMatchExitConfirm() on the host activity, which must implement OnMatchExitListener.
 */
public class ExitMatchDialog extends ExitDialog {

    public static ExitMatchDialog newInstance() {
        return new ExitMatchDialog();
    }

    @Override
    int getMessage() {
        return R.string.exit_match_message;
    }

    /**
     * The host is told before ExitDialog dismisses the dialog, and a host without the interface
     * makes the cast throw.
     */
    @Override
    void onExitConfirmed() {
        ((OnMatchExitListener) getActivity()).onMatchExitConfirm();
    }

    public interface OnMatchExitListener {
        void onMatchExitConfirm();
    }
}
