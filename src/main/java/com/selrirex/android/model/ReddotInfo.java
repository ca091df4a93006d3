/*
 * Holds one red-dot entry as exchanged through Gson: four int codes and an optional icon URL, with
 * value equality over all five fields. The ints are compared directly and stay 0 when absent from
 * the JSON. A null iconUrl counts as unset: two entries that both lack it can match, but one with
 * it and one without never do.
 */
package com.selrirex.android.model;

import com.google.gson.annotations.SerializedName;

@com.bytedance.rpc.annotation.RpcKeep
@SuppressWarnings({"all", "unchecked"})
public class ReddotInfo implements java.io.Serializable {
private static final long serialVersionUID = 0L;

public ReddotInfo() {
}

// Raw code; ReddotType.findByValue maps it to a constant, or returns null for a code that has no
// case.
@SerializedName("reddot_type")

public int reddotType;

@SerializedName("is_exist")

public int isExist;

@SerializedName("unread_no")

public int unreadNo;

@SerializedName("icon_url")

public String iconUrl;

@SerializedName("reddot_display_type")

public int reddotDisplayType;

public boolean equals(Object other) {
if (other == null)
return false;
if (other instanceof ReddotInfo)
return equals((ReddotInfo)other);
return false;
}

// Fields are checked from cheapest to costliest, so the first mismatch returns false before the
// URL string is compared.
public boolean equals(ReddotInfo other) {
if (other == null) {
return false;
}
if (this == other) {
return true;
}
if (!(this.reddotType == other.reddotType))
return false;
if (!(this.isExist == other.isExist))
return false;
if (!(this.unreadNo == other.unreadNo))
return false;
if (!(this.reddotDisplayType == other.reddotDisplayType))
return false;
if (this.isSetIconUrl() || other.isSetIconUrl()) {
if (this.isSetIconUrl() && other.isSetIconUrl()) {
if (!this.iconUrl.equals(other.iconUrl)) {
return false;
}
}
else {
return false;
}
}
return true;
}

public int hashCode() {
int hashCode = 1;
hashCode = 8191 * hashCode + reddotType;
hashCode = 8191 * hashCode + isExist;
hashCode = 8191 * hashCode + unreadNo;
hashCode = 8191 * hashCode + reddotDisplayType;
// Set and unset URLs add different constants before the URL's own hash, which keeps a null URL
// from hashing like a set one and keeps hashCode in step with equals.
hashCode = 8191 * hashCode + ((isSetIconUrl()) ? 131071 : 524287);
if (isSetIconUrl())
hashCode = 8191 * hashCode + iconUrl.hashCode();
return hashCode;
}

public boolean isSetIconUrl() {
return this.iconUrl != null;
}

public Object clone() throws CloneNotSupportedException {
return super.clone();
}

private static Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;
}
