package comit.braingame.logIn;

import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.Test;

import comit.braingame.AppTestBase;
import comit.braingame.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LogInTest extends AppTestBase {

    @Test
    public void guestSignInCreatesTheUserAndOpensTheMainScreen() {
        MainActivity main = mainAsGuest();
        DocumentSnapshot user = doc("users/" + uid());
        assertTrue(user.exists());
        assertEquals(true, user.get("guest"));
        assertEquals(4000L, user.get("coins"));
        assertTrue(main.getClass() == MainActivity.class);
    }
}
