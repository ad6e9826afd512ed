/*
 * Keeps a player's won, lost and total counts and the list of past matches, each a WinLostMatch
 * holding an id and a won flag. The two @Exclude getters derive display values and stay out of the
 * Firestore mapping.
 */
package comit.braingame.model;

import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.IgnoreExtraProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@IgnoreExtraProperties
public class PlayerStatistic implements Serializable {

    private int won;
    private int lost;
    private int total;
    private ArrayList<WinLostMatch> matches = new ArrayList<>();

    public ArrayList<WinLostMatch> getMatches() {
        return matches;
    }

    public void setMatches(ArrayList<WinLostMatch> matches) {
        this.matches = matches;
    }

    public int getWon() {
        return won;
    }

    public void setWin(int won) {
        this.won = won;
    }

    public int getLost() {
        return lost;
    }

    public void setLost(int lost) {
        this.lost = lost;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Exclude
    public String getPercentsOfWins() {
        // Divides as doubles and then truncates, so won 2 of total 3 gives 66.66… and "66%"; with
        // won 0 and total 0 the NaN casts to 0, giving "0%".
        return String.valueOf((int)(won * 1d / (total * 1d) * 100)).concat("%");
    }

    @Exclude
    public List<WinLostMatch> getLastFiveMatches() {
        // With more than five entries it returns a subList view of the last five, so size 8 yields
        // indexes 5 to 7; otherwise it returns matches itself, and changes through either result
        // reach the stored list.
        if(matches.size() > 5) {
            return matches.subList(matches.size()-5, matches.size());
        } else {
            return matches;
        }
    }

    public static class WinLostMatch implements Serializable {

        private boolean won;
        private String matchId;

        public boolean isWon() {
            return won;
        }

        public void setWon(boolean won) {
            this.won = won;
        }

        public String getMatchId() {
            return matchId;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }
    }

}
