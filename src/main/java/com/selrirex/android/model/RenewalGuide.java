/*
 * Holds five optional text fields that Gson fills from JSON, with value equality and hashing in
 * which null means unset. Equality and hashing walk the fields in the same order, each through its
 * own isSet check, so a field added later must be handled in equals, hashCode and a new isSet
 * method together.
 */
package com.selrirex.android.model;

import com.google.gson.annotations.SerializedName;

@com.bytedance.rpc.annotation.RpcKeep
@SuppressWarnings({"all", "unchecked"})
public class RenewalGuide implements java.io.Serializable {
private static final long serialVersionUID = 0L;

public RenewalGuide() {
}

// Has no SerializedName, so Gson uses the field name itself as the JSON key; name below works the
// same way.
public String title;

public String name;

@SerializedName("caption_copywriting")

public String captionCopywriting;

@SerializedName("cover_uri")

public String coverUri;

@SerializedName("course_detail_action")

public String courseDetailAction;

public boolean equals(Object other) {
if (other == null)
return false;
if (other instanceof RenewalGuide)
return equals((RenewalGuide)other);
return false;
}

// Each field follows one rule: if both are null they count as equal, if only one is null the
// method returns false at once, and otherwise String.equals decides, so an empty string and null
// are unequal.
public boolean equals(RenewalGuide other) {
if (other == null) {
return false;
}
if (this == other) {
return true;
}
if (this.isSetTitle() || other.isSetTitle()) {
if (this.isSetTitle() && other.isSetTitle()) {
if (!this.title.equals(other.title)) {
return false;
}
}
else {
return false;
}
}
if (this.isSetName() || other.isSetName()) {
if (this.isSetName() && other.isSetName()) {
if (!this.name.equals(other.name)) {
return false;
}
}
else {
return false;
}
}
if (this.isSetCaptionCopywriting() || other.isSetCaptionCopywriting()) {
if (this.isSetCaptionCopywriting() && other.isSetCaptionCopywriting()) {
if (!this.captionCopywriting.equals(other.captionCopywriting)) {
return false;
}
}
else {
return false;
}
}
if (this.isSetCoverUri() || other.isSetCoverUri()) {
if (this.isSetCoverUri() && other.isSetCoverUri()) {
if (!this.coverUri.equals(other.coverUri)) {
return false;
}
}
else {
return false;
}
}
if (this.isSetCourseDetailAction() || other.isSetCourseDetailAction()) {
if (this.isSetCourseDetailAction() && other.isSetCourseDetailAction()) {
if (!this.courseDetailAction.equals(other.courseDetailAction)) {
return false;
}
}
else {
return false;
}
}
return true;
}

// For each field in turn the hash adds 131071 if it is set or 524287 if it is null, then its
// string hash if set, multiplying by 8191 at each step; int overflow just wraps around.
public int hashCode() {
int hashCode = 1;
hashCode = 8191 * hashCode + ((isSetTitle()) ? 131071 : 524287);
if (isSetTitle())
hashCode = 8191 * hashCode + title.hashCode();
hashCode = 8191 * hashCode + ((isSetName()) ? 131071 : 524287);
if (isSetName())
hashCode = 8191 * hashCode + name.hashCode();
hashCode = 8191 * hashCode + ((isSetCaptionCopywriting()) ? 131071 : 524287);
if (isSetCaptionCopywriting())
hashCode = 8191 * hashCode + captionCopywriting.hashCode();
hashCode = 8191 * hashCode + ((isSetCoverUri()) ? 131071 : 524287);
if (isSetCoverUri())
hashCode = 8191 * hashCode + coverUri.hashCode();
hashCode = 8191 * hashCode + ((isSetCourseDetailAction()) ? 131071 : 524287);
if (isSetCourseDetailAction())
hashCode = 8191 * hashCode + courseDetailAction.hashCode();
return hashCode;
}

// Set only means non-null; an empty string still counts as set.
public boolean isSetTitle() {
return this.title != null;
}

public boolean isSetName() {
return this.name != null;
}

public boolean isSetCaptionCopywriting() {
return this.captionCopywriting != null;
}

public boolean isSetCoverUri() {
return this.coverUri != null;
}

public boolean isSetCourseDetailAction() {
return this.courseDetailAction != null;
}

public Object clone() throws CloneNotSupportedException {
return super.clone();
}

private static Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;
}
