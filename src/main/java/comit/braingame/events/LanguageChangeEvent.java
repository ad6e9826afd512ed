/*
 * An empty marker type: the class of the posted object is the whole message.
 */
package comit.braingame.events;

public class LanguageChangeEvent {
}
