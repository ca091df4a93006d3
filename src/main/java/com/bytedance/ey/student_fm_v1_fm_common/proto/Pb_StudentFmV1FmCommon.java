/*
 * Defines the shared data types for RPC and Gson JSON mapping. There are six integer-coded enums
 * and five field-only data classes, nested in one final holder class. Each enum pairs its
 * constants with fixed numbers and maps numbers back through findByValue. Each enum also has an
 * UNRECOGNIZED constant whose number cannot be read. The data classes nest: a song holds an
 * ImgInfo cover, an LrcInfo and a MediaInfo, and an album holds a cover plus a list of songs. As a
 * result, album equality and hashing descend through every song and its parts. All fields are
 * public and mutable, and no class here validates them.
 */
package com.bytedance.ey.student_fm_v1_fm_common.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serves only as a namespace: it declares no fields or methods of its own, and every nested type
 * is static or an enum, so no instance of it is ever needed to use them.
 */
public final class Pb_StudentFmV1FmCommon {

    @RpcKeep
    public enum ContentTheme {
        @SerializedName("0")
        content_theme_unknown(0),
        @SerializedName("1")
        content_theme_basic_learning(1),
        @SerializedName("2")
        content_theme_natural_spelling(2),
        @SerializedName("3")
        content_theme_cultural_etiquette(3),
        @SerializedName("4")
        content_theme_body_cognition(4),
        @SerializedName("5")
        content_theme_animal_plants(5),
        @SerializedName("6")
        content_theme_food(6),
        @SerializedName("7")
        content_theme_family_and_society(7),
        @SerializedName("8")
        content_theme_motion(8),
        @SerializedName("9")
        content_theme_subject_knowledge(9),
        @SerializedName("10")
        content_theme_festival(10),
        @SerializedName("11")
        content_theme_classic_nursery_rhymes(11),
        /**
         * The -1 here is never exposed: getValue throws for this constant and findByValue never
         * returns it, so it can only be reached by referring to it directly or looking it up by
         * name.
         */
        UNRECOGNIZED(-1);

        /**
         * These compile-time copies of the constructor numbers can serve as switch case labels.
         * Nothing ties them to the constants, so renumbering a theme means changing the
         * constructor argument, this constant and the matching findByValue case together.
         */
        public static final int content_theme_unknown_VALUE = 0;
        public static final int content_theme_basic_learning_VALUE = 1;
        public static final int content_theme_natural_spelling_VALUE = 2;
        public static final int content_theme_cultural_etiquette_VALUE = 3;
        public static final int content_theme_body_cognition_VALUE = 4;
        public static final int content_theme_animal_plants_VALUE = 5;
        public static final int content_theme_food_VALUE = 6;
        public static final int content_theme_family_and_society_VALUE = 7;
        public static final int content_theme_motion_VALUE = 8;
        public static final int content_theme_subject_knowledge_VALUE = 9;
        public static final int content_theme_festival_VALUE = 10;
        public static final int content_theme_classic_nursery_rhymes_VALUE = 11;
        /**
         * Set once by the constructor; constants 0 to 11 each hold a distinct number, so the
         * mapping from constant to number is one-to-one.
         */
        private final int value;

        ContentTheme(int value) {
            this.value = value;
        }

        /**
         * Returns the number given to the constructor. For UNRECOGNIZED it throws
         * IllegalArgumentException instead of handing back -1, so code that serialises an enum it
         * did not create must check for that constant first.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Reverses getValue over 0 to 11. For example, findByValue(6) returns content_theme_food,
         * and findByValue(x.getValue()) == x for each numbered constant. Any other number,
         * including -1 and 12, yields null rather than UNRECOGNIZED, so callers must null-check
         * the result.
         */
        public static ContentTheme findByValue(int i) {
            switch (i) {
                case 0:
                    return content_theme_unknown;
                case 1:
                    return content_theme_basic_learning;
                case 2:
                    return content_theme_natural_spelling;
                case 3:
                    return content_theme_cultural_etiquette;
                case 4:
                    return content_theme_body_cognition;
                case 5:
                    return content_theme_animal_plants;
                case 6:
                    return content_theme_food;
                case 7:
                    return content_theme_family_and_society;
                case 8:
                    return content_theme_motion;
                case 9:
                    return content_theme_subject_knowledge;
                case 10:
                    return content_theme_festival;
                case 11:
                    return content_theme_classic_nursery_rhymes;
                default:
                    return null;
            }
        }
    }


    /**
     * Five numbered constants, 0 to 4, plus UNRECOGNIZED, serialised by Gson as the strings "0" to
     * "4" like the other enums.
     */
    @RpcKeep
    public enum Voice {
        @SerializedName("0")
        voice_unknown(0),
        @SerializedName("1")
        voice_men(1),
        @SerializedName("2")
        voice_women(2),
        @SerializedName("3")
        voice_men_and_women(3),
        @SerializedName("4")
        voice_absolute_music(4),
        UNRECOGNIZED(-1);

        public static final int voice_unknown_VALUE = 0;
        public static final int voice_men_VALUE = 1;
        public static final int voice_women_VALUE = 2;
        public static final int voice_men_and_women_VALUE = 3;
        public static final int voice_absolute_music_VALUE = 4;
        private final int value;

        Voice(int value) {
            this.value = value;
        }

        /**
         * Throws for UNRECOGNIZED, exactly as in ContentTheme, so -1 never escapes as a voice
         * number.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * This if-chain behaves like the switch in the other enums. Inputs 0 to 3 each match one
         * test and 4 falls through to the last return. Every other input, such as 5 or -1, returns
         * null.
         */
        public static Voice findByValue(int i) {
            if (i == 0) {
                return voice_unknown;
            }
            if (i == 1) {
                return voice_men;
            }
            if (i == 2) {
                return voice_women;
            }
            if (i == 3) {
                return voice_men_and_women;
            }
            // Written as a negated test so that the single remaining valid input, 4, reaches the
            // final return and all unlisted numbers exit here with null.
            if (i != 4) {
                return null;
            }
            return voice_absolute_music;
        }
    }


    /**
     * Fifteen numbered constants, 0 to 14, plus UNRECOGNIZED. The numbers are contiguous, so
     * findByValue can list every case with no gaps.
     */
    @RpcKeep
    public enum MusicStyle {
        @SerializedName("0")
        music_style_unknown(0),
        @SerializedName("1")
        music_style_popular(1),
        @SerializedName("2")
        music_style_rock(2),
        @SerializedName("3")
        music_style_electron(3),
        @SerializedName("4")
        music_style_hiphop(4),
        @SerializedName("5")
        music_style_blues(5),
        @SerializedName("6")
        music_style_classical(6),
        @SerializedName("7")
        music_style_rural(7),
        @SerializedName("8")
        music_style_sir(8),
        @SerializedName("9")
        music_style_r_b(9),
        @SerializedName("10")
        music_style_world_music(10),
        @SerializedName("11")
        music_style_latin(11),
        @SerializedName("12")
        music_style_nation(12),
        @SerializedName("13")
        music_style_ambient_music(13),
        @SerializedName("14")
        music_style_other(14),
        UNRECOGNIZED(-1);

        public static final int music_style_unknown_VALUE = 0;
        public static final int music_style_popular_VALUE = 1;
        public static final int music_style_rock_VALUE = 2;
        public static final int music_style_electron_VALUE = 3;
        public static final int music_style_hiphop_VALUE = 4;
        public static final int music_style_blues_VALUE = 5;
        public static final int music_style_classical_VALUE = 6;
        public static final int music_style_rural_VALUE = 7;
        public static final int music_style_sir_VALUE = 8;
        public static final int music_style_r_b_VALUE = 9;
        public static final int music_style_world_music_VALUE = 10;
        public static final int music_style_latin_VALUE = 11;
        public static final int music_style_nation_VALUE = 12;
        public static final int music_style_ambient_music_VALUE = 13;
        public static final int music_style_other_VALUE = 14;
        private final int value;

        MusicStyle(int value) {
            this.value = value;
        }

        /**
         * Same rule as the other enums: the constructor number for real constants,
         * IllegalArgumentException for UNRECOGNIZED.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Maps 0 to 14 back to their constants. For example, findByValue(9) returns
         * music_style_r_b and findByValue(15) returns null. Adding a style needs a new constant, a
         * new _VALUE field and a new case here, or the new number will decode to null.
         */
        public static MusicStyle findByValue(int i) {
            switch (i) {
                case 0:
                    return music_style_unknown;
                case 1:
                    return music_style_popular;
                case 2:
                    return music_style_rock;
                case 3:
                    return music_style_electron;
                case 4:
                    return music_style_hiphop;
                case 5:
                    return music_style_blues;
                case 6:
                    return music_style_classical;
                case 7:
                    return music_style_rural;
                case 8:
                    return music_style_sir;
                case 9:
                    return music_style_r_b;
                case 10:
                    return music_style_world_music;
                case 11:
                    return music_style_latin;
                case 12:
                    return music_style_nation;
                case 13:
                    return music_style_ambient_music;
                case 14:
                    return music_style_other;
                default:
                    return null;
            }
        }
    }

    /**
     * Ten numbered constants, 0 to 9, plus UNRECOGNIZED, following the same numbering and
     * serialisation rules as ContentTheme.
     */
    @RpcKeep
    public enum Emotion {
        @SerializedName("0")
        emotion_unknown(0),
        @SerializedName("1")
        emotion_relaxed_lively(1),
        @SerializedName("2")
        emotion_cool_cool(2),
        @SerializedName("3")
        emotion_passionate_blood(3),
        @SerializedName("4")
        emotion_sad(4),
        @SerializedName("5")
        emotion_embarrassed_embarrassed(5),
        @SerializedName("6")
        emotion_funny_cute(6),
        @SerializedName("7")
        emotion_warm_lyric(7),
        @SerializedName("8")
        emotion_tranquility_hypnosis(8),
        @SerializedName("9")
        emotion_relax(9),
        UNRECOGNIZED(-1);

        public static final int emotion_unknown_VALUE = 0;
        public static final int emotion_relaxed_lively_VALUE = 1;
        public static final int emotion_cool_cool_VALUE = 2;
        public static final int emotion_passionate_blood_VALUE = 3;
        public static final int emotion_sad_VALUE = 4;
        public static final int emotion_embarrassed_embarrassed_VALUE = 5;
        public static final int emotion_funny_cute_VALUE = 6;
        public static final int emotion_warm_lyric_VALUE = 7;
        public static final int emotion_tranquility_hypnosis_VALUE = 8;
        public static final int emotion_relax_VALUE = 9;
        private final int value;

        Emotion(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Maps 0 to 9 back to their constants. For example, findByValue(4) returns emotion_sad,
         * and any number outside 0 to 9 returns null.
         */
        public static Emotion findByValue(int i) {
            switch (i) {
                case 0:
                    return emotion_unknown;
                case 1:
                    return emotion_relaxed_lively;
                case 2:
                    return emotion_cool_cool;
                case 3:
                    return emotion_passionate_blood;
                case 4:
                    return emotion_sad;
                case 5:
                    return emotion_embarrassed_embarrassed;
                case 6:
                    return emotion_funny_cute;
                case 7:
                    return emotion_warm_lyric;
                case 8:
                    return emotion_tranquility_hypnosis;
                case 9:
                    return emotion_relax;
                default:
                    return null;
            }
        }
    }


    /**
     * Eight numbered constants, 0 to 7. The number is one more than the constant's position after
     * native_level_unknown, so native_level_l1 is 4, not 1.
     */
    @RpcKeep
    public enum NativeLevel {
        @SerializedName("0")
        native_level_unknown(0),
        @SerializedName("1")
        native_level_k0(1),
        @SerializedName("2")
        native_level_k1(2),
        @SerializedName("3")
        native_level_k2(3),
        @SerializedName("4")
        native_level_l1(4),
        @SerializedName("5")
        native_level_l2(5),
        @SerializedName("6")
        native_level_l3(6),
        @SerializedName("7")
        native_level_l4(7),
        UNRECOGNIZED(-1);

        public static final int native_level_unknown_VALUE = 0;
        public static final int native_level_k0_VALUE = 1;
        public static final int native_level_k1_VALUE = 2;
        public static final int native_level_k2_VALUE = 3;
        public static final int native_level_l1_VALUE = 4;
        public static final int native_level_l2_VALUE = 5;
        public static final int native_level_l3_VALUE = 6;
        public static final int native_level_l4_VALUE = 7;
        private final int value;

        NativeLevel(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Maps 0 to 7 back to their constants. findByValue(4) returns native_level_l1; 8 or a
         * negative number returns null.
         */
        public static NativeLevel findByValue(int i) {
            switch (i) {
                case 0:
                    return native_level_unknown;
                case 1:
                    return native_level_k0;
                case 2:
                    return native_level_k1;
                case 3:
                    return native_level_k2;
                case 4:
                    return native_level_l1;
                case 5:
                    return native_level_l2;
                case 6:
                    return native_level_l3;
                case 7:
                    return native_level_l4;
                default:
                    return null;
            }
        }
    }


    /**
     * Ten numbered constants, 0 to 9, plus UNRECOGNIZED. The constant names hold the only
     * description of each band, and the numbers follow declaration order.
     */
    @RpcKeep
    public enum Lexiler {
        @SerializedName("0")
        lexiler_unknown(0),
        @SerializedName("1")
        lexiler_BR200L_BR100L(1),
        @SerializedName("2")
        lexiler_BR100L_BR0L(2),
        @SerializedName("3")
        lexiler_L0_L100(3),
        @SerializedName("4")
        lexiler_L100_L200(4),
        @SerializedName("5")
        lexiler_L200_L300(5),
        @SerializedName("6")
        lexiler_L300_L400(6),
        @SerializedName("7")
        lexiler_L400_L500(7),
        @SerializedName("8")
        lexiler_L500_L600(8),
        @SerializedName("9")
        lexiler_L600_more(9),
        UNRECOGNIZED(-1);

        public static final int lexiler_unknown_VALUE = 0;
        public static final int lexiler_BR200L_BR100L_VALUE = 1;
        public static final int lexiler_BR100L_BR0L_VALUE = 2;
        public static final int lexiler_L0_L100_VALUE = 3;
        public static final int lexiler_L100_L200_VALUE = 4;
        public static final int lexiler_L200_L300_VALUE = 5;
        public static final int lexiler_L300_L400_VALUE = 6;
        public static final int lexiler_L400_L500_VALUE = 7;
        public static final int lexiler_L500_L600_VALUE = 8;
        public static final int lexiler_L600_more_VALUE = 9;
        private final int value;

        Lexiler(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Maps 0 to 9 back to their constants. For example, findByValue(3) returns
         * lexiler_L0_L100, and any other number returns null.
         */
        public static Lexiler findByValue(int i) {
            switch (i) {
                case 0:
                    return lexiler_unknown;
                case 1:
                    return lexiler_BR200L_BR100L;
                case 2:
                    return lexiler_BR100L_BR0L;
                case 3:
                    return lexiler_L0_L100;
                case 4:
                    return lexiler_L100_L200;
                case 5:
                    return lexiler_L200_L300;
                case 6:
                    return lexiler_L300_L400;
                case 7:
                    return lexiler_L400_L500;
                case 8:
                    return lexiler_L500_L600;
                case 9:
                    return lexiler_L600_more;
                default:
                    return null;
            }
        }
    }

    /**
     * Holds two nullable strings. Equality and hashing treat null as a value of its own, so two
     * instances with both fields null are equal and both hash to 0.
     */
    @RpcKeep
    public static final class ImgInfo implements Serializable, Cloneable {
        /**
         * A fixed UID stops Java serialization from computing one from the class shape, so adding
         * or removing a field does not on its own make older streams fail the UID check.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 1)
        public String url;
        @RpcFieldTag(Wb = 2)
        public String name;

        /**
         * If obj is null or not an ImgInfo, the code falls to Object.equals, which tests identity;
         * that test has already failed above, so the result is false. Otherwise url and then name
         * are compared null-safely, with null matching only null.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ImgInfo)) {
                return super.equals(obj);
            }
            ImgInfo imgInfo = (ImgInfo) obj;
            String url = this.url;
            String otherUrl = imgInfo.url;
            // A null url differs only when the other url is non-null. A non-null url defers to
            // String.equals, which returns false for a null argument, so a null on either side is
            // handled.
            if (url != null ? !url.equals(otherUrl) : otherUrl != null) {
                return false;
            }
            String name = this.name;
            String otherName = imgInfo.name;
            if (name != null ? !name.equals(otherName) : otherName != null) {
                return false;
            }
            return true;
        }

        /**
         * Computes 31 * hash(url) + hash(name), with 0 for null, over the same fields equals
         * compares, so equal objects hash alike. For example, url "a" (hash 97) with a null name
         * gives 97 * 31 + 0 = 3007.
         */
        public int hashCode() {
            int nameHash = 0;
            String url = this.url;
            int hashCode = ((url != null ? url.hashCode() : 0) + 0) * 31;
            String name = this.name;
            if (name != null) {
                nameHash = name.hashCode();
            }
            return hashCode + nameHash;
        }

        /**
         * Object.clone copies the two references. Strings are immutable, so the copy cannot be
         * changed through them, and reassigning a field on one instance leaves the other
         * untouched.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }


    /**
     * Same shape and rules as ImgInfo, but a distinct type. An LrcInfo never equals an ImgInfo
     * with the same url and name, because the instanceof test fails first.
     */
    @RpcKeep
    public static final class LrcInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 1)
        public String url;
        @RpcFieldTag(Wb = 2)
        public String name;

        /**
         * Same null-safe, field-by-field comparison as ImgInfo.equals, first on url and then on
         * name.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof LrcInfo)) {
                return super.equals(obj);
            }
            LrcInfo lrcInfo = (LrcInfo) obj;
            String url = this.url;
            String otherUrl = lrcInfo.url;
            if (url != null ? !url.equals(otherUrl) : otherUrl != null) {
                return false;
            }
            String name = this.name;
            String otherName = lrcInfo.name;
            if (name != null ? !name.equals(otherName) : otherName != null) {
                return false;
            }
            return true;
        }

        /**
         * Uses the same formula as ImgInfo.hashCode, so equal url and name give equal hashes
         * across the two types. That is allowed, because equals still tells the types apart.
         */
        public int hashCode() {
            int nameHash = 0;
            String url = this.url;
            int hashCode = ((url != null ? url.hashCode() : 0) + 0) * 31;
            String name = this.name;
            if (name != null) {
                nameHash = name.hashCode();
            }
            return hashCode + nameHash;
        }

        /**
         * Copies both string references; the copy and the original share no mutable state.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Combines an int duration with two nullable strings. Because duration is primitive, an unset
     * duration reads as 0 and cannot be told apart from a real 0.
     */
    @RpcKeep
    public static final class MediaInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 1)
        public int duration;
        @RpcFieldTag(Wb = 2)
        public String vid;
        @RpcFieldTag(Wb = 3)
        public String name;

        /**
         * Checks the primitive duration first, with a plain !=, before the null-safe string
         * comparisons of vid and then name.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MediaInfo)) {
                return super.equals(obj);
            }
            MediaInfo mediaInfo = (MediaInfo) obj;
            if (this.duration != mediaInfo.duration) {
                return false;
            }
            String vid = this.vid;
            String otherVid = mediaInfo.vid;
            if (vid != null ? !vid.equals(otherVid) : otherVid != null) {
                return false;
            }
            String name = this.name;
            String otherName = mediaInfo.name;
            if (name != null ? !name.equals(otherName) : otherName != null) {
                return false;
            }
            return true;
        }

        /**
         * Computes (31 * duration + hash(vid)) * 31 + hash(name). For example, duration 10 with
         * both strings null gives 10 * 31 * 31 = 9610. Large durations wrap around in int
         * arithmetic, which does no harm to a hash.
         */
        public int hashCode() {
            int duration = this.duration;
            int nameHash = 0;
            int hashCode = (duration + 0) * 31;
            String vid = this.vid;
            int vidHash = (hashCode + (vid != null ? vid.hashCode() : 0)) * 31;
            String name = this.name;
            if (name != null) {
                nameHash = name.hashCode();
            }
            return vidHash + nameHash;
        }

        /**
         * Copies duration by value and the two strings by reference, which gives a fully
         * independent copy for these field types.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }


    /**
     * Holds fourteen fields. musicPersonality, soundInfo, lexile and the emotion, contentTheme and
     * ageAppropriate lists carry plain integers, so nothing here checks them against any enum, and
     * unknown numbers pass through unchanged.
     */
    @RpcKeep
    public static final class StudentFmV1Song implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 1)
        public long id;
        @RpcFieldTag(Wb = 2)
        @SerializedName("cn_name")
        public String cnName;
        @RpcFieldTag(Wb = 3)
        @SerializedName("en_name")
        public String enName;
        @RpcFieldTag(Wb = 4)
        @SerializedName("cover_img_info")
        public ImgInfo coverImgInfo;
        @RpcFieldTag(Wb = 5)
        @SerializedName("music_personality")
        public int musicPersonality;
        @RpcFieldTag(Wb = 6)
        @SerializedName("sound_info")
        public int soundInfo;
        /**
         * Boxed Integer elements allow a null entry inside the list. List.equals and List.hashCode
         * handle such entries, and the list itself may also be null.
         */
        @RpcFieldTag(Wb = 7, Wc = RpcFieldTag.Tag.REPEATED)
        public List<Integer> emotion;
        @RpcFieldTag(Wb = 8, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("content_theme")
        public List<Integer> contentTheme;
        @RpcFieldTag(Wb = 9, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("age_appropriate")
        public List<Integer> ageAppropriate;
        @RpcFieldTag(Wb = 10)
        public int lexile;
        @RpcFieldTag(Wb = 11)
        @SerializedName("lrc_info")
        public LrcInfo lrcInfo;
        @RpcFieldTag(Wb = 12)
        @SerializedName("song_audio_info")
        public MediaInfo songAudioInfo;
        @RpcFieldTag(Wb = 13, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("core_word")
        public List<String> coreWord;
        @RpcFieldTag(Wb = 14)
        @SerializedName("collection_or_not")
        public boolean collectionOrNot;

        /**
         * Compares all fourteen fields in declaration order and returns false at the first
         * difference. Nested objects use their own equals, and lists use List.equals, which
         * compares elements in order. So [1, 2] and [2, 1] differ, and a null list differs from an
         * empty one.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentFmV1Song)) {
                return super.equals(obj);
            }
            StudentFmV1Song song = (StudentFmV1Song) obj;
            if (this.id != song.id) {
                return false;
            }
            String cnName = this.cnName;
            String otherCnName = song.cnName;
            if (cnName != null ? !cnName.equals(otherCnName) : otherCnName != null) {
                return false;
            }
            String enName = this.enName;
            String otherEnName = song.enName;
            if (enName != null ? !enName.equals(otherEnName) : otherEnName != null) {
                return false;
            }
            ImgInfo coverImgInfo = this.coverImgInfo;
            ImgInfo otherCoverImgInfo = song.coverImgInfo;
            // Delegates to ImgInfo.equals, so two covers match when their url and name match, even
            // if they are different objects.
            if (coverImgInfo != null ? !coverImgInfo.equals(otherCoverImgInfo) : otherCoverImgInfo != null) {
                return false;
            }
            if (this.musicPersonality != song.musicPersonality) {
                return false;
            }
            if (this.soundInfo != song.soundInfo) {
                return false;
            }
            List<Integer> emotion = this.emotion;
            List<Integer> otherEmotion = song.emotion;
            if (emotion != null ? !emotion.equals(otherEmotion) : otherEmotion != null) {
                return false;
            }
            List<Integer> contentTheme = this.contentTheme;
            List<Integer> otherContentTheme = song.contentTheme;
            if (contentTheme != null ? !contentTheme.equals(otherContentTheme) : otherContentTheme != null) {
                return false;
            }
            List<Integer> ageAppropriate = this.ageAppropriate;
            List<Integer> otherAgeAppropriate = song.ageAppropriate;
            if (ageAppropriate != null ? !ageAppropriate.equals(otherAgeAppropriate) : otherAgeAppropriate != null) {
                return false;
            }
            if (this.lexile != song.lexile) {
                return false;
            }
            LrcInfo lrcInfo = this.lrcInfo;
            LrcInfo otherLrcInfo = song.lrcInfo;
            if (lrcInfo != null ? !lrcInfo.equals(otherLrcInfo) : otherLrcInfo != null) {
                return false;
            }
            MediaInfo songAudioInfo = this.songAudioInfo;
            MediaInfo otherSongAudioInfo = song.songAudioInfo;
            // Delegates to MediaInfo.equals, which compares duration, vid and name.
            if (songAudioInfo != null ? !songAudioInfo.equals(otherSongAudioInfo) : otherSongAudioInfo != null) {
                return false;
            }
            List<String> coreWord = this.coreWord;
            List<String> otherCoreWord = song.coreWord;
            if (coreWord != null ? !coreWord.equals(otherCoreWord) : otherCoreWord != null) {
                return false;
            }
            // The boolean is compared last. The order changes only how soon a mismatch is found,
            // not the result.
            if (this.collectionOrNot != song.collectionOrNot) {
                return false;
            }
            return true;
        }

        /**
         * Folds the same fields, in the same order as equals, through the multiply-by-31 scheme,
         * so it stays consistent with equals. Adding, removing or reordering a field means
         * updating both methods together.
         */
        public int hashCode() {
            long id = this.id;
            int coreWordHash = 0;
            String cnName = this.cnName;
            // (int) (id ^ (id >>> 32)) is the fold Long.hashCode uses: it mixes the high 32 bits
            // into the low ones. So id 1L << 32 hashes to 1, where plain truncation to int would
            // give 0.
            int result = ((0 + ((int) (id ^ (id >>> 32)))) * 31 + (cnName != null ? cnName.hashCode() : 0)) * 31;
            String enName = this.enName;
            result = (result + (enName != null ? enName.hashCode() : 0)) * 31;
            ImgInfo coverImgInfo = this.coverImgInfo;
            // The primitive ints musicPersonality and soundInfo are added directly as their own
            // hash values, with no null check needed.
            result = (((result + (coverImgInfo != null ? coverImgInfo.hashCode() : 0)) * 31 + this.musicPersonality) * 31
                    + this.soundInfo) * 31;
            List<Integer> emotion = this.emotion;
            result = (result + (emotion != null ? emotion.hashCode() : 0)) * 31;
            List<Integer> contentTheme = this.contentTheme;
            result = (result + (contentTheme != null ? contentTheme.hashCode() : 0)) * 31;
            List<Integer> ageAppropriate = this.ageAppropriate;
            // List.hashCode depends on element order, matching List.equals, so the same integers
            // in a different order usually change the hash.
            result = ((result + (ageAppropriate != null ? ageAppropriate.hashCode() : 0)) * 31 + this.lexile) * 31;
            LrcInfo lrcInfo = this.lrcInfo;
            result = (result + (lrcInfo != null ? lrcInfo.hashCode() : 0)) * 31;
            MediaInfo songAudioInfo = this.songAudioInfo;
            result = (result + (songAudioInfo != null ? songAudioInfo.hashCode() : 0)) * 31;
            List<String> coreWord = this.coreWord;
            // A null list contributes 0, while an empty list contributes 1 by the List.hashCode
            // contract, which matches equals treating null and empty as different.
            if (coreWord != null) {
                coreWordHash = coreWord.hashCode();
            }
            // The boolean adds 1 or 0. Any fixed pair of numbers would stay consistent with
            // equals.
            return (result + coreWordHash) * 31 + (this.collectionOrNot ? 1 : 0);
        }

        /**
         * Object.clone is shallow. The copy shares coverImgInfo, lrcInfo, songAudioInfo and all
         * four lists with the original, so changing one of those objects in place through the
         * clone changes the original too.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }


    /**
     * Holds sixteen fields, with the same integer-coded fields as a song. songIds and songs are
     * separate lists, and nothing here keeps them in step or requires them to have the same
     * length.
     */
    @RpcKeep
    public static final class StudentFmV1Album implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 1)
        public long id;
        @RpcFieldTag(Wb = 2)
        @SerializedName("cn_name")
        public String cnName;
        @RpcFieldTag(Wb = 3)
        @SerializedName("en_name")
        public String enName;
        @RpcFieldTag(Wb = 4)
        @SerializedName("cover_img_info")
        public ImgInfo coverImgInfo;
        @RpcFieldTag(Wb = 5)
        @SerializedName("album_describe")
        public String albumDescribe;
        @RpcFieldTag(Wb = 6)
        @SerializedName("album_sort")
        public int albumSort;
        @RpcFieldTag(Wb = 7)
        @SerializedName("music_personality")
        public int musicPersonality;
        @RpcFieldTag(Wb = 8)
        @SerializedName("sound_info")
        public int soundInfo;
        @RpcFieldTag(Wb = 9, Wc = RpcFieldTag.Tag.REPEATED)
        public List<Integer> emotion;
        @RpcFieldTag(Wb = 10, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("content_theme")
        public List<Integer> contentTheme;
        @RpcFieldTag(Wb = 11, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("age_appropriate")
        public List<Integer> ageAppropriate;
        @RpcFieldTag(Wb = 12)
        public int lexile;
        /**
         * Boxed Long elements, compared in order by List.equals, so a different order of the same
         * ids makes two albums unequal.
         */
        @RpcFieldTag(Wb = 13, Wc = RpcFieldTag.Tag.REPEATED)
        @SerializedName("song_ids")
        public List<Long> songIds;
        /**
         * Each element is a full StudentFmV1Song, so an album's equality and hash include every
         * nested song's cover, lyric and media data.
         */
        @RpcFieldTag(Wb = 14, Wc = RpcFieldTag.Tag.REPEATED)
        public List<StudentFmV1Song> songs;
        @RpcFieldTag(Wb = 15)
        @SerializedName("is_new")
        public boolean isNew;
        @RpcFieldTag(Wb = 16)
        @SerializedName("song_update_time")
        public long songUpdateTime;

        /**
         * Compares all sixteen fields in declaration order and returns false at the first
         * difference. The songs list delegates to each StudentFmV1Song's equals, so the cost grows
         * with the number of songs and their nested parts.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StudentFmV1Album)) {
                return super.equals(obj);
            }
            StudentFmV1Album album = (StudentFmV1Album) obj;
            if (this.id != album.id) {
                return false;
            }
            String cnName = this.cnName;
            String otherCnName = album.cnName;
            if (cnName != null ? !cnName.equals(otherCnName) : otherCnName != null) {
                return false;
            }
            String enName = this.enName;
            String otherEnName = album.enName;
            if (enName != null ? !enName.equals(otherEnName) : otherEnName != null) {
                return false;
            }
            ImgInfo coverImgInfo = this.coverImgInfo;
            ImgInfo otherCoverImgInfo = album.coverImgInfo;
            if (coverImgInfo != null ? !coverImgInfo.equals(otherCoverImgInfo) : otherCoverImgInfo != null) {
                return false;
            }
            String albumDescribe = this.albumDescribe;
            String otherAlbumDescribe = album.albumDescribe;
            if (albumDescribe != null ? !albumDescribe.equals(otherAlbumDescribe) : otherAlbumDescribe != null) {
                return false;
            }
            if (this.albumSort != album.albumSort) {
                return false;
            }
            if (this.musicPersonality != album.musicPersonality) {
                return false;
            }
            if (this.soundInfo != album.soundInfo) {
                return false;
            }
            List<Integer> emotion = this.emotion;
            List<Integer> otherEmotion = album.emotion;
            if (emotion != null ? !emotion.equals(otherEmotion) : otherEmotion != null) {
                return false;
            }
            List<Integer> contentTheme = this.contentTheme;
            List<Integer> otherContentTheme = album.contentTheme;
            if (contentTheme != null ? !contentTheme.equals(otherContentTheme) : otherContentTheme != null) {
                return false;
            }
            List<Integer> ageAppropriate = this.ageAppropriate;
            List<Integer> otherAgeAppropriate = album.ageAppropriate;
            if (ageAppropriate != null ? !ageAppropriate.equals(otherAgeAppropriate) : otherAgeAppropriate != null) {
                return false;
            }
            if (this.lexile != album.lexile) {
                return false;
            }
            List<Long> songIds = this.songIds;
            List<Long> otherSongIds = album.songIds;
            if (songIds != null ? !songIds.equals(otherSongIds) : otherSongIds != null) {
                return false;
            }
            List<StudentFmV1Song> songs = this.songs;
            List<StudentFmV1Song> otherSongs = album.songs;
            // Songs are matched position by position, so the same songs in another order make the
            // albums unequal.
            if (songs != null ? !songs.equals(otherSongs) : otherSongs != null) {
                return false;
            }
            if (this.isNew != album.isNew) {
                return false;
            }
            if (this.songUpdateTime != album.songUpdateTime) {
                return false;
            }
            return true;
        }

        /**
         * Folds the sixteen fields in the same order as equals. Because the songs list hashes
         * every song, which hashes its own nested objects, hashing a large album touches every
         * element.
         */
        public int hashCode() {
            long id = this.id;
            String cnName = this.cnName;
            int result = ((0 + ((int) (id ^ (id >>> 32)))) * 31 + (cnName != null ? cnName.hashCode() : 0)) * 31;
            String enName = this.enName;
            result = (result + (enName != null ? enName.hashCode() : 0)) * 31;
            ImgInfo coverImgInfo = this.coverImgInfo;
            result = (result + (coverImgInfo != null ? coverImgInfo.hashCode() : 0)) * 31;
            String albumDescribe = this.albumDescribe;
            // albumSort, musicPersonality and soundInfo are primitive ints added as their own
            // values between multiplications by 31.
            result = ((((result + (albumDescribe != null ? albumDescribe.hashCode() : 0)) * 31 + this.albumSort) * 31
                    + this.musicPersonality) * 31 + this.soundInfo) * 31;
            List<Integer> emotion = this.emotion;
            result = (result + (emotion != null ? emotion.hashCode() : 0)) * 31;
            List<Integer> contentTheme = this.contentTheme;
            result = (result + (contentTheme != null ? contentTheme.hashCode() : 0)) * 31;
            List<Integer> ageAppropriate = this.ageAppropriate;
            result = ((result + (ageAppropriate != null ? ageAppropriate.hashCode() : 0)) * 31 + this.lexile) * 31;
            List<Long> songIds = this.songIds;
            result = (result + (songIds != null ? songIds.hashCode() : 0)) * 31;
            List<StudentFmV1Song> songs = this.songs;
            // isNew adds 1 or 0, like collectionOrNot in the song hash.
            result = ((result + (songs != null ? songs.hashCode() : 0)) * 31 + (this.isNew ? 1 : 0)) * 31;
            long songUpdateTime = this.songUpdateTime;
            // songUpdateTime uses the same high-and-low fold as id. As the last field it is added
            // without a further * 31.
            return result + (int) (songUpdateTime ^ (songUpdateTime >>> 32));
        }

        /**
         * Shallow copy: the copy shares coverImgInfo and the emotion, contentTheme,
         * ageAppropriate, songIds and songs lists with the original. The songs list also holds the
         * same song objects, so editing a song through either album shows in both.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
