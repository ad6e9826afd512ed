/*
 * Declares four weight levels, ordered from NONE up to HIGH.
 */
package comit.braingame.Util

enum class GameWeight {
    NONE,
    LOW,
    MEDIUM,
    HIGH
}
