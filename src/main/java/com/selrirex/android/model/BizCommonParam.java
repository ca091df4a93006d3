/*
 * Bundles request-wide values as seven nullable public fields. Six are tagged through ParamField
 * with either FieldType.QUERY or FieldType.HEADER; uRI has no ParamField. Gson names come from
 * SerializedName where one is given, and from the field name for link. equals and hashCode walk
 * the fields in declaration order with the null-as-unset rule. testUserID is a boxed Long, which
 * is what lets it be null and follow that rule too.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.annotation.ParamField;
import com.bytedance.rpc.annotation.CommonParamsClass;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@CommonParamsClass
@RpcKeep
public class BizCommonParam implements Serializable {
    /**
     * Fixed at 0 so Java serialization does not compute an id from the class shape; changing it
     * breaks reading instances serialized earlier.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * Four fields carry FieldType.QUERY (channelID, link, oAID, testUserID) and two carry
     * FieldType.HEADER (referer, userAgent).
     */
    @ParamField(type = FieldType.QUERY)
    @SerializedName("channel_id")
    public String channelID;
    /**
     * Its Gson key is x-tt-referer rather than the field name.
     */
    @ParamField(type = FieldType.HEADER)
    @SerializedName("x-tt-referer")
    public String referer;
    /**
     * Has no SerializedName, so Gson uses the key link.
     */
    @ParamField(type = FieldType.QUERY)
    public String link;
    @ParamField(type = FieldType.QUERY)
    @SerializedName("oaid")
    public String oAID;
    @ParamField(type = FieldType.HEADER)
    @SerializedName("User-Agent")
    public String userAgent;
    /**
     * Boxed Long, so null marks it unset; equals uses Long.equals and hashCode uses Long.hashCode
     * on it.
     */
    @ParamField(type = FieldType.QUERY)
    @SerializedName("test_user_id")
    public Long testUserID;
    /**
     * The only field without a ParamField; its Gson key is URI.
     */
    @SerializedName("URI")
    public String uRI;

    public BizCommonParam() {
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        } else {
            return that instanceof BizCommonParam ? this.equals((BizCommonParam)that) : false;
        }
    }

    /**
     * Checks channelID, referer, link, oAID, userAgent, testUserID and uRI in that order and stops
     * at the first mismatch. For each one, both null matches, one null fails, and two set values
     * go to equals.
     */
    public boolean equals(BizCommonParam that) {
        if (that == null) {
            return false;
        } else if (this == that) {
            return true;
        } else {
            boolean this_present_channelID = this.isSetChannelID();
            boolean that_present_channelID = that.isSetChannelID();
            if(this_present_channelID || that_present_channelID) {
                if(!this_present_channelID || !that_present_channelID) {
                    return false;
                }

                if(!this.channelID.equals(that.channelID)) {
                    return false;
                }
            }

            this_present_channelID = this.isSetReferer();
            that_present_channelID = that.isSetReferer();
            if(this_present_channelID || that_present_channelID) {
                if(!this_present_channelID || !that_present_channelID) {
                    return false;
                }

                if(!this.referer.equals(that.referer)) {
                    return false;
                }
            }

            this_present_channelID = this.isSetLink();
            that_present_channelID = that.isSetLink();
            if(this_present_channelID || that_present_channelID) {
                if(!this_present_channelID || !that_present_channelID) {
                    return false;
                }

                if(!this.link.equals(that.link)) {
                    return false;
                }
            }

            this_present_channelID = this.isSetOAID();
            that_present_channelID = that.isSetOAID();
            if(this_present_channelID || that_present_channelID) {
                if(!this_present_channelID || !that_present_channelID) {
                    return false;
                }

                if(!this.oAID.equals(that.oAID)) {
                    return false;
                }
            }

            this_present_channelID = this.isSetUserAgent();
            that_present_channelID = that.isSetUserAgent();
            if(this_present_channelID || that_present_channelID) {
                if(!this_present_channelID || !that_present_channelID) {
                    return false;
                }

                if(!this.userAgent.equals(that.userAgent)) {
                    return false;
                }
            }

            this_present_channelID = this.isSetTestUserID();
            that_present_channelID = that.isSetTestUserID();
            if(this_present_channelID || that_present_channelID) {
                if(!this_present_channelID || !that_present_channelID) {
                    return false;
                }

                // Both sides are non-null here, so Long.equals compares numeric values rather than
                // identity; two distinct Long objects holding 42 are equal.
                if(!this.testUserID.equals(that.testUserID)) {
                    return false;
                }
            }

            this_present_channelID = this.isSetURI();
            that_present_channelID = that.isSetURI();
            if(this_present_channelID || that_present_channelID) {
                if(!this_present_channelID || !that_present_channelID) {
                    return false;
                }

                if(!this.uRI.equals(that.uRI)) {
                    return false;
                }
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field, multiplies by 8191 and adds 131071 if set or 524287 if
        // null, then mixes in the value's own hash when set. Int overflow wraps silently.
        int hashCode = 1;
        boolean present_channelID = this.isSetChannelID();
        hashCode = hashCode * 8191 + (present_channelID?131071:524287);
        if(present_channelID) {
            hashCode = hashCode * 8191 + this.channelID.hashCode();
        }

        present_channelID = this.isSetReferer();
        hashCode = hashCode * 8191 + (present_channelID?131071:524287);
        if(present_channelID) {
            hashCode = hashCode * 8191 + this.referer.hashCode();
        }

        present_channelID = this.isSetLink();
        hashCode = hashCode * 8191 + (present_channelID?131071:524287);
        if(present_channelID) {
            hashCode = hashCode * 8191 + this.link.hashCode();
        }

        present_channelID = this.isSetOAID();
        hashCode = hashCode * 8191 + (present_channelID?131071:524287);
        if(present_channelID) {
            hashCode = hashCode * 8191 + this.oAID.hashCode();
        }

        present_channelID = this.isSetUserAgent();
        hashCode = hashCode * 8191 + (present_channelID?131071:524287);
        if(present_channelID) {
            hashCode = hashCode * 8191 + this.userAgent.hashCode();
        }

        present_channelID = this.isSetTestUserID();
        hashCode = hashCode * 8191 + (present_channelID?131071:524287);
        if(present_channelID) {
            // For testUserID 5 this adds 5, since Long.hashCode returns the value itself for any
            // long from 0 up to Integer.MAX_VALUE.
            hashCode = hashCode * 8191 + this.testUserID.hashCode();
        }

        present_channelID = this.isSetURI();
        hashCode = hashCode * 8191 + (present_channelID?131071:524287);
        if(present_channelID) {
            hashCode = hashCode * 8191 + this.uRI.hashCode();
        }

        return hashCode;
    }

    /**
     * Non-null means set; equals and hashCode use these checks for every field.
     */
    public boolean isSetChannelID() {
        return this.channelID != null;
    }

    public boolean isSetReferer() {
        return this.referer != null;
    }

    public boolean isSetLink() {
        return this.link != null;
    }

    public boolean isSetOAID() {
        return this.oAID != null;
    }

    public boolean isSetUserAgent() {
        return this.userAgent != null;
    }

    public boolean isSetTestUserID() {
        return this.testUserID != null;
    }

    public boolean isSetURI() {
        return this.uRI != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
