/*
 * Gives the opponent player its own type, carrying only BaseUser's members.
 */
package comit.braingame.model;

public class OpponentUser extends BaseUser {
}
