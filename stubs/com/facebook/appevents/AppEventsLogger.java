// Stand-in for the Facebook SDK's app events logger: no network, nothing is sent.
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {

    public static void activateApp(Application application) {
    }
}
