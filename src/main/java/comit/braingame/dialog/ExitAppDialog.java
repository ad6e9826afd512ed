/*
 * A concrete exit dialog that supplies only the app-exit text and the host callback; the layout,
 * sounds and buttons come from ExitDialog.
 */
package comit.braingame.dialog;

import comit.braingame.R;

/**
 * Asks whether to leave the app. Yes calls onAppExitConfirm on the host activity, which must
 * implement OnAppExitListener.
 */
public class ExitAppDialog extends ExitDialog {

    public static ExitAppDialog newInstance() {
        return new ExitAppDialog();
    }

    @Override
    int getMessage() {
        return R.string.exit_app_message;
    }

    /**
     * The cast throws ClassCastException if the host activity lacks the interface.
     */
    @Override
    void onExitConfirmed() {
        ((OnAppExitListener) getActivity()).onAppExitConfirm();
    }

    public interface OnAppExitListener {
        void onAppExitConfirm();
    }
}
