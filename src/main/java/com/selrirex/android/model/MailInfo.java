/*
 * Describes one message in a mailbox: text fields for its ID, title, content, link and icon, plus
 * an integer status, an integer type and a long timestamp, mapped by Gson to snake_case keys. The
 * five String fields are optional and count as unset when null, while the three primitives always
 * take part in comparisons. equals and hashCode walk the fields in declaration order, so the two
 * stay in step.
 */
package com.selrirex.android.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.thrift.TBaseHelper;

@SuppressWarnings({ "unused", "serial" })
@RpcKeep
public class MailInfo implements Serializable {
  private static final long serialVersionUID = 0L;

  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * 消息ID
   */
  @SerializedName("message_id")
  public String messageId;

  /**
   * 消息标题
   */
  @SerializedName("message_title")
  public String messageTitle;

  /**
   * 消息内容
   */
  @SerializedName("message_content")
  public String messageContent;

  /**
   * 消息跳转链接
   */
  @SerializedName("message_url")
  public String messageUrl;

  /**
   * 消息状态
   */
  public int status;

  /**
   * 消息时间戳
   */
  @SerializedName("message_timestamp")
  public long messageTimestamp;

  /**
   * 消息类型
   */
  public int type;

  /**
   * 消息icon
   */
  @SerializedName("message_icon")
  public String messageIcon;

  // Leaves every String null and every number 0, so a fresh instance equals another fresh one.
  public MailInfo() {
  }

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MailInfo)
      return this.equals((MailInfo)that);
    return false;
  }

  // Stops at the first differing field. Two messages with the same text but a different timestamp
  // or status are unequal.
  public boolean equals(MailInfo that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    // String fields use null as unset: both null match, null against set fails, and set against
    // set uses String.equals, so "" and null are different values.
    boolean this_present_messageId = true && this.isSetMessageId();
    boolean that_present_messageId = true && that.isSetMessageId();
    if (this_present_messageId || that_present_messageId) {
      if (!(this_present_messageId && that_present_messageId))
        return false;
      if (!this.messageId.equals(that.messageId))
        return false;
    }

    boolean this_present_messageTitle = true && this.isSetMessageTitle();
    boolean that_present_messageTitle = true && that.isSetMessageTitle();
    if (this_present_messageTitle || that_present_messageTitle) {
      if (!(this_present_messageTitle && that_present_messageTitle))
        return false;
      if (!this.messageTitle.equals(that.messageTitle))
        return false;
    }

    boolean this_present_messageContent = true && this.isSetMessageContent();
    boolean that_present_messageContent = true && that.isSetMessageContent();
    if (this_present_messageContent || that_present_messageContent) {
      if (!(this_present_messageContent && that_present_messageContent))
        return false;
      if (!this.messageContent.equals(that.messageContent))
        return false;
    }

    boolean this_present_messageUrl = true && this.isSetMessageUrl();
    boolean that_present_messageUrl = true && that.isSetMessageUrl();
    if (this_present_messageUrl || that_present_messageUrl) {
      if (!(this_present_messageUrl && that_present_messageUrl))
        return false;
      if (!this.messageUrl.equals(that.messageUrl))
        return false;
    }

    // status, messageTimestamp and type are primitives whose presence flags are fixed at true. A
    // key missing from the JSON leaves the field at 0, and it compares as 0.
    boolean this_present_status = true;
    boolean that_present_status = true;
    if (this_present_status || that_present_status) {
      if (!(this_present_status && that_present_status))
        return false;
      if (this.status != that.status)
        return false;
    }

    // The timestamp is compared as a full 64-bit value, so any difference in the long, even by 1,
    // makes the messages unequal.
    boolean this_present_messageTimestamp = true;
    boolean that_present_messageTimestamp = true;
    if (this_present_messageTimestamp || that_present_messageTimestamp) {
      if (!(this_present_messageTimestamp && that_present_messageTimestamp))
        return false;
      if (this.messageTimestamp != that.messageTimestamp)
        return false;
    }

    boolean this_present_type = true;
    boolean that_present_type = true;
    if (this_present_type || that_present_type) {
      if (!(this_present_type && that_present_type))
        return false;
      if (this.type != that.type)
        return false;
    }

    boolean this_present_messageIcon = true && this.isSetMessageIcon();
    boolean that_present_messageIcon = true && that.isSetMessageIcon();
    if (this_present_messageIcon || that_present_messageIcon) {
      if (!(this_present_messageIcon && that_present_messageIcon))
        return false;
      if (!this.messageIcon.equals(that.messageIcon))
        return false;
    }

    return true;
  }

  public int hashCode() {
    // Each String adds 131071 or 524287 depending on presence, then its own hash. status and type
    // are added directly, and the long timestamp is folded to an int by TBaseHelper.hashCode
    // before mixing. Every step multiplies by 8191 first and wraps on overflow.
    int hash = 1;
    hash = hash * 8191 + ((isSetMessageId()) ? 131071 : 524287);
    if (isSetMessageId())
      hash = hash * 8191 + messageId.hashCode();
    hash = hash * 8191 + ((isSetMessageTitle()) ? 131071 : 524287);
    if (isSetMessageTitle())
      hash = hash * 8191 + messageTitle.hashCode();
    hash = hash * 8191 + ((isSetMessageContent()) ? 131071 : 524287);
    if (isSetMessageContent())
      hash = hash * 8191 + messageContent.hashCode();
    hash = hash * 8191 + ((isSetMessageUrl()) ? 131071 : 524287);
    if (isSetMessageUrl())
      hash = hash * 8191 + messageUrl.hashCode();
    // The ints go in without a marker, so their position alone separates them: each later step
    // multiplies earlier contributions by 8191 again. That is why status 1 with type 0 and status
    // 0 with type 1 end up with different hashes.
    hash = hash * 8191 + status;
    hash = hash * 8191 + TBaseHelper.hashCode(messageTimestamp);
    hash = hash * 8191 + type;
    hash = hash * 8191 + ((isSetMessageIcon()) ? 131071 : 524287);
    if (isSetMessageIcon())
      hash = hash * 8191 + messageIcon.hashCode();
    return hash;
  }

  /**
   * 消息ID
   */
  public boolean isSetMessageId() {
    return this.messageId != null;
  }

  /**
   * 消息标题
   */
  public boolean isSetMessageTitle() {
    return this.messageTitle != null;
  }

  /**
   * 消息内容
   */
  public boolean isSetMessageContent() {
    return this.messageContent != null;
  }

  /**
   * 消息跳转链接
   */
  public boolean isSetMessageUrl() {
    return this.messageUrl != null;
  }

  /**
   * 消息icon
   */
  public boolean isSetMessageIcon() {
    return this.messageIcon != null;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
