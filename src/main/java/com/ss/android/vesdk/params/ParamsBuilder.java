/*
 * Collects key-value parameters as strings in a map and turns them into a JSONObject. Each put
 * method returns the builder so calls can chain, and also appends a quoted pair to an internal
 * string.
 */
package com.ss.android.vesdk.params;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 这个类用来构造JSONObject
 */

public class ParamsBuilder {
  private Map<String, String> params = new HashMap<>();
  private StringBuilder builder = new StringBuilder();
  private boolean first = true;

  public ParamsBuilder putInt(String key, int value) {
    // Numbers are stored as decimal text, so putInt("w", 720) ends up as the JSON string "720",
    // not a number; a repeated key replaces the earlier value.
    params.put(key, value + "");
    this.appendParam(key, value + "");
    return this;
  }

  public ParamsBuilder putFloat(String key, float value) {
    params.put(key, value + "");
    this.appendParam(key, value + "");
    return this;
  }

  public ParamsBuilder putString(String key, String value) {
    params.put(key, value);
    this.appendParam(key, value);
    return this;
  }

  private void appendParam(String key, String value) {
    if (!first) {
      builder.append(",");
    }

    builder.append("\"");
    builder.append(key);
    builder.append("\"");
    builder.append(":");
    builder.append("\"");
    builder.append(value);
    builder.append("\"");

    if (first) {
      first = false;
    }
  }

  /**
   * Returns null instead of throwing if JSONObject.put raises JSONException.
   */
  @Nullable
  public JSONObject toJsonObject(){
    try {
      JSONObject result = new JSONObject();
      for (String key : params.keySet()){
        result.put(key, params.get(key));
      }
      return result;
    } catch (JSONException e) {
    }

    return null;
  }
}
