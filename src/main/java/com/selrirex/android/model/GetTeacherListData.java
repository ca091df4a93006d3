/*
 * Payload of the teacher list response: a total_count int and an optional teacher_list of
 * TeacherCard entries, both named for Gson. equals compares the count first and then the list. The
 * list check uses List.equals, so the order of the entries and each TeacherCard's own equals both
 * matter.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetTeacherListData implements Serializable {
  private static final long serialVersionUID = 0L;
  
  private static Class fieldTypeClassRef;
  
  @SerializedName("total_count")
  public int totalCount;
  
  @SerializedName("teacher_list")
  public List<TeacherCard> teacherList;
  
  static {
    fieldTypeClassRef = FieldType.class;
  }
  
  public boolean equals(Object other) {
    return (other == null) ? false : ((other instanceof GetTeacherListData) ? equals((GetTeacherListData)other) : false);
  }
  
  public boolean equals(GetTeacherListData data) {
    if (data == null)
      return false; 
    if (this == data)
      return true; 
    if (this.totalCount != data.totalCount)
      return false; 
    boolean thisSet = isSetTeacherList();
    boolean thatSet = data.isSetTeacherList();
    // Two null lists are equal; a null list and an empty list are not, because isSetTeacherList
    // tests only for null.
    return !(thisSet || thatSet) ? true : ((thisSet && thatSet && this.teacherList.equals(data.teacherList)));
  }
  
  public int hashCode() {
    // Example with totalCount 3 and a null list: (3 + 8191) * 8191 + 524287 = 67,641,341; with a
    // list set, the marker is 131071 and the list's hash is added after another multiply.
    int hash = (this.totalCount + 8191) * 8191 + (isSetTeacherList() ? 131071 : 524287);
    return isSetTeacherList() ? (hash * 8191 + this.teacherList.hashCode()) : hash;
  }
  
  public boolean isSetTeacherList() {
    return (this.teacherList != null);
  }
  
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
