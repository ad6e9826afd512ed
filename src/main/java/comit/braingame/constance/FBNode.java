/*
 * Collects, as public string constants, the exact key names used for nodes, collections and fields
 * in the app's Firebase data, grouped by area under section comments. The values must match the
 * stored data character for character, and they mix camelCase and snake_case, so changing a value
 * breaks reads of data already stored under the old key. The class is final and has only static
 * fields; FBReference reads FB_USERS to reach a subcollection under the current user's document.
 */
package comit.braingame.constance;

public final class FBNode {

    //DATA MODELS INNER NODE
    public static final String USERS = "users";
    public static final String COINS = "coins";
    public static final String TIME = "time";
    public static final String END_MATCH_TIME = "endMatchTime";
    public static final String START_MATCH_TIME = "startMatchTime";
    /**
     * HOME holds "main", not "home"; HOME_ further down holds "home", so the two constants address
     * different keys.
     */
    public static final String HOME = "main";
    public static final String AWAY = "away";
    public static final String DIAMONDS = "diamonds";
    public static final String NUMBER = "number";
    public static final String CHALLENGE_REQUEST = "challenge_request";
    public static final String CHALLENGE_REQUEST_ITEM = "challenge_request_item";
    public static final String INTERNET_CONNECTION = "internetConnection";
    public static final String USER_STATUS_CHANGE_EVENT = "userStatusChangeEvent";
    public static final String AVAILABLE_PLAYERS = "available_players";
    public static final String FCM_TOKEN = "fcmToken";
    public static final String NONE = "none";
    public static final String RANDOM_PLAYER_AVAILABLE_TOKEN = "randomPlayerAvailableToken";
    public static final String SETTINGS = "settings";
    public static final String ORDER_IN_MATCH = "orderInMatch";
    public static final String GOOGLE_STORE = "google_store";
    public static final String HANDSHAKE = "handshake";
    public static final String ONLINE = "online";
    public static final String IN_APP_PRODUCTS = "in_app_products";
    public static final String FACEBOOK_DATA = "facebookData";
    public static final String MATCH_RESULTS = "matchResults";
    public static final String MATCHES = "matches";
    public static final String HOME_PLAYER = "homePlayer";
    public static final String AWAY_PLAYER = "awayPlayer";
    /**
     * The values are singular, "homeResult" and "awayResult", even though the constant names end
     * in RESULTS.
     */
    public static final String HOME_RESULTS = "homeResult";
    public static final String AWAY_RESULTS = "awayResult";
    public static final String MATCH_STATUS = "matchStatus";
    public static final String NUMBERS_GAME = "numbers_game";
    public static final String GAME_STATUS = "game_status";
    /**
     * Each home key here and in the next three lines has an away counterpart that differs only in
     * its prefix, such as homePlayerLastMatchTime versus awayPlayerLastMatchTime.
     */
    public static final String HOME_PLAYER_LAST_MATCH_TIME = "homePlayerLastMatchTime";
    public static final String AWAY_PLAYER_LAST_MATCH_TIME = "awayPlayerLastMatchTime";
    public static final String HOME_SERVER_LAST_TIME = "homeServerLastTime";
    public static final String AWAY_SERVER_LAST_TIME = "awayServerLastTime";
    public static final String NOTIFICATIONS = "notifications";
    /**
     * Holds "home", distinct from HOME above, which holds "main"; the trailing underscore is part
     * of the name.
     */
    public static final String HOME_ = "home";

    //FIND NUMBER FLOW
    public static final String NUMBER_LIST_BUNCH = "numberListBunch";

    //--------------------------------GAMES NODE-------------------------------------------------//
    public static final String GAMES = "games";
    /**
     * LEVEL through MATCH are short generic keys, while the game keys below mix camelCase
     * (findNumberGame) and snake_case (repeat_flow, rotate_board), so each must be copied exactly
     * as written.
     */
    public static final String LEVEL = "level";
    public static final String SIDE = "side";
    public static final String SCORE = "score";
    public static final String MATCH = "match";
    public static final String FIND_NUMBER_GAME = "findNumberGame";
    public static final String DOTS_FLOW_GAME = "dotsFlowGame";
    public static final String REPEAT_FLOW = "repeat_flow";
    public static final String DANCE_NUMBERS_GAME = "danceNumbersGame";
    public static final String ROTATE_BOARD = "rotate_board"; // Rotate board key
    public static final String OVERLAY_BOARD_GAME = "overlayBoardGame";
    public static final String MATCH_RESULTS_GAME = "matchResultsGame";
    public static final String GUEST_NAME = "guest_name";
    public static final String SINGLE_GAMES = "single_games";
    //--------------------------------GAMES NODE-------------------------------------------------//

    //USERS
    public static final String USER_TOTAL_POINTS = "points";
    public static final String TIME_OF_LAST_LOGOUT = "timeOfLastLogOut";
    public static final String TIME_OF_LAST_LOGIN = "timeOfLastLogIn";
    public static final String TIME_OF_LAST_APP_EXIT = "timeOfLastAppExit";
    public static final String TIME_OF_LAST_PING = "timeOfLastPing";
    public static final String TIME_OF_USER_CREATED = "timeOfUserCreated";
    /**
     * STATUS and USER_STATUS further down both hold "status", so either constant addresses the
     * same field.
     */
    public static final String STATUS = "status";
    /**
     * FBReference.getFBFriendsReference uses this value as the name of a subcollection inside the
     * current user's document.
     */
    public static final String FB_USERS = "fbUsers";
    public static final String FB_FIREBASE_MAP_ID = "fb_firebase_map_id";


    //MATCH TIME TRACKER
    public static final String MATCH_TIME_TRACKER = "matchTimeTracker";

    /**
     * Same value as STATUS in the users group; changing one without the other would make the two
     * address different fields.
     */
    public static final String USER_STATUS = "status";

    //UBICATION OR FEATURE GROUPING NODE
    public static final String APP_ERRORS = "errors_from_app";
    /**
     * Singular "game", unlike GAMES ("games") and SINGLE_GAMES ("single_games") in the games
     * group.
     */
    public static final String GAME = "game";

    //OTHERS
    public static final String GEBERAL = "general";
}
