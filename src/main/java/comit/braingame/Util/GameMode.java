/*
 * Lists four game modes as plain constants carrying no data.
 */
package comit.braingame.Util;

public enum GameMode {
    SINGLE_GAME,
    MATCH,
    DAILY_LEAGUE,
    ONE_ON_ONE,
}
