/*
 * Negative dialog choice that carries its button label.
 */
package comit.braingame.dialog.action

class NoAction(override val name: String) :BaseDialogAction
