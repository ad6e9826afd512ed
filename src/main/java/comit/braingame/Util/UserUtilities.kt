/*
 * Maps a player's diamond count or level number to level thresholds, rewards, penalties, fact
 * strings and a page index. calculateLevel turns diamonds into a Level from 1 to 7.
 * getLevelBoundary gives the diamond count at which levels 1–6 end, matching those ranges. The
 * other lookups take a plain level number and fall back to defaults for unknown numbers.
 */
package comit.braingame.Util

import android.content.Context
import comit.braingame.R
import comit.braingame.model.Level

object UserUtilities {
    @JvmStatic
    fun getLevelBoundary(level: Level): Int {
        // Each value is the first diamond count of the next level in calculateLevel, e.g. level 2
        // ends at 50000, where level 3 starts; level 7 or any other number yields 0.
        when (level.number) {
            1 -> return 8000
            2 -> return 50000
            3 -> return 200000
            4 -> return 400000
            5 -> return 700000
            6 -> return 1000000
        }
        return 0
    }

    @JvmStatic
    fun calculateLevel(diamonds: Int): Level {
        return when {
            // Negative counts match no range and fall to else, giving Level(7), as do counts of
            // 1000000 or more.
            diamonds in 0..7999 -> Level(1)
            diamonds in 8000..49999 -> Level(2)
            diamonds in 50000..199999 -> Level(3)
            diamonds in 200000..399999 -> Level(4)
            diamonds in 400000..699999 -> Level(5)
            diamonds in 700000..999999 -> Level(6)
            else -> Level(7)
        }
    }

    @JvmStatic
    fun getLevelInterestingFact(level: Int, context: Context): String {
        return when (level) {
            1 -> context.getString(R.string.bird_interesting_fact)
            2 -> context.getString(R.string.squirrel_interesting_fact)
            3 -> context.getString(R.string.giraffe_interesting_fact)
            4 -> context.getString(R.string.koals_interesting_fact)
            5 -> context.getString(R.string.monkey_interesting_fact)
            6 -> context.getString(R.string.elephant_interesting_fact)
            7 -> context.getString(R.string.dolphin_interesting_fact)
            else -> context.getString(R.string.bird_interesting_fact)
        }
    }

    @JvmStatic
    fun getCurrentPageForMatchType(currentMatchTypeId: Int): Int {
        var currentPage = 3
        // Match type ids 1–3 map to pages 0–2; any other id keeps page 3.
        when (currentMatchTypeId) {
            1 -> currentPage = 0
            2 -> currentPage = 1
            3 -> currentPage = 2
        }
        return currentPage
    }

    @JvmStatic
    fun getFreeCoins(level: Int): Int {
        var freeCoins = 100000
        // Levels 6 and 7 both give 100000; any number outside 1–7 falls back to level 1's 2000.
        when (level) {
            1 -> freeCoins = 2000
            2 -> freeCoins = 5000
            3 -> freeCoins = 10000
            4 -> freeCoins = 20000
            5 -> freeCoins = 50000
            6 -> freeCoins = 100000
            7 -> freeCoins = 100000
            else -> freeCoins = 2000
        }

        return freeCoins
    }

    @JvmStatic
    fun getLevelBonus(level: Int): Int {
        var levelBonus = 8000
        // Level 7 and unknown numbers keep the level 1 default of 8000.
        when (level) {
            1 -> levelBonus = 8000
            2 -> levelBonus = 40000
            3 -> levelBonus = 60000
            4 -> levelBonus = 100000
            5 -> levelBonus = 120000
            6 -> levelBonus = 200000
        }
        return levelBonus
    }

    @JvmStatic
    fun getLevelPenalty(level: Int): Int {
        var levelPenalty = 5000
        // As with the bonus, level 7 and other numbers keep the level 1 value of 5000.
        when (level) {
            1 -> levelPenalty = 5000
            2 -> levelPenalty = 20000
            3 -> levelPenalty = 30000
            4 -> levelPenalty = 50000
            5 -> levelPenalty = 60000
            6 -> levelPenalty = 100000
        }

        return levelPenalty
    }

}
