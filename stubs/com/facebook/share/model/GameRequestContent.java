// Stand-in for the Facebook SDK's game request content.
package com.facebook.share.model;

public final class GameRequestContent {

    final String message;

    private GameRequestContent(String message) {
        this.message = message;
    }

    public static class Builder {

        private String message;

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public GameRequestContent build() {
            return new GameRequestContent(message);
        }
    }
}
