/*
 * Holds a user id read from the user_id JSON key, and compares and hashes by that id alone, so two
 * sessions with the same id are equal.
 */
package com.selrirex.android.model;

import com.google.gson.annotations.SerializedName;

@com.bytedance.rpc.annotation.RpcKeep
@SuppressWarnings({"all", "unchecked"})
public class Session implements java.io.Serializable {
private static final long serialVersionUID = 0L;

public Session() {
}

@SerializedName("user_id")

public long userId;

public boolean equals(Object other) {
if (other == null)
return false;
if (other instanceof Session)
return equals((Session)other);
return false;
}

public boolean equals(Session other) {
if (other == null) {
return false;
}
if (this == other) {
return true;
}
// A missing user_id stays 0, so two sessions that both lack it are equal.
if (!(this.userId == other.userId))
return false;
return true;
}

public int hashCode() {
int hashCode = 1;
// The Thrift helper folds the long id into an int before it is mixed in with the 8191 multiplier.
hashCode = 8191 * hashCode + org.apache.thrift.TBaseHelper.hashCode(userId);
return hashCode;
}

public Object clone() throws CloneNotSupportedException {
return super.clone();
}

private static Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;
}
