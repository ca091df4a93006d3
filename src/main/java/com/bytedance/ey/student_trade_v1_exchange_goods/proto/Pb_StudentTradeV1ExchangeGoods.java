/*
 * Three serializable value classes carry one request and its reply: a request with an address id,
 * a goods id, a quantity and a nested query object; a result with a code, tips and a nested result
 * object; and an envelope that holds that result under data beside error fields. Callers set and
 * read the public fields directly. Each class gives value equality over all its fields, a hashCode
 * that folds the same fields in the same order, and a shallow clone.
 */
package com.bytedance.ey.student_trade_v1_exchange_goods.proto;

import com.bytedance.ey.student_common.proto.Pb_StudentCommon;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Pb_StudentTradeV1ExchangeGoods {

    /**
     * Request body; nothing here rejects a null id or a zero or negative goodsNum.
     */
    @RpcKeep
    public static final class StudentTradeV1ExchangeGoodsRequest implements Serializable, Cloneable {

        /**
         * Fixed at zero; Java serialization rejects a stream whose serialVersionUID differs from
         * the receiving class, so changing it breaks reading of instances written earlier.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("address_id")
        public String addressId;

        @RpcFieldTag(Wb = 2)
        @SerializedName("goods_id")
        public String goodsId;

        @RpcFieldTag(Wb = 3)
        @SerializedName("goods_num")
        public int goodsNum;

        @RpcFieldTag(Wb = 4)
        public Pb_StudentCommon.MotivationQueryV2 mquery;

        /**
         * Two requests are equal when all four fields match, with null matching only null and the
         * nested query compared through its own equals.
         */
        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof StudentTradeV1ExchangeGoodsRequest)) {
                // Super is Object, whose equals is identity, so after the check above any object
                // of another type, and null, yields false.
                return super.equals(other);
            }
            StudentTradeV1ExchangeGoodsRequest another = (StudentTradeV1ExchangeGoodsRequest) other;
            if (null == this.addressId) {
                if (null != another.addressId) {
                    return false;
                }
            } else if (!this.addressId.equals(another.addressId)) {
                return false;
            }
            if (null == this.goodsId) {
                if (null != another.goodsId) {
                    return false;
                }
            } else if (!this.goodsId.equals(another.goodsId)) {
                return false;
            }
            if (this.goodsNum != another.goodsNum) {
                return false;
            }
            if (null == this.mquery) {
                if (null != another.mquery) {
                    return false;
                }
            } else if (!this.mquery.equals(another.mquery)) {
                return false;
            }
            return true;
        }

        /**
         * Folds the fields in equals order with multiplier 31, and nulls count as 0; a request
         * with only goodsNum = 2 set hashes to ((0*31+0)*31+2)*31+0 = 62, which keeps it
         * consistent with equals.
         */
        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (null == this.addressId ? 0 : this.addressId.hashCode());
            result = result * 31 + (null == this.goodsId ? 0 : this.goodsId.hashCode());
            result = result * 31 + this.goodsNum;
            result = result * 31 + (null == this.mquery ? 0 : this.mquery.hashCode());
            return result;

        }

        /**
         * Object.clone copies fields one to one, so the clone shares the same mquery instance, and
         * a change to that nested object is seen through both copies.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            final StudentTradeV1ExchangeGoodsRequest obj = (StudentTradeV1ExchangeGoodsRequest) super.clone();
            return obj;
        }
    }

    @RpcKeep
    public static final class StudentTradeV1ExchangeGoods implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        public int code;

        @RpcFieldTag(Wb = 2)
        public String tips;

        @RpcFieldTag(Wb = 3)
        public Pb_StudentCommon.MotivationResultV2 mresult;

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof StudentTradeV1ExchangeGoods)) {
                return super.equals(other);
            }
            StudentTradeV1ExchangeGoods another = (StudentTradeV1ExchangeGoods) other;
            if (this.code != another.code) {
                return false;
            }
            if (null == this.tips) {
                if (null != another.tips) {
                    return false;
                }
            } else if (!this.tips.equals(another.tips)) {
                return false;
            }
            if (null == this.mresult) {
                if (null != another.mresult) {
                    return false;
                }
            } else if (!this.mresult.equals(another.mresult)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.code;
            result = result * 31 + (null == this.tips ? 0 : this.tips.hashCode());
            result = result * 31 + (null == this.mresult ? 0 : this.mresult.hashCode());
            return result;

        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            final StudentTradeV1ExchangeGoods obj = (StudentTradeV1ExchangeGoods) super.clone();
            return obj;
        }
    }

    /**
     * Outer envelope: errNo and errTips sit beside ts, and the payload is nested under data.
     */
    @RpcKeep
    public static final class StudentTradeV1ExchangeGoodsResponse implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(Wb = 1)
        @SerializedName("err_no")
        public int errNo;

        @RpcFieldTag(Wb = 2)
        @SerializedName("err_tips")
        public String errTips;

        @RpcFieldTag(Wb = 3)
        public long ts;

        @RpcFieldTag(Wb = 4)
        public StudentTradeV1ExchangeGoods data;

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof StudentTradeV1ExchangeGoodsResponse)) {
                return super.equals(other);
            }
            StudentTradeV1ExchangeGoodsResponse another = (StudentTradeV1ExchangeGoodsResponse) other;
            if (this.errNo != another.errNo) {
                return false;
            }
            if (null == this.errTips) {
                if (null != another.errTips) {
                    return false;
                }
            } else if (!this.errTips.equals(another.errTips)) {
                return false;
            }
            if (this.ts != another.ts) {
                return false;
            }
            // Delegates to StudentTradeV1ExchangeGoods.equals, so two envelopes match only if
            // their payloads match field by field.
            if (null == this.data) {
                if (null != another.data) {
                    return false;
                }
            } else if (!this.data.equals(another.data)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.errNo;
            result = result * 31 + (null == this.errTips ? 0 : this.errTips.hashCode());
            // Shift binds tighter than ^, so this is ts ^ (ts >>> 32); for ts = 2^32 + 1 that
            // gives 2^32, whose low 32 bits are 0, so it adds 0.
            result = result * 31 + (int) (this.ts ^ this.ts >>> 32);
            result = result * 31 + (null == this.data ? 0 : this.data.hashCode());
            return result;

        }

        /**
         * Shallow like the others: the clone's data points at the same payload object.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            final StudentTradeV1ExchangeGoodsResponse obj = (StudentTradeV1ExchangeGoodsResponse) super.clone();
            return obj;
        }
    }

}
