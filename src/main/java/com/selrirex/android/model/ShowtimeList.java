/*
 * Pairs a count with a list of ShowTime entries decoded from total_count and showtime_list. equals
 * requires equal counts, and either both lists null or lists equal element by element in order.
 * That list comparison calls ShowTime.equals on each pair, and hashCode likewise draws on each
 * ShowTime.hashCode through List.hashCode.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ShowtimeList implements Serializable {

  private static final long serialVersionUID = 0L;
  private static Class<?> fieldTypeClassRef = FieldType.class;

  /**
   * Read as given and not checked against the list size in this class; a missing key leaves it 0.
   */
  @SerializedName("total_count")
  public int totalCount;
  @SerializedName("showtime_list")
  public List<ShowTime> showtimeList;

  public ShowtimeList() {
  }

  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof ShowtimeList) {
      return this.equals((ShowtimeList) that);
    }
    return false;
  }

  /**
   * An empty list counts as set, so it never equals a null list, even though both hold no entries.
   */
  public boolean equals(ShowtimeList that) {
    if (that == null) {
      return false;
    }

    if (this == that) {
      return true;
    }

    boolean this_present_totalCount = true;
    boolean that_present_totalCount = true;
    if (this_present_totalCount || that_present_totalCount) {
      if (!(this_present_totalCount && that_present_totalCount)) {
        return false;
      }
      if (this.totalCount != that.totalCount) {
        return false;
      }
    }

    boolean this_present_showtimeList = true && this.isSetShowtimeList();
    boolean that_present_showtimeList = true && that.isSetShowtimeList();
    if (this_present_showtimeList || that_present_showtimeList) {
      if (!(this_present_showtimeList && that_present_showtimeList)) {
        return false;
      }
      if (!this.showtimeList.equals(that.showtimeList)) {
        return false;
      }
    }

    return true;
  }

  /**
   * Hashes the count first, then adds a null marker, and for a non-null list adds List.hashCode,
   * which combines each element's hash in order.
   */
  @Override
  public int hashCode() {
    int hashCode = 1;

    hashCode = hashCode * 8191 + totalCount;

    hashCode = hashCode * 8191 + ((isSetShowtimeList()) ? 131071 : 524287);
    if (isSetShowtimeList()) {
      hashCode = hashCode * 8191 + showtimeList.hashCode();
    }

    return hashCode;
  }

  public boolean isSetShowtimeList() {
    return this.showtimeList != null;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
