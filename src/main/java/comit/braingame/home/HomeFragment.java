/*
 * Home screen showing four cards (one-on-one, Facebook friends, daily league, practice) and the
 * user's diamond count. onCreateView binds the views and injects the Dagger fields. After that,
 * each card tap plays a click sound and opens another activity, passing the tapped card icon's
 * position and width as extras. The fragment stays registered on the default EventBus from attach
 * to detach, so a language change event resets the card texts.
 */
package comit.braingame.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;

import comit.braingame.BrainMatchApplication;
import comit.braingame.R;
import comit.braingame.Util.Util;
import comit.braingame.activity.DailyLeagueActivity;
import comit.braingame.activity.MatchTypeActivity;
import comit.braingame.activity.SingleGameListActivity;
import comit.braingame.constance.SharedViewTypeE;
import comit.braingame.customView.HomeCardView;
import comit.braingame.dagger.component.DaggerHomeComponent;
import comit.braingame.dagger.module.HomeModule;
import comit.braingame.dagger.qualifire.ActivityContext;
import comit.braingame.events.LanguageChangeEvent;
import comit.braingame.general.SharedView;
import comit.braingame.model.User;
import comit.braingame.sound.SoundUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends Fragment {
    /**
     * Null when no Facebook session is available; playWithFriends checks it to choose between
     * opening the match screen and showing a toast.
     */
    @Inject
    protected AccessToken fbAccessToken;

    @ActivityContext
    @Inject
    protected Context context;

    @Inject
    User currentUser;

    @BindView(R.id.oneOnOneHCV)
    HomeCardView oneOnOneHCV;

    @BindView(R.id.facebookHCV)
    HomeCardView facebookHCV;

    @BindView(R.id.dailyLeagueHCV)
    HomeCardView dailyLeagueHCV;

    @BindView(R.id.practiceHCV)
    HomeCardView practiceHCV;

    @BindView(R.id.rootViewRL)
    ViewGroup rootViewRL;

    @BindView(R.id.diamondsValueTV)
    TextView diamondsValueTV;

    /**
     * The arguments Bundle is empty; nothing in this class reads it.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Bind views and actions
        ButterKnife.bind(this, view);
        // Injection must follow ButterKnife.bind and come before the next line, which needs both
        // the bound diamondsValueTV and the injected currentUser; for 1500 diamonds the text
        // becomes "1500".
        resolveDaggerDependencyInjection();
        diamondsValueTV.setText(String.valueOf(currentUser.getDiamonds()));
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with unregister in onDetach; registering the same subscriber twice without
        // unregistering makes EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * POSTING delivers on the thread that posted the event, so the view updates in updateTextUI
     * are only valid when the event is posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onLanguageChanged(LanguageChangeEvent languageChangeEvent) {
        updateTextUI();
    }

    /**
     * Re-reads every card title and subtitle through getString, so the texts follow whatever
     * locale the resources now resolve to.
     */
    private void updateTextUI() {
        oneOnOneHCV.setTitle(getString(R.string.play_one_on_one));

        oneOnOneHCV.setSubtitle(getString(R.string.one_on_one_subtitle));
        facebookHCV.setTitle(getString(R.string.play_with_friends));
        facebookHCV.setSubtitle(getString(R.string.challenge_fb_friends));

        dailyLeagueHCV.setTitle(getString(R.string.daily_league));
        dailyLeagueHCV.setSubtitle(getString(R.string.daily_league_subtitle));

        practiceHCV.setTitle(getString(R.string.play_single_game));
        practiceHCV.setSubtitle(getString(R.string.practice_subtitle));
    }

    private void resolveDaggerDependencyInjection() {
        // Needs the fragment to be attached, so that getActivity is non-null, and the application
        // object to be a BrainMatchApplication, otherwise the cast fails.
        BrainMatchApplication mainApplication = (BrainMatchApplication) getActivity().getApplication();

        // The home component takes the application-wide main component and a new HomeModule, then
        // fills this fragment's @Inject fields.
        DaggerHomeComponent.builder()
                .mainComponent(mainApplication.getMainComponent())
                .homeModule(new HomeModule())
                .build().inject(this);
    }

    @OnClick(R.id.oneOnOneHCV)
    public void selectMatchType() {
        SoundUtils.getInstance().playSound(R.raw.click, getActivity());
        // The opponent type string travels as the OPPONENT_TYPE extra; it is what separates this
        // card from the Facebook card, which opens the same MatchTypeActivity.
        startMatchTypeScreen(oneOnOneHCV.getCardIconIV(), SharedViewTypeE.ONE_ON_ONE, "RANDOM_OPPONENT");
    }

    @OnClick(R.id.facebookHCV)
    public void playWithFriends() {
        // Without a token the click plays no sound and shows a long toast instead.
        if (fbAccessToken != null) {
            SoundUtils.getInstance().playSound(R.raw.click, getActivity());
            startMatchTypeScreen(facebookHCV.getCardIconIV(), SharedViewTypeE.FACEBOOK_FRIEND, "FACEBOOK_OPPONENT");
        } else {
            Toast.makeText(context, R.string.for_reg_users, Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.dailyLeagueHCV)
    public void playDailyLeague() {
        SoundUtils.getInstance().playSound(R.raw.click, getActivity());
        startDailyLeagueScreen(dailyLeagueHCV.getCardIconIV(), SharedViewTypeE.DAILY_LEAGUE);
    }

    @OnClick(R.id.practiceHCV)
    public void playPractice() {
        SoundUtils.getInstance().playSound(R.raw.click, getActivity());
        // The click sound plays before this check, so a tap while offline still makes a sound but
        // opens nothing.
        if (Util.isConnectedToInternet(getActivity())) {
            startPracticeScreen(practiceHCV.getCardIconIV(), SharedViewTypeE.PRACTICE);
        }
    }

    /**
     * The icon is wrapped in a SharedView, which is sent whole and also as separate X, Y and width
     * extras for the opened activity to read.
     */
    private void startMatchTypeScreen(ImageView imageView, SharedViewTypeE sharedViewTypeE, String opponentType) {
        SharedView sharedView = new SharedView(imageView, sharedViewTypeE);
        Intent intent = new Intent(getActivity(), MatchTypeActivity.class);
        intent.putExtra("SHARED_VIEW", sharedView);
        intent.putExtra("COORDINATE_X", sharedView.getCoordinateX());
        intent.putExtra("COORDINATE_Y", sharedView.getCoordinateY());
        intent.putExtra("WIDTH", sharedView.getWidth());
        intent.putExtra("OPPONENT_TYPE", opponentType);
        startActivity(intent);
    }

    /**
     * Same extras as startMatchTypeScreen but with no opponent type, opening
     * SingleGameListActivity.
     */
    private void startPracticeScreen(ImageView imageView, SharedViewTypeE sharedViewTypeE) {
        SharedView sharedView = new SharedView(imageView, sharedViewTypeE);
        Intent intent = new Intent(getActivity(), SingleGameListActivity.class);
        intent.putExtra("SHARED_VIEW", sharedView);
        intent.putExtra("COORDINATE_X", sharedView.getCoordinateX());
        intent.putExtra("COORDINATE_Y", sharedView.getCoordinateY());
        intent.putExtra("WIDTH", sharedView.getWidth());
        startActivity(intent);
    }

    /**
     * Same pattern again, opening DailyLeagueActivity.
     */
    private void startDailyLeagueScreen(ImageView imageView, SharedViewTypeE sharedViewTypeE) {
        SharedView sharedView = new SharedView(imageView, sharedViewTypeE);
        Intent intent = new Intent(getActivity(), DailyLeagueActivity.class);
        intent.putExtra("SHARED_VIEW", sharedView);
        intent.putExtra("COORDINATE_X", sharedView.getCoordinateX());
        intent.putExtra("COORDINATE_Y", sharedView.getCoordinateY());
        intent.putExtra("WIDTH", sharedView.getWidth());
        startActivity(intent);
    }
}
