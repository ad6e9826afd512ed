/*
 * A Firestore bean. The empty constructor lets Firestore build it from a document,
 * @IgnoreExtraProperties makes Firestore skip document fields the class lacks, and @Exclude keeps
 * getExpression() out of what is written.
 */
package comit.braingame.game;

import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.IgnoreExtraProperties;

import java.io.Serializable;

/**
 * One cell of the match results board: firstNumber operation secondNumber, whose value is result.
 * In a match, score tells which side found the cell's pair ("home" or "away"), or "none".
 */
@IgnoreExtraProperties
public class MatchResult implements Serializable {

    /**
     * Stays 0 until setId() is called, since neither constructor sets it.
     */
    private int id;
    private int firstNumber;
    private int secondNumber;
    private int result;
    private String operation;
    /**
     * Starts as "none", so a new cell counts as unscored until setScore() names a side.
     */
    private String score = "none";

    public MatchResult() {
    }

    public MatchResult(int firstNumber, int secondNumber, int result, String operation) {
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.result = result;
        this.operation = operation;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFirstNumber() {
        return firstNumber;
    }

    public int getSecondNumber() {
        return secondNumber;
    }

    public int getResult() {
        return result;
    }

    public String getOperation() {
        return operation;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * For example, 12 ":" 4 gives "12:4".
     */
    @Exclude
    public String getExpression() {
        // An int followed by a String makes + build a string, so the numbers are joined, not
        // added.
        return firstNumber + operation + secondNumber;
    }

    public boolean hasScore() {
        return !score.equals("none");
    }
}
