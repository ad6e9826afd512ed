package comit.braingame.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import comit.braingame.R;
import comit.braingame.sound.SoundUtils;

/**
 * Asks whether to quit the running match, which the opponent then wins. Yes calls
 * onMatchExitConfirm() on the host activity, which must implement OnMatchExitListener.
 */
public class ExitMatchDialog extends DialogFragment {

    public static ExitMatchDialog newInstance() {
        return new ExitMatchDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dialog_exit_match, container, false);

        ButterKnife.bind(this, rootView);

        SoundUtils.getInstance().playSound(R.raw.open_dialog, rootView);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), R.style.PopUpDialogFragment);
    }

    @OnClick(R.id.yesTV)
    public void confirmExit() {
        SoundUtils.getInstance().playSound(R.raw.click, getActivity());
        dismiss();
        ((OnMatchExitListener) getActivity()).onMatchExitConfirm();
    }

    @OnClick(R.id.noTV)
    public void closeDialog() {
        SoundUtils.getInstance().playSound(R.raw.close_dialog, getActivity());
        dismiss();
    }

    public interface OnMatchExitListener {
        void onMatchExitConfirm();
    }
}
