/*
 * Holds a user's authentication info as two strings plus an optional nested OtherAuth, and
 * converts it to and from JSON. extractFromJson reads auth_type and auth_info with optString, and
 * accepts other_auth either as a nested object or as a string holding JSON. toJson writes the same
 * three keys back, storing otherAuth as JSON text in a string, the form extractFromJson parses.
 * equals and hashCode compare all three fields, allowing nulls, and both classes are Serializable
 * with fixed serialVersionUIDs.
 */
package com.selrirex.android.account.api.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 认证信息
 */
public class CommonUserAuthInfo implements Serializable {

    private static final long serialVersionUID = -837089002988607167L;

    public String authInfo;

    public String authType;

    public OtherAuth otherAuth;

    public static CommonUserAuthInfo extractFromJson(JSONObject jsonAuth) {
        if (jsonAuth == null) {
            return null;
        }
        CommonUserAuthInfo authInfo = new CommonUserAuthInfo();
        // optString yields an empty string, not null, for a missing key; for example,
        // {"auth_type":"x"} gives authType "x" and authInfo "".
        authInfo.authType = jsonAuth.optString("auth_type");
        authInfo.authInfo = jsonAuth.optString("auth_info");
        // If other_auth is present but neither an object nor a string holding one, the
        // JSONException is logged and otherAuth stays null. The rest of the result is still returned.
        if (jsonAuth.has("other_auth")) {
            try {
                Object otherAuthValue = jsonAuth.get("other_auth");
                // A string value is the form toJson writes, so it is parsed back into an object
                // here.
                authInfo.otherAuth = OtherAuth.extractFromJson(otherAuthValue instanceof String
                        ? new JSONObject((String) otherAuthValue) : jsonAuth.getJSONObject("other_auth"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return authInfo;
    }

    /**
     * Returns an empty string if building the object throws. Because put with a null value removes
     * the key, null fields are left out, and a later extractFromJson reads them back as empty
     * strings, or otherAuth as null.
     */
    public String toJson() {
        String jsonStr = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("auth_type", authType);
            jsonObject.put("auth_info", authInfo);
            // otherAuth goes in as a string value, not a nested object; for example, pgc "a" is
            // stored as the text {"pgc":"a"}, escaped inside the outer JSON.
            jsonObject.put("other_auth", otherAuth != null ? otherAuth.toJson() : null);
            jsonStr = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonStr;
    }

    /**
     * The getClass comparison means a subclass instance never equals an instance of this class,
     * even when the fields match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CommonUserAuthInfo that = (CommonUserAuthInfo) o;

        if (authInfo != null ? !authInfo.equals(that.authInfo) : that.authInfo != null) {
            return false;
        }
        if (authType != null ? !authType.equals(that.authType) : that.authType != null) {
            return false;
        }
        return otherAuth != null ? otherAuth.equals(that.otherAuth) : that.otherAuth == null;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals with a multiplier of 31 and null counted as 0, so
        // equal objects hash equally; for example, all-null fields give 0.
        int result = authInfo != null ? authInfo.hashCode() : 0;
        result = 31 * result + (authType != null ? authType.hashCode() : 0);
        result = 31 * result + (otherAuth != null ? otherAuth.hashCode() : 0);
        return result;
    }


    public static class OtherAuth implements Serializable {

        private static final long serialVersionUID = -8518408644312279442L;
        public String pgc;

        /**
         * Only pgc is read and any other key is ignored; a missing pgc becomes an empty string.
         */
        public static OtherAuth extractFromJson(JSONObject jsonOtherAuth) {
            if (jsonOtherAuth == null) {
                return null;
            }

            OtherAuth otherAuth = new OtherAuth();
            otherAuth.pgc = jsonOtherAuth.optString("pgc");
            return otherAuth;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            OtherAuth otherAuth = (OtherAuth) o;

            return pgc != null ? pgc.equals(otherAuth.pgc) : otherAuth.pgc == null;
        }

        @Override
        public int hashCode() {
            return pgc != null ? pgc.hashCode() : 0;
        }

        /**
         * Returns an empty string on failure. CommonUserAuthInfo.extractFromJson cannot parse
         * that, so it logs and leaves otherAuth null. A null pgc is dropped, giving {}.
         */
        public String toJson() {
            String jsonStr = "";
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("pgc", pgc);
                jsonStr = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonStr;
        }
    }
}
