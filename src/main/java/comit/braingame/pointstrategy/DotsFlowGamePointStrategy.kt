/*
 * Scores dots-flow rounds: a loss always gives 2, and a win steps up in bands of flowSize.
 */
package comit.braingame.pointstrategy

class DotsFlowGamePointStrategy(private val flowSize: Int) : GameRoundPointStrategy {
    override fun wonPoints(): Int {

        // Negative sizes miss every range and reach else, scoring 10; for example, 6 gives 6 and 9
        // gives 10.
        return when (flowSize) {
            in 0..4 -> 4
            in 5..6 -> 6
            in 7..8 -> 8
            else -> 10
        }
    }

    override fun lostPoints(): Int = 2
}
