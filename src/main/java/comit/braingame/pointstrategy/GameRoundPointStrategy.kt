/*
 * Contract for per-game scoring: the points for a won round and for a lost round.
 */
package comit.braingame.pointstrategy

interface GameRoundPointStrategy {

    fun wonPoints(): Int

    fun lostPoints(): Int

}
