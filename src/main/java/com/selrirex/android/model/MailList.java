/*
 * Holds one page of messages: a list of MailInfo, an integer flag for whether more remain, and a
 * long minimum cursor, read from Gson keys such as "message_list". Equality and hash cover all
 * three fields, and only the list can be unset.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.apache.thrift.TBaseHelper;

@SuppressWarnings({ "unused", "serial" })
@RpcKeep
public class MailList implements Serializable {
  private static final long serialVersionUID = 0L;

  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * 消息列表
   */
  @SerializedName("message_list")
  public List<MailInfo> messageList;

  /**
   * 是否还有更多
   */
  @SerializedName("has_more")
  public int hasMore;

  /**
   * 最小cursor
   */
  @SerializedName("min_cursor")
  public long minCursor;

  public MailList() {
  }

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MailList)
      return this.equals((MailList)that);
    return false;
  }

  // The list is compared with List.equals, which calls MailInfo.equals on each pair in order.
  // hasMore and minCursor are compared as plain numbers.
  public boolean equals(MailList that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    boolean this_present_messageList = true && this.isSetMessageList();
    boolean that_present_messageList = true && that.isSetMessageList();
    if (this_present_messageList || that_present_messageList) {
      if (!(this_present_messageList && that_present_messageList))
        return false;
      if (!this.messageList.equals(that.messageList))
        return false;
    }

    // hasMore is an int, not a boolean, so any two different numbers, such as 1 and 2, make the
    // pages unequal.
    boolean this_present_hasMore = true;
    boolean that_present_hasMore = true;
    if (this_present_hasMore || that_present_hasMore) {
      if (!(this_present_hasMore && that_present_hasMore))
        return false;
      if (this.hasMore != that.hasMore)
        return false;
    }

    boolean this_present_minCursor = true;
    boolean that_present_minCursor = true;
    if (this_present_minCursor || that_present_minCursor) {
      if (!(this_present_minCursor && that_present_minCursor))
        return false;
      if (this.minCursor != that.minCursor)
        return false;
    }

    return true;
  }

  public int hashCode() {
    // A null list adds marker 524287 and no list hash. A set list adds 131071 plus the list's
    // hash, which combines each MailInfo.hashCode in order. Then hasMore goes in directly, and
    // minCursor goes in after TBaseHelper folds it to an int.
    int hash = 1;
    hash = hash * 8191 + ((isSetMessageList()) ? 131071 : 524287);
    if (isSetMessageList())
      hash = hash * 8191 + messageList.hashCode();
    hash = hash * 8191 + hasMore;
    hash = hash * 8191 + TBaseHelper.hashCode(minCursor);
    return hash;
  }

  /**
   * 消息列表
   */
  public boolean isSetMessageList() {
    return this.messageList != null;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
