/*
 * Generates arithmetic problems whose answers come in equal pairs for a matching game. The
 * constructor picks random answers, duplicates and shuffles them. build then turns each answer
 * into a MatchResult using a randomly chosen operation. Call build before reading the result list,
 * or the list is empty; a second build appends a second set.
 */
package comit.braingame.game;

import android.util.Log;

import comit.braingame.Util.Util;

import java.util.ArrayList;
import java.util.Collections;

public class MatchNumberBuilder {
    private ArrayList<Integer> resultList = new ArrayList<>();

    private ArrayList<MatchResult> matchResultArrayList = new ArrayList<>();

    /**
     * An odd count loses one slot to integer division, e.g. 7 gives 3 answers and 6 entries.
     */
    public MatchNumberBuilder(int resultCount) {
        int randomResult;
        for (int j = 0; j < resultCount / 2; j++) {
            randomResult = Util.generateRandomNumber(1, 99);
            resultList.add(randomResult);
        }
        // every result appears twice so that it can be matched in pairs
        resultList.addAll(resultList);
        Collections.shuffle(resultList);
    }

    public void build() {
        int random;
        for (int i = 0; i < resultList.size(); i++) {
            MatchResult matchResult = null;
            // The draw is meant to land on one of the four MathOperation codes.
            random = Util.generateRandomNumber(1, 4);
            switch (random) {
                case MathOperation.ADD:
                    matchResult = getAddMatchResult(resultList.get(i));
                    break;
                case MathOperation.SUB:
                    matchResult = getSubMatchResult(resultList.get(i));
                    break;
                case MathOperation.MULTIPLE:
                    matchResult = getMultipleMatchResult(resultList.get(i));
                    break;
                case MathOperation.DIVIDE:
                    matchResult = getDivideMatchResult(resultList.get(i));
                    break;
            }
            matchResultArrayList.add(matchResult);
        }
    }

    public ArrayList<MatchResult> getMatchResultArrayList() {
        return matchResultArrayList;
    }

    private MatchResult getAddMatchResult(Integer result) {
        int minRandomValue = 1;
        // valueX is a part of result and valueY the rest, e.g. result 10 and valueX 3 give 3 + 7.
        int valueX = Util.generateRandomNumber(minRandomValue, result);
        int valueY = result - valueX;

        return new MatchResult(valueX, valueY, result, "+");
    }

    private MatchResult getSubMatchResult(Integer result) {
        int valueX, valueY;

        // No minuend above 99 is drawn, so 99 falls back to an addition.
        if (result == 99) {
            return getAddMatchResult(result);
        }

        valueX = Util.generateRandomNumber(result, 99);
        // Bumping valueX keeps the difference positive, e.g. result 40 and draw 40 become 41 - 1.
        if (result == valueX) {
            ++valueX;
        }
        valueY = Math.abs(result - valueX);

        return new MatchResult(valueX, valueY, result, "-");
    }

    private MatchResult getMultipleMatchResult(Integer result) {
        int valueX;
        int valueY;

        ArrayList<Integer> randomArray = new ArrayList<>();

        // Collects divisors up to half of result, e.g. 12 gives 1, 2, 3, 4, 6; a prime gives only
        // 1, so x is 1 and y is result.
        for (int i = 1; i < (result / 2) + 1; i++) {
            if (result % i == 0) {
                randomArray.add(i);
            }
        }

        Log.d("Match_number_builder", "getMultipleMatchResult result is " + result + "randomArray size is " + randomArray.size());

        // For result 1 the divisor loop adds nothing, so the pair is set directly.
        if (result == 1) {
            valueX = 1;
            valueY = 1;
        } else {
            valueX = Util.generateRandomNumber(randomArray);
            valueY = result / valueX;
        }

        return new MatchResult(valueX, valueY, result, "*");
    }

    private MatchResult getDivideMatchResult(Integer result) {
        int valueX;
        int valueY;

        ArrayList<Integer> randomArray = new ArrayList<>();

        // Collects multiples of result up to 99, e.g. 30 gives 30, 60, 90; picking 60 yields 60 :
        // 2. Any result of 50 or more has only itself, so it divides by 1.
        for (int i = 1; i < (99 / result) + 1; i++) {
            randomArray.add(result * i);
        }

        Log.d("Match_number_builder", "getDivideMatchResult result is " + result + "randomArray size is " + randomArray.size());

        valueX = Util.generateRandomNumber(randomArray);
        valueY = valueX / result;

        return new MatchResult(valueX, valueY, result, ":");
    }
}
