package comit.braingame.model;

import java.io.Serializable;

/**
 * Common base of player types. It declares no members yet.
 */
public class BaseUser implements Serializable {
}
