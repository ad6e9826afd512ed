/*
 * A win gives flowSize + 2, so 5 gives 7; a loss gives 1.
 */
package comit.braingame.pointstrategy

class DanceNumberGamePointStrategy(private val flowSize: Int) : GameRoundPointStrategy {
    override fun wonPoints(): Int = flowSize + 2

    override fun lostPoints(): Int = 1
}
