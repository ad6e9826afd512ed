/*
 * Converts a JSON object with id, name, first_name and last_name string fields into a
 * FacebookData, passing each value to the matching setter.
 */
package comit.braingame.gson.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import comit.braingame.model.FacebookData;

import java.lang.reflect.Type;

public class FacebookDataDeserializer implements JsonDeserializer<FacebookData> {
    @Override
    public FacebookData deserialize(JsonElement json, Type type,
                        JsonDeserializationContext context) throws JsonParseException {
        // Throws IllegalStateException if the element is not a JSON object, for example an array
        // or a bare string.
        JsonObject object = json.getAsJsonObject();

        FacebookData facebookData = new FacebookData();
        // A missing key makes get return null, so any absent field ends in a NullPointerException
        // rather than a JsonParseException.
        facebookData.setId(object.get("id").getAsString());
        facebookData.setName(object.get("name").getAsString());
        facebookData.setFirstName(object.get("first_name").getAsString());
        facebookData.setLastName(object.get("last_name").getAsString());
        return facebookData;
    }
}
