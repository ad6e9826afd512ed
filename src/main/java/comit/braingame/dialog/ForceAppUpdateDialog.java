/*
 * A full-screen blocking dialog in the PopUpDialogFragment style whose only button opens the
 * stored update address with ACTION_VIEW. The address travels in the arguments Bundle from
 * newInstance() and is read again on each tap.
 */
package comit.braingame.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import comit.braingame.R;
import comit.braingame.sound.SoundUtils;

/**
 * Tells that this version can no longer be used and opens the store page of the new one. It cannot
 * be dismissed.
 */
public class ForceAppUpdateDialog extends DialogFragment {

    public static final String UPDATE_URL = "UPDATE_URL";

    public static ForceAppUpdateDialog newInstance(String updateUrl) {
        // Keeping the address in the arguments rather than in a field keeps it when the system
        // recreates the fragment, since recreation uses the no-argument constructor.
        ForceAppUpdateDialog fragmentDialog = new ForceAppUpdateDialog();
        Bundle args = new Bundle();
        args.putString(UPDATE_URL, updateUrl);
        fragmentDialog.setArguments(args);
        return fragmentDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the dialog is not cancelable, back presses and taps outside it do nothing.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dialog_force_update, container, false);
        ButterKnife.bind(this, rootView);
        SoundUtils.getInstance().playSound(R.raw.open_dialog, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stretched to the full screen once the dialog is showing, so nothing behind it stays
        // visible.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), R.style.PopUpDialogFragment);
    }

    @OnClick(R.id.updateTV)
    public void openStore() {
        SoundUtils.getInstance().playSound(R.raw.click, getActivity());
        // The dialog is not dismissed, so when the user comes back from the viewer the dialog is
        // still there.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getArguments().getString(UPDATE_URL))));
    }
}
