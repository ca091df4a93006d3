/*
 * Lists the response status codes as enum constants, each holding an int that getValue returns and
 * findByValue maps back to the constant. Gson writes and reads each constant by its
 * SerializedName, which is the same number written as a string.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum BaseRespStatusCode {
    @SerializedName("0")
    SUCCESS(0),
    @SerializedName("263169")
    FAIL_UNKNOWN(263169),
    @SerializedName("263170")
    FAIL_DB_ERROR(263170),
    @SerializedName("263171")
    FAIL_RECORD_NOT_FOUND(263171),
    @SerializedName("263172")
    FAIL_SERVICE_CIRCUIT_BREAK(263172),
    @SerializedName("263173")
    FAIL_RECORD_NOT_FOUND_PERHAPS_NOT_SYNCED(263173),
    @SerializedName("263174")
    FAIL_PARAM_INVALID(263174);

    private final int value;

    private BaseRespStatusCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Reverses getValue, so findByValue(263170) gives FAIL_DB_ERROR. Any int not listed, such as
     * 1, returns null rather than throwing, and callers must handle that null.
     */
    public static BaseRespStatusCode findByValue(int value) {
        switch(value) {
            case 0:
                return SUCCESS;
            case 263169:
                return FAIL_UNKNOWN;
            case 263170:
                return FAIL_DB_ERROR;
            case 263171:
                return FAIL_RECORD_NOT_FOUND;
            case 263172:
                return FAIL_SERVICE_CIRCUIT_BREAK;
            case 263173:
                return FAIL_RECORD_NOT_FOUND_PERHAPS_NOT_SYNCED;
            case 263174:
                return FAIL_PARAM_INVALID;
            default:
                return null;
        }
    }
}
