/*
 * Shows one match-type card in a carousel and starts a match from it. newInstance packs position,
 * scale, MatchType and opponent type into the fragment's arguments. onCreate reads the screen
 * size. onCreateView reads the arguments, binds the views, injects currentUser, fills the card
 * through populateUI and applies the scale to the CarouselLinearLayout root. Tapping the card, or
 * lifting a finger on the games icon list, runs startPresentingPlayerScreen, which checks the
 * connection and the coins, then opens matchmaking, the friend list or the coin shop. The
 * how-to-play button passes the match's games, mapped from their tags, to HowToPlayActivity.
 */
package comit.braingame.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import comit.braingame.BrainMatchApplication;
import comit.braingame.R;
import comit.braingame.Util.Util;
import comit.braingame.activity.CoinsShopActivity;
import comit.braingame.activity.FriendListActivity;
import comit.braingame.adapter.GamesIconAdapter;
import comit.braingame.connectingPlayers.RandomPlayersConnectionConnectionActivity;
import comit.braingame.constance.GameName;
import comit.braingame.customView.CarouselLinearLayout;
import comit.braingame.general.MatchUtility;
import comit.braingame.howToPlay.HowToPlayActivity;
import comit.braingame.model.MatchType;
import comit.braingame.model.User;
import comit.braingame.sound.SoundUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MatchTypeItemFragment extends Fragment {
    /**
     * Bundle argument keys that onCreateView reads back; MATCH_TYPE also serves as the Intent
     * extra key when matchmaking or the friend list is started.
     */
    private static final String POSITON = "position";
    private static final String SCALE = "scale";
    private static final String DRAWABLE_RESOURE = "resource";
    private static final String MATCH_TYPE = "MATCH_TYPE";
    private static final String OPPONENT_TYPE = "OPPONENT_TYPE";

    /**
     * Display size in pixels, filled in onCreate by getWidthAndHeight.
     */
    private int screenHeight;
    private int screenWidth;

    @BindView(com.appland.braingame.brainmatch.R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.backgroundV)
    View backgroundV;
    @BindView(R.id.gamesRV)
    RecyclerView gamesRV;
    @BindView(R.id.matchTimeValueTV)
    TextView matchTimeValueTV;
    @BindView(R.id.entryValueTV)
    TextView entryValueTV;
    @BindView(R.id.prizeValueTV)
    TextView prizeValueTV;
    @BindView(R.id.titleVG)
    ViewGroup titleVG;
    @BindView(R.id.titleBackgroundIV)
    ImageView titleBackgroundIV;
    @BindView(R.id.mainContainerVG)
    ViewGroup mainContainerVG;
    /**
     * Set by injection in onCreateView; startPresentingPlayerScreen reads and updates it, so it is
     * unset until the view has been created.
     */
    @Inject
    User currentUser;

    /**
     * Both are read from the arguments in onCreateView, so they stay null until then.
     */
    private MatchType matchType;
    private String opponentType;

    public MatchTypeItemFragment() {
    }

    public static Fragment newInstance(Context context, int pos, float scale, MatchType matchType, String opponentType) {
        Bundle b = new Bundle();
        b.putInt(POSITON, pos);
        b.putFloat(SCALE, scale);
        b.putSerializable(MATCH_TYPE, matchType);
        b.putString(OPPONENT_TYPE, opponentType);
        // Fragment.instantiate creates the fragment through its empty constructor and attaches the
        // Bundle as its arguments.
        return Fragment.instantiate(context, MatchTypeItemFragment.class.getName(), b);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the display through the host activity, which is attached by the time onCreate
        // runs.
        getWidthAndHeight();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no container the fragment has no view, so binding, injection and population are all
        // skipped.
        if (container == null) {
            return null;
        }
        int position = getArguments().getInt(POSITON);
        float scale = getArguments().getFloat(SCALE);
        matchType = (MatchType) getArguments().getSerializable(MATCH_TYPE);
        opponentType = getArguments().getString(OPPONENT_TYPE);

        LinearLayout linearLayout = (LinearLayout) inflater
                .inflate(R.layout.fragment_match_type_item, container, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth / 2, screenHeight / 2);
        // Binding must come before populateUI, which writes to the bound views, and injection must
        // come before any tap reads currentUser.
        ButterKnife.bind(this, linearLayout);
        resolveDaggerDependencyInjection();

        populateUI();
        CarouselLinearLayout root = linearLayout.findViewById(R.id.containerCL);
        // The scale passed to newInstance is applied to both axes of the card root.
        root.setScaleBoth(scale);
        return linearLayout;
    }

    private void populateUI() {
        titleTV.setText(matchType.getName());
        entryValueTV.setText(String.valueOf(matchType.getMatchCoinsEntry()));
        prizeValueTV.setText(String.valueOf(matchType.getMatchCoinsPrize()));
        // The type string picks the colour and drawables; a type other than these four keeps the
        // layout's defaults.
        if (matchType.getType().equals("BASIC")) {
            titleVG.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.basic_match_type_color));
            titleBackgroundIV.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.sprinkles_basic_img));
            backgroundV.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.basic_match_type_background));
        } else if (matchType.getType().equals("ADVANCE")) {
            titleVG.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.advance_match_type_color));
            titleBackgroundIV.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.sprinkles_advanced));
            backgroundV.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.advance_match_type_background));
        } else if (matchType.getType().equals("PROFESSIONAL")) {
            titleVG.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.professional_match_type_color));
            titleBackgroundIV.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.sprinkles_professinal_img));
            backgroundV.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.professional_match_type_background));
        } else if (matchType.getType().equals("GENIUS")) {
            titleVG.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.genius_match_type_color));
            titleBackgroundIV.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.sprinkles_gaenius_img));
            backgroundV.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.genious_match_type_background));
        }
        // The duration is divided by 60 with integer division, so a value of 150 shows "2min".
        matchTimeValueTV.setText(String.valueOf(MatchUtility.getMatchDuration(matchType.getType()) / 60).concat("min"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        gamesRV.setHasFixedSize(true);
        gamesRV.setLayoutManager(layoutManager);
        GamesIconAdapter gamesIconAdapter = new GamesIconAdapter(getGameIcons(matchType));
        gamesRV.setAdapter(gamesIconAdapter);
        gamesRV.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // A touch that ends on the icon list starts the match flow, just as a tap on the
                // card does; returning false leaves the touch to the list itself.
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    startPresentingPlayerScreen();
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    @OnClick(R.id.mainContainerVG)
    public void startPresentingPlayerScreen() {
        SoundUtils.getInstance().playSound(R.raw.click, getActivity());
        // Without a connection, the tap only plays the click sound.
        if (Util.isConnectedToInternet(getActivity())) {
            // A player can afford the entry when coins are at least the entry cost: 100 coins
            // covers an entry of 100, but 99 coins do not.
            if (currentUser.getCoins() >= matchType.getMatchCoinsEntry()) {
                // The player is marked as the home side before either opponent screen opens.
                currentUser.setSide("home");
                // An opponentType other than these two opens nothing.
                if (opponentType.equals("RANDOM_OPPONENT")) {
                    Intent intent = new Intent(getActivity(), RandomPlayersConnectionConnectionActivity.class);
                    intent.putExtra(MATCH_TYPE, matchType);
                    getActivity().startActivity(intent);
                } else if (opponentType.equals("FACEBOOK_OPPONENT")) {
                    Intent intent = new Intent(getActivity(), FriendListActivity.class);
                    intent.putExtra(MATCH_TYPE, matchType);
                    startActivity(intent);
                }
            } else {
                // With too few coins, the player sees a message and is sent to the coin shop.
                Toast.makeText(getActivity(), R.string.not_enough_coins_message, Toast.LENGTH_LONG).show();
                Intent intent = new Intent(getActivity(), CoinsShopActivity.class);
                startActivity(intent);
            }
        }
    }

    @OnClick(R.id.howToPlayBT)
    public void startHowToPlayActivity() {
        SoundUtils.getInstance().playSound(R.raw.click, getActivity());
        Intent startHowToPlayMatchIntent = new Intent(getActivity(), HowToPlayActivity.class);
        // The list goes into the Intent as a Serializable; getGameNameList returns an ArrayList,
        // which meets that requirement.
        startHowToPlayMatchIntent.putExtra("GAME_TAG_LIST_EXTRA", (Serializable) getGameNameList(matchType.getGameOrderTags()));
        startActivity(startHowToPlayMatchIntent);
    }

    /**
     * Maps game tags to GameName values in their order; unknown tags are skipped, so the result
     * can be shorter than the input.
     */
    private List<GameName> getGameNameList(List<String> gameNameList) {
        List<GameName> gameNames = new ArrayList<>();
        for (int i = 0; i < gameNameList.size(); i++) {
            switch (gameNameList.get(i)) {
                case "findNumberGame":
                    gameNames.add(GameName.FIND_NUMBERS);
                    break;
                case "overlayBoardGame":
                    gameNames.add(GameName.OVERLAY_BOARD);
                    break;
                case "danceNumbersGame":
                    gameNames.add(GameName.DANCE_NUMBERS);
                    break;
                case "matchResultsGame":
                    gameNames.add(GameName.MATCH_RESULTS);
                    break;
                case "dotsFlowGame":
                    gameNames.add(GameName.DOTS_FLOW);
                    break;
            }
        }
        return gameNames;
    }

    /**
     * Injects currentUser through the application's component, which requires the host activity's
     * application to be a BrainMatchApplication.
     */
    private void resolveDaggerDependencyInjection() {
        ((BrainMatchApplication) getActivity().getApplication())
                .mainComponent(getActivity())
                .inject(this);
    }

    private void getWidthAndHeight() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenHeight = displaymetrics.heightPixels;
        screenWidth = displaymetrics.widthPixels;
    }

    /**
     * Builds the icon list in the match's game order, using the same tags as getGameNameList; an
     * unknown tag adds no icon.
     */
    private List<Integer> getGameIcons(MatchType matchType) {
        List<Integer> gamesIconList = new ArrayList<>();
        for (String gameTag : matchType.getGameOrderTags()) {
            switch (gameTag) {
                case "findNumberGame":
                    gamesIconList.add(R.drawable.fn_game_ico_match_type_sahdow);
                    break;
                case "overlayBoardGame":
                    gamesIconList.add(R.drawable.ob_game_ico_match_type_sahdow);
                    break;
                case "danceNumbersGame":
                    gamesIconList.add(R.drawable.mg_ico_match_type_sahdow);
                    break;
                case "dotsFlowGame":
                    gamesIconList.add(R.drawable.mg_ico_match_type_sahdow);
                    break;
                case "matchResultsGame":
                    gamesIconList.add(R.drawable.er_game_ico_match_type_sahdow);
                    break;
            }
        }
        return gamesIconList;
    }
}
