/*
 * Describes a match tier: its type string selects the entry fee and prize in coins and diamonds,
 * plus a list of game-order tags taken from MatchUtility. All these values are fixed at
 * construction and exposed only through getters. @IgnoreExtraProperties lets Firestore map
 * documents that carry fields this class lacks.
 */
package comit.braingame.model;

import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.IgnoreExtraProperties;

import comit.braingame.general.MatchUtility;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

@IgnoreExtraProperties
public class MatchType implements Serializable {
    private String type;
    private String name;
    private int matchCoinsEntry;
    private int matchCoinsPrize;
    private int matchDiamondsEntry;
    private int matchDiamondsPrize;
    @Exclude
    private List<String> gameOrderTags;

    public MatchType() {
    }

    public MatchType(String name, String type) {
        this.name = name;
        this.type = type;
        // Matching is exact and case-sensitive: "BASIC", "ADVANCE", "PROFESSIONAL" and "GENIUS"
        // each set their own amounts, and any other string gets the BASIC values. A null type
        // throws NullPointerException, since a switch on a String dereferences it. In all four
        // tiers the coin prize is twice the coin entry; for example, GENIUS costs 50,000 coins and
        // pays 100,000.
        switch (type) {

            case "BASIC":
                // Arrays.asList returns a fixed-size list backed by the MatchUtility array, so add
                // or remove on it throws and set writes into that array.
                this.gameOrderTags = Arrays.asList(MatchUtility.gameOrderTagsForBasicMatchType);
                this.matchCoinsEntry = 1_000;
                this.matchCoinsPrize = 2_000;
                this.matchDiamondsEntry = 500;
                this.matchDiamondsPrize = 2_000;
                break;
            case "ADVANCE":
                this.gameOrderTags = Arrays.asList(MatchUtility.gameOrderTagsForAdvanceMatchType);
                this.matchCoinsEntry = 3_000;
                this.matchCoinsPrize = 6_000;
                this.matchDiamondsEntry = 2_000;
                this.matchDiamondsPrize = 5_000;
                break;
            case "PROFESSIONAL":
                this.gameOrderTags = Arrays.asList(MatchUtility.gameOrderTagsForProfessionalMatchType);
                this.matchCoinsEntry = 10_000;
                this.matchCoinsPrize = 20_000;
                this.matchDiamondsEntry = 4_000;
                this.matchDiamondsPrize = 10_000;
                break;
            case "GENIUS":
                this.gameOrderTags = Arrays.asList(MatchUtility.gameOrderTagsForGeniusMatchType);
                this.matchCoinsEntry = 50_000;
                this.matchCoinsPrize = 100_000;
                this.matchDiamondsEntry = 10_000;
                this.matchDiamondsPrize = 20_000;
                break;
            default:
                this.gameOrderTags = Arrays.asList(MatchUtility.gameOrderTagsForBasicMatchType);
                this.matchCoinsEntry = 1_000;
                this.matchCoinsPrize = 2_000;
                this.matchDiamondsEntry = 500;
                this.matchDiamondsPrize = 2_000;
                break;
        }

        createGameIcons();
    }

    private void createGameIcons() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public int getMatchCoinsEntry() {
        return matchCoinsEntry;
    }

    public int getMatchCoinsPrize() {
        return matchCoinsPrize;
    }

    public int getMatchDiamondsEntry() {
        return matchDiamondsEntry;
    }

    public int getMatchDiamondsPrize() {
        return matchDiamondsPrize;
    }

    public List<String> getGameOrderTags() {
        return gameOrderTags;
    }
}
