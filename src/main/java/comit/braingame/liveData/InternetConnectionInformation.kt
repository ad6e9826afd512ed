/*
 * Pairs a user side, home or away, with that side's connection state: connected, connected with a
 * problem, or disconnected.
 */
package comit.braingame.liveData

class InternetConnectionInformation(
        val userSide: UserSide,
        val internetConnectionStatus: InternetConnectionStatus) {

    enum class UserSide {
        HOME, AWAY
    }

    enum class InternetConnectionStatus {
        CONNECTED, CONNECTED_PROBLEM, DISCONNECTED
    }

}
