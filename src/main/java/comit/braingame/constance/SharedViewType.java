/*
 * String labels for the shared view modes; PRACTICE is the exception, as its value "SINGLE_GAME"
 * differs from its constant name.
 */
package comit.braingame.constance;

public final class SharedViewType {

    public static final String ONE_ON_ONE = "ONE_ON_ONE";
    public static final String FACEBOOK_FRIEND = "FACEBOOK_FRIEND";
    public static final String DAILY_LEAGUE = "DAILY_LEAGUE";
    public static final String PRACTICE = "SINGLE_GAME";
}
