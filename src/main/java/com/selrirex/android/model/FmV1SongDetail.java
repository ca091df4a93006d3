/*
 * Holds one song's details: an id and two names, a cover image, three int attributes, three
 * integer lists, lyric and audio descriptors, and a list of core words, filled by Gson using the
 * snake_case keys. equals compares all thirteen fields in declaration order and returns false at
 * the first difference. Ints are compared by value, and each list or nested object matches only if
 * both sides are null or both are set and equal. hashCode folds the same fields in the same order,
 * with a set/unset marker for each reference field. FollowedSongInfo embeds this class, so its
 * results feed into that class's equality and hashing.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class FmV1SongDetail implements Serializable {

    public String id;

    @SerializedName("cn_name")
    public String cnName;

    @SerializedName("en_name")
    public String enName;

    /**
     * Nested ImgInfo, compared and hashed through ImgInfo's own equals and hashCode.
     */
    @SerializedName("cover_img_info")
    public ImgInfo coverImgInfo;

    @SerializedName("music_personality")
    public int musicPersonality;

    @SerializedName("sound_info")
    public int soundInfo;

    /**
     * This and the next two integer lists are compared with List.equals, so element order matters
     * and [1, 2] differs from [2, 1]. An empty list counts as set and differs from null.
     */
    public List<Integer> emotion;

    @SerializedName("content_theme")
    public List<Integer> contentTheme;

    @SerializedName("age_appropriate")
    public List<Integer> ageAppropriate;

    public int lexile;

    @SerializedName("lrc_info")
    public LrcInfo lrcInfo;

    @SerializedName("song_audio_info")
    public MediaInfo songAudioInfo;

    /**
     * A list of strings that follows the same ordering and empty-versus-null rules as the integer
     * lists.
     */
    @SerializedName("core_word")
    public List<String> coreWord;

    private static Class fieldTypeClassRef = FieldType.class;

    private static final long serialVersionUID = 0L;

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (object instanceof FmV1SongDetail) {
            return this.equals((FmV1SongDetail)object);
        }
        return false;
    }

    /**
     * Fields are checked in declaration order, so a mismatch in id returns before any nested
     * object's equals runs. A null argument gives false.
     */
    public boolean equals(FmV1SongDetail object) {
        if (object == null) {
            return false;
        }
        if (this == object) {
            return true;
        }
        boolean idPresent = isSetId();
        boolean otherIdPresent = object.isSetId();
        if (idPresent || otherIdPresent) {
            if (!(idPresent && otherIdPresent)) {
                return false;
            }
            if (!id.equals(object.id)) {
                return false;
            }
        }
        boolean cnNamePresent = isSetCnName();
        boolean otherCnNamePresent = object.isSetCnName();
        if (cnNamePresent || otherCnNamePresent) {
            if (!(cnNamePresent && otherCnNamePresent)) {
                return false;
            }
            if (!cnName.equals(object.cnName)) {
                return false;
            }
        }
        boolean enNamePresent = isSetEnName();
        boolean otherEnNamePresent = object.isSetEnName();
        if (enNamePresent || otherEnNamePresent) {
            if (!(enNamePresent && otherEnNamePresent)) {
                return false;
            }
            if (!enName.equals(object.enName)) {
                return false;
            }
        }
        boolean coverImgInfoPresent = isSetCoverImgInfo();
        boolean otherCoverImgInfoPresent = object.isSetCoverImgInfo();
        if (coverImgInfoPresent || otherCoverImgInfoPresent) {
            if (!(coverImgInfoPresent && otherCoverImgInfoPresent)) {
                return false;
            }
            if (!coverImgInfo.equals(object.coverImgInfo)) {
                return false;
            }
        }
        // musicPersonality, soundInfo and lexile are ints, so their presence flags are fixed at
        // true and only their values are compared.
        boolean musicPersonalityPresent = true;
        boolean otherMusicPersonalityPresent = true;
        if (musicPersonalityPresent || otherMusicPersonalityPresent) {
            if (!(musicPersonalityPresent && otherMusicPersonalityPresent)) {
                return false;
            }
            if (musicPersonality != object.musicPersonality) {
                return false;
            }
        }
        boolean soundInfoPresent = true;
        boolean otherSoundInfoPresent = true;
        if (soundInfoPresent || otherSoundInfoPresent) {
            if (!(soundInfoPresent && otherSoundInfoPresent)) {
                return false;
            }
            if (soundInfo != object.soundInfo) {
                return false;
            }
        }
        // List.equals compares sizes and then each element pairwise with equals. Boxed Integer
        // values such as 1000 and 1000 therefore match even when they are distinct objects.
        boolean emotionPresent = isSetEmotion();
        boolean otherEmotionPresent = object.isSetEmotion();
        if (emotionPresent || otherEmotionPresent) {
            if (!(emotionPresent && otherEmotionPresent)) {
                return false;
            }
            if (!emotion.equals(object.emotion)) {
                return false;
            }
        }
        boolean contentThemePresent = isSetContentTheme();
        boolean otherContentThemePresent = object.isSetContentTheme();
        if (contentThemePresent || otherContentThemePresent) {
            if (!(contentThemePresent && otherContentThemePresent)) {
                return false;
            }
            if (!contentTheme.equals(object.contentTheme)) {
                return false;
            }
        }
        boolean ageAppropriatePresent = isSetAgeAppropriate();
        boolean otherAgeAppropriatePresent = object.isSetAgeAppropriate();
        if (ageAppropriatePresent || otherAgeAppropriatePresent) {
            if (!(ageAppropriatePresent && otherAgeAppropriatePresent)) {
                return false;
            }
            if (!ageAppropriate.equals(object.ageAppropriate)) {
                return false;
            }
        }
        boolean lexilePresent = true;
        boolean otherLexilePresent = true;
        if (lexilePresent || otherLexilePresent) {
            if (!(lexilePresent && otherLexilePresent)) {
                return false;
            }
            if (lexile != object.lexile) {
                return false;
            }
        }
        boolean lrcInfoPresent = isSetLrcInfo();
        boolean otherLrcInfoPresent = object.isSetLrcInfo();
        if (lrcInfoPresent || otherLrcInfoPresent) {
            if (!(lrcInfoPresent && otherLrcInfoPresent)) {
                return false;
            }
            if (!lrcInfo.equals(object.lrcInfo)) {
                return false;
            }
        }
        boolean songAudioInfoPresent = isSetSongAudioInfo();
        boolean otherSongAudioInfoPresent = object.isSetSongAudioInfo();
        if (songAudioInfoPresent || otherSongAudioInfoPresent) {
            if (!(songAudioInfoPresent && otherSongAudioInfoPresent)) {
                return false;
            }
            if (!songAudioInfo.equals(object.songAudioInfo)) {
                return false;
            }
        }
        boolean coreWordPresent = isSetCoreWord();
        boolean otherCoreWordPresent = object.isSetCoreWord();
        if (coreWordPresent || otherCoreWordPresent) {
            if (!(coreWordPresent && otherCoreWordPresent)) {
                return false;
            }
            if (!coreWord.equals(object.coreWord)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starting from 1, a null id gives 1*8191+524287 = 532478. A set id instead adds 131071
        // and then id.hashCode(). Every later step multiplies by 8191 and wraps on int overflow,
        // so equal field values always produce the same sequence of additions.
        int hash = 1;
        hash = hash * 8191 + ((isSetId()) ? 131071 : 524287);
        if (isSetId()) {
            hash = hash * 8191 + id.hashCode();
        }
        hash = hash * 8191 + ((isSetCnName()) ? 131071 : 524287);
        if (isSetCnName()) {
            hash = hash * 8191 + cnName.hashCode();
        }
        hash = hash * 8191 + ((isSetEnName()) ? 131071 : 524287);
        if (isSetEnName()) {
            hash = hash * 8191 + enName.hashCode();
        }
        hash = hash * 8191 + ((isSetCoverImgInfo()) ? 131071 : 524287);
        if (isSetCoverImgInfo()) {
            hash = hash * 8191 + coverImgInfo.hashCode();
        }
        // musicPersonality and soundInfo are added raw between coverImgInfo and emotion, which is
        // the same position they hold in equals.
        hash = hash * 8191 + musicPersonality;
        hash = hash * 8191 + soundInfo;
        hash = hash * 8191 + ((isSetEmotion()) ? 131071 : 524287);
        if (isSetEmotion()) {
            // List.hashCode depends on element order, in the same way List.equals does, so two
            // lists that compare equal also hash alike.
            hash = hash * 8191 + emotion.hashCode();
        }
        hash = hash * 8191 + ((isSetContentTheme()) ? 131071 : 524287);
        if (isSetContentTheme()) {
            hash = hash * 8191 + contentTheme.hashCode();
        }
        hash = hash * 8191 + ((isSetAgeAppropriate()) ? 131071 : 524287);
        if (isSetAgeAppropriate()) {
            hash = hash * 8191 + ageAppropriate.hashCode();
        }
        hash = hash * 8191 + lexile;
        hash = hash * 8191 + ((isSetLrcInfo()) ? 131071 : 524287);
        if (isSetLrcInfo()) {
            hash = hash * 8191 + lrcInfo.hashCode();
        }
        hash = hash * 8191 + ((isSetSongAudioInfo()) ? 131071 : 524287);
        if (isSetSongAudioInfo()) {
            hash = hash * 8191 + songAudioInfo.hashCode();
        }
        hash = hash * 8191 + ((isSetCoreWord()) ? 131071 : 524287);
        if (isSetCoreWord()) {
            hash = hash * 8191 + coreWord.hashCode();
        }
        return hash;
    }

    /**
     * Each isSet method treats null as the only absent state. equals and hashCode both use these
     * methods to decide whether to touch a field.
     */
    public boolean isSetId() {
        return this.id != null;
    }

    public boolean isSetCnName() {
        return this.cnName != null;
    }

    public boolean isSetEnName() {
        return this.enName != null;
    }

    public boolean isSetCoverImgInfo() {
        return this.coverImgInfo != null;
    }

    public boolean isSetEmotion() {
        return this.emotion != null;
    }

    public boolean isSetContentTheme() {
        return this.contentTheme != null;
    }

    public boolean isSetAgeAppropriate() {
        return this.ageAppropriate != null;
    }

    public boolean isSetLrcInfo() {
        return this.lrcInfo != null;
    }

    public boolean isSetSongAudioInfo() {
        return this.songAudioInfo != null;
    }

    public boolean isSetCoreWord() {
        return this.coreWord != null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
