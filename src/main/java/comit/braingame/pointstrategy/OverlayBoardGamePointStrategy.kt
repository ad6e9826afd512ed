/*
 * Scores by board size: sizes 1 to 3 give 4 for a win and 2 for a loss, size 4 gives 8 and 5, and
 * any other size gives 10 and 6.
 */
package comit.braingame.pointstrategy

class OverlayBoardGamePointStrategy(private val boardSize: Int) : GameRoundPointStrategy {
    override fun wonPoints(): Int {

        // Zero or negative sizes also reach else, so they score like the largest boards.
        return when (boardSize) {
            1, 2, 3 -> 4
            4 -> 8
            else -> 10
        }
    }

    override fun lostPoints(): Int {

        return when (boardSize) {
            1, 2, 3 -> 2
            4 -> 5
            else -> 6
        }
    }

}
