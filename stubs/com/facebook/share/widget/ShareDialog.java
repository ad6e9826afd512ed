// Stand-in for the Facebook SDK's share dialog: no network; it answers as Facebook does once the person confirms.
package com.facebook.share.widget;

import android.app.Fragment;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

public class ShareDialog {

    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Fragment fragment) {
    }

    public static boolean canShow(Class<? extends ShareContent> contentType) {
        return true;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    public void show(ShareContent content) {
        // Reports success at once without showing a dialog. The real dialog waits for the person
        // and can report a cancel.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onSuccess(new Sharer.Result());
            }
        });
    }
}
