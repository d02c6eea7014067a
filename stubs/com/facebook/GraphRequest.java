// Stand-in for the Facebook SDK's Graph request: the sign-in service and its Graph server are not rebuilt here.
// It answers on the main thread from what it is given: the signed-in user's id for "me",
// a picture URL made from the path and parameters for "/{id}/picture", an error with no token.
package com.facebook;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private Bundle parameters;
    private final Callback callback;

    /**
     * The httpMethod argument is ignored in this stub, whereas the SDK sends the request with it
     * (GET when null).
     */
    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters != null ? parameters : new Bundle();
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, final GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "me", null, HttpMethod.GET,
                response -> callback.onCompleted(response.getJSONObject(), response));
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public String getVersion() {
        return "stand-in";
    }

    /**
     * Unlike the SDK, which sends the request over the network and returns a task, this stub makes
     * no call, returns nothing and posts a locally built answer to the main thread.
     */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(answer()));
    }

    private GraphResponse answer() {
        if (accessToken == null)
            return new GraphResponse(null, new FacebookRequestError("OAuthException", "no access token"));
        try {
            if (graphPath.equals("me"))
                return new GraphResponse(new JSONObject().put("id", accessToken.getUserId()), null);
            if (graphPath.endsWith("/picture") && !parameters.getBoolean("redirect", true)) {
                String url = Uri.parse("https://graph.facebook.com" + graphPath).buildUpon()
                        .appendQueryParameter("type", parameters.getString("type"))
                        .appendQueryParameter("width", parameters.getString("width"))
                        .appendQueryParameter("height", parameters.getString("height"))
                        .build().toString();
                return new GraphResponse(new JSONObject().put("data", new JSONObject().put("url", url)), null);
            }
        } catch (JSONException e) {
            return new GraphResponse(null, new FacebookRequestError("JSONException", e.getMessage()));
        }
        return new GraphResponse(null, new FacebookRequestError("GraphMethodException", "unknown path " + graphPath));
    }
}
