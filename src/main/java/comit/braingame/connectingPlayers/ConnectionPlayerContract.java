/*
 * Pairs the presenter and view of the player-connection flow. The presenter offers the receiver's
 * steps (create the match, add its games, accept) and the sender's status listener, and it is told
 * when the activity is destroyed. The view receives each step's result.
 */
package comit.braingame.connectingPlayers;

import comit.braingame.model.ChallengeRequest;
import comit.braingame.mvpBase.BasePresenter;
import comit.braingame.mvpBase.BaseView;

public interface ConnectionPlayerContract {
    interface Presenter extends BasePresenter{
        void addMatchToRemoteDatabaseByReceiver();
        void addGamesToMatchToRemoteDatabaseByReceiver(String matchId);
        void receiverAcceptChallengeRequest(String matchId);
        void senderListenChallengeRequestStatus();
        void onActivityDestroy();
    }

    interface View extends BaseView{
        void onMatchAddToRemoteDatabaseByReceiver(String matchId);
        void onGamesAddToMatchOnRemoteDatabaseByReceiver(String matchId);
        void onChallengeRequestAcceptListenBySender(ChallengeRequest challengeRequest);
        void onChallengeRequestAcceptListenByReceiver(String matchId);
        void onChallengeRequestRejectListenBySender();
    }
}
