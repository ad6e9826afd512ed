/*
 * Common type for dialog choices; name becomes the button label.
 */
package comit.braingame.dialog.action

interface BaseDialogAction {
    val name: String
}
