// Stand-in for Play Core's review info: opaque.
package com.google.android.play.core.review;

public final class ReviewInfo {

    ReviewInfo() {
    }
}
