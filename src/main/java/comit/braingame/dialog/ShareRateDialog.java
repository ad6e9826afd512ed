package comit.braingame.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.firebase.firestore.FirebaseFirestore;

import comit.braingame.BrainMatchApplication;
import comit.braingame.R;
import comit.braingame.Util.UserUtilities;
import comit.braingame.animation.AnimationUtility;
import comit.braingame.model.User;
import comit.braingame.sound.SoundUtils;

import javax.inject.Inject;

/**
 * Shows either the rate offer or the share offer, depending on the type passed to newInstance. It
 * is also the Facebook share callback, and it awards coins only when a share succeeds.
 */
public class ShareRateDialog extends DialogFragment implements FacebookCallback<com.facebook.share.Sharer.Result> {

    public static final String DIALOG_TYPE = "DIALOG_TYPE";

    @BindView(R.id.actionTV)
    TextView actionTV;

    @BindView(R.id.iconIV)
    ImageView iconIV;

    @BindView(R.id.closeIV)
    ImageView closeIV;

    @BindView(com.appland.braingame.brainmatch.R.id.titleTV)
    TextView titleTV;

    @BindView(R.id.coinsValueTV)
    TextView coinsValueTV;

    // decides whether this is the rate or the share dialog
    private String dialogType;


    //the coins that the user won
    private int awardCoinsValue = 0;

    @Inject
    User currentUser;

    @Inject
    SharedPreferences brainMatchSharedPreferences;

    //---- Facebook api ----
    CallbackManager callbackManager;

    ShareDialog shareDialog;


    // share, rate dialog factory:()
    public static ShareRateDialog newInstance(String dialogType) {
        ShareRateDialog srd = new ShareRateDialog();

        //passing the dialog type as argument
        Bundle args = new Bundle();
        // The type is kept in the fragment arguments so it is still there when the framework
        // re-creates the fragment. Any value other than "RATE_DIALOG" gives the share dialog.
        args.putString(DIALOG_TYPE, dialogType);
        srd.setArguments(args);
        return srd;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_dialog_share_rate, container, false);
        // Binding has to happen before populateUI, which writes into the bound views.
        ButterKnife.bind(this, v);

        //injecting the depnedecies
        resolveDaggerDependencyInjection();

        // Injection has already run by this point, as populateUI reads currentUser.
        if (getArguments() != null) {
            dialogType = getArguments().getString(DIALOG_TYPE);
            populateUI(dialogType);
        }

        //register  facebook callback
        callbackManager = CallbackManager.Factory.create();
        // Results from the Facebook share screen reach this callback only through callbackManager,
        // which onActivityResult forwards to.
        shareDialog = new ShareDialog(this);
        shareDialog.registerCallback(callbackManager, this);

        return v;
    }

    // populate the UI with the correct information
    private void populateUI(String dialogType) {

        //get the free coins depands by user lvl
        awardCoinsValue = UserUtilities.getFreeCoins(currentUser.getLevel().getNumber());
        // The number shown here is the same one later credited in onSuccess, because both read
        // awardCoinsValue.
        coinsValueTV.setText(Integer.toString(awardCoinsValue));

        //based by the user option display the appropriate data
        if (dialogType.equals("RATE_DIALOG")) {
            titleTV.setText(getString(R.string.rate_brain_match_app));
            actionTV.setText(getString(R.string.rate));
            iconIV.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.rate_img_illustration));


        } else {
            titleTV.setText(getString(R.string.share_brain_match_app));
            actionTV.setText(getString(R.string.share));
            iconIV.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.share_img_illustration));
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();

        //make the dialog window fill the whole screen
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The views bound in onCreateView are the ones the user sees. DialogFragment sets that
        // view as the dialog content once the activity is created, so the style is the main thing
        // this dialog adds.
        View view = View.inflate(getActivity(), R.layout.fragment_dialog_share_rate, null);

        Dialog dialog = new Dialog(getActivity(), R.style.PopUpDialogFragment) {

            @Override
            public void onBackPressed() {
                super.onBackPressed();

            }
        };

        dialog.setContentView(view);
        return dialog;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Add this to retrieve facebook sharing info
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    //if the user clicked this button will trigger the sharing or rating
    @OnClick(R.id.actionTV)
    public void makeAction() {
        SoundUtils.getInstance().playSound(R.raw.click, getActivity());
        AnimationUtility.onClickViewAnimation(actionTV);

        if (dialogType.equals("RATE_DIALOG")) {
            actionRate();
        } else {
            actionShare();
        }

    }

    //close the dialog
    @OnClick(R.id.closeIV)
    public void closeDialog() {
        SoundUtils.getInstance().playSound(R.raw.click, getActivity());
        AnimationUtility.onClickViewAnimation(closeIV);

        dismiss();
    }


    //FACEBOOK
    @Override
    public void onSuccess(Sharer.Result result) {

        //award the user and save the new user's coins value into Db
        updateCoins(awardCoinsValue);

        // set that the user shared the app today
        long dateInMills = System.currentTimeMillis();
        // The share time is recorded only on success, so a cancelled or failed share can be
        // retried at once. actionShare reads this key for its daily limit.
        brainMatchSharedPreferences.edit().putLong("SHARE_DIALOG_LAST_TIME_SHOWN", dateInMills).apply();

        // share_award_message must take exactly one integer argument.
        String dialogMessage = String.format(getResources().getString(R.string.share_award_message), awardCoinsValue);
        Toast.makeText(getActivity(), dialogMessage, Toast.LENGTH_LONG).show();
        dismiss();
    }

    // when the sharing was canceled
    @Override
    public void onCancel() {
        Toast.makeText(getActivity(), R.string.sharing_canceled, Toast.LENGTH_LONG).show();
        dismiss();
    }

    @Override   //in this block if can't share the app
    public void onError(FacebookException error) {
        Toast.makeText(getActivity(), R.string.problem_with_sharing, Toast.LENGTH_LONG).show();
        dismiss();
    }

    private void resolveDaggerDependencyInjection() {
        ((BrainMatchApplication) getActivity().getApplication())
                .mainComponent(getActivity()).inject(this);
    }


    private void updateCoins(int coins) {

        // The new total is computed from the locally held user and written as an absolute value,
        // not as an increment. The local balance changes whatever the outcome of the write.
        int newBalance = currentUser.getCoins() + coins;
        currentUser.setCoins(newBalance);

        FirebaseFirestore.getInstance().collection("users")
                .document(currentUser.getId()).update("coins", newBalance);
    }

    private void actionShare() {
        long lastTimeShouldDialogShown = brainMatchSharedPreferences.getLong("SHARE_DIALOG_LAST_TIME_SHOWN", 0);
        // DAY_IN_MILLIS is 24 hours, so the limit is a rolling window rather than a calendar day.
        // For example, a share at 10:00 allows the next one at 10:00 the following day. A missing
        // key reads as 0, which always passes.
        long whenLastDayStartedInMills = System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS;

        //allows the user to share once a day
        if (whenLastDayStartedInMills >= lastTimeShouldDialogShown) {


            // When Facebook cannot show a link share, nothing happens and no message appears.
            if (shareDialog.canShow(ShareLinkContent.class)) {

                ShareLinkContent linkContent = new ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(getString(R.string.brain_match_play_store_url)))
                        .build();

                shareDialog.show(linkContent);
            }//end if
        } else {
            // alerts the user that he can share once day per day
            Toast.makeText(getActivity(), R.string.share_app_one_time_per_day, Toast.LENGTH_LONG).show();
        }

    }

    // TO RATE THE APP IN PLAY STORE
    private void actionRate() {
        long lastTimeShouldDialogShown = brainMatchSharedPreferences.getLong("RATE_DIALOG_LAST_TIME_SHOWN", 0);
        long currentTimeMillis = System.currentTimeMillis();
        // 432000000 ms is 5 × DAY_IN_MILLIS, which is five days.
        long whenLastDayStartedInMills = currentTimeMillis - 432000000L;
        //allows the user to rate once every five days

        if (whenLastDayStartedInMills >= lastTimeShouldDialogShown) {

            // set that the user rated the app now
            brainMatchSharedPreferences.edit().putLong("RATE_DIALOG_LAST_TIME_SHOWN", currentTimeMillis).apply();

            Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
            Intent storeGoToIntent = new Intent(Intent.ACTION_VIEW, uri);
            // The store opens in its own new task that is not kept in history, so leaving it
            // brings the user back to the game.
            storeGoToIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

            try {
                startActivity(storeGoToIntent);
            } catch (ActivityNotFoundException anf) {
                // This is the web URL fallback for devices where nothing handles the market
                // scheme.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
            }

        } else {
            //alerts the user that he already rated the app
            Toast.makeText(getActivity(), R.string.already_app_reated, Toast.LENGTH_LONG).show();
        }
    }

}
