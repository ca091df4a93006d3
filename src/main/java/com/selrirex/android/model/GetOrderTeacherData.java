/*
 * Wraps a single TeacherCard as the payload of the order teacher reply, with Gson reading it from
 * teacher_card. equals and hashCode rest only on that card: two wrappers are equal when both cards
 * are null or the cards are equal.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetOrderTeacherData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = FieldType.class;

    // 老师信息
    @SerializedName("teacher_card")
    public TeacherCard teacherCard;

    public GetOrderTeacherData() {
    }

    public boolean isSetTeacherCard() {
        return this.teacherCard != null;
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        } else {
            return that instanceof GetOrderTeacherData ? this.equals((GetOrderTeacherData)that) : false;
        }
    }

    public boolean equals(GetOrderTeacherData that) {
        if (that == null) {
            return false;
        } else if (this == that) {
            return true;
        } else {
            boolean this_present_teacherCard = this.isSetTeacherCard();
            boolean that_present_teacherCard = that.isSetTeacherCard();
            if (this_present_teacherCard || that_present_teacherCard) {
                if (!this_present_teacherCard || !that_present_teacherCard) {
                    return false;
                }

                if (!this.teacherCard.equals(that.teacherCard)) {
                    return false;
                }
            }

            return true;
        }
    }

    public int hashCode() {
        int hashCode = 1;
        // With no card the hash is 1*8191+524287 = 532478; with a card it is (1*8191+131071)*8191
        // plus the card's hash, wrapping on int overflow.
        hashCode = hashCode * 8191 + (this.isSetTeacherCard() ? 131071 : 524287);
        if (this.isSetTeacherCard()) {
            hashCode = hashCode * 8191 + this.teacherCard.hashCode();
        }

        return hashCode;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
