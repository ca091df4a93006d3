/*
 * Gives names to small integer codes that are exchanged as JSON. Each nested enum stores one int
 * per constant through its constructor. Gson's @SerializedName sets the JSON text of each named
 * constant to the decimal digits of that same int. findByValue turns an int back into a constant,
 * or null when no constant matches. getValue turns a constant into its int and throws for the
 * extra UNRECOGNIZED constant. The public *_VALUE ints repeat the same numbers as compile-time
 * constants. No enum reads another, all state is final and set when the enum class initializes,
 * and no call order is required.
 */
package com.bytedance.ey.enum_type.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * Its only members are nested public enums, which are implicitly static, so the class serves only
 * as a namespace; it has no fields or methods of its own and nothing to construct.
 */
public final class Pb_Enum {
    @RpcKeep
    public enum SexType {
        /**
         * Keep the annotation string and the constructor argument equal. If they differ, JSON
         * input and findByValue would pick different constants for the same number.
         */
        @SerializedName("0") sex_type_unknown(0),
        @SerializedName("1") sex_type_male(1),
        @SerializedName("2") sex_type_female(2),
        /**
         * No findByValue branch returns this constant, and getValue refuses it, so it never
         * round-trips through an int. Its -1 is stored but can never be read back.
         */
        UNRECOGNIZED(-1);

        /**
         * These compile-time copies of the constructor arguments can serve as switch labels on raw
         * ints. A renumbering must touch four places: this constant, the constructor argument, the
         * annotation string and the findByValue branch.
         */
        public static final int sex_type_female_VALUE = 2;
        public static final int sex_type_male_VALUE = 1;
        public static final int sex_type_unknown_VALUE = 0;
        /**
         * Set once by the constructor. Only UNRECOGNIZED holds a negative number here.
         */
        private final int value;

        /**
         * Returns the stored code for the named constants. For UNRECOGNIZED it throws
         * IllegalArgumentException instead of returning -1, so a caller that encodes a value read
         * from elsewhere must rule that constant out first.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Tests 0, then 1, then treats anything but 2 as unknown. Example: findByValue(2) fails
         * the first two tests, passes the inverted third test and returns sex_type_female;
         * findByValue(-1) returns null. For every named constant x, findByValue(x.getValue())
         * returns x.
         */
        public static SexType findByValue(int i) {
            if (i == 0) {
                return sex_type_unknown;
            }
            if (i == 1) {
                return sex_type_male;
            }
            // Because this test is inverted, 2 is the only input that falls through to the last
            // return. Every other int that gets this far, whether negative or above 2, yields
            // null.
            if (i != 2) {
                return null;
            }
            return sex_type_female;
        }

        /**
         * Enum constructors run only during class initialization, once for each listed constant.
         * That makes value effectively a constant lookup table.
         */
        private SexType(int i) {
            this.value = i;
        }
    }

    /**
     * Five contiguous codes, 0 to 4, plus UNRECOGNIZED. The *_VALUE block below is ordered by name
     * rather than by number, so find a code by its constant name.
     */
    @RpcKeep
    public enum PayStatus {
        @SerializedName("0") pay_status_unknown(0),
        @SerializedName("1") pay_status_unpaid(1),
        @SerializedName("2") pay_status_trial_paid(2),
        @SerializedName("3") pay_status_system_month_paid(3),
        @SerializedName("4") pay_status_system_year_paid(4),
        UNRECOGNIZED(-1);

        public static final int pay_status_system_month_paid_VALUE = 3;
        public static final int pay_status_system_year_paid_VALUE = 4;
        public static final int pay_status_trial_paid_VALUE = 2;
        public static final int pay_status_unknown_VALUE = 0;
        public static final int pay_status_unpaid_VALUE = 1;
        private final int value;

        /**
         * Same rule as the other enums: UNRECOGNIZED throws, and every other constant returns its
         * constructor argument.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Tries 0 to 3 in turn, then accepts only 4. Example: findByValue(3) fails three tests and
         * returns pay_status_system_month_paid after the fourth; findByValue(5) reaches the final
         * inverted test and gets null.
         */
        public static PayStatus findByValue(int i) {
            if (i == 0) {
                return pay_status_unknown;
            }
            if (i == 1) {
                return pay_status_unpaid;
            }
            if (i == 2) {
                return pay_status_trial_paid;
            }
            if (i == 3) {
                return pay_status_system_month_paid;
            }
            if (i != 4) {
                return null;
            }
            return pay_status_system_year_paid;
        }

        private PayStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Three codes, 0 to 2. Code 0 is a constant of its own, so a default int of 0 decodes to
     * class_schedule_status_unknown rather than to null.
     */
    @RpcKeep
    public enum ClassScheduleStatus {
        @SerializedName("0") class_schedule_status_unknown(0),
        @SerializedName("1") class_schedule_status_locked(1),
        @SerializedName("2") class_schedule_status_unlocked(2),
        UNRECOGNIZED(-1);

        public static final int class_schedule_status_locked_VALUE = 1;
        public static final int class_schedule_status_unknown_VALUE = 0;
        public static final int class_schedule_status_unlocked_VALUE = 2;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: 1 returns class_schedule_status_locked, 2 falls through to
         * class_schedule_status_unlocked, and 7 or -1 gives null. The caller has to handle null.
         */
        public static ClassScheduleStatus findByValue(int i) {
            if (i == 0) {
                return class_schedule_status_unknown;
            }
            if (i == 1) {
                return class_schedule_status_locked;
            }
            if (i != 2) {
                return null;
            }
            return class_schedule_status_unlocked;
        }

        private ClassScheduleStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Eight contiguous codes, 0 to 7, plus UNRECOGNIZED. Adding a lesson type needs a new
     * constant, its *_VALUE field and a new case in findByValue.
     */
    @RpcKeep
    public enum LessonType {
        @SerializedName("0") lesson_type_unknown(0),
        @SerializedName("1") lesson_type_major(1),
        @SerializedName("2") lesson_type_review(2),
        @SerializedName("3") lesson_type_extended(3),
        @SerializedName("4") lesson_type_live_game(4),
        @SerializedName("5") lesson_type_weekend_winner(5),
        @SerializedName("6") lesson_type_weekend_winner_v2(6),
        @SerializedName("7") lesson_type_new_user_guidance(7),
        UNRECOGNIZED(-1);

        public static final int lesson_type_extended_VALUE = 3;
        public static final int lesson_type_live_game_VALUE = 4;
        public static final int lesson_type_major_VALUE = 1;
        public static final int lesson_type_new_user_guidance_VALUE = 7;
        public static final int lesson_type_review_VALUE = 2;
        public static final int lesson_type_unknown_VALUE = 0;
        public static final int lesson_type_weekend_winner_VALUE = 5;
        public static final int lesson_type_weekend_winner_v2_VALUE = 6;
        private final int value;

        /**
         * Throws only for UNRECOGNIZED; the eight named types return 0 to 7.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * A switch over the eight codes. Example: case 6 returns lesson_type_weekend_winner_v2,
         * while 8 or any negative number reaches default and returns null.
         */
        public static LessonType findByValue(int i) {
            switch (i) {
                case 0:
                    return lesson_type_unknown;
                case 1:
                    return lesson_type_major;
                case 2:
                    return lesson_type_review;
                case 3:
                    return lesson_type_extended;
                case 4:
                    return lesson_type_live_game;
                case 5:
                    return lesson_type_weekend_winner;
                case 6:
                    return lesson_type_weekend_winner_v2;
                case 7:
                    return lesson_type_new_user_guidance;
                default:
                    return null;
            }
        }

        private LessonType(int i) {
            this.value = i;
        }
    }

    /**
     * Eight codes, 0 to 7, named as states. This code does not enforce any order or allowed
     * transition between them; that is left to the callers.
     */
    @RpcKeep
    public enum LiveGameStatus {
        @SerializedName("0") live_game_status_unknown(0),
        @SerializedName("1") live_game_status_apply_unopen(1),
        @SerializedName("2") live_game_status_apply_open(2),
        @SerializedName("3") live_game_status_apply_close(3),
        @SerializedName("4") live_game_status_apply_success(4),
        @SerializedName("5") live_game_status_ongoing(5),
        @SerializedName("6") live_game_status_finished(6),
        @SerializedName("7") live_game_status_out_of_game(7),
        UNRECOGNIZED(-1);

        public static final int live_game_status_apply_close_VALUE = 3;
        public static final int live_game_status_apply_open_VALUE = 2;
        public static final int live_game_status_apply_success_VALUE = 4;
        public static final int live_game_status_apply_unopen_VALUE = 1;
        public static final int live_game_status_finished_VALUE = 6;
        public static final int live_game_status_ongoing_VALUE = 5;
        public static final int live_game_status_out_of_game_VALUE = 7;
        public static final int live_game_status_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * An if-chain over 0 to 6 with a final inverted test for 7. Example: findByValue(5) fails
         * five equality tests and returns live_game_status_ongoing on the sixth; findByValue(8)
         * returns null.
         */
        public static LiveGameStatus findByValue(int i) {
            if (i == 0) {
                return live_game_status_unknown;
            }
            if (i == 1) {
                return live_game_status_apply_unopen;
            }
            if (i == 2) {
                return live_game_status_apply_open;
            }
            if (i == 3) {
                return live_game_status_apply_close;
            }
            if (i == 4) {
                return live_game_status_apply_success;
            }
            if (i == 5) {
                return live_game_status_ongoing;
            }
            if (i == 6) {
                return live_game_status_finished;
            }
            // Only 7 passes through to live_game_status_out_of_game. Any other int that is still
            // unmatched here returns null.
            if (i != 7) {
                return null;
            }
            return live_game_status_out_of_game;
        }

        private LiveGameStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Five codes, 0 to 4, plus UNRECOGNIZED. Gson serializes coupon_status_expired as the string
     * "3".
     */
    @RpcKeep
    public enum CouponStatus {
        @SerializedName("0") coupon_status_unknown(0),
        @SerializedName("1") coupon_status_unused(1),
        @SerializedName("2") coupon_status_used(2),
        @SerializedName("3") coupon_status_expired(3),
        @SerializedName("4") coupon_status_invalid(4),
        UNRECOGNIZED(-1);

        public static final int coupon_status_expired_VALUE = 3;
        public static final int coupon_status_invalid_VALUE = 4;
        public static final int coupon_status_unknown_VALUE = 0;
        public static final int coupon_status_unused_VALUE = 1;
        public static final int coupon_status_used_VALUE = 2;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(4) fails the four equality tests, then fails the inverted test and
         * so returns coupon_status_invalid; findByValue(9) returns null.
         */
        public static CouponStatus findByValue(int i) {
            if (i == 0) {
                return coupon_status_unknown;
            }
            if (i == 1) {
                return coupon_status_unused;
            }
            if (i == 2) {
                return coupon_status_used;
            }
            if (i == 3) {
                return coupon_status_expired;
            }
            if (i != 4) {
                return null;
            }
            return coupon_status_invalid;
        }

        private CouponStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Three codes, 0 to 2. Any number outside that range is rejected by findByValue rather than
     * clamped to the nearest code.
     */
    @RpcKeep
    public enum AudioEvaluationResultType {
        @SerializedName("0") audio_evaluation_type_unknown(0),
        @SerializedName("1") audio_evaluation_type_three_star(1),
        @SerializedName("2") audio_evaluation_type_dual_classification(2),
        UNRECOGNIZED(-1);

        public static final int audio_evaluation_type_dual_classification_VALUE = 2;
        public static final int audio_evaluation_type_three_star_VALUE = 1;
        public static final int audio_evaluation_type_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: 1 gives audio_evaluation_type_three_star and 2 gives
         * audio_evaluation_type_dual_classification. Any other int, including -1, gives null.
         */
        public static AudioEvaluationResultType findByValue(int i) {
            if (i == 0) {
                return audio_evaluation_type_unknown;
            }
            if (i == 1) {
                return audio_evaluation_type_three_star;
            }
            if (i != 2) {
                return null;
            }
            return audio_evaluation_type_dual_classification;
        }

        private AudioEvaluationResultType(int i) {
            this.value = i;
        }
    }

    /**
     * Four contiguous codes, 0 to 3.
     */
    @RpcKeep
    public enum UnitLearningStatus {
        @SerializedName("0") unit_learning_status_unknown(0),
        @SerializedName("1") unit_learning_status_learned(1),
        @SerializedName("2") unit_learning_status_learning(2),
        @SerializedName("3") unit_learning_status_to_learn(3),
        UNRECOGNIZED(-1);

        public static final int unit_learning_status_learned_VALUE = 1;
        public static final int unit_learning_status_learning_VALUE = 2;
        public static final int unit_learning_status_to_learn_VALUE = 3;
        public static final int unit_learning_status_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(2) returns unit_learning_status_learning after two failed tests;
         * findByValue(4) passes the inverted check at the end and returns null.
         */
        public static UnitLearningStatus findByValue(int i) {
            if (i == 0) {
                return unit_learning_status_unknown;
            }
            if (i == 1) {
                return unit_learning_status_learned;
            }
            if (i == 2) {
                return unit_learning_status_learning;
            }
            if (i != 3) {
                return null;
            }
            return unit_learning_status_to_learn;
        }

        private UnitLearningStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Three codes, 0 to 2. The unread constant takes 1 and the read constant takes 2.
     */
    @RpcKeep
    public enum MessageStatus {
        @SerializedName("0") message_status_unknown(0),
        @SerializedName("1") message_status_unread(1),
        @SerializedName("2") message_status_read(2),
        UNRECOGNIZED(-1);

        public static final int message_status_read_VALUE = 2;
        public static final int message_status_unknown_VALUE = 0;
        public static final int message_status_unread_VALUE = 1;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: 1 returns message_status_unread and 2 returns message_status_read. Any other
         * int returns null.
         */
        public static MessageStatus findByValue(int i) {
            if (i == 0) {
                return message_status_unknown;
            }
            if (i == 1) {
                return message_status_unread;
            }
            if (i != 2) {
                return null;
            }
            return message_status_read;
        }

        private MessageStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Three codes, 0 to 2, plus UNRECOGNIZED.
     */
    @RpcKeep
    public enum MessageType {
        @SerializedName("0") message_type_unknown(0),
        @SerializedName("1") message_type_system(1),
        @SerializedName("2") message_type_class_open(2),
        UNRECOGNIZED(-1);

        public static final int message_type_class_open_VALUE = 2;
        public static final int message_type_system_VALUE = 1;
        public static final int message_type_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(2) returns message_type_class_open; findByValue(3) returns null
         * because 3 fails the final inverted test.
         */
        public static MessageType findByValue(int i) {
            if (i == 0) {
                return message_type_unknown;
            }
            if (i == 1) {
                return message_type_system;
            }
            if (i != 2) {
                return null;
            }
            return message_type_class_open;
        }

        private MessageType(int i) {
            this.value = i;
        }
    }

    /**
     * Four codes, 0 to 3. In the *_VALUE block the constants appear in descending numeric order:
     * 3, 2, 1, 0.
     */
    @RpcKeep
    public enum CourseType {
        @SerializedName("0") course_type_unknown(0),
        @SerializedName("1") course_type_trial(1),
        @SerializedName("2") course_type_system(2),
        @SerializedName("3") course_type_free(3),
        UNRECOGNIZED(-1);

        public static final int course_type_free_VALUE = 3;
        public static final int course_type_system_VALUE = 2;
        public static final int course_type_trial_VALUE = 1;
        public static final int course_type_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: 3 passes the final test and returns course_type_free; 4 or any negative int
         * returns null.
         */
        public static CourseType findByValue(int i) {
            if (i == 0) {
                return course_type_unknown;
            }
            if (i == 1) {
                return course_type_trial;
            }
            if (i == 2) {
                return course_type_system;
            }
            if (i != 3) {
                return null;
            }
            return course_type_free;
        }

        private CourseType(int i) {
            this.value = i;
        }
    }

    /**
     * Nineteen contiguous codes, 0 to 18. The *_VALUE block is not in numeric order, and several
     * names differ only in a suffix, so match constants by number with care.
     */
    @RpcKeep
    public enum CoursePackageType {
        @SerializedName("0") course_package_type_unknown(0),
        @SerializedName("1") course_package_type_trial(1),
        @SerializedName("2") course_package_type_system_month(2),
        @SerializedName("3") course_package_type_system_year12(3),
        @SerializedName("4") course_package_type_system_year11(4),
        @SerializedName("5") course_package_type_system_double_week(5),
        @SerializedName("6") course_package_type_system_year11_half(6),
        @SerializedName("7") course_package_type_trial_1yuan(7),
        @SerializedName("8") course_package_type_trial_0yuan(8),
        @SerializedName("9") course_package_type_free(9),
        @SerializedName("10") course_package_type_trial_double_week(10),
        @SerializedName("11") course_package_type_system_quarter(11),
        @SerializedName("12") course_package_type_system_quarter_year(12),
        @SerializedName("13") course_package_type_trial_free_single_week(13),
        @SerializedName("14") course_package_type_free_three_day(14),
        @SerializedName("15") course_package_type_free_week(15),
        @SerializedName("16") course_package_type_trial_free_no_teacher_no_material_single_week(16),
        @SerializedName("17") course_package_type_trial_no_teacher_double_week(17),
        @SerializedName("18") course_package_type_trial_free_no_material_double_week(18),
        UNRECOGNIZED(-1);

        /**
         * Each field equals the matching constructor argument. Example:
         * course_package_type_free_VALUE is 9, which matches course_package_type_free(9) and case
         * 9 in findByValue.
         */
        public static final int course_package_type_free_VALUE = 9;
        public static final int course_package_type_free_three_day_VALUE = 14;
        public static final int course_package_type_free_week_VALUE = 15;
        public static final int course_package_type_system_double_week_VALUE = 5;
        public static final int course_package_type_system_month_VALUE = 2;
        public static final int course_package_type_system_quarter_VALUE = 11;
        public static final int course_package_type_system_quarter_year_VALUE = 12;
        public static final int course_package_type_system_year11_VALUE = 4;
        public static final int course_package_type_system_year11_half_VALUE = 6;
        public static final int course_package_type_system_year12_VALUE = 3;
        public static final int course_package_type_trial_0yuan_VALUE = 8;
        public static final int course_package_type_trial_1yuan_VALUE = 7;
        public static final int course_package_type_trial_VALUE = 1;
        public static final int course_package_type_trial_double_week_VALUE = 10;
        public static final int course_package_type_trial_free_no_material_double_week_VALUE = 18;
        public static final int course_package_type_trial_free_no_teacher_no_material_single_week_VALUE = 16;
        public static final int course_package_type_trial_free_single_week_VALUE = 13;
        public static final int course_package_type_trial_no_teacher_double_week_VALUE = 17;
        public static final int course_package_type_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * A switch with one case for each code from 0 to 18. Example: 13 returns
         * course_package_type_trial_free_single_week, while 19 or -1 falls to default and returns
         * null.
         */
        public static CoursePackageType findByValue(int i) {
            switch (i) {
                case 0:
                    return course_package_type_unknown;
                case 1:
                    return course_package_type_trial;
                case 2:
                    return course_package_type_system_month;
                case 3:
                    return course_package_type_system_year12;
                case 4:
                    return course_package_type_system_year11;
                case 5:
                    return course_package_type_system_double_week;
                case 6:
                    return course_package_type_system_year11_half;
                case 7:
                    return course_package_type_trial_1yuan;
                case 8:
                    return course_package_type_trial_0yuan;
                case 9:
                    return course_package_type_free;
                case 10:
                    return course_package_type_trial_double_week;
                case 11:
                    return course_package_type_system_quarter;
                case 12:
                    return course_package_type_system_quarter_year;
                case 13:
                    return course_package_type_trial_free_single_week;
                case 14:
                    return course_package_type_free_three_day;
                case 15:
                    return course_package_type_free_week;
                case 16:
                    return course_package_type_trial_free_no_teacher_no_material_single_week;
                case 17:
                    return course_package_type_trial_no_teacher_double_week;
                case 18:
                    return course_package_type_trial_free_no_material_double_week;
                default:
                    return null;
            }
        }

        private CoursePackageType(int i) {
            this.value = i;
        }
    }

    /**
     * Four codes, 0 to 3. Note that course_level_k0 carries 1, not 0; 0 belongs to
     * course_level_unknown.
     */
    @RpcKeep
    public enum CourseLevel {
        @SerializedName("0") course_level_unknown(0),
        @SerializedName("1") course_level_k0(1),
        @SerializedName("2") course_level_k1(2),
        @SerializedName("3") course_level_k2(3),
        UNRECOGNIZED(-1);

        public static final int course_level_k0_VALUE = 1;
        public static final int course_level_k1_VALUE = 2;
        public static final int course_level_k2_VALUE = 3;
        public static final int course_level_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(1) returns course_level_k0 and findByValue(3) returns
         * course_level_k2. Anything outside 0 to 3 returns null.
         */
        public static CourseLevel findByValue(int i) {
            if (i == 0) {
                return course_level_unknown;
            }
            if (i == 1) {
                return course_level_k0;
            }
            if (i == 2) {
                return course_level_k1;
            }
            if (i != 3) {
                return null;
            }
            return course_level_k2;
        }

        private CourseLevel(int i) {
            this.value = i;
        }
    }

    /**
     * Thirteen contiguous codes, 0 to 12. Several names are close to each other, such as word (2),
     * word_group (6) and words (10), so go by the numbers.
     */
    @RpcKeep
    public enum CourseResourceType {
        @SerializedName("0") course_resource_type_unknown(0),
        @SerializedName("1") course_resource_type_interactive_video(1),
        @SerializedName("2") course_resource_type_word(2),
        @SerializedName("3") course_resource_type_picture_book(3),
        @SerializedName("4") course_resource_type_quiz(4),
        @SerializedName("5") course_resource_type_report(5),
        @SerializedName("6") course_resource_type_word_group(6),
        @SerializedName("7") course_resource_type_game(7),
        @SerializedName("8") course_resource_type_show_time(8),
        @SerializedName("9") course_resource_type_speaking_group(9),
        @SerializedName("10") course_resource_type_words(10),
        @SerializedName("11") course_resource_type_situation_game(11),
        @SerializedName("12") course_resource_type_game_v4(12),
        UNRECOGNIZED(-1);

        public static final int course_resource_type_game_VALUE = 7;
        public static final int course_resource_type_game_v4_VALUE = 12;
        public static final int course_resource_type_interactive_video_VALUE = 1;
        public static final int course_resource_type_picture_book_VALUE = 3;
        public static final int course_resource_type_quiz_VALUE = 4;
        public static final int course_resource_type_report_VALUE = 5;
        public static final int course_resource_type_show_time_VALUE = 8;
        public static final int course_resource_type_situation_game_VALUE = 11;
        public static final int course_resource_type_speaking_group_VALUE = 9;
        public static final int course_resource_type_unknown_VALUE = 0;
        public static final int course_resource_type_word_VALUE = 2;
        public static final int course_resource_type_word_group_VALUE = 6;
        public static final int course_resource_type_words_VALUE = 10;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * A switch over 0 to 12. Example: 10 returns course_resource_type_words and 12 returns
         * course_resource_type_game_v4; 13 and negative values return null.
         */
        public static CourseResourceType findByValue(int i) {
            switch (i) {
                case 0:
                    return course_resource_type_unknown;
                case 1:
                    return course_resource_type_interactive_video;
                case 2:
                    return course_resource_type_word;
                case 3:
                    return course_resource_type_picture_book;
                case 4:
                    return course_resource_type_quiz;
                case 5:
                    return course_resource_type_report;
                case 6:
                    return course_resource_type_word_group;
                case 7:
                    return course_resource_type_game;
                case 8:
                    return course_resource_type_show_time;
                case 9:
                    return course_resource_type_speaking_group;
                case 10:
                    return course_resource_type_words;
                case 11:
                    return course_resource_type_situation_game;
                case 12:
                    return course_resource_type_game_v4;
                default:
                    return null;
            }
        }

        private CourseResourceType(int i) {
            this.value = i;
        }
    }

    /**
     * Twenty-five contiguous codes, 0 to 24. Suffixed constants such as game_v2 (15), game_v3 (22)
     * and game_v4 (23) are separate codes, not aliases of module_type_game (7).
     */
    @RpcKeep
    public enum ModuleType {
        @SerializedName("0") module_type_unknown(0),
        @SerializedName("1") module_type_warm_up(1),
        @SerializedName("2") module_type_word_prepare(2),
        @SerializedName("3") module_type_watch_learn(3),
        @SerializedName("4") module_type_practice(4),
        @SerializedName("5") module_type_speak_out(5),
        @SerializedName("6") module_type_report(6),
        @SerializedName("7") module_type_game(7),
        @SerializedName("8") module_type_word_review(8),
        @SerializedName("9") module_type_picbook_read(9),
        @SerializedName("10") module_type_picbook_speak_out(10),
        @SerializedName("11") module_type_live(11),
        @SerializedName("12") module_type_happy_fishing(12),
        @SerializedName("13") module_type_fun_building(13),
        @SerializedName("14") module_type_weekend_winner_race(14),
        @SerializedName("15") module_type_game_v2(15),
        @SerializedName("16") module_type_singer_warm_up(16),
        @SerializedName("17") module_type_phonics(17),
        @SerializedName("18") module_type_show_time(18),
        @SerializedName("19") module_type_quiz_module(19),
        @SerializedName("20") module_type_word_prepare_v2(20),
        @SerializedName("21") module_type_speak_out_v2(21),
        @SerializedName("22") module_type_game_v3(22),
        @SerializedName("23") module_type_game_v4(23),
        @SerializedName("24") module_type_cool_trucking(24),
        UNRECOGNIZED(-1);

        /**
         * These are ordered by constant name rather than by code. Adding a module means giving it
         * the next number in the constructor, the annotation, this block and the switch.
         */
        public static final int module_type_cool_trucking_VALUE = 24;
        public static final int module_type_fun_building_VALUE = 13;
        public static final int module_type_game_VALUE = 7;
        public static final int module_type_game_v2_VALUE = 15;
        public static final int module_type_game_v3_VALUE = 22;
        public static final int module_type_game_v4_VALUE = 23;
        public static final int module_type_happy_fishing_VALUE = 12;
        public static final int module_type_live_VALUE = 11;
        public static final int module_type_phonics_VALUE = 17;
        public static final int module_type_picbook_read_VALUE = 9;
        public static final int module_type_picbook_speak_out_VALUE = 10;
        public static final int module_type_practice_VALUE = 4;
        public static final int module_type_quiz_module_VALUE = 19;
        public static final int module_type_report_VALUE = 6;
        public static final int module_type_show_time_VALUE = 18;
        public static final int module_type_singer_warm_up_VALUE = 16;
        public static final int module_type_speak_out_VALUE = 5;
        public static final int module_type_speak_out_v2_VALUE = 21;
        public static final int module_type_unknown_VALUE = 0;
        public static final int module_type_warm_up_VALUE = 1;
        public static final int module_type_watch_learn_VALUE = 3;
        public static final int module_type_weekend_winner_race_VALUE = 14;
        public static final int module_type_word_prepare_VALUE = 2;
        public static final int module_type_word_prepare_v2_VALUE = 20;
        public static final int module_type_word_review_VALUE = 8;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * A switch with one case for each code from 0 to 24. Example: 17 returns
         * module_type_phonics and 25 reaches default and returns null.
         */
        public static ModuleType findByValue(int i) {
            switch (i) {
                case 0:
                    return module_type_unknown;
                case 1:
                    return module_type_warm_up;
                case 2:
                    return module_type_word_prepare;
                case 3:
                    return module_type_watch_learn;
                case 4:
                    return module_type_practice;
                case 5:
                    return module_type_speak_out;
                case 6:
                    return module_type_report;
                case 7:
                    return module_type_game;
                case 8:
                    return module_type_word_review;
                case 9:
                    return module_type_picbook_read;
                case 10:
                    return module_type_picbook_speak_out;
                case 11:
                    return module_type_live;
                case 12:
                    return module_type_happy_fishing;
                case 13:
                    return module_type_fun_building;
                case 14:
                    return module_type_weekend_winner_race;
                case 15:
                    return module_type_game_v2;
                case 16:
                    return module_type_singer_warm_up;
                case 17:
                    return module_type_phonics;
                case 18:
                    return module_type_show_time;
                case 19:
                    return module_type_quiz_module;
                case 20:
                    return module_type_word_prepare_v2;
                case 21:
                    return module_type_speak_out_v2;
                case 22:
                    return module_type_game_v3;
                case 23:
                    return module_type_game_v4;
                case 24:
                    return module_type_cool_trucking;
                default:
                    return null;
            }
        }

        private ModuleType(int i) {
            this.value = i;
        }
    }

    /**
     * Codes 0 to 8 are contiguous, then the list jumps to 99. Codes 9 to 98 have no constant, so
     * Gson decodes them to null and findByValue returns null for them.
     */
    @RpcKeep
    public enum BusinessLine {
        @SerializedName("0") business_line_Unknown(0),
        @SerializedName("1") business_line_GoGoKid(1),
        @SerializedName("2") business_line_ExSinger(2),
        @SerializedName("3") business_line_MelbeLor(3),
        @SerializedName("4") business_line_ER(4),
        @SerializedName("5") business_line_EvQingBei(5),
        @SerializedName("6") business_line_EF(6),
        @SerializedName("7") business_line_EH(7),
        @SerializedName("8") business_line_EHT(8),
        @SerializedName("99") business_line_PreK(99),
        UNRECOGNIZED(-1);

        /**
         * The *_VALUE block is in neither numeric nor strict alphabetical order; the code for each
         * constant has to be read from its own line.
         */
        public static final int business_line_EF_VALUE = 6;
        public static final int business_line_EHT_VALUE = 8;
        public static final int business_line_EH_VALUE = 7;
        public static final int business_line_ER_VALUE = 4;
        public static final int business_line_EvQingBei_VALUE = 5;
        public static final int business_line_ExSinger_VALUE = 2;
        public static final int business_line_MelbeLor_VALUE = 3;
        public static final int business_line_GoGoKid_VALUE = 1;
        public static final int business_line_PreK_VALUE = 99;
        public static final int business_line_Unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Tests 99 first and sends every other int to the switch for 0 to 8. Example: 99 takes the
         * else branch, 5 matches its case, and 50 reaches default and returns null.
         */
        public static BusinessLine findByValue(int i) {
            // Checking 99 on its own lets the switch cover only the dense range 0 to 8; a case 99
            // inside the switch would return the same result.
            if (i != 99) {
                switch (i) {
                    case 0:
                        return business_line_Unknown;
                    case 1:
                        return business_line_GoGoKid;
                    case 2:
                        return business_line_ExSinger;
                    case 3:
                        return business_line_MelbeLor;
                    case 4:
                        return business_line_ER;
                    case 5:
                        return business_line_EvQingBei;
                    case 6:
                        return business_line_EF;
                    case 7:
                        return business_line_EH;
                    case 8:
                        return business_line_EHT;
                    default:
                        return null;
                }
            } else {
                return business_line_PreK;
            }
        }

        private BusinessLine(int i) {
            this.value = i;
        }
    }

    /**
     * Three codes, 0 to 2, plus UNRECOGNIZED.
     */
    @RpcKeep
    public enum MessageLoadType {
        @SerializedName("0") message_load_type_unknown(0),
        @SerializedName("1") message_load_type_refresh(1),
        @SerializedName("2") message_load_type_loadmore(2),
        UNRECOGNIZED(-1);

        public static final int message_load_type_loadmore_VALUE = 2;
        public static final int message_load_type_refresh_VALUE = 1;
        public static final int message_load_type_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: 1 returns message_load_type_refresh and 2 returns message_load_type_loadmore.
         * Any other int returns null.
         */
        public static MessageLoadType findByValue(int i) {
            if (i == 0) {
                return message_load_type_unknown;
            }
            if (i == 1) {
                return message_load_type_refresh;
            }
            if (i != 2) {
                return null;
            }
            return message_load_type_loadmore;
        }

        private MessageLoadType(int i) {
            this.value = i;
        }
    }

    /**
     * Four contiguous codes, 0 to 3. The constant prefix is written "redot" and is used as it
     * stands.
     */
    @RpcKeep
    public enum RedDotType {
        @SerializedName("0") redot_type_unknown(0),
        @SerializedName("1") redot_type_message(1),
        @SerializedName("2") redot_type_review(2),
        @SerializedName("3") redot_type_medal(3),
        UNRECOGNIZED(-1);

        public static final int redot_type_medal_VALUE = 3;
        public static final int redot_type_message_VALUE = 1;
        public static final int redot_type_review_VALUE = 2;
        public static final int redot_type_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(3) fails three equality tests, passes the inverted one and returns
         * redot_type_medal; findByValue(4) returns null.
         */
        public static RedDotType findByValue(int i) {
            if (i == 0) {
                return redot_type_unknown;
            }
            if (i == 1) {
                return redot_type_message;
            }
            if (i == 2) {
                return redot_type_review;
            }
            if (i != 3) {
                return null;
            }
            return redot_type_medal;
        }

        private RedDotType(int i) {
            this.value = i;
        }
    }

    /**
     * A sparse set of codes: 0 to 4, then 11 and 12, then 100. Codes 5 to 10, 13 to 99 and
     * anything above 100 have no constant.
     */
    @RpcKeep
    public enum PayWay {
        @SerializedName("0") pay_way_unknown(0),
        @SerializedName("1") pay_way_weixin_app(1),
        @SerializedName("2") pay_way_weixin_mp(2),
        @SerializedName("3") pay_way_weixin_mweb(3),
        @SerializedName("4") pay_way_wx_mini_program(4),
        @SerializedName("11") pay_way_alipay_app(11),
        @SerializedName("12") pay_way_alipay_wap(12),
        @SerializedName("100") pay_way_apple_iap(100),
        UNRECOGNIZED(-1);

        /**
         * Each field repeats a constructor argument. The gaps between 4 and 11 and between 12 and
         * 100 exist in the constructors too, so no field fills them.
         */
        public static final int pay_way_alipay_app_VALUE = 11;
        public static final int pay_way_alipay_wap_VALUE = 12;
        public static final int pay_way_apple_iap_VALUE = 100;
        public static final int pay_way_unknown_VALUE = 0;
        public static final int pay_way_weixin_app_VALUE = 1;
        public static final int pay_way_weixin_mp_VALUE = 2;
        public static final int pay_way_weixin_mweb_VALUE = 3;
        public static final int pay_way_wx_mini_program_VALUE = 4;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * An if-chain across the sparse codes. Example: findByValue(7) fails all seven equality
         * tests, then the inverted test for 100 returns null; findByValue(11) matches the sixth
         * test.
         */
        public static PayWay findByValue(int i) {
            if (i == 0) {
                return pay_way_unknown;
            }
            if (i == 1) {
                return pay_way_weixin_app;
            }
            if (i == 2) {
                return pay_way_weixin_mp;
            }
            if (i == 3) {
                return pay_way_weixin_mweb;
            }
            if (i == 4) {
                return pay_way_wx_mini_program;
            }
            if (i == 11) {
                return pay_way_alipay_app;
            }
            if (i == 12) {
                return pay_way_alipay_wap;
            }
            // Only 100 gets past this test. Unmatched ints in the gaps, for example 50, return
            // null here.
            if (i != 100) {
                return null;
            }
            return pay_way_apple_iap;
        }

        private PayWay(int i) {
            this.value = i;
        }
    }

    /**
     * Six contiguous codes, 0 to 5. The enum does not constrain which status may follow which.
     */
    @RpcKeep
    public enum OrderStatus {
        @SerializedName("0") order_status_unknown(0),
        @SerializedName("1") order_status_success(1),
        @SerializedName("2") order_status_wait_to_pay(2),
        @SerializedName("3") order_status_cancel(3),
        @SerializedName("4") order_status_refunding(4),
        @SerializedName("5") order_status_refunded(5),
        UNRECOGNIZED(-1);

        public static final int order_status_cancel_VALUE = 3;
        public static final int order_status_refunded_VALUE = 5;
        public static final int order_status_refunding_VALUE = 4;
        public static final int order_status_success_VALUE = 1;
        public static final int order_status_unknown_VALUE = 0;
        public static final int order_status_wait_to_pay_VALUE = 2;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(4) returns order_status_refunding on the fifth test, findByValue(5)
         * falls through to order_status_refunded, and 6 returns null.
         */
        public static OrderStatus findByValue(int i) {
            if (i == 0) {
                return order_status_unknown;
            }
            if (i == 1) {
                return order_status_success;
            }
            if (i == 2) {
                return order_status_wait_to_pay;
            }
            if (i == 3) {
                return order_status_cancel;
            }
            if (i == 4) {
                return order_status_refunding;
            }
            if (i != 5) {
                return null;
            }
            return order_status_refunded;
        }

        private OrderStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Four codes, 0 to 3, plus UNRECOGNIZED.
     */
    @RpcKeep
    public enum DeliveryStatus {
        @SerializedName("0") delivery_status_unknown(0),
        @SerializedName("1") delivery_status_init(1),
        @SerializedName("2") delivery_status_success(2),
        @SerializedName("3") delivery_status_signed(3),
        UNRECOGNIZED(-1);

        public static final int delivery_status_init_VALUE = 1;
        public static final int delivery_status_signed_VALUE = 3;
        public static final int delivery_status_success_VALUE = 2;
        public static final int delivery_status_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: 2 returns delivery_status_success and 3 returns delivery_status_signed. Values
         * below 0 or above 3 return null.
         */
        public static DeliveryStatus findByValue(int i) {
            if (i == 0) {
                return delivery_status_unknown;
            }
            if (i == 1) {
                return delivery_status_init;
            }
            if (i == 2) {
                return delivery_status_success;
            }
            if (i != 3) {
                return null;
            }
            return delivery_status_signed;
        }

        private DeliveryStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Three codes, 0 to 2. These are separate constants from DeliveryStatus, even where the
     * numbers coincide.
     */
    @RpcKeep
    public enum DeliveryEvent {
        @SerializedName("0") delivery_event_unknown(0),
        @SerializedName("1") delivery_event_in_transit(1),
        @SerializedName("2") delivery_event_received(2),
        UNRECOGNIZED(-1);

        public static final int delivery_event_in_transit_VALUE = 1;
        public static final int delivery_event_received_VALUE = 2;
        public static final int delivery_event_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(1) returns delivery_event_in_transit and findByValue(2) returns
         * delivery_event_received. Everything else returns null.
         */
        public static DeliveryEvent findByValue(int i) {
            if (i == 0) {
                return delivery_event_unknown;
            }
            if (i == 1) {
                return delivery_event_in_transit;
            }
            if (i != 2) {
                return null;
            }
            return delivery_event_received;
        }

        private DeliveryEvent(int i) {
            this.value = i;
        }
    }

    /**
     * Three codes, 0 to 2, plus UNRECOGNIZED.
     */
    @RpcKeep
    public enum LiveQuizType {
        @SerializedName("0") live_quiz_unknown(0),
        @SerializedName("1") live_quiz_choice(1),
        @SerializedName("2") live_quiz_repeat(2),
        UNRECOGNIZED(-1);

        public static final int live_quiz_choice_VALUE = 1;
        public static final int live_quiz_repeat_VALUE = 2;
        public static final int live_quiz_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: 1 returns live_quiz_choice and 2 returns live_quiz_repeat. 3 fails the inverted
         * test and returns null.
         */
        public static LiveQuizType findByValue(int i) {
            if (i == 0) {
                return live_quiz_unknown;
            }
            if (i == 1) {
                return live_quiz_choice;
            }
            if (i != 2) {
                return null;
            }
            return live_quiz_repeat;
        }

        private LiveQuizType(int i) {
            this.value = i;
        }
    }

    /**
     * Three codes, 0 to 2. A round is open at 1 and closed at 2.
     */
    @RpcKeep
    public enum RoundStatus {
        @SerializedName("0") round_status_unknown(0),
        @SerializedName("1") round_status_open(1),
        @SerializedName("2") round_status_closed(2),
        UNRECOGNIZED(-1);

        public static final int round_status_closed_VALUE = 2;
        public static final int round_status_open_VALUE = 1;
        public static final int round_status_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(2) returns round_status_closed; findByValue(-1), which is
         * UNRECOGNIZED's stored number, still returns null.
         */
        public static RoundStatus findByValue(int i) {
            if (i == 0) {
                return round_status_unknown;
            }
            if (i == 1) {
                return round_status_open;
            }
            if (i != 2) {
                return null;
            }
            return round_status_closed;
        }

        private RoundStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Four codes, 0 to 3, for the before, after and around directions plus unknown.
     */
    @RpcKeep
    public enum SearchOrder {
        @SerializedName("0") search_order_unknown(0),
        @SerializedName("1") search_order_before(1),
        @SerializedName("2") search_order_after(2),
        @SerializedName("3") search_order_around(3),
        UNRECOGNIZED(-1);

        public static final int search_order_after_VALUE = 2;
        public static final int search_order_around_VALUE = 3;
        public static final int search_order_before_VALUE = 1;
        public static final int search_order_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(3) passes through three failed tests and returns
         * search_order_around; 4 returns null.
         */
        public static SearchOrder findByValue(int i) {
            if (i == 0) {
                return search_order_unknown;
            }
            if (i == 1) {
                return search_order_before;
            }
            if (i == 2) {
                return search_order_after;
            }
            if (i != 3) {
                return null;
            }
            return search_order_around;
        }

        private SearchOrder(int i) {
            this.value = i;
        }
    }

    /**
     * Five contiguous codes, 0 to 4. The constants carry the prefix works_status even though the
     * enum is named WorksReviewStatus.
     */
    @RpcKeep
    public enum WorksReviewStatus {
        @SerializedName("0") works_status_unknown(0),
        @SerializedName("1") works_status_un_pub(1),
        @SerializedName("2") works_status_no_review(2),
        @SerializedName("3") works_status_reviewing(3),
        @SerializedName("4") works_status_reviewed(4),
        UNRECOGNIZED(-1);

        public static final int works_status_no_review_VALUE = 2;
        public static final int works_status_reviewed_VALUE = 4;
        public static final int works_status_reviewing_VALUE = 3;
        public static final int works_status_un_pub_VALUE = 1;
        public static final int works_status_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(1) returns works_status_un_pub and findByValue(4) falls through to
         * works_status_reviewed. Codes above 4 return null.
         */
        public static WorksReviewStatus findByValue(int i) {
            if (i == 0) {
                return works_status_unknown;
            }
            if (i == 1) {
                return works_status_un_pub;
            }
            if (i == 2) {
                return works_status_no_review;
            }
            if (i == 3) {
                return works_status_reviewing;
            }
            if (i != 4) {
                return null;
            }
            return works_status_reviewed;
        }

        private WorksReviewStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Six contiguous codes, 0 to 5, plus UNRECOGNIZED.
     */
    @RpcKeep
    public enum WorksType {
        @SerializedName("0") works_type_unknown(0),
        @SerializedName("1") works_type_speaking(1),
        @SerializedName("2") works_type_photo(2),
        @SerializedName("3") works_type_picbook_gallery_speaking(3),
        @SerializedName("4") works_type_showtime(4),
        @SerializedName("5") works_type_singer_audio(5),
        UNRECOGNIZED(-1);

        public static final int works_type_photo_VALUE = 2;
        public static final int works_type_picbook_gallery_speaking_VALUE = 3;
        public static final int works_type_showtime_VALUE = 4;
        public static final int works_type_singer_audio_VALUE = 5;
        public static final int works_type_speaking_VALUE = 1;
        public static final int works_type_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(5) fails five equality tests and then the inverted test, so it
         * returns works_type_singer_audio; findByValue(6) returns null.
         */
        public static WorksType findByValue(int i) {
            if (i == 0) {
                return works_type_unknown;
            }
            if (i == 1) {
                return works_type_speaking;
            }
            if (i == 2) {
                return works_type_photo;
            }
            if (i == 3) {
                return works_type_picbook_gallery_speaking;
            }
            if (i == 4) {
                return works_type_showtime;
            }
            if (i != 5) {
                return null;
            }
            return works_type_singer_audio;
        }

        private WorksType(int i) {
            this.value = i;
        }
    }

    /**
     * Seven contiguous codes, 0 to 6. Pass is 6 and un_pass is 5, so do not read a larger number
     * as a further stage.
     */
    @RpcKeep
    public enum WorksAuditStatus {
        @SerializedName("0") works_audit_unknown(0),
        @SerializedName("1") works_audit_machine_audit(1),
        @SerializedName("2") works_audit_hit_high_risk_model(2),
        @SerializedName("3") works_audit_hit_pre_audit_model(3),
        @SerializedName("4") works_audit_human_audit(4),
        @SerializedName("5") works_audit_un_pass(5),
        @SerializedName("6") works_audit_pass(6),
        UNRECOGNIZED(-1);

        public static final int works_audit_hit_high_risk_model_VALUE = 2;
        public static final int works_audit_hit_pre_audit_model_VALUE = 3;
        public static final int works_audit_human_audit_VALUE = 4;
        public static final int works_audit_machine_audit_VALUE = 1;
        public static final int works_audit_pass_VALUE = 6;
        public static final int works_audit_un_pass_VALUE = 5;
        public static final int works_audit_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * A switch over 0 to 6. Example: 4 returns works_audit_human_audit, while 7 or any
         * negative number returns null from default.
         */
        public static WorksAuditStatus findByValue(int i) {
            switch (i) {
                case 0:
                    return works_audit_unknown;
                case 1:
                    return works_audit_machine_audit;
                case 2:
                    return works_audit_hit_high_risk_model;
                case 3:
                    return works_audit_hit_pre_audit_model;
                case 4:
                    return works_audit_human_audit;
                case 5:
                    return works_audit_un_pass;
                case 6:
                    return works_audit_pass;
                default:
                    return null;
            }
        }

        private WorksAuditStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Five codes, 0 to 4. Success is 1 and the failure reasons take 2 to 4, so a caller that tests
     * for success must compare against 1, not against 0.
     */
    @RpcKeep
    public enum GoodsExchangeResultCode {
        @SerializedName("0") goods_exchange_result_code_unknown(0),
        @SerializedName("1") goods_exchange_result_code_success(1),
        @SerializedName("2") goods_exchange_result_code_stock_shortage(2),
        @SerializedName("3") goods_exchange_result_code_off_shelf(3),
        @SerializedName("4") goods_exchange_result_code_point_shortage(4),
        UNRECOGNIZED(-1);

        public static final int goods_exchange_result_code_off_shelf_VALUE = 3;
        public static final int goods_exchange_result_code_point_shortage_VALUE = 4;
        public static final int goods_exchange_result_code_stock_shortage_VALUE = 2;
        public static final int goods_exchange_result_code_success_VALUE = 1;
        public static final int goods_exchange_result_code_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(4) returns goods_exchange_result_code_point_shortage;
         * findByValue(0) returns the unknown constant rather than null.
         */
        public static GoodsExchangeResultCode findByValue(int i) {
            if (i == 0) {
                return goods_exchange_result_code_unknown;
            }
            if (i == 1) {
                return goods_exchange_result_code_success;
            }
            if (i == 2) {
                return goods_exchange_result_code_stock_shortage;
            }
            if (i == 3) {
                return goods_exchange_result_code_off_shelf;
            }
            if (i != 4) {
                return null;
            }
            return goods_exchange_result_code_point_shortage;
        }

        private GoodsExchangeResultCode(int i) {
            this.value = i;
        }
    }

    /**
     * Three codes, 0 to 2. Income is 1 and expense is 2.
     */
    @RpcKeep
    public enum PointTransactionType {
        @SerializedName("0") point_transaction_type_unknown(0),
        @SerializedName("1") point_transaction_type_income(1),
        @SerializedName("2") point_transaction_type_expense(2),
        UNRECOGNIZED(-1);

        public static final int point_transaction_type_expense_VALUE = 2;
        public static final int point_transaction_type_income_VALUE = 1;
        public static final int point_transaction_type_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: 1 returns point_transaction_type_income and 2 returns
         * point_transaction_type_expense. Any other int returns null.
         */
        public static PointTransactionType findByValue(int i) {
            if (i == 0) {
                return point_transaction_type_unknown;
            }
            if (i == 1) {
                return point_transaction_type_income;
            }
            if (i != 2) {
                return null;
            }
            return point_transaction_type_expense;
        }

        private PointTransactionType(int i) {
            this.value = i;
        }
    }

    /**
     * Nine contiguous codes, 0 to 8. The names combine lock and open flags, but each combination
     * is a single code and no bit fields are involved.
     */
    @RpcKeep
    public enum WeekendWinnerStatus {
        @SerializedName("0") weekend_winner_status_unknown(0),
        @SerializedName("1") weekend_winner_status_lock_unopen(1),
        @SerializedName("2") weekend_winner_status_lock_open(2),
        @SerializedName("3") weekend_winner_status_unlock_unopen(3),
        @SerializedName("4") weekend_winner_status_unlock_open(4),
        @SerializedName("5") weekend_winner_status_unexpired(5),
        @SerializedName("6") weekend_winner_status_can_play(6),
        @SerializedName("7") weekend_winner_status_can_not_play(7),
        @SerializedName("8") weekend_winner_status_expired(8),
        UNRECOGNIZED(-1);

        public static final int weekend_winner_status_can_not_play_VALUE = 7;
        public static final int weekend_winner_status_can_play_VALUE = 6;
        public static final int weekend_winner_status_expired_VALUE = 8;
        public static final int weekend_winner_status_lock_open_VALUE = 2;
        public static final int weekend_winner_status_lock_unopen_VALUE = 1;
        public static final int weekend_winner_status_unexpired_VALUE = 5;
        public static final int weekend_winner_status_unknown_VALUE = 0;
        public static final int weekend_winner_status_unlock_open_VALUE = 4;
        public static final int weekend_winner_status_unlock_unopen_VALUE = 3;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * A switch over 0 to 8. Example: 4 returns weekend_winner_status_unlock_open and 9 reaches
         * default and returns null.
         */
        public static WeekendWinnerStatus findByValue(int i) {
            switch (i) {
                case 0:
                    return weekend_winner_status_unknown;
                case 1:
                    return weekend_winner_status_lock_unopen;
                case 2:
                    return weekend_winner_status_lock_open;
                case 3:
                    return weekend_winner_status_unlock_unopen;
                case 4:
                    return weekend_winner_status_unlock_open;
                case 5:
                    return weekend_winner_status_unexpired;
                case 6:
                    return weekend_winner_status_can_play;
                case 7:
                    return weekend_winner_status_can_not_play;
                case 8:
                    return weekend_winner_status_expired;
                default:
                    return null;
            }
        }

        private WeekendWinnerStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Three codes, 0 to 2. Single is 1 and double is 2.
     */
    @RpcKeep
    public enum PlayerMode {
        @SerializedName("0") player_mode_unknown(0),
        @SerializedName("1") player_mode_single(1),
        @SerializedName("2") player_mode_double(2),
        UNRECOGNIZED(-1);

        public static final int player_mode_double_VALUE = 2;
        public static final int player_mode_single_VALUE = 1;
        public static final int player_mode_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(2) returns player_mode_double, and findByValue(3) fails the
         * inverted test and returns null.
         */
        public static PlayerMode findByValue(int i) {
            if (i == 0) {
                return player_mode_unknown;
            }
            if (i == 1) {
                return player_mode_single;
            }
            if (i != 2) {
                return null;
            }
            return player_mode_double;
        }

        private PlayerMode(int i) {
            this.value = i;
        }
    }

    /**
     * Nine contiguous codes, 0 to 8, plus UNRECOGNIZED.
     */
    @RpcKeep
    public enum ReportDataType {
        @SerializedName("0") report_data_type_unknown(0),
        @SerializedName("1") report_data_type_lesson_report_sharing(1),
        @SerializedName("2") report_data_type_picbook_sharing(2),
        @SerializedName("3") report_data_type_weekend_winner_sharing(3),
        @SerializedName("4") report_data_type_enter_module_each(4),
        @SerializedName("5") report_data_type_quit_module_each(5),
        @SerializedName("6") report_data_type_quit_class_each(6),
        @SerializedName("7") report_data_type_show_user_unify_notice(7),
        @SerializedName("8") report_data_type_show_time_sharing(8),
        UNRECOGNIZED(-1);

        public static final int report_data_type_enter_module_each_VALUE = 4;
        public static final int report_data_type_lesson_report_sharing_VALUE = 1;
        public static final int report_data_type_picbook_sharing_VALUE = 2;
        public static final int report_data_type_quit_class_each_VALUE = 6;
        public static final int report_data_type_quit_module_each_VALUE = 5;
        public static final int report_data_type_show_time_sharing_VALUE = 8;
        public static final int report_data_type_show_user_unify_notice_VALUE = 7;
        public static final int report_data_type_unknown_VALUE = 0;
        public static final int report_data_type_weekend_winner_sharing_VALUE = 3;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * A switch over 0 to 8. Example: 7 returns report_data_type_show_user_unify_notice, while
         * 9 and negative codes return null.
         */
        public static ReportDataType findByValue(int i) {
            switch (i) {
                case 0:
                    return report_data_type_unknown;
                case 1:
                    return report_data_type_lesson_report_sharing;
                case 2:
                    return report_data_type_picbook_sharing;
                case 3:
                    return report_data_type_weekend_winner_sharing;
                case 4:
                    return report_data_type_enter_module_each;
                case 5:
                    return report_data_type_quit_module_each;
                case 6:
                    return report_data_type_quit_class_each;
                case 7:
                    return report_data_type_show_user_unify_notice;
                case 8:
                    return report_data_type_show_time_sharing;
                default:
                    return null;
            }
        }

        private ReportDataType(int i) {
            this.value = i;
        }
    }

    /**
     * Fifteen contiguous codes, 0 to 14. The *_VALUE block is sorted by name, so codes 1 to 5 are
     * spread through it.
     */
    @RpcKeep
    public enum MotivationEventType {
        @SerializedName("0") motivation_event_type_unknown(0),
        @SerializedName("1") motivation_event_type_video_follow_reading(1),
        @SerializedName("2") motivation_event_type_video_select(2),
        @SerializedName("3") motivation_event_type_video_copy(3),
        @SerializedName("4") motivation_event_type_video_follow_reading_cover(4),
        @SerializedName("5") motivation_event_type_video_point_cover(5),
        @SerializedName("6") motivation_event_type_homework_select(6),
        @SerializedName("7") motivation_event_type_speak_out(7),
        @SerializedName("8") motivation_event_type_homework_completion(8),
        @SerializedName("9") motivation_event_type_homework_follow_reading(9),
        @SerializedName("10") motivation_event_type_quiz_select(10),
        @SerializedName("11") motivation_event_type_quiz_select_multi(11),
        @SerializedName("12") motivation_event_type_quiz_follow_reading(12),
        @SerializedName("13") motivation_event_type_game_common(13),
        @SerializedName("14") motivation_event_type_game_follow_reading(14),
        UNRECOGNIZED(-1);

        public static final int motivation_event_type_game_common_VALUE = 13;
        public static final int motivation_event_type_game_follow_reading_VALUE = 14;
        public static final int motivation_event_type_homework_completion_VALUE = 8;
        public static final int motivation_event_type_homework_follow_reading_VALUE = 9;
        public static final int motivation_event_type_homework_select_VALUE = 6;
        public static final int motivation_event_type_quiz_follow_reading_VALUE = 12;
        public static final int motivation_event_type_quiz_select_VALUE = 10;
        public static final int motivation_event_type_quiz_select_multi_VALUE = 11;
        public static final int motivation_event_type_speak_out_VALUE = 7;
        public static final int motivation_event_type_unknown_VALUE = 0;
        public static final int motivation_event_type_video_copy_VALUE = 3;
        public static final int motivation_event_type_video_follow_reading_VALUE = 1;
        public static final int motivation_event_type_video_follow_reading_cover_VALUE = 4;
        public static final int motivation_event_type_video_point_cover_VALUE = 5;
        public static final int motivation_event_type_video_select_VALUE = 2;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * A switch over 0 to 14. Example: 11 returns motivation_event_type_quiz_select_multi and
         * 15 returns null from default.
         */
        public static MotivationEventType findByValue(int i) {
            switch (i) {
                case 0:
                    return motivation_event_type_unknown;
                case 1:
                    return motivation_event_type_video_follow_reading;
                case 2:
                    return motivation_event_type_video_select;
                case 3:
                    return motivation_event_type_video_copy;
                case 4:
                    return motivation_event_type_video_follow_reading_cover;
                case 5:
                    return motivation_event_type_video_point_cover;
                case 6:
                    return motivation_event_type_homework_select;
                case 7:
                    return motivation_event_type_speak_out;
                case 8:
                    return motivation_event_type_homework_completion;
                case 9:
                    return motivation_event_type_homework_follow_reading;
                case 10:
                    return motivation_event_type_quiz_select;
                case 11:
                    return motivation_event_type_quiz_select_multi;
                case 12:
                    return motivation_event_type_quiz_follow_reading;
                case 13:
                    return motivation_event_type_game_common;
                case 14:
                    return motivation_event_type_game_follow_reading;
                default:
                    return null;
            }
        }

        private MotivationEventType(int i) {
            this.value = i;
        }
    }

    /**
     * Four codes, 0 to 3, plus UNRECOGNIZED.
     */
    @RpcKeep
    public enum NewUserCouponBatchStatus {
        @SerializedName("0") new_user_coupon_batch_status_unknown(0),
        @SerializedName("1") new_user_coupon_batch_status_applied_success(1),
        @SerializedName("2") new_user_coupon_batch_status_already_applied(2),
        @SerializedName("3") new_user_coupon_batch_status_no_coupon(3),
        UNRECOGNIZED(-1);

        public static final int new_user_coupon_batch_status_already_applied_VALUE = 2;
        public static final int new_user_coupon_batch_status_applied_success_VALUE = 1;
        public static final int new_user_coupon_batch_status_no_coupon_VALUE = 3;
        public static final int new_user_coupon_batch_status_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(2) returns new_user_coupon_batch_status_already_applied and
         * findByValue(3) returns the no_coupon constant. Values outside 0 to 3 return null.
         */
        public static NewUserCouponBatchStatus findByValue(int i) {
            if (i == 0) {
                return new_user_coupon_batch_status_unknown;
            }
            if (i == 1) {
                return new_user_coupon_batch_status_applied_success;
            }
            if (i == 2) {
                return new_user_coupon_batch_status_already_applied;
            }
            if (i != 3) {
                return null;
            }
            return new_user_coupon_batch_status_no_coupon;
        }

        private NewUserCouponBatchStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Three codes: 0 is unknown, 1 is variant a and 2 is variant b.
     */
    @RpcKeep
    public enum ABVersionType {
        @SerializedName("0") ab_version_type_unknown(0),
        @SerializedName("1") ab_version_type_a(1),
        @SerializedName("2") ab_version_type_b(2),
        UNRECOGNIZED(-1);

        public static final int ab_version_type_a_VALUE = 1;
        public static final int ab_version_type_b_VALUE = 2;
        public static final int ab_version_type_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: 1 returns ab_version_type_a and 2 returns ab_version_type_b. Any other int,
         * including -1, returns null.
         */
        public static ABVersionType findByValue(int i) {
            if (i == 0) {
                return ab_version_type_unknown;
            }
            if (i == 1) {
                return ab_version_type_a;
            }
            if (i != 2) {
                return null;
            }
            return ab_version_type_b;
        }

        private ABVersionType(int i) {
            this.value = i;
        }
    }

    /**
     * Four contiguous codes, 0 to 3, plus UNRECOGNIZED.
     */
    @RpcKeep
    public enum EYWXAppId {
        @SerializedName("0") ey_wx_app_id_unknown(0),
        @SerializedName("1") ey_wx_app_id_gglenglish(1),
        @SerializedName("2") ey_wx_app_id_gglenglish_class(2),
        @SerializedName("3") ey_wx_app_id_mini_program(3),
        UNRECOGNIZED(-1);

        public static final int ey_wx_app_id_gglenglish_VALUE = 1;
        public static final int ey_wx_app_id_gglenglish_class_VALUE = 2;
        public static final int ey_wx_app_id_mini_program_VALUE = 3;
        public static final int ey_wx_app_id_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(3) fails three equality tests and returns
         * ey_wx_app_id_mini_program; findByValue(4) returns null.
         */
        public static EYWXAppId findByValue(int i) {
            if (i == 0) {
                return ey_wx_app_id_unknown;
            }
            if (i == 1) {
                return ey_wx_app_id_gglenglish;
            }
            if (i == 2) {
                return ey_wx_app_id_gglenglish_class;
            }
            if (i != 3) {
                return null;
            }
            return ey_wx_app_id_mini_program;
        }

        private EYWXAppId(int i) {
            this.value = i;
        }
    }

    /**
     * Three codes: bind is 1 and unbind is 2. Zero is a separate unknown state, not "unbound".
     */
    @RpcKeep
    public enum EYWXBindStatus {
        @SerializedName("0") ey_wx_bind_status_unknown(0),
        @SerializedName("1") ey_wx_bind_status_bind(1),
        @SerializedName("2") ey_wx_bind_status_unbind(2),
        UNRECOGNIZED(-1);

        public static final int ey_wx_bind_status_bind_VALUE = 1;
        public static final int ey_wx_bind_status_unbind_VALUE = 2;
        public static final int ey_wx_bind_status_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: 1 returns ey_wx_bind_status_bind, 2 returns ey_wx_bind_status_unbind, and 0
         * returns the unknown constant. Anything else returns null.
         */
        public static EYWXBindStatus findByValue(int i) {
            if (i == 0) {
                return ey_wx_bind_status_unknown;
            }
            if (i == 1) {
                return ey_wx_bind_status_bind;
            }
            if (i != 2) {
                return null;
            }
            return ey_wx_bind_status_unbind;
        }

        private EYWXBindStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Three codes, 0 to 2, plus UNRECOGNIZED.
     */
    @RpcKeep
    public enum CourseCanNotBuyReason {
        @SerializedName("0") course_can_not_buy_reason_unknown(0),
        @SerializedName("1") course_can_not_buy_reason_wait_to_pay_order(1),
        @SerializedName("2") course_can_not_buy_reason_not_logical(2),
        UNRECOGNIZED(-1);

        public static final int course_can_not_buy_reason_not_logical_VALUE = 2;
        public static final int course_can_not_buy_reason_unknown_VALUE = 0;
        public static final int course_can_not_buy_reason_wait_to_pay_order_VALUE = 1;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(1) returns course_can_not_buy_reason_wait_to_pay_order;
         * findByValue(5) returns null.
         */
        public static CourseCanNotBuyReason findByValue(int i) {
            if (i == 0) {
                return course_can_not_buy_reason_unknown;
            }
            if (i == 1) {
                return course_can_not_buy_reason_wait_to_pay_order;
            }
            if (i != 2) {
                return null;
            }
            return course_can_not_buy_reason_not_logical;
        }

        private CourseCanNotBuyReason(int i) {
            this.value = i;
        }
    }

    /**
     * Five contiguous codes, 0 to 4. The constant for 1 is spelled "nomal" and is used as it
     * stands.
     */
    @RpcKeep
    public enum TeacherCanNotLoadReason {
        @SerializedName("0") teacher_can_not_load_reason_unknown(0),
        @SerializedName("1") teacher_can_not_load_reason_nomal(1),
        @SerializedName("2") teacher_can_not_load_reason_new_register(2),
        @SerializedName("3") teacher_can_not_load_reason_refund(3),
        @SerializedName("4") teacher_can_not_load_reason_teacher_dispatching(4),
        UNRECOGNIZED(-1);

        public static final int teacher_can_not_load_reason_new_register_VALUE = 2;
        public static final int teacher_can_not_load_reason_nomal_VALUE = 1;
        public static final int teacher_can_not_load_reason_refund_VALUE = 3;
        public static final int teacher_can_not_load_reason_teacher_dispatching_VALUE = 4;
        public static final int teacher_can_not_load_reason_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(4) returns teacher_can_not_load_reason_teacher_dispatching after
         * four failed equality tests; any value above 4 returns null.
         */
        public static TeacherCanNotLoadReason findByValue(int i) {
            if (i == 0) {
                return teacher_can_not_load_reason_unknown;
            }
            if (i == 1) {
                return teacher_can_not_load_reason_nomal;
            }
            if (i == 2) {
                return teacher_can_not_load_reason_new_register;
            }
            if (i == 3) {
                return teacher_can_not_load_reason_refund;
            }
            if (i != 4) {
                return null;
            }
            return teacher_can_not_load_reason_teacher_dispatching;
        }

        private TeacherCanNotLoadReason(int i) {
            this.value = i;
        }
    }

    /**
     * Six contiguous codes, 0 to 5. The names describe outcomes for a question and do not form a
     * numeric score scale.
     */
    @RpcKeep
    public enum QuestionValue {
        @SerializedName("0") question_value_unknown(0),
        @SerializedName("1") question_value_wrong(1),
        @SerializedName("2") question_value_once_right(2),
        @SerializedName("3") question_value_not_once_right(3),
        @SerializedName("4") question_value_not_all_right(4),
        @SerializedName("5") question_value_not_quiz(5),
        UNRECOGNIZED(-1);

        public static final int question_value_not_all_right_VALUE = 4;
        public static final int question_value_not_once_right_VALUE = 3;
        public static final int question_value_not_quiz_VALUE = 5;
        public static final int question_value_once_right_VALUE = 2;
        public static final int question_value_unknown_VALUE = 0;
        public static final int question_value_wrong_VALUE = 1;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(3) returns question_value_not_once_right and findByValue(5) falls
         * through to question_value_not_quiz. Code 6 returns null.
         */
        public static QuestionValue findByValue(int i) {
            if (i == 0) {
                return question_value_unknown;
            }
            if (i == 1) {
                return question_value_wrong;
            }
            if (i == 2) {
                return question_value_once_right;
            }
            if (i == 3) {
                return question_value_not_once_right;
            }
            if (i == 4) {
                return question_value_not_all_right;
            }
            if (i != 5) {
                return null;
            }
            return question_value_not_quiz;
        }

        private QuestionValue(int i) {
            this.value = i;
        }
    }

    /**
     * Eleven contiguous codes, 0 to 10. Code 0 is named undefined here, not unknown.
     */
    @RpcKeep
    public enum QuestionType {
        @SerializedName("0") question_type_undefined(0),
        @SerializedName("1") question_type_picking(1),
        @SerializedName("2") question_type_judgment(2),
        @SerializedName("3") question_type_fill(3),
        @SerializedName("4") question_type_cloze(4),
        @SerializedName("5") question_type_sequence(5),
        @SerializedName("6") question_type_classification(6),
        @SerializedName("7") question_type_match(7),
        @SerializedName("8") question_type_voice(8),
        @SerializedName("9") question_type_imitation(9),
        @SerializedName("10") question_type_fun_speaking(10),
        UNRECOGNIZED(-1);

        public static final int question_type_classification_VALUE = 6;
        public static final int question_type_cloze_VALUE = 4;
        public static final int question_type_fill_VALUE = 3;
        public static final int question_type_fun_speaking_VALUE = 10;
        public static final int question_type_imitation_VALUE = 9;
        public static final int question_type_judgment_VALUE = 2;
        public static final int question_type_match_VALUE = 7;
        public static final int question_type_picking_VALUE = 1;
        public static final int question_type_sequence_VALUE = 5;
        public static final int question_type_undefined_VALUE = 0;
        public static final int question_type_voice_VALUE = 8;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * A switch over 0 to 10. Example: 8 returns question_type_voice and 11 returns null from
         * default.
         */
        public static QuestionType findByValue(int i) {
            switch (i) {
                case 0:
                    return question_type_undefined;
                case 1:
                    return question_type_picking;
                case 2:
                    return question_type_judgment;
                case 3:
                    return question_type_fill;
                case 4:
                    return question_type_cloze;
                case 5:
                    return question_type_sequence;
                case 6:
                    return question_type_classification;
                case 7:
                    return question_type_match;
                case 8:
                    return question_type_voice;
                case 9:
                    return question_type_imitation;
                case 10:
                    return question_type_fun_speaking;
                default:
                    return null;
            }
        }

        private QuestionType(int i) {
            this.value = i;
        }
    }

    /**
     * Seven contiguous codes, 0 to 6. The constant for 2 is spelled "natual" and is used as it
     * stands.
     */
    @RpcKeep
    public enum SpeakingType {
        @SerializedName("0") speaking_type_undefined(0),
        @SerializedName("1") speaking_type_word_follow(1),
        @SerializedName("2") speaking_type_natual_combine(2),
        @SerializedName("3") speaking_type_repeat_reading(3),
        @SerializedName("4") speaking_type_letter(4),
        @SerializedName("5") speaking_type_word(5),
        @SerializedName("6") speaking_type_sentence(6),
        UNRECOGNIZED(-1);

        public static final int speaking_type_letter_VALUE = 4;
        public static final int speaking_type_natual_combine_VALUE = 2;
        public static final int speaking_type_repeat_reading_VALUE = 3;
        public static final int speaking_type_sentence_VALUE = 6;
        public static final int speaking_type_undefined_VALUE = 0;
        public static final int speaking_type_word_VALUE = 5;
        public static final int speaking_type_word_follow_VALUE = 1;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * A switch over 0 to 6. Example: 5 returns speaking_type_word and 6 returns
         * speaking_type_sentence; 7 returns null.
         */
        public static SpeakingType findByValue(int i) {
            switch (i) {
                case 0:
                    return speaking_type_undefined;
                case 1:
                    return speaking_type_word_follow;
                case 2:
                    return speaking_type_natual_combine;
                case 3:
                    return speaking_type_repeat_reading;
                case 4:
                    return speaking_type_letter;
                case 5:
                    return speaking_type_word;
                case 6:
                    return speaking_type_sentence;
                default:
                    return null;
            }
        }

        private SpeakingType(int i) {
            this.value = i;
        }
    }

    /**
     * Three codes, 0 to 2. Leader is 1 and member is 2.
     */
    @RpcKeep
    public enum GroupMemberRole {
        @SerializedName("0") group_member_role_unknown(0),
        @SerializedName("1") group_member_role_leader(1),
        @SerializedName("2") group_member_role_member(2),
        UNRECOGNIZED(-1);

        public static final int group_member_role_leader_VALUE = 1;
        public static final int group_member_role_member_VALUE = 2;
        public static final int group_member_role_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(1) returns group_member_role_leader and findByValue(2) returns
         * group_member_role_member. Any other int returns null.
         */
        public static GroupMemberRole findByValue(int i) {
            if (i == 0) {
                return group_member_role_unknown;
            }
            if (i == 1) {
                return group_member_role_leader;
            }
            if (i != 2) {
                return null;
            }
            return group_member_role_member;
        }

        private GroupMemberRole(int i) {
            this.value = i;
        }
    }

    /**
     * Four contiguous codes, 0 to 3, plus UNRECOGNIZED.
     */
    @RpcKeep
    public enum GroupStatus {
        @SerializedName("0") group_status_unknown(0),
        @SerializedName("1") group_status_ongoing(1),
        @SerializedName("2") group_status_success(2),
        @SerializedName("3") group_status_expired(3),
        UNRECOGNIZED(-1);

        public static final int group_status_expired_VALUE = 3;
        public static final int group_status_ongoing_VALUE = 1;
        public static final int group_status_success_VALUE = 2;
        public static final int group_status_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: 1 returns group_status_ongoing and 3 returns group_status_expired. 4 fails the
         * inverted test and returns null.
         */
        public static GroupStatus findByValue(int i) {
            if (i == 0) {
                return group_status_unknown;
            }
            if (i == 1) {
                return group_status_ongoing;
            }
            if (i == 2) {
                return group_status_success;
            }
            if (i != 3) {
                return null;
            }
            return group_status_expired;
        }

        private GroupStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Five codes, 0 to 4. These constants are separate from GroupStatus even where their names
     * overlap.
     */
    @RpcKeep
    public enum GroupMemberStatus {
        @SerializedName("0") group_member_status_unknown(0),
        @SerializedName("1") group_member_status_join_group(1),
        @SerializedName("2") group_member_status_group_success(2),
        @SerializedName("3") group_member_status_join_group_fail(3),
        @SerializedName("4") group_member_status_group_cancel(4),
        UNRECOGNIZED(-1);

        public static final int group_member_status_group_cancel_VALUE = 4;
        public static final int group_member_status_group_success_VALUE = 2;
        public static final int group_member_status_join_group_VALUE = 1;
        public static final int group_member_status_join_group_fail_VALUE = 3;
        public static final int group_member_status_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(3) returns group_member_status_join_group_fail and findByValue(4)
         * returns group_member_status_group_cancel; 5 returns null.
         */
        public static GroupMemberStatus findByValue(int i) {
            if (i == 0) {
                return group_member_status_unknown;
            }
            if (i == 1) {
                return group_member_status_join_group;
            }
            if (i == 2) {
                return group_member_status_group_success;
            }
            if (i == 3) {
                return group_member_status_join_group_fail;
            }
            if (i != 4) {
                return null;
            }
            return group_member_status_group_cancel;
        }

        private GroupMemberStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Three codes, 0 to 2, plus UNRECOGNIZED.
     */
    @RpcKeep
    public enum MedalTab {
        @SerializedName("0") medal_tab_unknown(0),
        @SerializedName("1") medal_tab_milestone(1),
        @SerializedName("2") medal_tab_honor(2),
        UNRECOGNIZED(-1);

        public static final int medal_tab_honor_VALUE = 2;
        public static final int medal_tab_milestone_VALUE = 1;
        public static final int medal_tab_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: 1 returns medal_tab_milestone and 2 returns medal_tab_honor. Other ints return
         * null.
         */
        public static MedalTab findByValue(int i) {
            if (i == 0) {
                return medal_tab_unknown;
            }
            if (i == 1) {
                return medal_tab_milestone;
            }
            if (i != 2) {
                return null;
            }
            return medal_tab_honor;
        }

        private MedalTab(int i) {
            this.value = i;
        }
    }

    /**
     * Four codes, 0 to 3. Unlock is split by checked state: 2 is unlocked and unchecked, 3 is
     * unlocked and checked.
     */
    @RpcKeep
    public enum MedalUserStatus {
        @SerializedName("0") medal_user_status_unknown(0),
        @SerializedName("1") medal_user_status_lock(1),
        @SerializedName("2") medal_user_status_unlock_uncheck(2),
        @SerializedName("3") medal_user_status_unlock_checked(3),
        UNRECOGNIZED(-1);

        public static final int medal_user_status_lock_VALUE = 1;
        public static final int medal_user_status_unknown_VALUE = 0;
        public static final int medal_user_status_unlock_checked_VALUE = 3;
        public static final int medal_user_status_unlock_uncheck_VALUE = 2;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(2) returns medal_user_status_unlock_uncheck and findByValue(3)
         * returns medal_user_status_unlock_checked; findByValue(4) returns null.
         */
        public static MedalUserStatus findByValue(int i) {
            if (i == 0) {
                return medal_user_status_unknown;
            }
            if (i == 1) {
                return medal_user_status_lock;
            }
            if (i == 2) {
                return medal_user_status_unlock_uncheck;
            }
            if (i != 3) {
                return null;
            }
            return medal_user_status_unlock_checked;
        }

        private MedalUserStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Four codes, 0 to 3. In the *_VALUE block, delete (3) comes first because the fields are
     * ordered by name.
     */
    @RpcKeep
    public enum MedalStatus {
        @SerializedName("0") medal_status_unknown(0),
        @SerializedName("1") medal_status_publish(1),
        @SerializedName("2") medal_status_unpublish(2),
        @SerializedName("3") medal_status_delete(3),
        UNRECOGNIZED(-1);

        public static final int medal_status_delete_VALUE = 3;
        public static final int medal_status_publish_VALUE = 1;
        public static final int medal_status_unknown_VALUE = 0;
        public static final int medal_status_unpublish_VALUE = 2;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(1) returns medal_status_publish and findByValue(3) returns
         * medal_status_delete. Values outside 0 to 3 return null.
         */
        public static MedalStatus findByValue(int i) {
            if (i == 0) {
                return medal_status_unknown;
            }
            if (i == 1) {
                return medal_status_publish;
            }
            if (i == 2) {
                return medal_status_unpublish;
            }
            if (i != 3) {
                return null;
            }
            return medal_status_delete;
        }

        private MedalStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Four contiguous codes, 0 to 3, plus UNRECOGNIZED.
     */
    @RpcKeep
    public enum ReferralActivityType {
        @SerializedName("0") referral_activity_type_unknown(0),
        @SerializedName("1") referral_activity_type_trial(1),
        @SerializedName("2") referral_activity_type_double_week(2),
        @SerializedName("3") referral_activity_type_year(3),
        UNRECOGNIZED(-1);

        public static final int referral_activity_type_double_week_VALUE = 2;
        public static final int referral_activity_type_trial_VALUE = 1;
        public static final int referral_activity_type_unknown_VALUE = 0;
        public static final int referral_activity_type_year_VALUE = 3;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(2) returns referral_activity_type_double_week; findByValue(-1)
         * returns null even though -1 is UNRECOGNIZED's stored number.
         */
        public static ReferralActivityType findByValue(int i) {
            if (i == 0) {
                return referral_activity_type_unknown;
            }
            if (i == 1) {
                return referral_activity_type_trial;
            }
            if (i == 2) {
                return referral_activity_type_double_week;
            }
            if (i != 3) {
                return null;
            }
            return referral_activity_type_year;
        }

        private ReferralActivityType(int i) {
            this.value = i;
        }
    }

    /**
     * Three codes: complete is 1 and refund is 2.
     */
    @RpcKeep
    public enum PurchaseStatus {
        @SerializedName("0") purchase_status_unknown(0),
        @SerializedName("1") purchase_status_complete(1),
        @SerializedName("2") purchase_status_refund(2),
        UNRECOGNIZED(-1);

        public static final int purchase_status_complete_VALUE = 1;
        public static final int purchase_status_refund_VALUE = 2;
        public static final int purchase_status_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: 1 returns purchase_status_complete and 2 returns purchase_status_refund.
         * Everything else returns null.
         */
        public static PurchaseStatus findByValue(int i) {
            if (i == 0) {
                return purchase_status_unknown;
            }
            if (i == 1) {
                return purchase_status_complete;
            }
            if (i != 2) {
                return null;
            }
            return purchase_status_refund;
        }

        private PurchaseStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Four contiguous codes, 0 to 3, plus UNRECOGNIZED.
     */
    @RpcKeep
    public enum ThreshInfoType {
        @SerializedName("0") thresh_info_type_unknown(0),
        @SerializedName("1") thresh_info_type_rejected(1),
        @SerializedName("2") thresh_info_type_purchase(2),
        @SerializedName("3") thresh_info_type_exclusive(3),
        UNRECOGNIZED(-1);

        public static final int thresh_info_type_exclusive_VALUE = 3;
        public static final int thresh_info_type_purchase_VALUE = 2;
        public static final int thresh_info_type_rejected_VALUE = 1;
        public static final int thresh_info_type_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(1) returns thresh_info_type_rejected and findByValue(3) returns
         * thresh_info_type_exclusive. 4 returns null.
         */
        public static ThreshInfoType findByValue(int i) {
            if (i == 0) {
                return thresh_info_type_unknown;
            }
            if (i == 1) {
                return thresh_info_type_rejected;
            }
            if (i == 2) {
                return thresh_info_type_purchase;
            }
            if (i != 3) {
                return null;
            }
            return thresh_info_type_exclusive;
        }

        private ThreshInfoType(int i) {
            this.value = i;
        }
    }

    /**
     * The smallest enum here: two named codes, 0 and 1, plus UNRECOGNIZED. The constant names keep
     * a capital W.
     */
    @RpcKeep
    public enum ReportWhitelistType {
        @SerializedName("0") report_Whitelist_type_unknown(0),
        @SerializedName("1") report_Whitelist_type_picbook_tab(1),
        UNRECOGNIZED(-1);

        public static final int report_Whitelist_type_picbook_tab_VALUE = 1;
        public static final int report_Whitelist_type_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Checks 0, then treats anything but 1 as unknown. Example: findByValue(1) returns
         * report_Whitelist_type_picbook_tab and findByValue(2) returns null.
         */
        public static ReportWhitelistType findByValue(int i) {
            if (i == 0) {
                return report_Whitelist_type_unknown;
            }
            // With only two named codes, every int other than 0 or 1 stops here with null.
            if (i != 1) {
                return null;
            }
            return report_Whitelist_type_picbook_tab;
        }

        private ReportWhitelistType(int i) {
            this.value = i;
        }
    }

    /**
     * Three codes: origin price is 1 and group price is 2.
     */
    @RpcKeep
    public enum DiscountType {
        @SerializedName("0") discount_type_unknown(0),
        @SerializedName("1") discount_type_origin_price(1),
        @SerializedName("2") discount_type_group_price(2),
        UNRECOGNIZED(-1);

        public static final int discount_type_group_price_VALUE = 2;
        public static final int discount_type_origin_price_VALUE = 1;
        public static final int discount_type_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: 1 returns discount_type_origin_price and 2 returns discount_type_group_price. 3
         * returns null.
         */
        public static DiscountType findByValue(int i) {
            if (i == 0) {
                return discount_type_unknown;
            }
            if (i == 1) {
                return discount_type_origin_price;
            }
            if (i != 2) {
                return null;
            }
            return discount_type_group_price;
        }

        private DiscountType(int i) {
            this.value = i;
        }
    }

    /**
     * Four contiguous codes, 0 to 3, plus UNRECOGNIZED.
     */
    @RpcKeep
    public enum GoodsCat {
        @SerializedName("0") goods_cat_unknown(0),
        @SerializedName("1") goods_cat_course(1),
        @SerializedName("2") goods_cat_entity(2),
        @SerializedName("3") goods_cat_motivation(3),
        UNRECOGNIZED(-1);

        public static final int goods_cat_course_VALUE = 1;
        public static final int goods_cat_entity_VALUE = 2;
        public static final int goods_cat_motivation_VALUE = 3;
        public static final int goods_cat_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(2) returns goods_cat_entity and findByValue(3) returns
         * goods_cat_motivation. Any other value returns null.
         */
        public static GoodsCat findByValue(int i) {
            if (i == 0) {
                return goods_cat_unknown;
            }
            if (i == 1) {
                return goods_cat_course;
            }
            if (i == 2) {
                return goods_cat_entity;
            }
            if (i != 3) {
                return null;
            }
            return goods_cat_motivation;
        }

        private GoodsCat(int i) {
            this.value = i;
        }
    }

    /**
     * Three codes: single is 1 and double is 2. These constants are distinct from PlayerMode's,
     * although the numbers match.
     */
    @RpcKeep
    public enum PurchaseType {
        @SerializedName("0") purchase_type_unknown(0),
        @SerializedName("1") purchase_type_single(1),
        @SerializedName("2") purchase_type_double(2),
        UNRECOGNIZED(-1);

        public static final int purchase_type_double_VALUE = 2;
        public static final int purchase_type_single_VALUE = 1;
        public static final int purchase_type_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(1) returns purchase_type_single; findByValue(0) returns
         * purchase_type_unknown, not null.
         */
        public static PurchaseType findByValue(int i) {
            if (i == 0) {
                return purchase_type_unknown;
            }
            if (i == 1) {
                return purchase_type_single;
            }
            if (i != 2) {
                return null;
            }
            return purchase_type_double;
        }

        private PurchaseType(int i) {
            this.value = i;
        }
    }

    /**
     * Three codes, 0 to 2, plus UNRECOGNIZED.
     */
    @RpcKeep
    public enum AudioEvaluationModeType {
        @SerializedName("0") audio_evaluation_mode_unknown(0),
        @SerializedName("1") audio_evaluation_mode_ey_practice(1),
        @SerializedName("2") audio_evaluation_mode_ai_lab(2),
        UNRECOGNIZED(-1);

        public static final int audio_evaluation_mode_ai_lab_VALUE = 2;
        public static final int audio_evaluation_mode_ey_practice_VALUE = 1;
        public static final int audio_evaluation_mode_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: 1 returns audio_evaluation_mode_ey_practice and 2 returns
         * audio_evaluation_mode_ai_lab. Other ints return null.
         */
        public static AudioEvaluationModeType findByValue(int i) {
            if (i == 0) {
                return audio_evaluation_mode_unknown;
            }
            if (i == 1) {
                return audio_evaluation_mode_ey_practice;
            }
            if (i != 2) {
                return null;
            }
            return audio_evaluation_mode_ai_lab;
        }

        private AudioEvaluationModeType(int i) {
            this.value = i;
        }
    }

    /**
     * Five contiguous codes, 0 to 4, each naming an action.
     */
    @RpcKeep
    public enum MarketingActivityAction {
        @SerializedName("0") marketing_activity_action_unknown(0),
        @SerializedName("1") marketing_activity_action_share_poster(1),
        @SerializedName("2") marketing_activity_action_register(2),
        @SerializedName("3") marketing_activity_action_purchase(3),
        @SerializedName("4") marketing_activity_action_add_deposit(4),
        UNRECOGNIZED(-1);

        public static final int marketing_activity_action_add_deposit_VALUE = 4;
        public static final int marketing_activity_action_purchase_VALUE = 3;
        public static final int marketing_activity_action_register_VALUE = 2;
        public static final int marketing_activity_action_share_poster_VALUE = 1;
        public static final int marketing_activity_action_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(3) returns marketing_activity_action_purchase on the fourth test
         * and findByValue(4) falls through to the add_deposit constant; 5 returns null.
         */
        public static MarketingActivityAction findByValue(int i) {
            if (i == 0) {
                return marketing_activity_action_unknown;
            }
            if (i == 1) {
                return marketing_activity_action_share_poster;
            }
            if (i == 2) {
                return marketing_activity_action_register;
            }
            if (i == 3) {
                return marketing_activity_action_purchase;
            }
            if (i != 4) {
                return null;
            }
            return marketing_activity_action_add_deposit;
        }

        private MarketingActivityAction(int i) {
            this.value = i;
        }
    }

    /**
     * Four codes, 0 to 3. Normal is 1; refund and change_group are 2 and 3.
     */
    @RpcKeep
    public enum CourseStatus {
        @SerializedName("0") course_status_unknown(0),
        @SerializedName("1") course_status_normal(1),
        @SerializedName("2") course_status_refund(2),
        @SerializedName("3") course_status_change_group(3),
        UNRECOGNIZED(-1);

        public static final int course_status_change_group_VALUE = 3;
        public static final int course_status_normal_VALUE = 1;
        public static final int course_status_refund_VALUE = 2;
        public static final int course_status_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(3) returns course_status_change_group; findByValue(-1) and
         * findByValue(4) both return null.
         */
        public static CourseStatus findByValue(int i) {
            if (i == 0) {
                return course_status_unknown;
            }
            if (i == 1) {
                return course_status_normal;
            }
            if (i == 2) {
                return course_status_refund;
            }
            if (i != 3) {
                return null;
            }
            return course_status_change_group;
        }

        private CourseStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Three codes: pay is 1 and no_pay is 2. Zero is the unknown constant, not a third way of
     * selling.
     */
    @RpcKeep
    public enum SaleStyle {
        @SerializedName("0") sale_style_unknown(0),
        @SerializedName("1") sale_style_pay(1),
        @SerializedName("2") sale_style_no_pay(2),
        UNRECOGNIZED(-1);

        public static final int sale_style_no_pay_VALUE = 2;
        public static final int sale_style_pay_VALUE = 1;
        public static final int sale_style_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: 1 returns sale_style_pay and 2 returns sale_style_no_pay. Any other int returns
         * null.
         */
        public static SaleStyle findByValue(int i) {
            if (i == 0) {
                return sale_style_unknown;
            }
            if (i == 1) {
                return sale_style_pay;
            }
            if (i != 2) {
                return null;
            }
            return sale_style_no_pay;
        }

        private SaleStyle(int i) {
            this.value = i;
        }
    }

    /**
     * Seven contiguous codes, 0 to 6. The constant for 5 is spelled "vistor" and is used as it
     * stands.
     */
    @RpcKeep
    public enum UserType {
        @SerializedName("0") user_type_unknown(0),
        @SerializedName("1") user_type_new_register(1),
        @SerializedName("2") user_type_trial(2),
        @SerializedName("3") user_type_free(3),
        @SerializedName("4") user_type_system(4),
        @SerializedName("5") user_type_vistor(5),
        @SerializedName("6") user_type_new_active_user(6),
        UNRECOGNIZED(-1);

        public static final int user_type_free_VALUE = 3;
        public static final int user_type_new_active_user_VALUE = 6;
        public static final int user_type_new_register_VALUE = 1;
        public static final int user_type_system_VALUE = 4;
        public static final int user_type_trial_VALUE = 2;
        public static final int user_type_unknown_VALUE = 0;
        public static final int user_type_vistor_VALUE = 5;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * A switch over 0 to 6. Example: 4 returns user_type_system and 6 returns
         * user_type_new_active_user; 7 returns null from default.
         */
        public static UserType findByValue(int i) {
            switch (i) {
                case 0:
                    return user_type_unknown;
                case 1:
                    return user_type_new_register;
                case 2:
                    return user_type_trial;
                case 3:
                    return user_type_free;
                case 4:
                    return user_type_system;
                case 5:
                    return user_type_vistor;
                case 6:
                    return user_type_new_active_user;
                default:
                    return null;
            }
        }

        private UserType(int i) {
            this.value = i;
        }
    }

    /**
     * Six contiguous codes, 0 to 5, each naming a device layout. Codes 1 and 2 come from one
     * family and codes 3 to 5 from the other.
     */
    @RpcKeep
    public enum WelcomePageType {
        @SerializedName("0") welcome_page_type_unknown(0),
        @SerializedName("1") welcome_page_type_android_normal(1),
        @SerializedName("2") welcome_page_type_android_pad(2),
        @SerializedName("3") welcome_page_type_ios_normal(3),
        @SerializedName("4") welcome_page_type_ios_iphonex(4),
        @SerializedName("5") welcome_page_type_ios_ipad(5),
        UNRECOGNIZED(-1);

        public static final int welcome_page_type_android_normal_VALUE = 1;
        public static final int welcome_page_type_android_pad_VALUE = 2;
        public static final int welcome_page_type_ios_ipad_VALUE = 5;
        public static final int welcome_page_type_ios_iphonex_VALUE = 4;
        public static final int welcome_page_type_ios_normal_VALUE = 3;
        public static final int welcome_page_type_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(4) returns welcome_page_type_ios_iphonex after four failed tests,
         * and findByValue(5) falls through to the ipad constant; 6 returns null.
         */
        public static WelcomePageType findByValue(int i) {
            if (i == 0) {
                return welcome_page_type_unknown;
            }
            if (i == 1) {
                return welcome_page_type_android_normal;
            }
            if (i == 2) {
                return welcome_page_type_android_pad;
            }
            if (i == 3) {
                return welcome_page_type_ios_normal;
            }
            if (i == 4) {
                return welcome_page_type_ios_iphonex;
            }
            if (i != 5) {
                return null;
            }
            return welcome_page_type_ios_ipad;
        }

        private WelcomePageType(int i) {
            this.value = i;
        }
    }

    /**
     * Six codes, 0 to 5. Only 1 means the item can be bought; 2 to 5 name reasons why it cannot.
     */
    @RpcKeep
    public enum SaleCode {
        @SerializedName("0") sale_code_unknown(0),
        @SerializedName("1") sale_code_can_buy(1),
        @SerializedName("2") sale_code_stock_shortage(2),
        @SerializedName("3") sale_code_renew_validation_failure(3),
        @SerializedName("4") sale_code_sale_not_started(4),
        @SerializedName("5") sale_code_has_wait_to_pay_order(5),
        UNRECOGNIZED(-1);

        public static final int sale_code_can_buy_VALUE = 1;
        public static final int sale_code_has_wait_to_pay_order_VALUE = 5;
        public static final int sale_code_renew_validation_failure_VALUE = 3;
        public static final int sale_code_sale_not_started_VALUE = 4;
        public static final int sale_code_stock_shortage_VALUE = 2;
        public static final int sale_code_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(5) fails five equality tests, passes the inverted one and returns
         * sale_code_has_wait_to_pay_order; findByValue(6) returns null.
         */
        public static SaleCode findByValue(int i) {
            if (i == 0) {
                return sale_code_unknown;
            }
            if (i == 1) {
                return sale_code_can_buy;
            }
            if (i == 2) {
                return sale_code_stock_shortage;
            }
            if (i == 3) {
                return sale_code_renew_validation_failure;
            }
            if (i == 4) {
                return sale_code_sale_not_started;
            }
            if (i != 5) {
                return null;
            }
            return sale_code_has_wait_to_pay_order;
        }

        private SaleCode(int i) {
            this.value = i;
        }
    }

    /**
     * Three codes, 0 to 2, plus UNRECOGNIZED.
     */
    @RpcKeep
    public enum LearningSummaryShowType {
        @SerializedName("0") learning_summary_show_unknown(0),
        @SerializedName("1") learning_summary_show_open_class(1),
        @SerializedName("2") learning_summary_show_learning_summary(2),
        UNRECOGNIZED(-1);

        public static final int learning_summary_show_learning_summary_VALUE = 2;
        public static final int learning_summary_show_open_class_VALUE = 1;
        public static final int learning_summary_show_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: 1 returns learning_summary_show_open_class and 2 returns
         * learning_summary_show_learning_summary. 3 returns null.
         */
        public static LearningSummaryShowType findByValue(int i) {
            if (i == 0) {
                return learning_summary_show_unknown;
            }
            if (i == 1) {
                return learning_summary_show_open_class;
            }
            if (i != 2) {
                return null;
            }
            return learning_summary_show_learning_summary;
        }

        private LearningSummaryShowType(int i) {
            this.value = i;
        }
    }

    /**
     * Three codes: normal is 1 and close is 2.
     */
    @RpcKeep
    public enum AdvertisingTabStatus {
        @SerializedName("0") advertising_tab_status_unknown(0),
        @SerializedName("1") advertising_tab_status_normal(1),
        @SerializedName("2") advertising_tab_status_close(2),
        UNRECOGNIZED(-1);

        public static final int advertising_tab_status_close_VALUE = 2;
        public static final int advertising_tab_status_normal_VALUE = 1;
        public static final int advertising_tab_status_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(2) returns advertising_tab_status_close; any int other than 0, 1 or
         * 2 returns null.
         */
        public static AdvertisingTabStatus findByValue(int i) {
            if (i == 0) {
                return advertising_tab_status_unknown;
            }
            if (i == 1) {
                return advertising_tab_status_normal;
            }
            if (i != 2) {
                return null;
            }
            return advertising_tab_status_close;
        }

        private AdvertisingTabStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Three codes, 0 to 2, plus UNRECOGNIZED.
     */
    @RpcKeep
    public enum CourseCardTemplate {
        @SerializedName("0") course_card_template_unknown(0),
        @SerializedName("1") course_card_template_basic(1),
        @SerializedName("2") course_card_template_pic(2),
        UNRECOGNIZED(-1);

        public static final int course_card_template_basic_VALUE = 1;
        public static final int course_card_template_pic_VALUE = 2;
        public static final int course_card_template_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: 1 returns course_card_template_basic and 2 returns course_card_template_pic.
         * Other values return null.
         */
        public static CourseCardTemplate findByValue(int i) {
            if (i == 0) {
                return course_card_template_unknown;
            }
            if (i == 1) {
                return course_card_template_basic;
            }
            if (i != 2) {
                return null;
            }
            return course_card_template_pic;
        }

        private CourseCardTemplate(int i) {
            this.value = i;
        }
    }

    /**
     * Three codes: preview is 1 and formal is 2.
     */
    @RpcKeep
    public enum PageType {
        @SerializedName("0") page_type_unknown(0),
        @SerializedName("1") page_type_preview(1),
        @SerializedName("2") page_type_formal(2),
        UNRECOGNIZED(-1);

        public static final int page_type_formal_VALUE = 2;
        public static final int page_type_preview_VALUE = 1;
        public static final int page_type_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(1) returns page_type_preview and findByValue(2) returns
         * page_type_formal. 3 returns null.
         */
        public static PageType findByValue(int i) {
            if (i == 0) {
                return page_type_unknown;
            }
            if (i == 1) {
                return page_type_preview;
            }
            if (i != 2) {
                return null;
            }
            return page_type_formal;
        }

        private PageType(int i) {
            this.value = i;
        }
    }

    /**
     * A three-state flag: yes is 1, no is 2 and 0 is unknown. A caller cannot treat 0 as false
     * without losing the difference between unknown and no.
     */
    @RpcKeep
    public enum ShowBeginTimeType {
        @SerializedName("0") show_begin_time_unknown(0),
        @SerializedName("1") show_begin_time_yes(1),
        @SerializedName("2") show_begin_time_no(2),
        UNRECOGNIZED(-1);

        public static final int show_begin_time_no_VALUE = 2;
        public static final int show_begin_time_unknown_VALUE = 0;
        public static final int show_begin_time_yes_VALUE = 1;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(1) returns show_begin_time_yes and findByValue(2) returns
         * show_begin_time_no. findByValue(0) returns the unknown constant.
         */
        public static ShowBeginTimeType findByValue(int i) {
            if (i == 0) {
                return show_begin_time_unknown;
            }
            if (i == 1) {
                return show_begin_time_yes;
            }
            if (i != 2) {
                return null;
            }
            return show_begin_time_no;
        }

        private ShowBeginTimeType(int i) {
            this.value = i;
        }
    }

    /**
     * Four contiguous codes, 0 to 3, for lock, studying and finish plus unknown.
     */
    @RpcKeep
    public enum ClassStatus {
        @SerializedName("0") class_status_unknown(0),
        @SerializedName("1") class_status_lock(1),
        @SerializedName("2") class_status_studying(2),
        @SerializedName("3") class_status_finish(3),
        UNRECOGNIZED(-1);

        public static final int class_status_finish_VALUE = 3;
        public static final int class_status_lock_VALUE = 1;
        public static final int class_status_studying_VALUE = 2;
        public static final int class_status_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(2) returns class_status_studying and findByValue(3) returns
         * class_status_finish; 4 returns null.
         */
        public static ClassStatus findByValue(int i) {
            if (i == 0) {
                return class_status_unknown;
            }
            if (i == 1) {
                return class_status_lock;
            }
            if (i == 2) {
                return class_status_studying;
            }
            if (i != 3) {
                return null;
            }
            return class_status_finish;
        }

        private ClassStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Three codes: lock is 1 and unlock is 2. The constants carry the prefix video_status.
     */
    @RpcKeep
    public enum VideoLockStatus {
        @SerializedName("0") video_status_unknown(0),
        @SerializedName("1") video_status_lock(1),
        @SerializedName("2") video_status_unlock(2),
        UNRECOGNIZED(-1);

        public static final int video_status_lock_VALUE = 1;
        public static final int video_status_unknown_VALUE = 0;
        public static final int video_status_unlock_VALUE = 2;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: 1 returns video_status_lock and 2 returns video_status_unlock. Any other int
         * returns null.
         */
        public static VideoLockStatus findByValue(int i) {
            if (i == 0) {
                return video_status_unknown;
            }
            if (i == 1) {
                return video_status_lock;
            }
            if (i != 2) {
                return null;
            }
            return video_status_unlock;
        }

        private VideoLockStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Three codes, 0 to 2. The constant for 2, practice_word_group, has no "type" in its name,
     * unlike the other two.
     */
    @RpcKeep
    public enum PracticeType {
        @SerializedName("0") practice_type_undefined(0),
        @SerializedName("1") practice_type_word(1),
        @SerializedName("2") practice_word_group(2),
        UNRECOGNIZED(-1);

        public static final int practice_type_undefined_VALUE = 0;
        public static final int practice_type_word_VALUE = 1;
        public static final int practice_word_group_VALUE = 2;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(1) returns practice_type_word and findByValue(2) returns
         * practice_word_group. Values outside 0 to 2 return null.
         */
        public static PracticeType findByValue(int i) {
            if (i == 0) {
                return practice_type_undefined;
            }
            if (i == 1) {
                return practice_type_word;
            }
            if (i != 2) {
                return null;
            }
            return practice_word_group;
        }

        private PracticeType(int i) {
            this.value = i;
        }
    }

    /**
     * Three codes: studying is 1 and finished is 2.
     */
    @RpcKeep
    public enum NationalDayLessonStatus {
        @SerializedName("0") national_day_lesson_status_unknown(0),
        @SerializedName("1") national_day_lesson_status_studying(1),
        @SerializedName("2") national_day_lesson_status_finished(2),
        UNRECOGNIZED(-1);

        public static final int national_day_lesson_status_finished_VALUE = 2;
        public static final int national_day_lesson_status_studying_VALUE = 1;
        public static final int national_day_lesson_status_unknown_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: 1 returns national_day_lesson_status_studying and 2 returns
         * national_day_lesson_status_finished. 3 returns null.
         */
        public static NationalDayLessonStatus findByValue(int i) {
            if (i == 0) {
                return national_day_lesson_status_unknown;
            }
            if (i == 1) {
                return national_day_lesson_status_studying;
            }
            if (i != 2) {
                return null;
            }
            return national_day_lesson_status_finished;
        }

        private NationalDayLessonStatus(int i) {
            this.value = i;
        }
    }

    /**
     * Six contiguous codes, 0 to 5. Code 0 is undefined, while a separate default constant takes
     * 5.
     */
    @RpcKeep
    public enum EvaluationType {
        @SerializedName("0") evaluation_type_undefined(0),
        @SerializedName("1") evaluation_type_immerse(1),
        @SerializedName("2") evaluation_type_expression(2),
        @SerializedName("3") evaluation_type_growing(3),
        @SerializedName("4") evaluation_type_no_class(4),
        @SerializedName("5") evaluation_type_default(5),
        UNRECOGNIZED(-1);

        public static final int evaluation_type_default_VALUE = 5;
        public static final int evaluation_type_expression_VALUE = 2;
        public static final int evaluation_type_growing_VALUE = 3;
        public static final int evaluation_type_immerse_VALUE = 1;
        public static final int evaluation_type_no_class_VALUE = 4;
        public static final int evaluation_type_undefined_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(4) returns evaluation_type_no_class and findByValue(5) falls
         * through to evaluation_type_default. findByValue(0) returns evaluation_type_undefined,
         * not the default constant.
         */
        public static EvaluationType findByValue(int i) {
            if (i == 0) {
                return evaluation_type_undefined;
            }
            if (i == 1) {
                return evaluation_type_immerse;
            }
            if (i == 2) {
                return evaluation_type_expression;
            }
            if (i == 3) {
                return evaluation_type_growing;
            }
            if (i == 4) {
                return evaluation_type_no_class;
            }
            if (i != 5) {
                return null;
            }
            return evaluation_type_default;
        }

        private EvaluationType(int i) {
            this.value = i;
        }
    }

    /**
     * Five contiguous codes, 0 to 4, each naming where a user came from.
     */
    @RpcKeep
    public enum UserSource {
        @SerializedName("0") user_source_unknown(0),
        @SerializedName("1") user_source_web(1),
        @SerializedName("2") user_source_h5(2),
        @SerializedName("3") user_source_douyin_inbox(3),
        @SerializedName("4") user_source_wechat_official_account(4),
        UNRECOGNIZED(-1);

        public static final int user_source_douyin_inbox_VALUE = 3;
        public static final int user_source_h5_VALUE = 2;
        public static final int user_source_unknown_VALUE = 0;
        public static final int user_source_web_VALUE = 1;
        public static final int user_source_wechat_official_account_VALUE = 4;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(2) returns user_source_h5 and findByValue(4) falls through to the
         * last constant. 5 returns null.
         */
        public static UserSource findByValue(int i) {
            if (i == 0) {
                return user_source_unknown;
            }
            if (i == 1) {
                return user_source_web;
            }
            if (i == 2) {
                return user_source_h5;
            }
            if (i == 3) {
                return user_source_douyin_inbox;
            }
            if (i != 4) {
                return null;
            }
            return user_source_wechat_official_account;
        }

        private UserSource(int i) {
            this.value = i;
        }
    }

    /**
     * Four codes, 0 to 3. Codes 2 and 3 are the followed and not-followed cases, and 1 means
     * unlimited.
     */
    @RpcKeep
    public enum RedirectConditionType {
        @SerializedName("0") redirect_condition_undefined(0),
        @SerializedName("1") redirect_condition_unlimited(1),
        @SerializedName("2") redirect_condition_wx_followed(2),
        @SerializedName("3") redirect_condition_wx_not_followed(3),
        UNRECOGNIZED(-1);

        public static final int redirect_condition_undefined_VALUE = 0;
        public static final int redirect_condition_unlimited_VALUE = 1;
        public static final int redirect_condition_wx_followed_VALUE = 2;
        public static final int redirect_condition_wx_not_followed_VALUE = 3;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(1) returns redirect_condition_unlimited and findByValue(3) returns
         * redirect_condition_wx_not_followed; 4 returns null.
         */
        public static RedirectConditionType findByValue(int i) {
            if (i == 0) {
                return redirect_condition_undefined;
            }
            if (i == 1) {
                return redirect_condition_unlimited;
            }
            if (i == 2) {
                return redirect_condition_wx_followed;
            }
            if (i != 3) {
                return null;
            }
            return redirect_condition_wx_not_followed;
        }

        private RedirectConditionType(int i) {
            this.value = i;
        }
    }

    /**
     * Six contiguous codes, 0 to 5. The constants for 1 and 2 are spelled "spekaing" and "shedule"
     * and are used as they stand.
     */
    @RpcKeep
    public enum NotificationType {
        @SerializedName("0") notification_unknown(0),
        @SerializedName("1") notification_spekaing(1),
        @SerializedName("2") notification_miss_shedule(2),
        @SerializedName("3") notification_week_report(3),
        @SerializedName("4") notification_study_task(4),
        @SerializedName("5") notification_operation(5),
        UNRECOGNIZED(-1);

        public static final int notification_miss_shedule_VALUE = 2;
        public static final int notification_operation_VALUE = 5;
        public static final int notification_spekaing_VALUE = 1;
        public static final int notification_study_task_VALUE = 4;
        public static final int notification_unknown_VALUE = 0;
        public static final int notification_week_report_VALUE = 3;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Example: findByValue(3) returns notification_week_report on the fourth test and
         * findByValue(5) falls through to notification_operation. findByValue(6) returns null, as
         * does any negative int.
         */
        public static NotificationType findByValue(int i) {
            if (i == 0) {
                return notification_unknown;
            }
            if (i == 1) {
                return notification_spekaing;
            }
            if (i == 2) {
                return notification_miss_shedule;
            }
            if (i == 3) {
                return notification_week_report;
            }
            if (i == 4) {
                return notification_study_task;
            }
            if (i != 5) {
                return null;
            }
            return notification_operation;
        }

        private NotificationType(int i) {
            this.value = i;
        }
    }
}
