/*
 * Lists the five mini games as enum constants.
 */
package comit.braingame.constance;

public enum GameName {
    FIND_NUMBERS,
    DOTS_FLOW,
    MATCH_RESULTS,
    OVERLAY_BOARD,
    DANCE_NUMBERS
}
