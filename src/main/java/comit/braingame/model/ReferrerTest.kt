/*
 * Data holder for a message; because message is a var, the hash changes whenever it changes.
 */
package comit.braingame.model

data class ReferrerTest(
        var message: String)
