/*
 * A win gives twice flowSize plus 4, so 3 gives 10; a loss gives 1.
 */
package comit.braingame.pointstrategy

class FindNumbersGamePointStrategy(private val flowSize: Int) : GameRoundPointStrategy {
    override fun wonPoints(): Int = flowSize * 2 + 4

    override fun lostPoints(): Int = 1
}
