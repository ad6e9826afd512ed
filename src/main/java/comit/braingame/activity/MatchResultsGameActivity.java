/*
 * Runs the match-results board game, where the player picks two cells whose expressions have the
 * same result. In match mode the board is a grid fed by a live Firestore query through
 * MatchResultAdapter. A first tap holds a pending selection and a second tap compares results. A
 * match is claimed for the current user's side in a transaction, while a mismatch shakes both
 * cells and costs points. Score changes come back as rebinds that clear the selection and, once
 * every cell is scored, end the game. In single-game mode SingleMatchResultAdapter drives a
 * locally built board, with this activity as its listener.
 */
package comit.braingame.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;

import comit.braingame.R;
import comit.braingame.Util.GameMode;
import comit.braingame.Util.GameWeight;
import comit.braingame.Util.Util;
import comit.braingame.adapter.ItemOffsetDecoration;
import comit.braingame.game.MatchResult;
import comit.braingame.general.Match;
import comit.braingame.general.OnGameListener;
import comit.braingame.matchResultGame.SingleMatchResultAdapter;
import comit.braingame.model.MatchResultsGame;
import comit.braingame.pointstrategy.GamePointStrategy;
import comit.braingame.pointstrategy.MatchResultsGamePointStrategy;

public class MatchResultsGameActivity extends BaseGameActivity implements OnGameListener {

    private static final String TAG = "MatchResultsGameActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_match_result);
        super.onCreate(savedInstanceState);

        RecyclerView boardRV = findViewById(R.id.boardRV);
        int spacingInPixels = getResources().getDimensionPixelOffset(R.dimen.default_spacing_small);
        boardRV.addItemDecoration(new ItemOffsetDecoration(spacingInPixels));
        // Four cells per row, and the item decoration adds the small default spacing around each
        // cell.
        boardRV.setLayoutManager(new GridLayoutManager(this, 4));

        // Any game mode other than MATCH or SINGLE_GAME leaves the board without an adapter.
        if (gameMode == GameMode.MATCH) {
            // The live board is the matchResults collection under this match's matchResultsGame
            // document, and each document becomes one cell.
            CollectionReference matchResultsReference = Match.getInstance().getReference()
                    .collection("games").document("matchResultsGame")
                    .collection("matchResults");

            // Setting this activity as lifecycle owner makes the adapter start and stop listening
            // with the activity's lifecycle, so no manual startListening or stopListening call is
            // needed.
            FirestoreRecyclerOptions<MatchResult> options = new FirestoreRecyclerOptions.Builder<MatchResult>()
                    .setQuery(matchResultsReference, MatchResult.class)
                    .setLifecycleOwner(this)
                    .build();

            MatchResultAdapter matchResultAdapter = new MatchResultAdapter(options, this);
            boardRV.setAdapter(matchResultAdapter);
        } else if (gameMode == GameMode.SINGLE_GAME) {
            // Single-game mode builds its cells from a new local game object rather than from the
            // match's documents.
            MatchResultsGame matchResultsGame = new MatchResultsGame("matchResultsGame", 60, gameMode, GameWeight.MEDIUM);
            boardRV.setItemAnimator(new DefaultItemAnimator());
            boardRV.setAdapter(new SingleMatchResultAdapter(matchResultsGame.getMatchResults(), gameMode, this, this));
        }

    }

    /**
     * Called by the match adapter after a claim transaction commits. The unscored-cell count it
     * passes is not used here, and the points come from the match-results point strategy.
     */
    @Override
    public void onCorrectHit(int noScoredCounter) {
        onNewPointsWon(GamePointStrategy.INSTANCE.wonPoint(new MatchResultsGamePointStrategy()), false);
    }

    /**
     * Called when a pair with different results is picked, and the points lost come from the same
     * strategy.
     */
    @Override
    public void onWrongHit() {
        onNewPointsLost(GamePointStrategy.INSTANCE.lostPoint(new MatchResultsGamePointStrategy()), false);
    }

    /**
     * In match mode the adapter calls this at most once per adapter instance, when it first sees
     * every cell scored.
     */
    @Override
    public void onEndGame() {
        sendGameEndEvent();
    }

    @Override
    public void startNextRound() { }

    /**
     * Returns the same name used as the game's document id in the match's Firestore paths.
     */
    @Override
    public String getGameTag() {
        return "matchResultsGame";
    }

    /**
     * Binds match-result documents to cells and holds the pending selection shared by all its
     * holders: the holder and the adapter position of the first cell picked.
     */
    class MatchResultAdapter extends FirestoreRecyclerAdapter<MatchResult, MatchResultAdapter.ViewHolder> {

        private ViewHolder previousMatchHolder = null;
        /**
         * A value of -1 means no cell is selected, and clearPreviousHolder resets the position to
         * it.
         */
        private int previousPosition = -1;
        // Set once the full board has ended the game, so later binds do not end it again.
        private boolean isEndGameSent = false;

        /**
         * Receives hit, miss and end-of-game events, which in this activity is the activity
         * itself.
         */
        private OnGameListener onGameListener;

        public MatchResultAdapter(@NonNull FirestoreRecyclerOptions<MatchResult> options, OnGameListener onGameListener) {
            super(options);
            this.onGameListener = onGameListener;
        }

        @NonNull
        @Override
        public MatchResultAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.item_match_result_games, parent, false);
            return new ViewHolder(view);
        }

        @Override
        protected void onBindViewHolder(@NonNull MatchResultAdapter.ViewHolder holder, int position, @NonNull MatchResult matchResult) {
            holder.expressionTV.setText(matchResult.getExpression());
            // A score change reaches the screen as a rebind from the live query. Every bind of a
            // scored cell therefore drops any pending selection and, until the game has ended,
            // checks whether the board is finished.
            if (matchResult.getScore().equals("home")) {
                holder.expressionTV.setBackgroundColor(ContextCompat.getColor(holder.expressionTV.getContext(), R.color.home));
                holder.clearPreviousHolder();
                // For example, with 16 cells, the first bind of a scored cell after all 16
                // documents show a score sends the end event, and the flag makes later binds skip
                // the check.
                if (!isEndGameSent && isAllMatchResultScore()) {
                    isEndGameSent = true;
                    onGameListener.onEndGame();
                }
            } else if (matchResult.getScore().equals("away")) {
                holder.expressionTV.setBackgroundColor(ContextCompat.getColor(holder.expressionTV.getContext(),  R.color.away));
                holder.clearPreviousHolder();
                if (!isEndGameSent && isAllMatchResultScore()) {
                    isEndGameSent = true;
                    onGameListener.onEndGame();
                }
            } else holder.expressionTV.setBackgroundColor(ContextCompat.getColor(holder.expressionTV.getContext(), R.color.transparent));
        }

        /**
         * Cell view holder. ButterKnife.bind fills its fields in the constructor and routes taps
         * on the cell container to onItemClick.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView (R.id.expressionTV)
            TextView expressionTV;

            @BindView(R.id.mainCellCV)
            ViewGroup mainCellCV;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @OnClick(R.id.mainCellCV)
            public void onItemClick() {

                // Taps are ignored while offline, so no selection or claim starts without a
                // connection.
                if (Util.isConnectedToInternet(MatchResultsGameActivity.this)) {

                    // A tap on the cell that is already selected cancels the selection and clears
                    // its highlight, which is the else branch. Any other tap is handled as a first
                    // or second pick.
                    if (getAdapterPosition() != previousPosition)
                    {
                        MatchResult item = getItem(getAdapterPosition());
                        // Only cells that are not scored yet can be selected
                        if (item.getScore().equals("none")) {
                            // Highlights the tapped cell as selected, for a first pick and a
                            // second pick alike.
                            expressionTV.setBackgroundColor(ContextCompat.getColor(mainCellCV.getContext(), R.color.golden_yellow));
                            // With no pending selection, this cell becomes the first pick and the
                            // method stops.
                            if (previousMatchHolder == null || previousPosition == getAdapterPosition())
                            {
                                previousMatchHolder = this;
                                previousPosition = getAdapterPosition();
                            } else {
                                // Second pick: equal results claim the pair. For example, two
                                // expressions that both evaluate to 12 match, while 12 and 15 do
                                // not.
                                if (getItem(previousPosition).getResult() == getItem(getAdapterPosition()).getResult()) {
                                    // The claim is asynchronous, and the cells take their side's
                                    // color only when the score change comes back through
                                    // onBindViewHolder.
                                    matchResultScore(getItem(previousPosition), getItem(getAdapterPosition()));
                                } else {

                                    // Both cells turn red and shake, and when each shake ends it
                                    // resets that cell's own background to transparent.
                                    expressionTV.setBackgroundColor(ContextCompat.getColor(mainCellCV.getContext(), R.color.red));
                                    previousMatchHolder.expressionTV.setBackgroundColor(ContextCompat.getColor(mainCellCV.getContext(), R.color.red));
                                    startWrongResultAnimation(mainCellCV.getContext());
                                    previousMatchHolder.startWrongResultAnimation(mainCellCV.getContext());
                                    onGameListener.onWrongHit();
                                }
                                // The selection is cleared right after either outcome without
                                // waiting for the transaction, so a new pair can start at once.
                                clearPreviousHolder();
                            }
                        }
                    } else {
                        clearPreviousHolder();
                        expressionTV.setBackgroundColor(ContextCompat.getColor(mainCellCV.getContext(), R.color.transparent));
                    }
                }
            }

            /**
             * Plays the shake animation on the whole cell and restores a transparent background
             * when it ends, which removes the red mismatch color.
             */
            private void startWrongResultAnimation(Context context) {
                final Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.shake);
                itemView.startAnimation(myAnim);
                myAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) { }
                    @Override
                    public void onAnimationRepeat(Animation animation) { }
                    @Override
                    public void onAnimationEnd(Animation animation) { expressionTV.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent)); }
                });
            }

            /**
             * Resets the adapter-wide selection, not just this holder's, and onBindViewHolder also
             * calls it for every scored cell.
             */
            public void clearPreviousHolder() {
                previousMatchHolder = null;
                previousPosition = -1;
            }
        }

        /**
         * Returns true when no item has the score "none", so an empty board with zero items also
         * counts as fully scored.
         */
        private boolean isAllMatchResultScore() {
            int listSize = getItemCount();
            int scoreCounter = 0;
            for (int i = 0; i < listSize; i++) {
                MatchResult item = getItem(i);
                if (!item.getScore().equals("none")) {
                    scoreCounter++;
                }
            }
            return listSize == scoreCounter;
        }

        /**
         * Counts the cells still scored "none" in the adapter's current snapshots. The result is
         * passed to onCorrectHit after a successful claim.
         */
        private int getCountOfMatchResultNoScored() {
            int listSize = getItemCount();
            int counter = 0;
            for (int i = 0; i < listSize; i++) {
                MatchResult item = getItem(i);
                if (item.getScore().equals("none")) {
                    counter++;
                }
            }
            return counter;
        }

        /**
         * Claims both cells for the current user's side. Both documents are read and written in
         * one transaction, so a cell that the opponent has claimed in the meantime fails the claim.
         */
        private void matchResultScore(MatchResult matchResultFirst, MatchResult matchResultSecond) {

            // Document ids in this collection are the cells' numeric ids written as strings, as
            // the two references below rely on.
            CollectionReference matchResultsReference = Match.getInstance().getGamesReference()
                    .document("matchResultsGame")
                    .collection("matchResults");

            // Orders the pair by id, so whichever cell was tapped first, the same document is
            // read first. For example, ids 7 and 3 read document "3" and then "7".
            if (matchResultFirst.getId() > matchResultSecond.getId()) {
                MatchResult tempMatchResult = matchResultFirst;
                matchResultFirst = matchResultSecond;
                matchResultSecond = tempMatchResult;
            }

            final DocumentReference idMinMatchResultReference = matchResultsReference.document(String.valueOf(matchResultFirst.getId()));
            final DocumentReference idMaxMatchResultReference = matchResultsReference.document(String.valueOf(matchResultSecond.getId()));

            FirebaseFirestore firestore = FirebaseFirestore.getInstance();
            // Firestore may run this function more than once if the documents change while it
            // runs, so it only reads, checks and queues updates.
            firestore.runTransaction(new Transaction.Function<MatchResult>() {
                @Override
                public MatchResult apply(@NonNull Transaction transaction) throws FirebaseFirestoreException {
                    // Both documents are read before any update is queued, because Firestore
                    // transactions need all reads before writes.
                    DocumentSnapshot matchResultSnapshot = transaction.get(idMinMatchResultReference);
                    MatchResult matchResult = matchResultSnapshot.toObject(MatchResult.class);
                    MatchResult matchResultMax = transaction.get(idMaxMatchResultReference).toObject(MatchResult.class);
                    Log.d("matchresultproblem", "apply idMinMatchResultReference " + idMinMatchResultReference);
                    Log.d("matchresultproblem", "apply matchResult " + matchResult);
                    // If either cell was already scored, null is returned and the success handler
                    // does nothing, so no points are awarded.
                    if (matchResult.getScore().equals("none") && matchResultMax.getScore().equals("none")) {
                        Log.d("matchresultproblem", "transaction.update(idMinMatchResultReference");
                        // Both cells take the current user's side in one atomic commit, so neither
                        // can end up scored alone.
                        transaction.update(idMinMatchResultReference, "score", Match.getInstance().getCurrentUserSide());
                        transaction.update(idMaxMatchResultReference, "score", Match.getInstance().getCurrentUserSide());
                        // Sets the score on the local copy that is handed to onSuccess; the writes
                        // themselves go through transaction.update above.
                        matchResult.setScore(Match.getInstance().getCurrentUserSide());
                        return matchResult;
                    } else {
                        return null;
                    }
                }
            })
                    .addOnSuccessListener(new OnSuccessListener<MatchResult>() {
                        @Override
                        public void onSuccess(MatchResult matchResult) {
                            // Transaction completed successfully.
                            if (matchResult != null) {
                                Log.d("matchresultproblem", "Transaction success: " + matchResult.getScore() + " side " + Match.getInstance().getCurrentUserSide());
                                // Points are awarded only for a claim this client committed. A
                                // lost race returns null from the function and awards nothing.
                                onGameListener.onCorrectHit(getCountOfMatchResultNoScored());
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        // A failed transaction awards nothing, and the selection was already
                        // cleared, so the player can simply pick again.
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // Transaction failed.
                            Log.d("matchresultproblem", "Transaction onFailure:  " + e);
                        }
                    });
        }
    }
}
