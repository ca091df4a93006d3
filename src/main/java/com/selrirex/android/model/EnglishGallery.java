/*
 * Groups the English content for one level: an optional picture book, an optional song and an
 * optional showtime summary, each a nested object that may be null. equals and hashCode check
 * level first and then the three nested objects in the same order. When a nested object is
 * present, they hand off to that type's own equals and hashCode.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

@RpcKeep
public class EnglishGallery implements Serializable {
    //~ static fields/initializers
    private static final long serialVersionUID = 0L;


    /**
     * int32 level
     */
    public int level = 0;


    /**
     * optional  Picbook picbook
     */
    public Picbook picbook;


    /**
     * optional  EnglishSong song
     */
    public EnglishSong song;


    /**
     * optional  ShowtimeSummary showtime
     */
    public ShowtimeSummary showtime;


    //~ constructors

    public EnglishGallery() {
    }


    //~ methods
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (o instanceof EnglishGallery) {
            return equals((EnglishGallery) o);
        } else {
            return false;
        }
    }

    /**
     * level must match exactly. For each nested object, both null counts as equal and exactly one
     * null returns false before the nested equals is called. The nested equals therefore only ever
     * runs on a non-null receiver.
     */
    public boolean equals(EnglishGallery o) {
        if (o == null) {
            return false;
        } else if (this == o) {
            return true;
        }
        if (this.level != o.level) {
            return false;
        }
        boolean this_present_picbook = isSetPicbook();
        boolean o_present_picbook = o.isSetPicbook();
        if ((this_present_picbook || o_present_picbook)) {
            if (!(this_present_picbook && o_present_picbook)) {
                return false;
            }
            if (!this.picbook.equals(o.picbook)) {
                return false;
            }
        }

        boolean this_present_song = isSetSong();
        boolean o_present_song = o.isSetSong();
        if ((this_present_song || o_present_song)) {
            if (!(this_present_song && o_present_song)) {
                return false;
            }
            if (!this.song.equals(o.song)) {
                return false;
            }
        }

        boolean this_present_showtime = isSetShowtime();
        boolean o_present_showtime = o.isSetShowtime();
        if ((this_present_showtime || o_present_showtime)) {
            if (!(this_present_showtime && o_present_showtime)) {
                return false;
            }
            if (!this.showtime.equals(o.showtime)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Example for level 2 with all three objects null: 1*8191 + 2 = 8193, then 8193*8191 +
        // 524287 = 67633150 after picbook. The next multiply overflows and wraps, as int
        // arithmetic does.
        int hashCode = 1;
        hashCode = hashCode * 8191 + this.level;
        hashCode = hashCode * 8191 + ((isSetPicbook()) ? 131071 : 524287);
        if (isSetPicbook()) {
            hashCode = hashCode * 8191 + this.picbook.hashCode();
        }

        hashCode = hashCode * 8191 + ((isSetSong()) ? 131071 : 524287);
        if (isSetSong()) {
            hashCode = hashCode * 8191 + this.song.hashCode();
        }

        hashCode = hashCode * 8191 + ((isSetShowtime()) ? 131071 : 524287);
        if (isSetShowtime()) {
            hashCode = hashCode * 8191 + this.showtime.hashCode();
        }

        return hashCode;
    }

    /**
     * A null check is the only way a nested object is marked unset; assigning null clears it for
     * equals and hashCode.
     */
    public boolean isSetPicbook() {
        return this.picbook != null;
    }

    public boolean isSetSong() {
        return this.song != null;
    }

    public boolean isSetShowtime() {
        return this.showtime != null;
    }


    private static Class fieldTypeClassRef = FieldType.class;

    @Override
    public Object clone() throws CloneNotSupportedException {
        EnglishGallery obj = (EnglishGallery) super.clone();

        return obj;
    }

}
