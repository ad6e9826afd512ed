// Stand-in for the Facebook SDK's Graph request: no network; "me" and "me/friends" are answered from the local
// account (FacebookSdk.setLocalAccount), with every field the app asks for, on the main looper.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final Callback callback;

    /**
     * Parameters and method are dropped, so the answer carries the same fields whatever the
     * Bundle's "fields" asks for. The real Graph API returns only the fields requested.
     */
    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters,
                        HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.callback = callback;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(answer()));
    }

    private GraphResponse answer() {
        FacebookSdk.Account account = FacebookSdk.getLocalAccount();
        if (account == null || accessToken == null || !account.id.equals(accessToken.getUserId())) {
            return new GraphResponse(null, new FacebookRequestError("Error validating access token"));
        }
        try {
            if ("me".equals(graphPath)) {
                return new GraphResponse(user(account), null);
            }
            if ("me/friends".equals(graphPath)) {
                JSONArray data = new JSONArray();
                for (FacebookSdk.Account friend : account.friends) {
                    data.put(user(friend).put("installed", true));
                }
                JSONObject summary = new JSONObject().put("total_count", account.friends.size());
                return new GraphResponse(new JSONObject().put("data", data).put("summary", summary), null);
            }
        } catch (JSONException e) {
            throw new FacebookException(e);
        }
        return new GraphResponse(null, new FacebookRequestError("Unknown path components: /" + graphPath));
    }

    private static JSONObject user(FacebookSdk.Account account) throws JSONException {
        JSONObject pictureData = new JSONObject()
                .put("height", 50)
                .put("width", 50)
                .put("is_silhouette", false)
                .put("url", "https://graph.facebook.com/" + account.id + "/picture");
        return new JSONObject()
                .put("id", account.id)
                .put("name", account.firstName + " " + account.lastName)
                .put("first_name", account.firstName)
                .put("last_name", account.lastName)
                .put("picture", new JSONObject().put("data", pictureData));
    }
}
