/*
 * Describes one resource, made of an optional text field and two optional TosInfo objects, with
 * value equality and hashing. Each of the three fields is optional, and the same set-or-null check
 * runs for it in equals and in hashCode. The two nested objects are compared and hashed through
 * TosInfo's own methods, so this class's equality depends on theirs.
 */
package com.selrirex.android.model;

import com.google.gson.annotations.SerializedName;

@com.bytedance.rpc.annotation.RpcKeep
@SuppressWarnings({"all", "unchecked"})
public class ResourceContent implements java.io.Serializable {
private static final long serialVersionUID = 0L;

public ResourceContent() {
}

@SerializedName("content_info_str")

public String contentInfoStr;

// Nested object; equality here calls TosInfo.equals and hashing calls TosInfo.hashCode.
@SerializedName("content_tos_info")

public TosInfo contentTosInfo;

@SerializedName("zip_tos_info")

public TosInfo zipTosInfo;

public boolean equals(Object other) {
if (other == null)
return false;
if (other instanceof ResourceContent)
return equals((ResourceContent)other);
return false;
}

// Two instances match only if, field by field, both are null or both are set and equal; one null
// and one set returns false at once.
public boolean equals(ResourceContent other) {
if (other == null) {
return false;
}
if (this == other) {
return true;
}
if (this.isSetContentInfoStr() || other.isSetContentInfoStr()) {
if (this.isSetContentInfoStr() && other.isSetContentInfoStr()) {
if (!this.contentInfoStr.equals(other.contentInfoStr)) {
return false;
}
}
else {
return false;
}
}
if (this.isSetContentTosInfo() || other.isSetContentTosInfo()) {
if (this.isSetContentTosInfo() && other.isSetContentTosInfo()) {
if (!this.contentTosInfo.equals(other.contentTosInfo)) {
return false;
}
}
else {
return false;
}
}
if (this.isSetZipTosInfo() || other.isSetZipTosInfo()) {
if (this.isSetZipTosInfo() && other.isSetZipTosInfo()) {
if (!this.zipTosInfo.equals(other.zipTosInfo)) {
return false;
}
}
else {
return false;
}
}
return true;
}

// Adds 131071 for a set field or 524287 for a null one, then the field's own hash if it is set,
// multiplying by 8191 before each step, so the field order changes the result.
public int hashCode() {
int hashCode = 1;
hashCode = 8191 * hashCode + ((isSetContentInfoStr()) ? 131071 : 524287);
if (isSetContentInfoStr())
hashCode = 8191 * hashCode + contentInfoStr.hashCode();
hashCode = 8191 * hashCode + ((isSetContentTosInfo()) ? 131071 : 524287);
if (isSetContentTosInfo())
hashCode = 8191 * hashCode + contentTosInfo.hashCode();
hashCode = 8191 * hashCode + ((isSetZipTosInfo()) ? 131071 : 524287);
if (isSetZipTosInfo())
hashCode = 8191 * hashCode + zipTosInfo.hashCode();
return hashCode;
}

public boolean isSetContentInfoStr() {
return this.contentInfoStr != null;
}

public boolean isSetContentTosInfo() {
return this.contentTosInfo != null;
}

public boolean isSetZipTosInfo() {
return this.zipTosInfo != null;
}

public Object clone() throws CloneNotSupportedException {
return super.clone();
}

private static Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;
}
