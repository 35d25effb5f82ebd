package cn.telvebex.gamecommunity.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An error answered locally, without the server, as a JSON object with "title" and "message".
 */
public class ErrorResponse {

    private String title;
    private String message;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("title", title);
            json.put("message", message);
        } catch (JSONException e) {
            // only thrown for non-finite numbers
        }
        return json.toString();
    }
}
