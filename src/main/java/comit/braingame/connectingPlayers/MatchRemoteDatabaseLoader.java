/*
 * Loads one match and its games from Firestore into the shared Match singleton, then reports it
 * through DataLoaderListener. The constructor starts two independent reads at once: the match
 * document under "matches" and its "games" subcollection ordered by orderInMatch. Each completion
 * callback records its own success in a flag and checks both flags. The listener therefore sees
 * the singleton only after players, status, id and games have all been filled in.
 */
package comit.braingame.connectingPlayers;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import comit.braingame.danceNumberGame.DanceNumberGame;
import comit.braingame.general.Match;
import comit.braingame.model.DotsFlowGame;
import comit.braingame.model.FindNumberGame;
import comit.braingame.model.Game;
import comit.braingame.model.MatchResultsGame;
import comit.braingame.overlayBoardGame.OverlayBoardGame;

import java.util.ArrayList;
import java.util.List;

public class MatchRemoteDatabaseLoader {
    public MatchRemoteDatabaseLoader(String matchId,final DataLoaderListener dataLoaderListener) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        DocumentReference matchReference = db.collection("matches").document(matchId);
        gamesReference = matchReference.collection("games");

        OnCompleteListener<DocumentSnapshot> onCompleteListenerMatch = new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(Task<DocumentSnapshot> task) {
                // Both callbacks run the same check, so whichever read finishes second fires the
                // listener. If either read fails, or the match document is missing, the listener is
                // never called.
                if (task.isSuccessful() && task.getResult().exists()) {
                    DocumentSnapshot documentSnapshot = task.getResult();
                    // The document is mapped to a temporary Match, and only players and status are
                    // copied into the singleton. The id is not read from the document fields but
                    // taken from the constructor argument.
                    Match match = documentSnapshot.toObject(Match.class);
                    Match.getInstance().setHomePlayer(match.getHomePlayer());
                    Match.getInstance().setAwayPlayer(match.getAwayPlayer());
                    Match.getInstance().setStatus(match.getStatus());
                    Match.getInstance().setMatchId(matchId);
                    isMatchDataLoaded = true;
                } else {
                    isMatchDataLoaded = false;
                }
                if (isMatchDataLoaded && isGamesDataLoaded) {
                    dataLoaderListener.onMatchDataLoaded(Match.getInstance());
                }
            }
        };
        matchReference.get().addOnCompleteListener(onCompleteListenerMatch);

        OnCompleteListener<QuerySnapshot> onCompleteGamesListener = new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(Task<QuerySnapshot> task) {

                if (task.isSuccessful()) {
                    // Built fresh so the singleton receives only the games from this read.
                    List<Game> games = new ArrayList<>();
                    QuerySnapshot gamesQuerySnapshot = task.getResult();

                    for (QueryDocumentSnapshot document : gamesQuerySnapshot) {
                        // The document id, not a field, selects the model class. A document whose
                        // id matches none of the five cases, say one named "bonusGame", is skipped
                        // and never reaches the list.
                        switch (document.getId()) {
                            case "findNumberGame":
                                FindNumberGame findNumberGame = document.toObject(FindNumberGame.class);
                                games.add(findNumberGame);

                                break;
                            case "danceNumbersGame":
                                DanceNumberGame danceNumberGame = document.toObject(DanceNumberGame.class);
                                games.add(danceNumberGame);
                                break;
                            case "dotsFlowGame":
                                DotsFlowGame dotsFlowGame = document.toObject(DotsFlowGame.class);
                                games.add(dotsFlowGame);
                                break;

                            case "matchResultsGame":
                                MatchResultsGame matchResultsGame = document.toObject(MatchResultsGame.class);
                                games.add(matchResultsGame);
                                break;

                            case "overlayBoardGame":
                                OverlayBoardGame overlayBoardGame = document.toObject(OverlayBoardGame.class);
                                games.add(overlayBoardGame);
                                break;
                        }
                    }
                    // The singleton's current games list is emptied before the new list replaces
                    // it, so games from an earlier load are not kept.
                    if (!Match.getInstance().getGames().isEmpty()) {
                        Match.getInstance().getGames().clear();
                    }
                    Match.getInstance().setGames(games);
                    isGamesDataLoaded = true;
                } else {
                    isGamesDataLoaded = false;
                }
                if (isMatchDataLoaded && isGamesDataLoaded) {
                    dataLoaderListener.onMatchDataLoaded(Match.getInstance());
                }
            }
        };
        // Ordering by orderInMatch makes the list follow play order: documents with orderInMatch 2
        // and 1 end up as [1, 2]. A Firestore orderBy query leaves out documents that lack the
        // field.
        gamesReference.orderBy("orderInMatch").get().addOnCompleteListener(onCompleteGamesListener);
    }

    private CollectionReference gamesReference;

    /**
     * Both flags start false, and each is set only by its own callback. Task callbacks are
     * delivered on the main thread by default, so the two never update the flags concurrently.
     */
    private boolean isMatchDataLoaded = false;
    private boolean isGamesDataLoaded = false;

    /**
     * Called at most once per loader. The callback that finishes first sees the other flag still
     * false, so only the second can see both true.
     */
    public interface DataLoaderListener {
        void onMatchDataLoaded(Match match);
    }
}
