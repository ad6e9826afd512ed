/*
 * Shows the top header bar: the player's coin balance with a spinning glow, plus settings, share
 * and coin-shop buttons. Views are bound and the user is injected first, then the balance is shown
 * and an activity-scoped CoinsContainerViewModel is observed for coin awards. Each positive award
 * animates the balance, plays a sound, and adds to the injected user's coins both locally and in
 * the Firestore "users" document. Create it through newInstance, because onCreateView reads the
 * settings-hiding flag from the arguments.
 */
package comit.braingame.general;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.firestore.FirebaseFirestore;

import comit.braingame.BrainMatchApplication;
import comit.braingame.R;
import comit.braingame.Util.Util;
import comit.braingame.activity.CoinsShopActivity;
import comit.braingame.activity.SettingsActivity;
import comit.braingame.animation.AnimationUtility;
import comit.braingame.liveData.CoinsContainerViewModel;
import comit.braingame.model.User;
import comit.braingame.sound.SoundUtils;

import javax.inject.Inject;

public class MainHeaderFragment extends Fragment {

    @Inject
    User currentUser;
    @BindView(R.id.settingsIV)
    ImageView settingsIV;
    @BindView(R.id.shareImageView)
    ImageView shareImageView;
    @BindView(R.id.coinWalletTV)
    TextView coinWalletTV;
    @BindView(R.id.coinsBankGlowingRaysIV)
    ImageView coinsBankGlowingRaysIV;
    @BindView(R.id.coinsAwardIV)
    ImageView coinsBankIV;
    /**
     * Copied from the arguments in onCreateView; when true, both the settings and the share
     * buttons are removed from layout.
     */
    private boolean hasToHideSettings = false;

    /**
     * Bundle key shared by newInstance (writer) and onCreateView (reader).
     */
    private static final String HIDE_SETTINGS_BUTTON = "HIDE_SETTINGS_BUTTON";


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_main_header,
                container, false);
        // Binding must come first, because every later step in this method touches the bound
        // views.
        ButterKnife.bind(this, contentView);


        // Must run before currentUser is read two lines below, since the field is null until the
        // injector fills it.
        resolveDaggerDependencyInjection();
        AnimationUtility.infinityRotateAnimation(coinsBankGlowingRaysIV);

        Log.d("coins_logic",
                "mainHeader ");

        coinWalletTV.setText(String.valueOf(currentUser.getCoins()));

        // getArguments() is only non-null when the fragment was built with newInstance, which this
        // line depends on.
        Bundle args = getArguments();
        hasToHideSettings = args.getBoolean(HIDE_SETTINGS_BUTTON);
        if (hasToHideSettings) {
            settingsIV.setVisibility(View.GONE);
            shareImageView.setVisibility(View.GONE);
        }

        // Scoped to the host activity rather than this fragment, so any component of the same
        // activity that posts to this view model reaches the header.
        CoinsContainerViewModel viewModel =
                ViewModelProviders.of(getActivity()).get(CoinsContainerViewModel.class);

        // Tied to this fragment's lifecycle, so updates are delivered only while the fragment is
        // at least started and stop when it is destroyed.
        viewModel.getCoinsContainerLiveData().observe(this, newCoinsContainer -> {
            if (newCoinsContainer != null &&
                    newCoinsContainer.getCoins() > 0) {
                int newCoins = newCoinsContainer.getCoins();
                updateCoins(newCoins);
                // Zeroing the shared container after consuming it keeps the same award from being
                // added twice when LiveData redelivers its last value, for example to the observer
                // of a re-created view; the coins > 0 check then skips it.
                newCoinsContainer.setCoins(0);

            }
        });


        return contentView;
    }

    /**
     * Stores the flag in the arguments Bundle so it survives the fragment being re-created by the
     * system.
     */
    public static MainHeaderFragment newInstance(boolean hasToHideSettings) {
        MainHeaderFragment f = new MainHeaderFragment();
        Bundle args = new Bundle();
        args.putBoolean(HIDE_SETTINGS_BUTTON, hasToHideSettings);
        f.setArguments(args);

        return f;
    }

    @OnClick(R.id.settingsIV)
    public void openSettings() {
        SoundUtils.getInstance().playSound(R.raw.click, getActivity());
        startActivity(new Intent(getActivity(), SettingsActivity.class));
    }

    @OnClick(R.id.shareImageView)
    public void openShare() {
        SoundUtils.getInstance().playSound(R.raw.click, getActivity());
        Util.shareApp(getActivity());
    }

    @OnClick(R.id.coinsContainerVG)
    public void startCoinsShopActivity() {
        // Tapping the coin area while already inside the shop does nothing, so a second shop
        // screen is never stacked on top.
        if (!(getActivity() instanceof CoinsShopActivity)) {
            SoundUtils.getInstance().playSound(R.raw.click, getActivity());
            startActivity(new Intent(getActivity(), CoinsShopActivity.class));
        }
    }

    private void resolveDaggerDependencyInjection() {
        BrainMatchApplication brainMatchApplication
                = (BrainMatchApplication) getActivity().getApplication();
        brainMatchApplication.mainComponent(getActivity()).inject(this);

    }

    /**
     * Runs the visual and sound feedback, then persists the new total; for example a stored
     * balance of 120 and an award of 30 writes 150 to both the local user and the Firestore
     * "coins" field.
     */
    private void updateCoins(int newCoins) {
        Log.d("coinsupdate",
                "onCollectNewCoinsValue");
        // Passes the awarded amount and 1500 to the shared animation helper, which drives the text
        // shown in coinWalletTV.
        AnimationUtility.valueAnimation(coinWalletTV,
                newCoins, 1500);
        Animation animation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.vibrate_vertical);
        coinWalletTV.startAnimation(animation);
        SoundUtils.getInstance().playSound(R.raw.coins_to_bank, coinsBankIV);
        // The total is based on currentUser's stored value, not on the text view, so a running
        // animation cannot skew the saved amount.
        int updatedCoinsNumber = currentUser.getCoins() + newCoins;
        currentUser.setCoins(updatedCoinsNumber);
        FirebaseFirestore.getInstance().collection("users")
                .document(currentUser.getId()).update("coins", updatedCoinsNumber);
    }
}
