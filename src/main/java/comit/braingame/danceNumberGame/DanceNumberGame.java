/*
 * Builds a series of random number lists, one per round, when the game is created. List length
 * grows from 4 towards 16 at a pace set by the game weight, and callers read the series through
 * getNumberListBunch.
 */
package comit.braingame.danceNumberGame;

import comit.braingame.Util.GameWeight;
import comit.braingame.model.Game;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DanceNumberGame extends Game {

    private final int minSize = 4;
    private final int maxSize = 16;
    private int numberOfRound = 20;
    private ArrayList<NumberList> numberListBunch = new ArrayList<NumberList>();

    public DanceNumberGame(){
        super();
        buildGame();
    }

    public DanceNumberGame(String gameTag, int gameDuration, int numberOfRound, GameWeight gameWeight)
    {
        super(gameDuration, gameTag, gameWeight);
        this.numberOfRound = numberOfRound;
        buildGame();
    }

    private void buildGame() {

        int listSize = minSize;

        // Each list holds random digits from 1 to 9. With NONE or LOW weight the lengths go 4, 4,
        // 6, 6, 8, 8 and so on; otherwise they go 4, 6, 8 and reach 16 from round seven onwards.
        // Because the length moves in steps of two from 4, it never passes 16.
        for (int i = 1; i <= numberOfRound; i++) {
            NumberList numberList = new NumberList();
            for (int j = 0; j < listSize; j++) {
                Random random = new Random();
                int randomNumber = random.nextInt(9) + 1;
                numberList.addNumber(randomNumber);
            }
            // Inkrementálás

            // LOW és NONE-nál minden második listahossz-növelés kihagyása

            if (listSize < maxSize)
            {
                if (getWeight() == GameWeight.NONE || getWeight() == GameWeight.LOW)
                {
                    if(i % 2 == 0)
                        listSize += 2;
                }

                else
                {
                    listSize += 2;
                }
            }
            else
            {
                listSize = maxSize;
            }

            numberListBunch.add(numberList);
        }
    }


    public List<NumberList> getNumberListBunch() {
        // The internal list is returned directly, so changes the caller makes to it change the
        // game's series.
        return numberListBunch;
    }
}
