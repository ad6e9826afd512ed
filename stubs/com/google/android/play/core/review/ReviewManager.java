// Stand-in for Play Core's in-app review manager: no store; the request gives a ReviewInfo and the flow completes
// without telling whether the person reviewed.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {

    ReviewManager() {
    }

    public Task<ReviewInfo> requestReviewFlow() {
        return new Task<>(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        // No review dialog is shown; the task just completes.
        return new Task<>(null);
    }
}
