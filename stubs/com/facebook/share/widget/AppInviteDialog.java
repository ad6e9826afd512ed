// Stand-in for the Facebook SDK's app invite dialog: no network; the invite is sent once the person confirms,
// and the dialog has no callback.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.share.model.AppInviteContent;

public class AppInviteDialog {

    public static boolean canShow() {
        return true;
    }

    /**
     * Empty body: nothing shows and nothing is sent.
     */
    public static void show(Activity activity, AppInviteContent content) {
    }
}
