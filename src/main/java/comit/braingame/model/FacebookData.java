/*
 * A plain bean of four strings, each null until set, with an empty constructor for Firestore.
 * Besides its getters and setters it gives a map for partial updates and builds the picture
 * address.
 */
package comit.braingame.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The Facebook profile kept in a user's facebookData field. Filled from Graph JSON (by Gson or
 * FacebookDataDeserializer) and stored as a Firestore bean.
 */
public class FacebookData implements Serializable {

    private String id;
    private String name;
    private String firstName;
    private String lastName;

    public FacebookData() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * The same four fields as the bean, for update("facebookData", ...).
     */
    public Map<String, Object> toMapForUpdate() {
        // Null fields go into the map as null values, so an update with this map sets those fields
        // to null in the stored document.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("name", name);
        map.put("firstName", firstName);
        map.put("lastName", lastName);
        return map;
    }

    /**
     * Hands over the Graph picture address of this profile; size is a Graph picture type such as
     * "normal" or "large". The callback runs at once, on the calling thread.
     */
    public void loadProfilePhotoUrl(String size, OnProfilePhotoUrlListener listener) {
        // The id goes into the path and size into the type parameter, so id "42" with "large"
        // gives an address ending in "/42/picture?type=large".
        listener.onProfilePhotoUrl("https://graph.facebook.com/" + id + "/picture?type=" + size);
    }

    public interface OnProfilePhotoUrlListener {
        void onProfilePhotoUrl(String url);
    }
}
