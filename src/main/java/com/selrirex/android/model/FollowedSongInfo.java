/*
 * Groups data about a followed song: a subject code, song and album identifiers, three optional
 * detail objects, a follow timestamp, an album cover image and a share token, filled by Gson
 * through the snake_case keys. equals compares the nine fields in declaration order and stops at
 * the first mismatch. Primitives are compared by value, and a reference field matches only when it
 * is null on both sides or set and equal on both. hashCode mixes the same fields in the same
 * order. The long followTime is reduced to an int through TBaseHelper.hashCode.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@RpcKeep
public class FollowedSongInfo implements Serializable {

    public int subject;

    @SerializedName("song_id")
    public String songId;

    @SerializedName("album_name")
    public String albumName;

    /**
     * courseInfo, songDetail and fmSongDetail are independent nullable fields. Two records with
     * the same songId but different detail objects, or with a detail object set on one side only,
     * compare unequal.
     */
    @SerializedName("course_info")
    public SongCourseInfo courseInfo;

    @SerializedName("song_detail")
    public SongDetail songDetail;

    @SerializedName("fm_song_detail")
    public FmV1SongDetail fmSongDetail;

    /**
     * Compared exactly with != in equals. In hashCode it is first reduced to an int, so two
     * different times can share a hash, but they still never compare equal.
     */
    @SerializedName("follow_time")
    public long followTime;

    @SerializedName("album_cover_img")
    public ImgInfo albumCoverImg;

    @SerializedName("share_token")
    public String shareToken;

    private static Class fieldTypeClassRef = FieldType.class;

    private static final long serialVersionUID = 0L;

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (object instanceof FollowedSongInfo) {
            return this.equals((FollowedSongInfo)object);
        }
        return false;
    }

    /**
     * Identity returns true at once and a null argument gives false. Otherwise each field is
     * checked in turn, ending at the first difference.
     */
    public boolean equals(FollowedSongInfo object) {
        if (object == null) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // subject and followTime are primitives, so their presence flags are fixed at true and
        // only their values are compared.
        boolean subjectPresent = true;
        boolean otherSubjectPresent = true;
        if (subjectPresent || otherSubjectPresent) {
            if (!(subjectPresent && otherSubjectPresent)) {
                return false;
            }
            if (subject != object.subject) {
                return false;
            }
        }
        boolean songIdPresent = isSetSongId();
        boolean otherSongIdPresent = object.isSetSongId();
        if (songIdPresent || otherSongIdPresent) {
            if (!(songIdPresent && otherSongIdPresent)) {
                return false;
            }
            if (!songId.equals(object.songId)) {
                return false;
            }
        }
        boolean albumNamePresent = isSetAlbumName();
        boolean otherAlbumNamePresent = object.isSetAlbumName();
        if (albumNamePresent || otherAlbumNamePresent) {
            if (!(albumNamePresent && otherAlbumNamePresent)) {
                return false;
            }
            if (!albumName.equals(object.albumName)) {
                return false;
            }
        }
        boolean courseInfoPresent = isSetCourseInfo();
        boolean otherCourseInfoPresent = object.isSetCourseInfo();
        if (courseInfoPresent || otherCourseInfoPresent) {
            if (!(courseInfoPresent && otherCourseInfoPresent)) {
                return false;
            }
            if (!courseInfo.equals(object.courseInfo)) {
                return false;
            }
        }
        boolean songDetailPresent = isSetSongDetail();
        boolean otherSongDetailPresent = object.isSetSongDetail();
        if (songDetailPresent || otherSongDetailPresent) {
            if (!(songDetailPresent && otherSongDetailPresent)) {
                return false;
            }
            if (!songDetail.equals(object.songDetail)) {
                return false;
            }
        }
        boolean fmSongDetailPresent = isSetFmSongDetail();
        boolean otherFmSongDetailPresent = object.isSetFmSongDetail();
        if (fmSongDetailPresent || otherFmSongDetailPresent) {
            if (!(fmSongDetailPresent && otherFmSongDetailPresent)) {
                return false;
            }
            // This delegates to FmV1SongDetail.equals(Object), which dispatches to its typed
            // overload and compares all thirteen of that class's fields.
            if (!fmSongDetail.equals(object.fmSongDetail)) {
                return false;
            }
        }
        boolean followTimePresent = true;
        boolean otherFollowTimePresent = true;
        if (followTimePresent || otherFollowTimePresent) {
            if (!(followTimePresent && otherFollowTimePresent)) {
                return false;
            }
            if (followTime != object.followTime) {
                return false;
            }
        }
        boolean albumCoverImgPresent = isSetAlbumCoverImg();
        boolean otherAlbumCoverImgPresent = object.isSetAlbumCoverImg();
        if (albumCoverImgPresent || otherAlbumCoverImgPresent) {
            if (!(albumCoverImgPresent && otherAlbumCoverImgPresent)) {
                return false;
            }
            if (!albumCoverImg.equals(object.albumCoverImg)) {
                return false;
            }
        }
        boolean shareTokenPresent = isSetShareToken();
        boolean otherShareTokenPresent = object.isSetShareToken();
        if (shareTokenPresent || otherShareTokenPresent) {
            if (!(shareTokenPresent && otherShareTokenPresent)) {
                return false;
            }
            if (!shareToken.equals(object.shareToken)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For subject 2 and a null songId: 1*8191+2 = 8193, then 8193*8191+524287 =
        // 67,108,863+524,287 = 67,633,150. The remaining fields continue the same multiply-and-add
        // steps, wrapping on int overflow.
        int hash = 1;
        hash = hash * 8191 + subject;
        hash = hash * 8191 + ((isSetSongId()) ? 131071 : 524287);
        if (isSetSongId()) {
            hash = hash * 8191 + songId.hashCode();
        }
        hash = hash * 8191 + ((isSetAlbumName()) ? 131071 : 524287);
        if (isSetAlbumName()) {
            hash = hash * 8191 + albumName.hashCode();
        }
        hash = hash * 8191 + ((isSetCourseInfo()) ? 131071 : 524287);
        if (isSetCourseInfo()) {
            hash = hash * 8191 + courseInfo.hashCode();
        }
        hash = hash * 8191 + ((isSetSongDetail()) ? 131071 : 524287);
        if (isSetSongDetail()) {
            hash = hash * 8191 + songDetail.hashCode();
        }
        hash = hash * 8191 + ((isSetFmSongDetail()) ? 131071 : 524287);
        if (isSetFmSongDetail()) {
            hash = hash * 8191 + fmSongDetail.hashCode();
        }
        // followTime is added at the same point it holds in equals, between fmSongDetail and
        // albumCoverImg.
        hash = hash * 8191 + TBaseHelper.hashCode(followTime);
        hash = hash * 8191 + ((isSetAlbumCoverImg()) ? 131071 : 524287);
        if (isSetAlbumCoverImg()) {
            hash = hash * 8191 + albumCoverImg.hashCode();
        }
        hash = hash * 8191 + ((isSetShareToken()) ? 131071 : 524287);
        if (isSetShareToken()) {
            hash = hash * 8191 + shareToken.hashCode();
        }
        return hash;
    }

    public boolean isSetSongId() {
        return this.songId != null;
    }

    public boolean isSetAlbumName() {
        return this.albumName != null;
    }

    public boolean isSetCourseInfo() {
        return this.courseInfo != null;
    }

    public boolean isSetSongDetail() {
        return this.songDetail != null;
    }

    public boolean isSetFmSongDetail() {
        return this.fmSongDetail != null;
    }

    public boolean isSetAlbumCoverImg() {
        return this.albumCoverImg != null;
    }

    /**
     * An empty token counts as set. It adds the 131071 marker and is compared by value in equals.
     */
    public boolean isSetShareToken() {
        return this.shareToken != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
