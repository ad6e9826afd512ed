// Stand-in for the Facebook SDK's sharer: only its result type.
package com.facebook.share;

public interface Sharer {

    final class Result {
    }
}
