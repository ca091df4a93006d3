/*
 * Describes one after-class game delivered over RPC: app id, name, cover, background, animation
 * and music URIs, description, a list of teaching-aid packages, a list of level ids, and integer
 * status, type, difficulty, orientation, recommendation and unlock-type codes. Object fields count
 * as unset when null, while the int fields always carry a value, defaulting to 0. equals and
 * hashCode visit the fields in the same order, mixing primitives and objects, and use the same
 * null rule, so equal games hash alike.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class AfterClassGame implements Serializable {
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;
    /**
     * Gson maps this field to the JSON key app_id; the other annotated fields follow the same
     * snake_case pattern.
     */
    @SerializedName("app_id")
    public String appId;
    public int status;
    public String name;
    @SerializedName("game_type")
    public int gameType;
    /**
     * Compared and hashed as whole lists, so element order and each package's own equals and
     * hashCode determine the result.
     */
    public List<GameTeachingAidPackage> packages;
    @SerializedName("cover_pic_uri")
    public String coverPicUri;
    /**
     * Boxed Long values, so list equality compares the numbers by value rather than by reference.
     */
    public List<Long> levels;
    @SerializedName("background_uri")
    public String backgroundUri;
    @SerializedName("animation_uri")
    public String animationUri;
    @SerializedName("music_uri")
    public String musicUri;
    public String description;
    public int difficulty;
    public int orientation;
    /**
     * Despite the boolean-style name, this is an int, compared and hashed as a number.
     */
    @SerializedName("is_recommend")
    public int isRecommend;
    @SerializedName("game_unlock_type")
    public int gameUnlockType;

    public AfterClassGame() {
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Null or a non-AfterClassGame returns false; instances of this class are passed to the typed
     * overload.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof AfterClassGame) {
            return this.equals((AfterClassGame) o);
        }
        return false;
    }

    /**
     * Checks appId, status, name, gameType, packages, coverPicUri, levels, the three URIs and
     * description, then the four trailing ints, returning false at the first difference. Object
     * fields match when both are null or both are equal; a null on one side only is a mismatch.
     */
    public boolean equals(AfterClassGame o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        boolean this_present_app_id = this.isSetAppId();
        boolean that_present_app_id = o.isSetAppId();
        if (this_present_app_id || that_present_app_id) {
            if (this_present_app_id && that_present_app_id) {
                if (!this.appId.equals(o.appId)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        // A primitive field needs no presence check and is compared with != directly.
        if (this.status != o.status) {
            return false;
        }
        boolean this_present_name = this.isSetName();
        boolean that_present_name = o.isSetName();
        if (this_present_name || that_present_name) {
            if (this_present_name && that_present_name) {
                if (!this.name.equals(o.name)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        if (this.gameType != o.gameType) {
            return false;
        }
        boolean this_present_packages = this.isSetPackages();
        boolean that_present_packages = o.isSetPackages();
        if (this_present_packages || that_present_packages) {
            if (this_present_packages && that_present_packages) {
                // List.equals needs the same size and pairwise-equal elements in the same order;
                // the same packages in a different order do not match.
                if (!this.packages.equals(o.packages)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        boolean this_present_cover_pic_uri = this.isSetCoverPicUri();
        boolean that_present_cover_pic_uri = o.isSetCoverPicUri();
        if (this_present_cover_pic_uri || that_present_cover_pic_uri) {
            if (this_present_cover_pic_uri && that_present_cover_pic_uri) {
                if (!this.coverPicUri.equals(o.coverPicUri)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        boolean this_present_levels = this.isSetLevels();
        boolean that_present_levels = o.isSetLevels();
        if (this_present_levels || that_present_levels) {
            if (this_present_levels && that_present_levels) {
                if (!this.levels.equals(o.levels)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        boolean this_present_background_uri = this.isSetBackgroundUri();
        boolean that_present_background_uri = o.isSetBackgroundUri();
        if (this_present_background_uri || that_present_background_uri) {
            if (this_present_background_uri && that_present_background_uri) {
                if (!this.backgroundUri.equals(o.backgroundUri)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        boolean this_present_animation_uri = this.isSetAnimationUri();
        boolean that_present_animation_uri = o.isSetAnimationUri();
        if (this_present_animation_uri || that_present_animation_uri) {
            if (this_present_animation_uri && that_present_animation_uri) {
                if (!this.animationUri.equals(o.animationUri)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        boolean this_present_music_uri = this.isSetMusicUri();
        boolean that_present_music_uri = o.isSetMusicUri();
        if (this_present_music_uri || that_present_music_uri) {
            if (this_present_music_uri && that_present_music_uri) {
                if (!this.musicUri.equals(o.musicUri)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        boolean this_present_description = this.isSetDescription();
        boolean that_present_description = o.isSetDescription();
        if (this_present_description || that_present_description) {
            if (this_present_description && that_present_description) {
                if (!this.description.equals(o.description)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        // All four trailing ints must match; an unset int and an explicit 0 cannot be told apart.
        if (this.difficulty != o.difficulty) {
            return false;
        }
        if (this.orientation != o.orientation) {
            return false;
        }
        if (this.isRecommend != o.isRecommend) {
            return false;
        }
        if (this.gameUnlockType != o.gameUnlockType) {
            return false;
        }
        return true;
    }

    /**
     * Runs through the same fields in the same order as equals, multiplying by 8191 at every step
     * and letting int overflow wrap. Object fields add 131071 plus their hash when set, or 524287
     * when null; e.g. a null appId gives 1*8191+524287 = 532478 at the first step.
     */
    public int hashCode() {
        int hashCode = 1;
        hashCode = hashCode * 8191 + (this.isSetAppId() ? 131071 : 524287);
        if (this.isSetAppId()) {
            hashCode = hashCode * 8191 + this.appId.hashCode();
        }
        // Primitive fields are added directly with no marker; e.g. status 3 turns a running value
        // h into h*8191+3.
        hashCode = hashCode * 8191 + this.status;
        hashCode = hashCode * 8191 + (this.isSetName() ? 131071 : 524287);
        if (this.isSetName()) {
            hashCode = hashCode * 8191 + this.name.hashCode();
        }
        hashCode = hashCode * 8191 + this.gameType;
        hashCode = hashCode * 8191 + (this.isSetPackages() ? 131071 : 524287);
        if (this.isSetPackages()) {
            // List.hashCode combines the elements' hashes in sequence, so reordering packages
            // changes the result, which is consistent with equals.
            hashCode = hashCode * 8191 + this.packages.hashCode();
        }
        hashCode = hashCode * 8191 + (this.isSetCoverPicUri() ? 131071 : 524287);
        if (this.isSetCoverPicUri()) {
            hashCode = hashCode * 8191 + this.coverPicUri.hashCode();
        }
        hashCode = hashCode * 8191 + (this.isSetLevels() ? 131071 : 524287);
        if (this.isSetLevels()) {
            hashCode = hashCode * 8191 + this.levels.hashCode();
        }
        hashCode = hashCode * 8191 + (this.isSetBackgroundUri() ? 131071 : 524287);
        if (this.isSetBackgroundUri()) {
            hashCode = hashCode * 8191 + this.backgroundUri.hashCode();
        }
        hashCode = hashCode * 8191 + (this.isSetAnimationUri() ? 131071 : 524287);
        if (this.isSetAnimationUri()) {
            hashCode = hashCode * 8191 + this.animationUri.hashCode();
        }
        hashCode = hashCode * 8191 + (this.isSetMusicUri() ? 131071 : 524287);
        if (this.isSetMusicUri()) {
            hashCode = hashCode * 8191 + this.musicUri.hashCode();
        }
        hashCode = hashCode * 8191 + (this.isSetDescription() ? 131071 : 524287);
        if (this.isSetDescription()) {
            hashCode = hashCode * 8191 + this.description.hashCode();
        }
        hashCode = hashCode * 8191 + this.difficulty;
        hashCode = hashCode * 8191 + this.orientation;
        hashCode = hashCode * 8191 + this.isRecommend;
        hashCode = hashCode * 8191 + this.gameUnlockType;
        return hashCode;
    }

    /**
     * These presence checks treat only null as unset; an empty list still counts as set and is
     * compared and hashed.
     */
    public boolean isSetAppId() {
        return this.appId != null;
    }

    public boolean isSetName() {
        return this.name != null;
    }

    public boolean isSetPackages() {
        return this.packages != null;
    }

    public boolean isSetCoverPicUri() {
        return this.coverPicUri != null;
    }

    public boolean isSetLevels() {
        return this.levels != null;
    }

    public boolean isSetBackgroundUri() {
        return this.backgroundUri != null;
    }

    public boolean isSetAnimationUri() {
        return this.animationUri != null;
    }

    public boolean isSetMusicUri() {
        return this.musicUri != null;
    }

    public boolean isSetDescription() {
        return this.description != null;
    }
}
