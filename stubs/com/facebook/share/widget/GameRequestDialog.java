// Stand-in for the Facebook SDK's game request dialog: no network; it answers as Facebook does once the person
// confirms, with a new request id.
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.model.GameRequestContent;

import java.util.Random;

public class GameRequestDialog {

    public static final class Result {

        private final String requestId;

        private Result(String requestId) {
            this.requestId = requestId;
        }

        public String getRequestId() {
            return requestId;
        }
    }

    private FacebookCallback<Result> callback;

    public GameRequestDialog(Activity activity) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Result> callback) {
        this.callback = callback;
    }

    public void show(GameRequestContent content) {
        final String requestId = String.valueOf(1000000000000000L + new Random().nextInt(Integer.MAX_VALUE));
        // Succeeds at once without showing any dialog. The real dialog waits for the person and
        // can report a cancel.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onSuccess(new Result(requestId));
            }
        });
    }
}
