/*
 * Holds the app store page address used to link to this game.
 */
package comit.braingame.constance

class Constants {
    companion object {
        const val BRAIN_MATCH_PLAY_STORE_URL = "https://play.google.com/apps/internaltest/YOUR_INTERNAL_TEST_ID"
    }
}
