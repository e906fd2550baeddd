/*
 * Pairs a JSON object with a success flag; both fields are public and mutable.
 */
package app.core.helper;

import org.json.JSONObject;

public class JsonResult {

    public boolean success;
    public JSONObject json;

    public JsonResult(JSONObject json, boolean success) {
        this.json = json;
        this.success = success;
    }
}
