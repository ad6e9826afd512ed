/*
 * Match timing record in which every field is nullable and defaulted, so it can be built with no
 * arguments.
 */
package comit.braingame.general

import com.google.firebase.Timestamp

data class MatchTimeTracker(
    val expectedMatchTimeDuration: Int? = null,
    val realMatchTimeDuration: Int? = null,
    val startMatchTime: Timestamp? = null,
    val awayPlayerLastMatchTime: Timestamp? = null,
    val homePlayerLastMatchTime: Timestamp? = null
)
