/*
 * Enum form of SharedViewType; here PRACTICE.name() yields "PRACTICE", not the "SINGLE_GAME"
 * string of the class version.
 */
package comit.braingame.constance;

public enum SharedViewTypeE {
    ONE_ON_ONE,
    FACEBOOK_FRIEND,
    DAILY_LEAGUE,
    PRACTICE
}
