/*
 * Describes an English song entry with an optional title, an optional url and an optional list of
 * song names, each null when unset. equals and hashCode check the three fields in the same order
 * under the same null-as-absent rule, so objects that compare equal also hash alike.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class EnglishSong implements Serializable {
    //~ static fields/initializers
    private static final long serialVersionUID = 0L;


    /**
     * optional string title
     */
    public String title;


    /**
     * optional string url
     */
    public String url;


    /**
     * optional  list<string> song_name_list
     */
    @SerializedName("song_name_list")
    public List<String> songNameList;


    //~ constructors

    public EnglishSong() {
    }


    //~ methods
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (o instanceof EnglishSong) {
            return equals((EnglishSong) o);
        } else {
            return false;
        }
    }

    /**
     * title and url compare with String.equals, which is case-sensitive. songNameList compares
     * with List.equals, element by element in order, so ["a","b"] and ["b","a"] are unequal.
     */
    public boolean equals(EnglishSong o) {
        if (o == null) {
            return false;
        } else if (this == o) {
            return true;
        }
        boolean this_present_title = isSetTitle();
        boolean o_present_title = o.isSetTitle();
        if ((this_present_title || o_present_title)) {
            if (!(this_present_title && o_present_title)) {
                return false;
            }
            if (!this.title.equals(o.title)) {
                return false;
            }
        }

        boolean this_present_url = isSetUrl();
        boolean o_present_url = o.isSetUrl();
        if ((this_present_url || o_present_url)) {
            if (!(this_present_url && o_present_url)) {
                return false;
            }
            if (!this.url.equals(o.url)) {
                return false;
            }
        }

        boolean this_present_songNameList = isSetSongNameList();
        boolean o_present_songNameList = o.isSetSongNameList();
        // An empty songNameList counts as set, so it is not equal to a null one.
        if ((this_present_songNameList || o_present_songNameList)) {
            if (!(this_present_songNameList && o_present_songNameList)) {
                return false;
            }
            if (!this.songNameList.equals(o.songNameList)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each set field adds 131071 followed by its own hashCode, and each null field adds only
        // 524287. Example with only title "a" set: 1*8191 + 131071 = 139262, then 139262*8191 + 97
        // = 1140695139 before url is folded in.
        int hashCode = 1;
        hashCode = hashCode * 8191 + ((isSetTitle()) ? 131071 : 524287);
        if (isSetTitle()) {
            hashCode = hashCode * 8191 + this.title.hashCode();
        }

        hashCode = hashCode * 8191 + ((isSetUrl()) ? 131071 : 524287);
        if (isSetUrl()) {
            hashCode = hashCode * 8191 + this.url.hashCode();
        }

        hashCode = hashCode * 8191 + ((isSetSongNameList()) ? 131071 : 524287);
        if (isSetSongNameList()) {
            hashCode = hashCode * 8191 + this.songNameList.hashCode();
        }

        return hashCode;
    }

    /**
     * Set means non-null; nothing else about the string or list is examined.
     */
    public boolean isSetTitle() {
        return this.title != null;
    }

    public boolean isSetUrl() {
        return this.url != null;
    }

    public boolean isSetSongNameList() {
        return this.songNameList != null;
    }


    private static Class fieldTypeClassRef = FieldType.class;

    @Override
    public Object clone() throws CloneNotSupportedException {
        EnglishSong obj = (EnglishSong) super.clone();

        return obj;
    }

}
