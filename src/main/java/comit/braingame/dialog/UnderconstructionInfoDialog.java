/*
 * A full-screen notice in the PopUpDialogFragment style. Unlike the forced dialogs it stays
 * cancelable, so back or an outside tap closes it as well as OK. Its open and click sounds go
 * through SoundUtils like the other dialogs.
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
 * Tells that a feature is not ready yet; OK closes it.
 */
public class UnderconstructionInfoDialog extends DialogFragment {

    public static UnderconstructionInfoDialog newInstance() {
        return new UnderconstructionInfoDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dialog_underconstruction_info, container, false);
        // Binding wires okTextView to dismissDialog(), so the layout must contain that id.
        ButterKnife.bind(this, rootView);
        SoundUtils.getInstance().playSound(R.raw.open_dialog, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied after super.onResume(), when the dialog is showing, so the notice fills the
        // screen each time it resumes.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), R.style.PopUpDialogFragment);
    }

    @OnClick(R.id.okTextView)
    public void dismissDialog() {
        SoundUtils.getInstance().playSound(R.raw.click, getActivity());
        dismiss();
    }
}
