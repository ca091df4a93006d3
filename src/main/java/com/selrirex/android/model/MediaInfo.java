/*
 * Holds a media reference as two strings, vid and name, plus an int duration, with value
 * semantics. No field carries @SerializedName, so under Gson's default naming the JSON keys are
 * the field names. equals compares vid, duration and name in that order. hashCode mixes duration
 * first, then vid and name, each with a set/null marker.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
@SuppressWarnings({"unused"})
public class MediaInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public String vid;

    // A plain int with no unit fixed by this code. A missing JSON key leaves it at 0, which equals
    // treats as a real value.
    public int duration;

    public String name;

    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof MediaInfo)
            return this.equals((MediaInfo) that);
        return false;
    }

    // A vid or name that is null on one side only makes the instances unequal, while two nulls
    // match.
    public boolean equals(MediaInfo that) {
        if (that == null)
            return false;
        if (this == that)
            return true;

        boolean this_present_vid = true && this.isSetVid();
        boolean that_present_vid = true && that.isSetVid();
        if (this_present_vid || that_present_vid) {
            if (!(this_present_vid && that_present_vid))
                return false;
            if (!this.vid.equals(that.vid))
                return false;
        }

        boolean this_present_duration = true;
        boolean that_present_duration = true;
        if (this_present_duration || that_present_duration) {
            if (!(this_present_duration && that_present_duration))
                return false;
            if (this.duration != that.duration)
                return false;
        }

        boolean this_present_name = true && this.isSetName();
        boolean that_present_name = true && that.isSetName();
        if (this_present_name || that_present_name) {
            if (!(this_present_name && that_present_name))
                return false;
            if (!this.name.equals(that.name))
                return false;
        }

        return true;
    }

    // With duration 0 and both strings null, the first round gives 1*8191+0 = 8191 and the second
    // gives 8191*8191+524287 = 67616768. The final round exceeds the int range and wraps.
    @Override
    public int hashCode() {
        int hashCode = 1;

        hashCode = hashCode * 8191 + duration;

        hashCode = hashCode * 8191 + ((isSetVid()) ? 131071 : 524287);
        if (isSetVid())
            hashCode = hashCode * 8191 + vid.hashCode();

        hashCode = hashCode * 8191 + ((isSetName()) ? 131071 : 524287);
        if (isSetName())
            hashCode = hashCode * 8191 + name.hashCode();

        return hashCode;
    }

    // Only null counts as unset. equals and hashCode both branch on this test.
    public boolean isSetVid() {
        return this.vid != null;
    }


    public boolean isSetName() {
        return this.name != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
