/*
 * Signs a user in with Firebase Auth, using either the current Facebook access token or an
 * anonymous account. It then makes sure the Firestore "users" document for that uid exists,
 * creating it or, for Facebook users, refreshing its facebookData. The resulting User goes to the
 * application and to userObserver. Each step is an asynchronous callback that starts the next one.
 * Failures are logged through FirebaseUtilities (except a failed user-document read in the
 * Facebook path, which only passes the exception message) and end in an AuthListener.onFailAuth
 * call. setUserObserver must be called before a sign-in finishes, because subscribeUser subscribes
 * whatever observer is set at that moment.
 */
package comit.braingame.auth;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.facebook.AccessToken;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import comit.braingame.BrainMatchApplication;
import comit.braingame.Util.FirebaseUtilities;
import comit.braingame.Util.Util;
import comit.braingame.constance.FBReference;
import comit.braingame.gson.deserializer.FacebookDataDeserializer;
import comit.braingame.model.FBMapperId;
import comit.braingame.model.FacebookData;
import comit.braingame.model.User;
import comit.braingame.model.UserStatusChangeEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class AuthManager {

    private FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    private FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
    /**
     * User documents are keyed by the Firebase Auth uid.
     */
    private CollectionReference usersReference = firestore.collection("users");
    /**
     * Receives the signed-in User on the main thread; it is the only success signal this class
     * sends.
     */
    private Observer<User> userObserver;
    private AuthListener authListener;

    public interface AuthListener{

        void onFailAuth(String errorMsg);

        void onFailAuth();
    }

    public AuthManager(AuthListener authListener) {
        this.authListener = authListener;
    }

    /**
     * Needs a current Facebook access token, because its token is read before any branch. With no
     * Firebase user, the sign-in starts from scratch. With an existing user, the Util check
     * decides whether only the profile refresh runs or both sessions are cleared and failure is
     * reported.
     */
    public void authLikeFBUser(Application application) {

        AuthCredential credential = FacebookAuthProvider.getCredential(AccessToken.getCurrentAccessToken().getToken());
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            signInWithCredential(application, credential);
        } else {
            boolean isUserLogInLikeFbUser = Util.isUserLogInLikeFBUser();
            if (isUserLogInLikeFbUser) {
                writeFBProfileDataToDatabase(application);
            } else {
                // Both the Facebook session and the Firebase session are ended before the listener
                // hears of the failure.
                LoginManager.getInstance().logOut();
                FirebaseAuth.getInstance().signOut();
                authListener.onFailAuth();
            }
        }
    }

    private void signInWithCredential(final Application finalApp, AuthCredential credential) {

        // Success goes on to the Graph profile fetch. Failure goes to handleFailFirebaseAuth,
        // which also logs out of Facebook.
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    writeFBProfileDataToDatabase(finalApp);
                } else {
                    handleFailFirebaseAuth(task);
                }
            }
        });
    }

    /**
     * The anonymous user's document is created on first use and read afterwards. A failed sign-in
     * or a failed document read is reported to authListener.
     */
    public void authLikeGuest(final Application application) {

        firebaseAuth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    final String uId = FirebaseAuth.getInstance().getCurrentUser().getUid();
                    usersReference.document(uId).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                            if (task.isSuccessful()) {
                                // Passing null Facebook data makes createUser give the new
                                // document a random guest name.
                                if (!task.getResult().exists()) {
                                    crateUserOnFirebase(uId, null, application);
                                } else {
                                    getUserDataFromFirebase(uId, application);
                                }
                            } else {
                                handleFirebaseError(task.getException());
                            }
                        }
                    });
                } else {
                    handleFailFirebaseAuth(task);
                }
            }
        });
    }

    /**
     * Asks the Graph API "me" endpoint for four profile fields as one comma-joined parameter. It
     * then creates or updates the user document from the parsed result.
     */
    private void writeFBProfileDataToDatabase(final Application application) {

        final AccessToken fbAccessToken = AccessToken.getCurrentAccessToken();
        Set<String> fields = new HashSet<>();
        String[] requiredFields = new String[]{
                "name",
                "picture",
                "first_name",
                "last_name"
        };
        fields.addAll(Arrays.asList(requiredFields));

        Bundle parameters = new Bundle();
        parameters.putString("fields", TextUtils.join(",", fields));

        // With no token, no request is sent; the problem is logged and failure is reported right
        // away.
        if (fbAccessToken != null) {
            GraphRequest request = new GraphRequest(fbAccessToken, "me", parameters, HttpMethod.GET,
                    new GraphRequest.Callback() {
                        @Override
                        public void onCompleted(final GraphResponse response) {

                            JSONObject obj = response.getJSONObject();
                            FacebookRequestError requestError = response.getError();

                            if (requestError == null) {
                                final GsonBuilder gsonBuilder = new GsonBuilder();
                                gsonBuilder.registerTypeAdapter(FacebookData.class, new FacebookDataDeserializer());
                                final Gson gson = gsonBuilder.create();
                                Type fbData = new TypeToken<FacebookData>() {
                                }.getType();

                                // FacebookDataDeserializer registered above turns the raw Graph
                                // JSON into FacebookData.
                                final FacebookData facebookData = gson.fromJson(String.valueOf(obj), fbData);

                                final String uId = FirebaseAuth.getInstance().getCurrentUser().getUid();
                                // Whether the uid's document already exists decides between a full
                                // create and an update of facebookData only.
                                usersReference.document(uId).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                    @Override
                                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                        if (task.isSuccessful()) {
                                            if (!task.getResult().exists()) {
                                                crateUserOnFirebase(uId, facebookData, application);
                                            } else {
                                                updateUserFacebookData(uId, facebookData, application);
                                            }
                                        } else {
                                            // Unlike the other failure paths, this one passes the
                                            // exception message to the listener and does not log
                                            // it.
                                            authListener.onFailAuth(task.getException().getMessage());
                                        }
                                    }
                                });
                            } else {
                                FirebaseUtilities.logAppErrorOnFirebase(
                                        "Class: AuthManager, Place: writeFBProfileDataToDatabase",
                                        "Fail facebook Auth, " + requestError.getErrorMessage());
                                authListener.onFailAuth();
                            }
                        }
                    });
            request.executeAsync();
        } else {
            FirebaseUtilities.logAppErrorOnFirebase(
                    "Class: AuthManager, Place: writeFBProfileDataToDatabase",
                    "Fail facebook Auth, fbAccessToken is null");
            authListener.onFailAuth();
        }
    }

    /**
     * Writes the new User document first. Only after that write succeeds does it add the Facebook
     * id to uid mapping (Facebook users only), the two timestamp writes, and the online status
     * document. These extra writes are not awaited, so subscribeUser runs without waiting for
     * them.
     */
    private void crateUserOnFirebase(final String uId,
                                     final FacebookData facebookData,
                                     final Application application) {

        final User newUser = createUser(facebookData);
        usersReference.document(uId).set(newUser).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {

                    if (facebookData != null) {
                        firestore.collection("fb_firebase_map_id")
                                .document(facebookData.getId())
                                .set(new FBMapperId(facebookData.getId(), uId));
                    }

                    FirebaseUtilities.writeTimestampOnFirebase(
                            "users",
                            "timeOfUserCreated");

                    FirebaseUtilities.writeTimestampOnFirebase(
                            "users",
                            "timeOfLastLogIn");

                    firestore.collection("users")
                            .document(uId)
                            .collection("userStatusChangeEvent")
                            .document("status")
                            .set(new UserStatusChangeEvent("online"));


                    // Emits the locally built user rather than reading the stored document back.
                    subscribeUser((BrainMatchApplication) application, newUser);
                } else {
                    handleFirebaseError(task.getException());
                }
            }
        });
    }

    /**
     * A failed update is logged and reported to authListener.
     */
    private void updateUserFacebookData(final String uId, final FacebookData facebookData,
                                        final Application application) {

        DocumentReference userRef = usersReference.document(uId);
        // Replaces only the facebookData field. The full document is read again afterwards, so the
        // emitted User reflects every stored field.
        userRef.update("facebookData", facebookData.toMapForUpdate())
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        getUserDataFromFirebase(uId, application);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        FirebaseUtilities.logAppErrorOnFirebase(
                                "AuthManager.updateUserFacebookData",
                                "Fail to update facebook data, " + e.getMessage());
                        authListener.onFailAuth();
                    }
                });
    }

    /**
     * Builds the User to store. Facebook users get their profile data, guests get a generated
     * name, and both get the current FCM token.
     */
    private User createUser(FacebookData facebookData) {

        String fcmToken = FirebaseInstanceId.getInstance().getToken();
        User user;
        if (facebookData != null) {
            user = new User(facebookData);
            user.setFcmToken(fcmToken);
        } else {
            String guestName = Util.generateRandomGuestName();
            user = new User();
            user.setName(guestName);
            user.setFcmToken(fcmToken);
        }


        return user;
    }

    private void getUserDataFromFirebase(String uId, final Application application) {
        usersReference.document(uId).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            // The stored document is mapped straight to User and emitted without
                            // further checks.
                            User user = task.getResult().toObject(User.class);
                            subscribeUser((BrainMatchApplication) application, user);
                        } else {
                            handleFirebaseError(task.getException());
                        }
                    }
                }
        );
    }

    /**
     * Logs the user into the application and creates the user's reference through FBReference,
     * both synchronously. Only then is the user emitted. Subscription happens on a new thread and
     * delivery on the main thread, so userObserver's onNext runs on the UI thread. userObserver
     * must be non-null, since RxJava rejects a null observer.
     */
    private void subscribeUser(BrainMatchApplication application, User user) {
        application.login(user);
        FBReference.getInstance().createUserReference(user.getId());

        Observable.just(user)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userObserver);
    }

    public void setUserObserver(Observer<User> userObserver) {
        this.userObserver = userObserver;
    }

    /**
     * Logs the sign-in failure with the exception message when there is one, logs out of Facebook,
     * and reports failure without a message. Anonymous sign-in failures come here too.
     */
    private void handleFailFirebaseAuth(Task<AuthResult> task) {

        if (task.getException()!= null) {
            if (task.getException().getMessage() != null) {
                FirebaseUtilities.logAppErrorOnFirebase(
                        "Class: AuthManager, Place: firebaseAuth.signInWithCredential",
                        "Fail firebaseAuth, " + task.getException().getMessage());
            } else {
                FirebaseUtilities.logAppErrorOnFirebase(
                        "Class: AuthManager, Place: firebaseAuth.signInWithCredential",
                        "Fail firebaseAuth");
            }
        } else {
            FirebaseUtilities.logAppErrorOnFirebase(
                    "Class: AuthManager, Place: firebaseAuth.signInWithCredential",
                    "Fail firebaseAuth");
        }

        LoginManager.getInstance().logOut();
        authListener.onFailAuth();
    }

    /**
     * Handles failed Firestore reads and writes. It logs the exception text when available and
     * reports failure without a message; unlike handleFailFirebaseAuth, it does not touch the
     * Facebook session.
     */
    private void handleFirebaseError(Exception e) {

        if (e != null) {
            if (e.getMessage() != null) {
                FirebaseUtilities.logAppErrorOnFirebase(
                        "Class: AuthManager, Place: firebaseAuth",
                        "Fail work with firestore, " + e.getMessage());
            } else {
                FirebaseUtilities.logAppErrorOnFirebase(
                        "Class: AuthManager, Place: firebaseAuth",
                        "Fail work with firestore");
            }
        } else {
            FirebaseUtilities.logAppErrorOnFirebase(
                    "Class: AuthManager, Place: firebaseAuth",
                    "Fail work with firestore");
        }

        authListener.onFailAuth();
    }
}
