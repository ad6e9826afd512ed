/*
 * Affirmative dialog choice that carries its button label.
 */
package comit.braingame.dialog.action

class YesAction(override val name: String) :BaseDialogAction
