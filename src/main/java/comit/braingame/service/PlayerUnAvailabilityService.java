/*
 * When the app's task is removed, asks FirebaseUtilities to remove the current player from the
 * available players and then stops itself; binding is not offered.
 */
package comit.braingame.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import comit.braingame.Util.FirebaseUtilities;

public class PlayerUnAvailabilityService extends Service {
    public PlayerUnAvailabilityService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        FirebaseUtilities.removeCurrentPlayerFromAvailablePlayers();
        stopSelf();
    }
}
