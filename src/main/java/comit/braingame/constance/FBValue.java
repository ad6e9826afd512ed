/*
 * Defines the string values written to status fields, split into nested classes for user status,
 * challenge request status and match status; the nested classes hold only constants and are
 * reached as FBValue.MatchStatus.FINISHED and so on.
 */
package comit.braingame.constance;

public final class FBValue {

    /**
     * Same value as UserStatus.PLAYING and MatchStatus.PLAYING.
     */
    public static final String PLAYING = "playing";
    public static final String OK = "ok";

    public final class UserStatus {
        public static final String OFFLINE = "offline";
        public static final String PENDING_MATCH = "pendingMatch";
        public static final String ONLINE = "online";
        public static final String PLAYING = "playing";
    }

    public final class ChallengeRequestStatus {
        /**
         * ChallengeRequestStatus.PENDING and MatchStatus.PENDING both hold "pending", so a stored
         * value alone does not tell which set it came from.
         */
        public static final String PENDING = "pending";
        public static final String REJECT = "reject";
        public static final String CANCEL = "cancel";
        public static final String ACCEPT = "accept";
        public static final String TIME_UP = "time_up";
    }

    public final class MatchStatus {
        public static final String PENDING = "pending";
        public static final String PLAYING = "playing";
        public static final String FINISHED = "finished";
        public static final String QUITE_HOME = "quite_home";
        public static final String QUITE_AWAY = "quite_away";
        public static final String END_HOME_LOST_INTERNET = "end_home_lost_internet";
        public static final String END_AWAY_LOST_INTERNET = "end_away_lost_internet";
    }
}
