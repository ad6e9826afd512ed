/*
 * Holds the sequence of number lists and checks typed keys against it. position selects the
 * current list and currentNumberListPosition the next expected number. keyboardKeyPress advances
 * both and reports hits, misses and finished lists to the view. loadNumberList resets the inner
 * index and sends the current list. The view sets a bunch through createNumberListBunch or
 * getNumberListBunch, then calls loadNumberList after every finished or timed-out list.
 */
package comit.braingame.danceNumberGame;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DanceNumberPresenter implements DanceNumberContract.Presenter {
    private DanceNumberContract.View view;
    private DanceNumberContract.Interactor interactor;
    private DanceNumberGame danceNumberGame;

    private List<NumberList> numberListBunch = new ArrayList<>();

    private boolean correctKey = true;

    private int position = 0;
    private int currentNumberListPosition = 0;

    @Inject
    public DanceNumberPresenter(DanceNumberContract.View view, DanceNumberContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void createNumberListBunch() {
        danceNumberGame = new DanceNumberGame();
        numberListBunch = danceNumberGame.getNumberListBunch();
        view.onNumberListBunchCreated(numberListBunch);
    }

    @Override
    public void keyboardKeyPress(String key) {
        // Once position has passed the last list there is nothing left to type.
        if (position >= numberListBunch.size()) return;
        int numberListSize = numberListBunch.get(position).size();

        if (currentNumberListPosition < numberListSize) {
            // Integer.parseInt throws for non-numeric keys. For list [3, 7], typing "3" then "7"
            // gives onHitNumber(0), onHitNumber(1), position 1 and onHitNumberList(2).
            if (numberListBunch.get(position).get(currentNumberListPosition) == Integer.parseInt(key)) {
                view.onHitNumber(currentNumberListPosition);

                currentNumberListPosition++;
                if(currentNumberListPosition == numberListSize) {
                    Log.d("ArcView", "view.onHitNumberList(); ");
                    // position advances before the view is told, so the view's next loadNumberList
                    // already gets the next list.
                    position++;
                    view.onHitNumberList(numberListSize);
                }
            } else {
                view.onMissNumber();
            }
        } else {
            // Reached when every number of the current list is already typed; 3 is passed as the
            // point value.
            interactor.resultChange(3, new DanceNumberContract.Interactor.OnNewPointListener() {
                @Override
                public void onNewResultWriteToDatabase() {
                    view.onResultUpdateInDatabase();
                }
            });
        }
    }

    @Override
    public void loadNumberList() {
        currentNumberListPosition = 0;

        // Once position passes the last list, nothing is sent to the view.
        if(position < numberListBunch.size()) {
            view.onNumberListLoaded(numberListBunch.get(position));
        }
    }

    @Override
    public void onHitTimeTimeUp() {
        position++;
    }

    public void getNumberListBunch(DanceNumberGame danceNumberGame) {
        numberListBunch = danceNumberGame.getNumberListBunch();
        view.onNumberListBunchCreated(numberListBunch);
    }
}
