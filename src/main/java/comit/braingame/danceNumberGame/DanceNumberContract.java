/*
 * Declares the three roles of the number game. The presenter loads number lists, builds the series
 * of lists and handles key presses and hit-phase timeouts. It reports loaded lists, hits and
 * misses back to the view. The interactor takes a points change together with a listener that it
 * calls when the new result has been written.
 */
package comit.braingame.danceNumberGame;

import java.util.List;

public interface DanceNumberContract {
    interface View {
        void onNumberListLoaded(NumberList numberList);

        void onNumberListBunchCreated(List<NumberList> numberListBunch);

        void onResultUpdateInDatabase();

        void onHitNumberList(int numberListSize);

        /**
         * Hit the right number
         */
        void onHitNumber(int numberPosition);

        /**
         * Hitted wrong number
         */
        void onMissNumber();


    }

    interface Presenter {
        void loadNumberList();

        void createNumberListBunch();

        void keyboardKeyPress(String keyboardKey);

        void onHitTimeTimeUp();

    }

    interface Interactor {
        void resultChange(int points, OnNewPointListener onNewPointListener);

        interface OnNewPointListener {
            void onNewResultWriteToDatabase();
        }


    }
}
