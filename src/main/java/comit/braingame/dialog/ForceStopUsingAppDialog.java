/*
 * A full-screen dialog in the PopUpDialogFragment style with a single OK button. It plays the open
 * sound when its view is made and the click sound on OK, then ends the host activity.
 */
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
 * Tells that the app is stopped from the server for now. It cannot be dismissed; OK closes the
 * host screen.
 */
public class ForceStopUsingAppDialog extends DialogFragment {

    public static ForceStopUsingAppDialog newInstance() {
        return new ForceStopUsingAppDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps are ignored, which leaves OK as the only way out.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dialog_force_stop, container, false);
        ButterKnife.bind(this, rootView);
        SoundUtils.getInstance().playSound(R.raw.open_dialog, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stretched to the full screen once the window exists, so nothing behind it can be
        // reached.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), R.style.PopUpDialogFragment);
    }

    @OnClick(R.id.okTV)
    public void closeApp() {
        SoundUtils.getInstance().playSound(R.raw.click, getActivity());
        // dismiss() is not called, because finishing the activity takes the dialog down with it.
        getActivity().finish();
    }
}
