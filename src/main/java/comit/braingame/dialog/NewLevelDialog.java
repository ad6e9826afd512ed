/*
 * Full-screen dialog announcing a level change for the Level passed in its arguments. onCreateView
 * fills in the name, icon and interesting fact for every type, then styles the title, subtitle and
 * motivation text as a level up or a level down according to the dialog type string. Closing
 * through the button or the back key shows the app rating UI only after a level up. A
 * FirebaseAnalytics instance is obtained, but no event is logged in this class.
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

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;

import comit.braingame.R;
import comit.braingame.Util.UserUtilities;
import comit.braingame.Util.Util;
import comit.braingame.animation.AnimationUtility;
import comit.braingame.model.Level;
import comit.braingame.sound.SoundUtils;

public class NewLevelDialog extends DialogFragment {

    /**
     * The Level is stored with putSerializable, so Level must implement Serializable.
     */
    public static final String LEVEL = "LEVEL";
    public static final String DIALOG_TYPE = "DIALOG_TYPE";
    private Level newLevel = null;
    /**
     * Compared against "LEVEL_UP_DIALOG" and "LEVEL_DOWN_DIALOG"; any other value leaves only the
     * common fields filled.
     */
    private String dialogType = null;

    @BindView(R.id.levelNameTV)
    TextView levelNameTV;
    @BindView(R.id.newLevelIV)
    ImageView newLevelIV;
    /**
     * This id comes from a different R class than the other bindings.
     */
    @BindView(com.appland.braingame.brainmatch.R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.subtitleTV)
    TextView subtitleTV;
    @BindView(R.id.interestingFactValueTV)
    TextView interestingFactValueTV;
    @BindView(R.id.motivationMessageTextView) TextView motivationMessageTextView;
    @BindView(R.id.closeIV)
    ImageView closeIV;

    private FirebaseAnalytics firebaseAnalytics;

    public static NewLevelDialog newInstance(Level newLevel, String dialogType) {
        NewLevelDialog fragmentDialog = new NewLevelDialog();
        Bundle args = new Bundle();
        args.putSerializable(LEVEL, newLevel);
        args.putString(DIALOG_TYPE, dialogType);
        fragmentDialog.setArguments(args);
        return fragmentDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fargment_dialog_new_level, container, false);

        ButterKnife.bind(this, rootView);

        // dialogType must be non-null, because the equals calls below and in both close paths
        // dereference it.
        newLevel = (Level) getArguments().getSerializable(LEVEL);
        dialogType = getArguments().getString(DIALOG_TYPE);

        // Runs first, so the type-specific methods only add colors and texts on top.
        populateCommonDialogTypeUI();

        if (dialogType.equals("LEVEL_UP_DIALOG")) {
            populateLevelUpUI();
        } else if (dialogType.equals("LEVEL_DOWN_DIALOG")) {
            populateLevelDownUI();
        }

        firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied in onResume, once the window exists, so the dialog covers the whole screen.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogView = android.view.View.inflate(getActivity(), R.layout.fargment_dialog_new_level, null);

        // The back key is overridden so that a level up still leads to the rating prompt when the
        // dialog is closed that way.
        Dialog alertDialog = new Dialog(getActivity(), R.style.PopUpDialogFragment) {

            @Override
            public void onBackPressed() {
                super.onBackPressed();

                // Same check as in closeDialog, on the dialogType set by onCreateView.
                if (dialogType.equals("LEVEL_UP_DIALOG")) {
                    Util.showRatingAppUI(getActivity());
                }
            }
        };

        alertDialog.setContentView(dialogView);

        return alertDialog;
    }

    @OnClick(R.id.closeIV)
    public void closeDialog() {
        SoundUtils.getInstance().playSound(R.raw.click, getActivity());
        SoundUtils.getInstance().playSound(R.raw.close_dialog, getActivity());
        AnimationUtility.onClickViewAnimation(closeIV);
        dismiss();

        // The rating prompt follows only a level up; a level down just closes.
        if (dialogType.equals("LEVEL_UP_DIALOG")) {
            Util.showRatingAppUI(getActivity());
        }
    }

    private void populateCommonDialogTypeUI() {
        levelNameTV.setText(newLevel.getName(getActivity()));
        newLevelIV.setImageDrawable(newLevel.getNewLevelIconDrawable(getActivity()));

        int numberOfLevel = newLevel.getNumber();

        // The fact text is chosen by level number, whatever the dialog type.
        interestingFactValueTV.setText(UserUtilities.getLevelInterestingFact(numberOfLevel, getActivity()));
    }

    private void populateLevelDownUI() {
        titleTV.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.level_down_title_background));
        subtitleTV.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.level_down_subtitle_background));

        titleTV.setText(getString(R.string.level_down_title));

        // String.format inserts newLevel.getNumber() into the resource's placeholder; for example,
        // level 3 yields the subtitle with 3 in it.
        String subTitle = String.format(getString(R.string.level_down_subtitle), newLevel.getNumber());
        subtitleTV.setText(subTitle);

        motivationMessageTextView.setText(getString(R.string.level_down_motivation_msg));
    }

    private void populateLevelUpUI() {
        // Same steps as populateLevelDownUI, using the level-up colors and strings.
        titleTV.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.level_up_title_background));
        subtitleTV.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.level_up_subtitle_background));

        titleTV.setText(getString(R.string.congratulations));

        String subTitle = String.format(getString(R.string.level_up_subtitle), newLevel.getNumber());
        subtitleTV.setText(subTitle);

        motivationMessageTextView.setText(getString(R.string.level_up_motivation_msg));
    }
}
