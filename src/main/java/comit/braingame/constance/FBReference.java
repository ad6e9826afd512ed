/*
 * Keeps one shared Firestore entry point, created eagerly when the class loads, and hands out
 * document references inside the "users" collection. createUserReference fixes the current user's
 * document, which getCurrentUserReferenceFIRESTORE and getFBFriendsReference then reuse.
 */
package comit.braingame.constance;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

public class FBReference {

    private static final FBReference ourInstance = new FBReference();

    private FirebaseFirestore firebaseFirestore;
    private CollectionReference usersReferenceFIRESSTORE;
    private DocumentReference currentUserReferenceFIRESTORE;


    public static FBReference getInstance() {
        return ourInstance;
    }

    //Private constructor
    private FBReference() {
        firebaseFirestore = FirebaseFirestore.getInstance();
        usersReferenceFIRESSTORE = firebaseFirestore.collection("users");
    }

    /**
     * Must run before the two current-user getters; until then the current reference is null and
     * getFBFriendsReference throws NullPointerException.
     */
    public void createUserReference(String userId) {
        currentUserReferenceFIRESTORE = usersReferenceFIRESSTORE.document(userId);
    }

    /**
     * Builds a reference for any user id without touching the stored current-user reference.
     */
    public DocumentReference getUserReferenceFIRESTORE(String userId) {
        return usersReferenceFIRESSTORE.document(userId);
    }

    public DocumentReference getCurrentUserReferenceFIRESTORE() {
        return currentUserReferenceFIRESTORE;
    }


    public CollectionReference getFBFriendsReference() {
        return currentUserReferenceFIRESTORE.collection(FBNode.FB_USERS);
    }

}
