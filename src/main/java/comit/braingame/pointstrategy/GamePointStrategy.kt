/*
 * Stateless facade that forwards to whichever GameRoundPointStrategy is passed, so callers choose
 * the scoring by the implementation they pass.
 */
package comit.braingame.pointstrategy

object GamePointStrategy {

    fun wonPoint(gameRoundPointStrategy: GameRoundPointStrategy) = gameRoundPointStrategy.wonPoints()

    fun lostPoint(gameRoundPointStrategy: GameRoundPointStrategy) = gameRoundPointStrategy.lostPoints()

}
