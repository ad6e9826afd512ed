/*
 * Holds the game's economy numbers: starting balances, entry fees and prizes for each tier, dialog
 * intervals, level values and store packs with their prices. Every value is a compile-time const,
 * so the compiler inlines it at each use site.
 */
package comit.braingame.strategy

object Strategy {

    const val INITIAL_COINS_AMOUNT = 4000
    const val INITIAL_DIAMONDS_AMOUNT = 2000

    /**
     * In every tier the coin prize is exactly double the coin entry fee; for example, basic pays
     * 2000 for an entry of 1000.
     */
    const val BASIC_ENTRY_COINS = 1000
    const val BASIC_ENTRY_DIAMONDS = 500
    const val BASIC_PRIZE_COINS = 2000
    const val BASIC_PRIZE_DIAMONDS = 2000

    const val ADVANCE_ENTRY_COINS = 3000
    const val ADVANCE_ENTRY_DIAMONDS = 2000
    const val ADVANCE_PRIZE_COINS = 6000
    const val ADVANCE_PRIZE_DIAMONDS = 5000

    const val PROFESSIONAL_ENTRY_COINS = 10000
    const val PROFESSIONAL_ENTRY_DIAMONDS = 4000
    const val PROFESSIONAL_PRIZE_COINS = 20000
    const val PROFESSIONAL_PRIZE_DIAMONDS = 10000

    const val GENIUS_ENTRY_COINS = 50000
    const val GENIUS_ENTRY_DIAMONDS = 10000
    const val GENIUS_PRIZE_COINS = 100000
    const val GENIUS_PRIZE_DIAMONDS = 20000

    /**
     * Read as milliseconds, 1000*60*60*24 is one day (86,400,000). The rate interval is five days
     * and the free-coins interval is twelve hours; each value fits in an Int.
     */
    const val SHARE_DIALOG_INTERVAL_SHOWING = 1000 * 60 * 60 * 24
    const val RATE_DIALOG_INTERVAL_SHOWING = 1000 * 60 * 60 * 24 * 5
    const val FREE_COINS_INTERVAL_SHOWING = 1000 * 60 * 60 * 12

    /**
     * The numeric suffix groups one level's values. Boundaries rise strictly from 8000 to
     * 1,000,000, and each penalty is half its bonus, except at level 1.
     */
    object Level {

        const val bonus_1 = 8000
        const val penalty_1 = 5000
        const val boundary_1 = 8000
        const val free_coins_1 = 2000

        const val bonus_2 = 40000
        const val penalty_2 = 20000
        const val boundary_2 = 50000
        const val free_coins_2 = 5000

        const val bonus_3 = 60000
        const val penalty_3 = 30000
        const val boundary_3 = 200000
        const val free_coins_3 = 10000

        const val bonus_4 = 100000
        const val penalty_4 = 50000
        const val boundary_4 = 400000
        const val free_coins_4 = 20000

        const val bonus_5 = 120000
        const val penalty_5 = 60000
        const val boundary_5 = 700000
        const val free_coins_5 = 50000

        const val bonus_6 = 200000
        const val penalty_6 = 100000
        const val boundary_6 = 1000000
        const val free_coins_6 = 100000

        /**
         * Level 7 has only a free-coins value, with no bonus, penalty or boundary.
         */
        const val free_coins_7 = 100000

    }

    /**
     * coins_N pairs with price_N by index. Coins per price unit grow with pack size: 10_000/1.5 is
     * about 6,667, while 1_000_000/22.9 is about 43,668.
     */
    object Store {

        const val coins_1 = 10_000
        const val coins_2 = 50_000
        const val coins_3 = 200_000
        const val coins_4 = 500_000
        const val coins_5 = 1_000_000
        const val coins_6 = 5_000_000

        const val price_1 = 1.5
        const val price_2 = 2.9
        const val price_3 = 7.9
        const val price_4 = 14.9
        const val price_5 = 22.9
        const val price_6 = 49.0

    }

}
