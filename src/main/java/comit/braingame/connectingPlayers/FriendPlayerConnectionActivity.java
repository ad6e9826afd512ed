/*
 * Friend-match connection screen. After the base setup it reads both players from the shared
 * Match, fills the cards, then starts the presenter, which needs those players and side.
 */
package comit.braingame.connectingPlayers;

import android.os.Bundle;

public class FriendPlayerConnectionActivity extends BasePlayersConnectionActivity{

    private static final String FB_FRIEND_OPPONENT = "FB_FRIEND_OPPONENT";
    private final String TAG  ="connection_players";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setPlayerDataFromMatchInstance();

        populatePayers();

        setUpConnectionPlayerPresenter();

    }
}
