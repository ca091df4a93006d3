/*
 * Wraps the list of red-dot entries found under the reddot_info key, with equality and hashing
 * that tell a missing list apart from an empty one.
 */
package com.selrirex.android.model;

import com.google.gson.annotations.SerializedName;

@com.bytedance.rpc.annotation.RpcKeep
@SuppressWarnings({"all", "unchecked"})
public class ReddotList implements java.io.Serializable {
private static final long serialVersionUID = 0L;

public ReddotList() {
}

@SerializedName("reddot_info")

public java.util.List<ReddotInfo> reddotInfo;

public boolean equals(Object other) {
if (other == null)
return false;
if (other instanceof ReddotList)
return equals((ReddotList)other);
return false;
}

public boolean equals(ReddotList other) {
if (other == null) {
return false;
}
if (this == other) {
return true;
}
if (this.isSetReddotInfo() || other.isSetReddotInfo()) {
if (this.isSetReddotInfo() && other.isSetReddotInfo()) {
// List equality checks the size and then each pair of entries in order through ReddotInfo.equals,
// so the same entries in a different order are unequal.
if (!this.reddotInfo.equals(other.reddotInfo)) {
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
// With no list the result is 8191 * 1 + 524287 = 532478; an empty list takes the 131071 branch
// instead and then adds its own hash.
hashCode = 8191 * hashCode + ((isSetReddotInfo()) ? 131071 : 524287);
if (isSetReddotInfo())
hashCode = 8191 * hashCode + reddotInfo.hashCode();
return hashCode;
}

public boolean isSetReddotInfo() {
return this.reddotInfo != null;
}

public Object clone() throws CloneNotSupportedException {
return super.clone();
}

private static Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;
}
