/*
 * Fixed scoring that ignores round state: 6 for a win, 2 for a loss.
 */
package comit.braingame.pointstrategy

class MatchResultsGamePointStrategy : GameRoundPointStrategy {
    override fun wonPoints(): Int = 6

    override fun lostPoints(): Int = 2

}
