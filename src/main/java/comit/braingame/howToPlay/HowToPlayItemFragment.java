/*
 * Shows one game's instructions: an icon, a screenshot, a name and three paragraphs covering the
 * goal, the explanation and the points. newInstance stores the game in the fragment arguments.
 * onCreateView inflates the layout, binds the views, reads the game back, and fills the views from
 * drawable and string resources chosen by a switch on the game. HowToPlayPageAdapter creates one
 * of these fragments for each page.
 */
package comit.braingame.howToPlay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import comit.braingame.R;
import comit.braingame.constance.GameName;

public class HowToPlayItemFragment extends Fragment {

    /**
     * Arguments bundle key for the serialized GameName.
     */
    private static final String GAME_NAME_ARG = "GAME_NAME_ARG";

    @BindView(R.id.gameIconIV)
            ImageView gameIconIV;

    @BindView(R.id.gameNameTextView)
            TextView gameNameTextView;

    @BindView(R.id.gameGoalParagraphTextView)
            TextView gameGoalParagraphTextView;

    @BindView(R.id.gameExplanationParagraphTextView)
            TextView gameExplanationParagraphTextView;

    @BindView(R.id.gamePointsParagraphTextView)
            TextView gamePointsParagraphTextView;

    @BindView(R.id.gameScreenshotImageView)
            ImageView gameScreenshotImageView;

    /**
     * Set from the arguments in onCreateView; it stays null when no arguments or no game were
     * supplied.
     */
    private GameName gameName;


    /**
     * The system recreates fragments through this no-argument constructor and restores the
     * arguments set by newInstance, which is why the game travels in the bundle rather than as a
     * constructor parameter.
     */
    public HowToPlayItemFragment() {
        // Required empty public constructor
    }

    /**
     * this method is used to create new instance of this fragment
     *
     * @param gameName - the game name to use in the fragment args
     * @return new HowToPlayItemFragment instance that has arguments included
     */
    public static HowToPlayItemFragment newInstance(GameName gameName) {
        HowToPlayItemFragment fragment = new HowToPlayItemFragment();
        Bundle args = new Bundle();
        // GameName is stored as a Serializable, so it is read back with getSerializable and a
        // cast.
        args.putSerializable(GAME_NAME_ARG, gameName);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_how_to_play_item, container, false);
        // Binding must come before populateHowToPlayGameUI, which writes to the bound views.
        ButterKnife.bind(this, view);

        // If arguments are missing or the game is null, the layout is returned as inflated, with
        // its default content.
        if (getArguments() != null) {
            gameName = (GameName) getArguments().getSerializable(GAME_NAME_ARG);
            if (gameName != null) {
                populateHowToPlayGameUI(gameName);
            }
        }

        return view;
    }


    /**
     * populate ui data by the game name
     *
     * @param name - the game to show the explanation for
     */
    private void populateHowToPlayGameUI(GameName name) {
        // Each case sets the same six views from resources named for that game. A value with no
        // case leaves all six as the layout defines them. Drawables are loaded through
        // ContextCompat with the host activity as context, which requires the fragment to be
        // attached, as it is during onCreateView.
        switch (name) {
            case DANCE_NUMBERS:
                gameIconIV.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.dance_numbers_ico));
                gameScreenshotImageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.how_to_play_dance_numbers));
                // getString resolves against the current configuration's resources, so the text
                // follows the device language.
                gameNameTextView.setText(getString(R.string.dance_number_game_name));
                gameGoalParagraphTextView.setText(getString(R.string.dance_number_game_goal_message));
                gameExplanationParagraphTextView.setText(getString(R.string.dance_number_game_explanation_message));
                gamePointsParagraphTextView.setText(getString(R.string.dance_number_game_points_message));

                // The break stops execution from falling into the next case and overwriting these
                // views with another game's resources.
                break;

            case FIND_NUMBERS:
                gameIconIV.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.fn_game_ico_big_img));
                gameScreenshotImageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.how_to_play_find_numbers));
                gameNameTextView.setText(getString(R.string.find_numbers_game_name));
                gameGoalParagraphTextView.setText(getString(R.string.find_numbers_game_goal_message));
                gameExplanationParagraphTextView.setText(getString(R.string.find_numbers_game_explanation_message));
                gamePointsParagraphTextView.setText(getString(R.string.find_numbers_game_points_message));

                break;

            case DOTS_FLOW:
                gameIconIV.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.mg_game_ico_big_img));
                gameScreenshotImageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.how_to_play_dots_flow));
                gameNameTextView.setText(getString(R.string.dots_flow_name_game));
                gameGoalParagraphTextView.setText(getString(R.string.dots_flow_game_goal_message));
                gameExplanationParagraphTextView.setText(getString(R.string.dots_flow_game_explanation_message));
                gamePointsParagraphTextView.setText(getString(R.string.dots_flow_game_points_message));

                break;

            case MATCH_RESULTS:
                gameIconIV.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.er_game_ico_big_img));
                gameScreenshotImageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.how_to_play_match_results));
                gameNameTextView.setText(getString(R.string.match_results_name_game));
                gameGoalParagraphTextView.setText(getString(R.string.match_results_game_goal_message));
                gameExplanationParagraphTextView.setText(getString(R.string.match_results_game_explanation_message));
                gamePointsParagraphTextView.setText(getString(R.string.match_results_game_points_message));

                break;

            case OVERLAY_BOARD:
                gameIconIV.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ob_game_ico_big_img));
                gameScreenshotImageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.how_to_play_overlay_board));
                gameNameTextView.setText(getString(R.string.overlay_board_game_name));
                gameGoalParagraphTextView.setText(getString(R.string.overlay_board_game_goal_message));
                gameExplanationParagraphTextView.setText(getString(R.string.overlay_board_game_explanation_message));
                gamePointsParagraphTextView.setText(getString(R.string.overlay_board_game_points_message));

                break;
        }
    }
}
