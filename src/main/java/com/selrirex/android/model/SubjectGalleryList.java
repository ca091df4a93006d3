/*
 * Wraps one list of SubjectGallery items, read from the JSON key subject_gallery_list, and
 * compares and hashes it by value. equals(Object) narrows to the typed overload, which checks
 * whether each list is present and then compares list contents. hashCode folds in the same
 * presence flag, so two instances that compare equal also hash equal.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class SubjectGalleryList implements Serializable {

  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("subject_gallery_list")
  public List<SubjectGallery> subjectGalleryList;

  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof SubjectGalleryList) {
      return this.equals((SubjectGalleryList)that);
    }
    return false;
  }

  /**
   * Two null lists count as equal, and exactly one null list returns false before List.equals is
   * reached, so a null list is never dereferenced here.
   */
  public boolean equals(SubjectGalleryList that) {
    if (that == null) {
      return false;
    }
    if (this == that) {
      return true;
    }
    boolean this_present_subjectGalleryList = true && this.isSetSubjectGalleryList();
    boolean that_present_subjectGalleryList = true && that.isSetSubjectGalleryList();
    if (this_present_subjectGalleryList || that_present_subjectGalleryList) {
      if (!(this_present_subjectGalleryList && that_present_subjectGalleryList)) {
        return false;
      }
      if (!this.subjectGalleryList.equals(that.subjectGalleryList)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = 1;
    // A null list gives 1*8191 + 524287 = 532478 with no further term. A set list gives 1*8191 +
    // 131071 = 139262, then times 8191 plus the list's own hash, with int overflow wrapping.
    hashCode = hashCode * 8191 + ((isSetSubjectGalleryList()) ? 131071 : 524287);
    if (isSetSubjectGalleryList())
      hashCode = hashCode * 8191 + subjectGalleryList.hashCode();
    return hashCode;
  }

  public boolean isSetSubjectGalleryList() {
    return this.subjectGalleryList != null;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

}
