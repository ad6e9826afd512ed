/*
 * Names why a match ends early: the user quitting or either side losing connection.
 */
package comit.braingame.constance

enum class BreakMatchType {
    USER_QUITE,
    HOME_LOST_INTERNET_CONNECTION,
    AWAY_LOST_INTERNET_CONNECTION
}
