/*
 * Static helpers with no state of their own; they only read the FirebaseAuth, Facebook token and
 * Match singletons. They cover random numbers (from a range, or picked from a list), sign-in
 * checks, a ping interval check, screen size, opponent lookup, a connectivity check that shows a
 * toast, a share intent and the in-app review flow.
 */
package comit.braingame.Util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import comit.braingame.R;
import comit.braingame.general.Match;
import comit.braingame.model.User;

import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

public class Util {

    public static int generateRandomNumber(int min, int max) {
        // Both ends are included, and this needs max >= min. Math.random() lies in [0,1), so after
        // scaling and truncation the offset runs from 0 to max-min. With min 1 and max 6, a draw
        // of 0.999 gives 5.994, truncated to 5, plus 1 makes 6, while a draw of 0.0 gives 1.
        return (int) (Math.random() * (max - min + 1)) + min;
    }

    /**
     * Generate a new random number by using the ArrayList's values , and not by min and max value.
     * Like the first generateRandomNumber method does.
     */
    public static int generateRandomNumber(ArrayList<Integer> array) {
        Log.d("Match_number_builder", "call generateRandomNumber array size is " + array.size());
        Random rand = new Random();
        // nextInt throws on an empty list. Every index is equally likely, so a value stored twice
        // is twice as likely to be picked.
        int rnd = rand.nextInt(array.size());
        Log.d("Match_number_builder", "call generateRandomNumber rnd is " + rnd);

        return array.get(rnd);

    }

    /**
     * is user login like facebook user
     */
    public static boolean isUserLogInLikeFBUser() {
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        // True only when a Facebook access token exists and Firebase has a signed-in,
        // non-anonymous user.
        return AccessToken.getCurrentAccessToken() != null && firebaseUser != null && !firebaseUser.isAnonymous();
    }

    /**
     * check if Last Players Ping is within the allowed interval
     */
    public static Boolean isLastPlayersPingInPingInterval(Date playerPing, Date lastPlayerPin) {
        Boolean isInInterval = false;

        if (playerPing != null && lastPlayerPin != null) {
            // Because of abs, the order of the two dates doesn't matter. Integer division
            // truncates, so 33,999 ms gives 33 s and counts as in the interval, while 34,000 ms
            // gives 34 and does not. If either date is null the result is false.
            long difference = Math.abs(playerPing.getTime() - lastPlayerPin.getTime());
            long playersPingInterval = difference / 1000;
            int allowedTimePeriodInSec = 33;
            Log.d("ping_interval ", " playersPingInterval " + playersPingInterval + " allowedTimePeriodInSec " + allowedTimePeriodInSec);
            if (playersPingInterval <= allowedTimePeriodInSec) {
                isInInterval = true;
            }
        }
        return isInInterval;
    }

    public static String generateRandomGuestName() {
        // Numbers run from 1 to 10000000, and nothing checks whether a name is already in use.
        return "Guest_" + Util.generateRandomNumber(1, 10000000);
    }

    /**
     * check if user login like guest
     */
    public static boolean isUserLogInLikeGuest() {
        return FirebaseAuth.getInstance().getCurrentUser() != null && FirebaseAuth.getInstance().getCurrentUser().isAnonymous();
    }

    /**
     * get screen width
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Reads the pixel metrics of the default display through the given context's window
        // manager.
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * get screen height
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Get The opponent between user 1 to user 2
     */
    public static User getOpponent(User user) {
        User homePlayerOfMatch = Match.getInstance().getHomePlayer();
        User awayPlayerOfMatch = Match.getInstance().getAwayPlayer();

        // Matching is by id against the home player only, so any user who is not the home player,
        // including one in neither slot, gets the home player.
        if (user.getId().equals(homePlayerOfMatch.getId()))
            return awayPlayerOfMatch;
        else
            return homePlayerOfMatch;
    }


    /**
     * check if device is connected to internet
     */
    public static boolean isConnectedToInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // When offline it also shows a long toast as a side effect, so call it from a thread that
        // can show toasts.
        boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
        if (!isConnected)
            Toast.makeText(context, R.string.check_internet_connection, Toast.LENGTH_LONG).show();
        return isConnected;
    }

    /**
     * share on social media
     */
    public static void shareApp(Context context) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.brain_match_play_store_url));
        // Shares the Play Store URL string resource as plain text through a chooser titled with
        // share_brain_match.
        context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.share_brain_match)));
    }

    public static void showRatingAppUI(Activity activity) {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        // Fetching the review info is asynchronous; if it fails, the review flow is never launched
        // and the caller is not told.
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We got the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                flow.addOnCompleteListener(task2 -> {
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.
                });
            }
        });
    }
}
