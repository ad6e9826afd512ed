/*
 * Holds the match type names as string constants whose values equal their names; it implements
 * Serializable but has no instance state.
 */
package comit.braingame.constance;

import java.io.Serializable;

public class MatchType implements Serializable {

    public static final String PROFESSIONAL = "PROFESSIONAL";
    public static final String ADVANCE = "ADVANCE";
    public static final String GENIUS = "GENIUS";
    public static final String BASIC = "BASIC";
}
