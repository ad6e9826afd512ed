/*
 * Subclasses give the message text and the action for Yes. This class builds the full-screen
 * dialog, binds its views with ButterKnife and plays a sound on open, on Yes and on No. Both
 * buttons close the dialog after their sound, and Yes first runs onExitConfirmed().
 */
package comit.braingame.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import comit.braingame.R;
import comit.braingame.sound.SoundUtils;

/**
 * Asks whether to leave something, over the whole screen. Yes calls onExitConfirmed(), which
 * tells the host activity; No only closes the dialog.
 */
public abstract class ExitDialog extends DialogFragment {

    @BindView(R.id.messageTV)
    TextView messageTV;

    /**
     * A string resource id, shown in messageTV when the view is created.
     */
    abstract int getMessage();

    abstract void onExitConfirmed();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dialog_exit, container, false);
        // Binding must come before setText, since messageTV stays null until ButterKnife fills it.
        ButterKnife.bind(this, rootView);
        messageTV.setText(getMessage());
        SoundUtils.getInstance().playSound(R.raw.open_dialog, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is set in onResume, once the dialog's window exists, so the dialog covers the whole
        // screen instead of wrapping its content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), R.style.PopUpDialogFragment);
    }

    @OnClick(R.id.yesTV)
    public void confirmExit() {
        SoundUtils.getInstance().playSound(R.raw.click, getActivity());
        // The host is told before dismiss() is called.
        onExitConfirmed();
        dismiss();
    }

    @OnClick(R.id.noTV)
    public void closeDialog() {
        SoundUtils.getInstance().playSound(R.raw.close_dialog, getActivity());
        dismiss();
    }
}
