/*
 * Models a player stored in Firestore: identity from FirebaseAuth, guest or Facebook profile data,
 * level, points, coins, diamonds, timestamps, status strings and a PlayerStatistic. The name
 * getters switch on isGuest, reading the local name for guests and FacebookData otherwise. The
 * no-arg constructor sets the starting wallet and reads the current Firebase user, and the
 * Facebook constructor chains to it before attaching profile data.
 */
package comit.braingame.model;

import android.content.Context;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.IgnoreExtraProperties;

import comit.braingame.R;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

@IgnoreExtraProperties
public class User implements Serializable {

    /**
     * Starting balances given by the no-arg constructor.
     */
    private static final int INITIAL_COINS_AMOUNT = 4000;
    private static final int INITIAL_DIAMONDS_AMOUNT = 2000;

    private String id;
    private String name;
    private String side;
    private Level level;
    private int points;
    private int coins;
    private int diamonds;
    private Date timeOfUserCreated = null;
    private Date timeOfLastLogIn = null;
    private Date timeOfLastLogOut = null;
    private Date timeOfLastAppExit = null;
    private Date timeOfLastPing = null;
    private boolean isGuest; // if an user is logging by fb or as guest
    private FacebookData facebookData;
    private String status;
    private String fcmToken;
    private String matchStatus;
    private PlayerStatistic playerStatistic;
    /**
     * Starts empty, so getUserStatus returns null only if setUserStatus was passed null.
     */
    private HashMap<String, FBMapperId> userStatus = new HashMap<>();

    /**
     * Dereferences FirebaseAuth's current user twice, so it needs a signed-in user or it throws
     * NullPointerException. Firestore's toObject also goes through this constructor when mapping a
     * document. Fields it leaves unset, such as name, side and the dates, stay null.
     */
    public User() {
        id = FirebaseAuth.getInstance().getCurrentUser().getUid();
        playerStatistic = new PlayerStatistic();
        level = new Level(1);
        points = 0;
        coins = INITIAL_COINS_AMOUNT;
        diamonds = INITIAL_DIAMONDS_AMOUNT;
        isGuest = FirebaseAuth.getInstance().getCurrentUser().isAnonymous();
        status = "online";
    }

    /**
     * Sets only the name, the guest flag and level 1. The id stays null, so isLogIn returns false;
     * coins and diamonds stay 0, and playerStatistic is null. It does not touch FirebaseAuth, so
     * it works without a signed-in user.
     */
    public User(String name, boolean isGuest) {
        this.name = name;
        this.isGuest = isGuest;
        level = new Level(1);
    }

    // FB
    public User(FacebookData facebookData) {
        // Runs the defaults first, then isGuest is set to false whatever anonymous flag
        // FirebaseAuth reported.
        this();
        this.facebookData = facebookData;
        isGuest = false;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * For a non-guest the result comes from facebookData and the stored name is ignored; a
     * non-guest without FacebookData throws NullPointerException.
     */
    public String getName() {
        if (isGuest()) {
            return name;
        } else {
            return getFacebookData().getFirstName();
        }
    }

    public String getFirstName() {
        if (isGuest()) {
            return name;
        } else {
            return getFacebookData().getFirstName();
        }
    }

    public String getLastName() {
        if (isGuest()) {
            return "";
        } else {
            return getFacebookData().getLastName();
        }
    }

    /**
     * A non-guest gets first and last name joined by one space, so "A" and "B" give "A B"; concat
     * throws if either part is null.
     */
    public String getFullName() {
        if (isGuest) {
            return name;
        } else {
            return getFacebookData().getFirstName().concat(" ").concat(getFacebookData().getLastName());
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public String getSide() {
        return side;
    }

    public void setGuest(boolean guest) {
        isGuest = guest;
    }

    public boolean isGuest() {
        return isGuest;
    }

    public void setPlayerStatistic(PlayerStatistic playerStatistic) {
        this.playerStatistic = playerStatistic;
    }

    public PlayerStatistic getPlayerStatistic() {
        return playerStatistic;
    }

    /**
     * Only the exact side string "main" picks the home color; any other value picks away, and a
     * null side throws NullPointerException.
     */
    public int getColorIndentity(Context context) {
        if(side.equals("main")) {
            return ContextCompat.getColor(context, R.color.home);
        } else {
            return ContextCompat.getColor(context, R.color.away);
        }
    }

    public FacebookData likeFbUser() {
        return facebookData;
    }

    /**
     * Counts as logged in whenever id is set; the no-arg and Facebook constructors fill it from
     * FirebaseAuth, and the name constructor leaves it null.
     */
    public boolean isLogIn() {
        return id != null;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public FacebookData getFacebookData() {
        return facebookData;
    }

    public void setFacebookData(FacebookData facebookData) {
        this.facebookData = facebookData;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public Date getTimeOfUserCreated() {
        return timeOfUserCreated;
    }

    public Date getTimeOfLastLogIn() {
        return timeOfLastLogIn;
    }

    public Date getTimeOfLastLogOut() {
        return timeOfLastLogOut;
    }

    public Date getTimeOfLastAppExit() {
        return timeOfLastAppExit;
    }

    public Date getTimeOfLastPing() {
        return timeOfLastPing;
    }

    public void setTimeOfLastPing(Date timeOfLastPing) {
        this.timeOfLastPing = timeOfLastPing;
    }

    public Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getCoins() {
        // Each coin read, and each write below, is logged with the user id under the tag
        // coins_logic.
        Log.d("coins_logic", "getCoins " + getId() + " coins " + coins);
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
        Log.d("coins_logic", "setCoins " + getId() + " coins " + coins);
    }

    public int getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(int diamonds) {
        this.diamonds = diamonds;
    }

    public HashMap<String, FBMapperId> getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(HashMap<String, FBMapperId> userStatus) {
        this.userStatus = userStatus;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }
}
