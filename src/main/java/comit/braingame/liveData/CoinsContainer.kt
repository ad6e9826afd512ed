/*
 * Holds a mutable coin count that is passed around as one object.
 */
package comit.braingame.liveData

class CoinsContainer (
        var coins: Int)
