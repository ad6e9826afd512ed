/*
 * Receives gameplay callbacks for correct hits, wrong hits and the game's end.
 */
package comit.braingame.general

interface OnGameListener {
    fun onCorrectHit(countOfMatchResultNoScored: Int)
    fun onWrongHit()
    fun onEndGame()
}
