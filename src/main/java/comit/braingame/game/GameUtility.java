/*
 * Declares an empty class with no fields or methods.
 */
package comit.braingame.game;

public class GameUtility {
}
