/*
 * Builds, for the current match, the list of games in the order and with the per-game duration
 * that its match type specifies. A lazily created singleton reads the type from Match when it is
 * first requested; getGames builds the list on first use and keeps it until clearGames or clear.
 * Each game gets its 1-based position in the match and, except dots flow, a weight chosen from the
 * match type.
 */
package comit.braingame.general;

import comit.braingame.Util.GameWeight;
import comit.braingame.danceNumberGame.DanceNumberGame;
import comit.braingame.model.DotsFlowGame;
import comit.braingame.model.FindNumberGame;
import comit.braingame.model.Game;
import comit.braingame.model.MatchResultsGame;
import comit.braingame.model.MatchType;
import comit.braingame.overlayBoardGame.OverlayBoardGame;

import java.util.ArrayList;
import java.util.List;

// Creating the games for a match requested, each type of match creates a different games for played
public class GamesEngine {
    /**
     * Created on the first getInstance call; clear() resets it so the next match builds a new
     * engine for its own type.
     */
    private static  GamesEngine ourInstance=null;
    private List<Game> games = new ArrayList<>();

    private String[] gameOrderTags;//in each match type the games are ordered in different order, need to tagged each type with games
    private Integer gameDuration;//in each match type the games played for different length in seconds

    private MatchType matchType;

    public static GamesEngine getInstance() {
        // The match type is read only when the instance is created, so a later change of type has
        // no effect until clear() is called.
        if(ourInstance!=null) {
            return ourInstance;
        }
        else{
            ourInstance= new  GamesEngine(Match.getInstance().getMatchType());
            return ourInstance;
        }
    }

    public void clearGames() {
        games.clear();
    }

    // Match type holds the type of match requested and is required for the creation of the games (as explained in each match type there is different order and duration)

    private GamesEngine(MatchType matchType) {
        this.matchType = matchType;

        // Any type string other than the three named ones gets the basic order and duration.
        switch (matchType.getType()) {
            case "ADVANCE":
                gameOrderTags = MatchUtility.gameOrderTagsForAdvanceMatchType;
                gameDuration = MatchUtility.ADVANCE_GAME_DURATION;
                break;
            case"PROFESSIONAL":
                gameOrderTags = MatchUtility.gameOrderTagsForProfessionalMatchType;
                gameDuration = MatchUtility.PROFESSIONAL_GAME_DURATION;
                break;
            case "GENIUS":
                gameOrderTags = MatchUtility.gameOrderTagsForGeniusMatchType;
                gameDuration = MatchUtility.GENIUS_GAME_DURATION;
                break;
                //default is if the type is basic
            default:
                gameOrderTags = MatchUtility.gameOrderTagsForBasicMatchType;
                gameDuration = MatchUtility.BASIC_GAME_DURATION;
                break;
        }
    }

    private void buildGames() {
        // The loop index starts at 1 so it can serve as orderInMatch; a tag with no matching case
        // is skipped but still uses up its position.
        for (int i = 1; i <gameOrderTags.length + 1; i++) {
            String tag = gameOrderTags[i - 1];
            switch (tag) {
                case GameTag.FIND_NUMBERS:
                    // The third argument is set separately for each game; match results receives
                    // no such value, and dots flow receives no weight.
                    Game findNumberGame = new FindNumberGame(GameTag.FIND_NUMBERS, gameDuration,20, getGameWeight(GameTag.FIND_NUMBERS));
                    findNumberGame.setOrderInMatch(i);
                    games.add(findNumberGame);
                    break;
                case GameTag.DANCE_NUMBERS:
                    Game danceNumberGame = new DanceNumberGame(GameTag.DANCE_NUMBERS, gameDuration, 15, getGameWeight(GameTag.DANCE_NUMBERS));
                    danceNumberGame.setOrderInMatch(i);
                    games.add(danceNumberGame);
                    break;
                case GameTag.OVERLAY_BOARD:
                    Game overlayBoardGame = new OverlayBoardGame(GameTag.OVERLAY_BOARD, gameDuration, 30, getGameWeight(GameTag.OVERLAY_BOARD));
                    overlayBoardGame.setOrderInMatch(i);
                    games.add(overlayBoardGame);
                    break;
                case GameTag.MATCH_RESULTS:
                    Game matchResultsGame = new MatchResultsGame(GameTag.MATCH_RESULTS, gameDuration, getGameWeight(GameTag.MATCH_RESULTS));
                    matchResultsGame.setOrderInMatch(i);
                    games.add(matchResultsGame);
                    break;
                case GameTag.DOTS_FLOW:
                    Game dotFlowGame = new DotsFlowGame(GameTag.DOTS_FLOW, gameDuration, 20);
                    dotFlowGame.setOrderInMatch(i);
                    games.add(dotFlowGame);
                    break;
            }
        }
    }

    /**
     * Builds only when the list is empty, so repeated calls return the same list object, and the
     * list is rebuilt only after it has been cleared.
     */
    public List<Game>getGames(){
        if(games.isEmpty()){
            buildGames();
        }
        return games;
    }

    /**
     * Empties the list and drops the singleton, so the next getInstance reads the match type
     * again.
     */
    public void clear(){
        clearGames();
        ourInstance = null;
    }

    // every game has weight which decide how points it can win or lost during the game, according to the type of the match requested
    private GameWeight getGameWeight(String game) {
        // Uses the type of Match's current match type rather than the stored matchType field;
        // unlike the constructor, a type outside the four known ones gives NONE instead of the
        // basic values.
        switch (game) {
            case GameTag.FIND_NUMBERS:
                // For example, find numbers in a PROFESSIONAL match gets MEDIUM, and in GENIUS
                // gets HIGH.
                switch (Match.getInstance().getMatchType().getType()) {
                    case "BASIC":
                        return GameWeight.LOW;
                    case "ADVANCE":
                        return GameWeight.LOW;
                    case "PROFESSIONAL":
                        return GameWeight.MEDIUM;
                    case "GENIUS":
                        return GameWeight.HIGH;
                    default:
                        return GameWeight.NONE;
                }
            case GameTag.DANCE_NUMBERS:
                switch (Match.getInstance().getMatchType().getType()) {
                    case "BASIC":
                        return GameWeight.LOW;
                    case "ADVANCE":
                        return GameWeight.LOW;
                    case "PROFESSIONAL":
                        return GameWeight.LOW;
                    case "GENIUS":
                        return GameWeight.MEDIUM;
                    default:
                        return GameWeight.NONE;
                }
            case GameTag.OVERLAY_BOARD:
                switch (Match.getInstance().getMatchType().getType()) {
                    case "BASIC":
                        return GameWeight.LOW;
                    case "ADVANCE":
                        return GameWeight.LOW;
                    case "PROFESSIONAL":
                        return GameWeight.MEDIUM;
                    case "GENIUS":
                        return GameWeight.HIGH;
                    default:
                        return GameWeight.NONE;
                }
            case GameTag.MATCH_RESULTS:
                switch (Match.getInstance().getMatchType().getType()) {
                    case "BASIC":
                        return GameWeight.LOW;
                    case "ADVANCE":
                        return GameWeight.LOW;
                    case "PROFESSIONAL":
                        return GameWeight.MEDIUM;
                    case "GENIUS":
                        return GameWeight.HIGH;
                    default:
                        return GameWeight.NONE;
                }
            // Dots flow gets NONE for every match type.
            case GameTag.DOTS_FLOW:
                return GameWeight.NONE;
        }

        return GameWeight.NONE;
    }
}
