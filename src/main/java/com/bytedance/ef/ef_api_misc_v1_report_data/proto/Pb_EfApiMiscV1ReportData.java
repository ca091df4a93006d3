/*
 * Defines the payload kinds and message types for a report-data call. ReportDataType maps the ints
 * 0 to 2 to named kinds, and EnterModuleEach and EnterClassCard carry per-kind details.
 * MiscV1ReportDataRequest holds an int dataType plus one field for each detail type, and the
 * response wraps an empty MiscV1ReportData with errNo, errTips and ts. Every message type compares
 * and hashes field by field, nesting into the detail or payload objects' own equals and hashCode.
 * Every message type also clones shallowly through Object.clone.
 */
package com.bytedance.ef.ef_api_misc_v1_report_data.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_EfApiMiscV1ReportData {

    @RpcKeep
    public enum ReportDataType {
        @SerializedName("0") report_data_type_unknown(0),
        @SerializedName("1") report_data_type_enter_module_each(1),
        @SerializedName("2") report_data_enter_class_card(2),
        UNRECOGNIZED(-1);
        
        /**
         * These repeat the numbers passed to the constructors as compile-time ints, usable for
         * example as switch labels.
         */
        public static final int report_data_enter_class_card_VALUE = 2;
        public static final int report_data_type_enter_module_each_VALUE = 1;
        public static final int report_data_type_unknown_VALUE = 0;
        private final int value;

        /**
         * Maps 0, 1 and 2 to their constants. Any other int, -1 included, returns null rather than
         * UNRECOGNIZED, so callers must handle null; for example findByValue(5) returns null.
         */
        public static ReportDataType findByValue(int value) {
            if (value == 0) {
                return report_data_type_unknown;
            }
            if (value == 1) {
                return report_data_type_enter_module_each;
            }
            if (value != 2) {
                return null;
            }
            return report_data_enter_class_card;
        }

        /**
         * UNRECOGNIZED stores -1 but never returns it: asking it for its number throws
         * IllegalArgumentException. The other constants return their constructor value, e.g.
         * report_data_enter_class_card gives 2.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private ReportDataType(int value) {
            this.value = value;
        }
    }

    @RpcKeep
    public static final class EnterModuleEach implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        /**
         * Fields are declared out of their RpcFieldTag order. equals and hashCode visit them as
         * classId, moduleSeqNo, moduleType, classStudyUuid, isReplay.
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName("class_id")
        public String classId;
        @RpcFieldTag(Wb = 4)
        @SerializedName("class_study_uuid")
        public String classStudyUuid;
        @RpcFieldTag(Wb = 5)
        @SerializedName("is_replay")
        public int isReplay;
        @RpcFieldTag(Wb = 2)
        @SerializedName("module_seq_no")
        public int moduleSeqNo;
        @RpcFieldTag(Wb = 3)
        @SerializedName("module_type")
        public int moduleType;

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof EnterModuleEach)) {
                return super.equals(obj);
            }
            EnterModuleEach each = (EnterModuleEach) obj;
            // result starts false and turns true only when every check passes. The first mismatch
            // sets equal to false, which skips the remaining if (equal) blocks and returns false.
            boolean result = false;
            // Strings are compared null-safely: two nulls match, but a null against a value does
            // not.
            boolean equal = true && (this.classId == null ? each.classId == null : this.classId.equals(each.classId));
            if (equal) {
                if (this.moduleSeqNo == each.moduleSeqNo) {
                    equal = true;
                } else {
                    equal = false;
                }
            }
            if (equal) {
                if (this.moduleType == each.moduleType) {
                    equal = true;
                } else {
                    equal = false;
                }
            }
            if (equal) {
                equal = this.classStudyUuid == null ? each.classStudyUuid == null : this.classStudyUuid.equals(each.classStudyUuid);
            }
            if (equal) {
                if (this.isReplay == each.isReplay) {
                    result = equal;
                } else {
                    result = false;
                }
            }
            return result;
        }

        /**
         * Shallow copy; the two String fields are shared with the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public int hashCode() {
            int classIdHash;
            if (this.classId != null) {
                classIdHash = this.classId.hashCode();
            } else {
                classIdHash = 0;
            }
            // Folds with multiplier 31 in the same field order as equals, counting a null string
            // as 0. Example: classId null, moduleSeqNo 2, moduleType 3, classStudyUuid null and
            // isReplay 1 give ((2*31+3)*31+0)*31+1 = 62466.
            int hash = (((((((classIdHash + 0) * 31) + this.moduleSeqNo) * 31) + this.moduleType) * 31) + (this.classStudyUuid == null ? 0 : this.classStudyUuid.hashCode()));
            return (hash * 31) + this.isReplay;
        }
    }

    @RpcKeep
    public static final class EnterClassCard implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(Wb = 1)
        @SerializedName("class_id")
        public String classId;

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof EnterClassCard)) {
                return super.equals(obj);
            }
            // Equal exactly when classId matches, compared null-safely.
            return true && (this.classId == null ? ((EnterClassCard) obj).classId == null : this.classId.equals(((EnterClassCard) obj).classId));
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public int hashCode() {
            // The hash is classId's String hash, or 0 when classId is null, which agrees with
            // equals.
            return 0 + (this.classId == null ? 0 : this.classId.hashCode());
        }
    }

    @RpcKeep
    public static final class MiscV1ReportDataRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        /**
         * Stored as a plain int, separate from whichever detail field is non-null; equals and
         * hashCode compare all three fields without regard to it.
         */
        @RpcFieldTag(Wb = 1)
        @SerializedName("data_type")
        public int dataType;
        @RpcFieldTag(Wb = 6)
        @SerializedName("enter_class_card")
        public EnterClassCard enterClassCard;
        @RpcFieldTag(Wb = 5)
        @SerializedName("enter_module_each")
        public EnterModuleEach enterModuleEach;

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MiscV1ReportDataRequest)) {
                return super.equals(obj);
            }
            MiscV1ReportDataRequest request = (MiscV1ReportDataRequest) obj;
            boolean result = true;
            boolean sameDataType = true && this.dataType == request.dataType;
            EnterModuleEach enterModuleEach = this.enterModuleEach;
            // dataType and enterModuleEach are checked first. enterModuleEach is compared
            // null-safely and goes to EnterModuleEach.equals when it is non-null.
            boolean sameModuleEach = sameDataType && (enterModuleEach == null ? request.enterModuleEach == null : enterModuleEach.equals(request.enterModuleEach));
            EnterClassCard enterClassCard = this.enterClassCard;
            if (!sameModuleEach) {
                return false;
            }
            // Two null cards are equal. Otherwise EnterClassCard.equals decides, and it returns
            // false for a null argument.
            if (enterClassCard == null) {
                if (request.enterClassCard != null) {
                    result = false;
                }
            } else if (!enterClassCard.equals(request.enterClassCard)) {
                return false;
            }
            return result;
        }

        /**
         * Shallow: the clone shares both detail objects with the original, so changing one changes
         * both requests.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public int hashCode() {
            int dataTypeHash = (0 + this.dataType) * 31;
            EnterModuleEach enterModuleEach = this.enterModuleEach;
            int classCardHash = 0;
            // The fold is (dataType*31 + module hash)*31 + card hash, counting null as 0. For
            // example, dataType 2 with both details null gives (62+0)*31 = 1922.
            int hash = (dataTypeHash + (enterModuleEach == null ? 0 : enterModuleEach.hashCode())) * 31;
            EnterClassCard enterClassCard = this.enterClassCard;
            if (enterClassCard != null) {
                classCardHash = enterClassCard.hashCode();
            }
            return hash + classCardHash;
        }
    }

    @RpcKeep
    public static final class MiscV1ReportData implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        /**
         * MiscV1ReportData has no fields, so any two instances are equal, and hashCode returns 0
         * for all of them.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MiscV1ReportData)) {
                return super.equals(obj);
            }
            return true;
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public int hashCode() {
            return 0;
        }
    }

    @RpcKeep
    public static final class MiscV1ReportDataResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        /**
         * The payload type is empty, so two responses differ by data only when one data is null
         * and the other is not.
         */
        @RpcFieldTag(Wb = 4)
        public MiscV1ReportData data;
        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;
        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;
        @RpcFieldTag(Wb = 3)
        public long ts;

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MiscV1ReportDataResponse)) {
                return super.equals(obj);
            }
            MiscV1ReportDataResponse response = (MiscV1ReportDataResponse) obj;
            boolean result = true;
            boolean sameErrNo = true && this.errNo == response.errNo;
            String errTips = this.errTips;
            boolean sameErrTips = sameErrNo && (errTips == null ? response.errTips == null : errTips.equals(response.errTips));
            // errNo, errTips (null-safe) and ts are checked before data, and the first mismatch
            // returns false.
            if (!(sameErrTips && this.ts == response.ts)) {
                return false;
            }
            MiscV1ReportData data = this.data;
            if (data == null) {
                if (response.data != null) {
                    result = false;
                }
            } else if (!data.equals(response.data)) {
                return false;
            }
            return result;
        }

        /**
         * Shallow: the clone shares data and errTips with the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public int hashCode() {
            int errNoHash = this.errNo + 0;
            String errTips = this.errTips;
            int dataHash = 0;
            int tipsHash = ((errNoHash * 31) + (errTips == null ? 0 : errTips.hashCode())) * 31;
            long ts = this.ts;
            // ts is folded as Long.hashCode does. Example: errNo 0, errTips null, ts 5 and a
            // non-null data (hash 0) give ((0*31+0)*31+5)*31+0 = 155.
            int tsHash = (tipsHash + ((int) (ts ^ (ts >>> 32)))) * 31;
            MiscV1ReportData data = this.data;
            if (data != null) {
                dataHash = data.hashCode();
            }
            return tsHash + dataHash;
        }
    }
}
