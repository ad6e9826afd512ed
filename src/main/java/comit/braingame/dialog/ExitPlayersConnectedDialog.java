/*
 * A concrete exit dialog for the connection screen: it picks the message text and forwards Yes to
 * the host, and everything else, sounds included, comes from ExitDialog.
 */
package comit.braingame.dialog;

import comit.braingame.R;

/**
 * Asks whether to leave the connection screen, which cancels the challenge. Yes calls
 * onExitFromConnectionPlayersConfirmed() on the host activity, which must implement
 * OnConnectedPlayersExitListener.
 */
public class ExitPlayersConnectedDialog extends ExitDialog {

    public static ExitPlayersConnectedDialog newInstance() {
        return new ExitPlayersConnectedDialog();
    }

    @Override
    int getMessage() {
        return R.string.exit_players_connected_message;
    }

    /**
     * The cast fails with ClassCastException if the host activity does not implement the
     * interface, and ExitDialog closes the dialog right after this call.
     */
    @Override
    void onExitConfirmed() {
        ((OnConnectedPlayersExitListener) getActivity()).onExitFromConnectionPlayersConfirmed();
    }

    public interface OnConnectedPlayersExitListener {
        void onExitFromConnectionPlayersConfirmed();
    }
}
