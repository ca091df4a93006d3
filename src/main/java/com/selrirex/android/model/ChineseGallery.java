/*
 * Wraps a list of ChineseSong entries, read by Gson from song_list, and gives it value equality
 * and a hash that follow the list's contents.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ChineseGallery implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("song_list")
    public List<ChineseSong> songList;

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof ChineseGallery)
            return this.equals((ChineseGallery) obj);
        return false;
    }

    /**
     * A null list differs from any list, empty ones included. Two set lists match under
     * List.equals, which needs the same size and pairwise-equal ChineseSong elements in the same
     * order.
     */
    public boolean equals(ChineseGallery chineseGallery) {
        if (chineseGallery == null) {
            return false;
        }
        if (this == chineseGallery) {
            return true;
        }

        boolean this_present_songList = true && this.isSetSongList();
        boolean that_present_songList = true && chineseGallery.isSetSongList();
        if (this_present_songList || that_present_songList) {
            if (!(this_present_songList && that_present_songList)) {
                return false;
            }
            if (!this.songList.equals(chineseGallery.songList)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;

        hashCode = hashCode * 8191 + ((isSetSongList()) ? 131071 : 524287);
        if (isSetSongList())
            hashCode = hashCode * 8191 + songList.hashCode();

        return hashCode;
    }

    public boolean isSetSongList() {
        return this.songList != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
