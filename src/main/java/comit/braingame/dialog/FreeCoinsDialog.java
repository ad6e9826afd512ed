/*
 * Full-screen dialog that shows a coin amount taken from its arguments and, when the collect
 * button is tapped, hands that amount to the activity-scoped CoinsContainerViewModel before
 * dismissing. newInstance stores the amount in the argument bundle, and onCreateView binds the
 * views, reads the amount back and starts the icon animation. onResume stretches the window to
 * fill the screen, and sounds accompany opening, the back key, collecting and closing.
 */
package comit.braingame.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import comit.braingame.R;
import comit.braingame.animation.AnimationUtility;
import comit.braingame.liveData.CoinsContainer;
import comit.braingame.liveData.CoinsContainerViewModel;
import comit.braingame.sound.SoundUtils;

/**
 * Dialog fragment that will provide free coins to user. Coins will be added to User bank.
 */

public class FreeCoinsDialog extends DialogFragment {

    /**
     * Bundle key under which newInstance stores the coin amount and onCreateView reads it back.
     */
    public static final String COINS_VALUE = "COINS_VALUE";

    /**
     * Stays null until onCreateView finds arguments; collectCoinsToBank passes whatever it holds
     * to CoinsContainer.
     */
    private Integer coinsValue = null;

    @BindView(R.id.coinsAwardIV) ImageView coinsBankIV;
    @BindView(R.id.coinsValueTV) TextView coinsValueTV;
    @BindView(R.id.closeIV) ImageView closeIV;
    @BindView(R.id.collectCoinsTV) TextView collectCoinsTV;

    /**
     * The amount travels through arguments rather than a constructor, so the framework can
     * recreate the fragment with the same value.
     */
    public static FreeCoinsDialog newInstance(int coinsValue) {
        FreeCoinsDialog fragmentDialog = new FreeCoinsDialog();
        Bundle args = new Bundle();
        args.putInt(COINS_VALUE, coinsValue);
        fragmentDialog.setArguments(args);
        return fragmentDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dialog_free_coins, container, false);

        // Must run before any bound field such as coinsValueTV is used below.
        ButterKnife.bind(this, rootView);

        SoundUtils.getInstance().playSound(R.raw.open_dialog, coinsBankIV);

        // getInt returns 0 when the key is absent, so a bundle without COINS_VALUE shows "0".
        if (getArguments() != null) {
            coinsValue = getArguments().getInt(COINS_VALUE);
            coinsValueTV.setText(String.valueOf(coinsValue));
        }

        // Pulses the bank icon with a scale factor of 1.2 over 5000 ms.
        AnimationUtility.scaleUpToDownAnimation(coinsBankIV, 1.2f, null, 5000);

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Done in onResume, after the dialog window exists, so the popup fills the screen in both
        // directions.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogView = android.view.View.inflate(getActivity(), R.layout.fragment_dialog_free_coins, null);

        // Anonymous subclass so that the back key also plays the close sound.
        Dialog alertDialog = new Dialog(getActivity(), R.style.PopUpDialogFragment) {
            @Override
            public void onBackPressed() {
                super.onBackPressed();
                SoundUtils.getInstance().playSound(R.raw.close_dialog, coinsBankIV);
            }
        };

        alertDialog.setContentView(dialogView);

        return alertDialog;
    }

    @OnClick(R.id.collectCoinsTV)
    public void collectCoinsToBank() {
        SoundUtils.getInstance().playSound(R.raw.click, getActivity());
        AnimationUtility.onClickViewAnimation(collectCoinsTV);

        // The view model is scoped to the host activity, so observers in that activity receive the
        // new container; the cast assumes the host is a FragmentActivity.
        CoinsContainerViewModel mViewModel = ViewModelProviders.of((FragmentActivity) getActivity()).get(CoinsContainerViewModel.class);
        mViewModel.setCoinsContainer(new CoinsContainer(coinsValue));

        dismiss();
        SoundUtils.getInstance().playSound(R.raw.close_dialog, coinsBankIV);
    }

    /**
     * Closes without touching the view model, so no coins are added.
     */
    @OnClick(R.id.closeIV)
    public void closeDialog() {
        SoundUtils.getInstance().playSound(R.raw.click, getActivity());
        AnimationUtility.onClickViewAnimation(closeIV);
        dismiss();
    }
}
