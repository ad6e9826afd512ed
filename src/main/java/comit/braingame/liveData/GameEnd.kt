/*
 * Describes how a game ended; the defaults mean not ended, with result 0.
 */
package comit.braingame.liveData

class GameEnd (
        var gameTag: String?,
        var orderInMatch: Int?,
        var isEnd: Boolean = false,
        var result: Int = 0)
