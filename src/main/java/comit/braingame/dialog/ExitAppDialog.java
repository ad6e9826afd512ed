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
 * Asks whether to leave the app. Yes calls onAppExitConfirm on the host activity, which must
 * implement OnAppExitListener.
 */
public class ExitAppDialog extends DialogFragment {

    public static ExitAppDialog newInstance() {
        return new ExitAppDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dialog_exit_app, container, false);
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
        ((OnAppExitListener) getActivity()).onAppExitConfirm();
        dismiss();
    }

    @OnClick(R.id.noTV)
    public void closeDialog() {
        SoundUtils.getInstance().playSound(R.raw.close_dialog, getActivity());
        dismiss();
    }

    public interface OnAppExitListener {
        void onAppExitConfirm();
    }
}
