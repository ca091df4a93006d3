/*
 * Describes a call that takes a list of audio vid strings and returns, for each audio, its vid
 * with an origin URL and a transcoding URL. These come wrapped in a response envelope with an
 * error code, error text, a ts value and the data payload. Each class is a mutable holder with
 * public fields, named for Gson by @SerializedName where present and tagged with an RpcFieldTag Wb
 * value, with lists marked REPEATED. Equality and hashing are value based and walk from the
 * response into the payload list and each AudioInfo entry, so changing any URL in any entry
 * changes the response's hash.
 */
package com.bytedance.ey.student_misc_v1_get_audio_urls.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Pb_StudentMiscV1GetAudioUrls {
  /**
   * Payload holding only audioList; entry order matters, since List.equals and List.hashCode are
   * order sensitive.
   */
  @RpcKeep
  public static final class StudentMiscV1GetAudioUrls implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * <pre>
     * 音频信息
     * </pre>
     *
     */
    @SerializedName("audio_list")
    @RpcFieldTag(
        Wb = 1,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    public List<AudioInfo> audioList;

    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (!(o instanceof StudentMiscV1GetAudioUrls))
        return super.equals(o); 
      StudentMiscV1GetAudioUrls other = (StudentMiscV1GetAudioUrls)o;
      List<AudioInfo> list = this.audioList;
      List<AudioInfo> otherList = other.audioList;
      return !((list != null) ? !list.equals(otherList) : (otherList != null));
    }

    public int hashCode() {
      int listHash = 0;
      List<AudioInfo> list = this.audioList;
      if (list != null)
        listHash = list.hashCode(); 
      // The hash is the list's own hash: 0 for null and 1 for an empty list, so null and empty
      // also differ under equals.
      return 0 + listHash;
    }

    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * One audio entry; any of the three strings may be null, and equals and hashCode treat null as a
   * value of its own.
   */
  @RpcKeep
  public static final class AudioInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @SerializedName("audio_vid")
    @RpcFieldTag(Wb = 1)
    public String audioVid;

    @SerializedName("origin_audio_url")
    @RpcFieldTag(Wb = 2)
    public String originAudioUrl;

    @SerializedName("transcoding_audio_url")
    @RpcFieldTag(Wb = 3)
    public String transcodingAudioUrl;

    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (!(o instanceof AudioInfo))
        return super.equals(o); 
      AudioInfo audioInfo = (AudioInfo)o;
      String thisValue = this.audioVid;
      String otherValue = audioInfo.audioVid;
      // Fields are compared in the order audioVid, originAudioUrl, transcodingAudioUrl, and the
      // first mismatch returns false.
      if ((thisValue != null) ? !thisValue.equals(otherValue) : (otherValue != null))
        return false; 
      thisValue = this.originAudioUrl;
      otherValue = audioInfo.originAudioUrl;
      if ((thisValue != null) ? !thisValue.equals(otherValue) : (otherValue != null))
        return false; 
      thisValue = this.transcodingAudioUrl;
      otherValue = audioInfo.transcodingAudioUrl;
      return !((thisValue != null) ? !thisValue.equals(otherValue) : (otherValue != null));
    }

    public int hashCode() {
      int fieldHash;
      int result = 0;
      String str = this.audioVid;
      if (str != null) {
        fieldHash = str.hashCode();
      } else {
        fieldHash = 0;
      } 
      // Running hash ((vidHash*31) + originHash)*31 + transHash, with nulls as 0. Example: vid "a"
      // (hash 97) with both URLs null gives 97*31*31 = 93217.
      result = (fieldHash + result) * 31;
      str = this.originAudioUrl;
      if (str != null) {
        fieldHash = str.hashCode();
      } else {
        fieldHash = 0;
      } 
      result = (result + fieldHash) * 31;
      str = this.transcodingAudioUrl;
      fieldHash = 0;
      if (str != null)
        fieldHash = str.hashCode(); 
      return result + fieldHash;
    }

    /**
     * Object.clone copies the three String references; strings are immutable, so no content change
     * can pass between the copy and the original.
     */
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * <pre>
   * 
   * StudentMiscV1GetAudioUrls返回体
   * </pre>
   *
   */
  @RpcKeep
  public static final class StudentMiscV1GetAudioUrlsResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * <pre>
     * 异常码
     * </pre>
     *
     */
    @SerializedName("err_no")
    @RpcFieldTag(Wb = 1)
    public int errNo;

    /**
     * <pre>
     * 异常信息说明
     * </pre>
     *
     */
    @SerializedName("err_tips")
    @RpcFieldTag(Wb = 2)
    public String errTips;

    @RpcFieldTag(Wb = 3)
    public long ts;

    @RpcFieldTag(Wb = 4)
    public StudentMiscV1GetAudioUrls data;

    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (!(o instanceof StudentMiscV1GetAudioUrlsResponse))
        return super.equals(o); 
      StudentMiscV1GetAudioUrlsResponse other = (StudentMiscV1GetAudioUrlsResponse)o;
      // errNo, errTips and ts are checked before data, and data is compared through
      // StudentMiscV1GetAudioUrls.equals, which reaches each AudioInfo.
      if (this.errNo != other.errNo)
        return false; 
      String thisTips = this.errTips;
      String otherTips = other.errTips;
      if ((thisTips != null) ? !thisTips.equals(otherTips) : (otherTips != null))
        return false; 
      if (this.ts != other.ts)
        return false; 
      StudentMiscV1GetAudioUrls thisData = this.data;
      StudentMiscV1GetAudioUrls otherData = other.data;
      return !((thisData != null) ? !thisData.equals(otherData) : (otherData != null));
    }

    public int hashCode() {
      int tipsHash;
      int result = this.errNo;
      String str = this.errTips;
      int sum = result + 0;
      result = sum * 31;
      if (str != null) {
        tipsHash = str.hashCode();
      } else {
        tipsHash = 0;
      } 
      sum = (result + tipsHash) * 31;
      long l = this.ts;
      // ts is folded to an int by XORing its high and low 32-bit halves; ts = 5 has high half 0,
      // so it adds 5.
      result = sum + (int)(l ^ l >>> 32L);
      result *= 31;
      StudentMiscV1GetAudioUrls urls = this.data;
      int hash = result;
      // A null data adds nothing, leaving the hash as it stood after the last *31.
      if (urls != null)
        hash = result + urls.hashCode(); 
      return hash;
    }

    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * <pre>
   * 
   * StudentMiscV1GetAudioUrls请求体
   * </pre>
   *
   */
  @RpcKeep
  public static final class StudentMiscV1GetAudioUrlsRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * <pre>
     * 音频id
     * </pre>
     *
     */
    @SerializedName("audio_vid_list")
    @RpcFieldTag(
        Wb = 1,
        Wc = RpcFieldTag.Tag.REPEATED
    )
    public List<String> audioVidList;

    /**
     * Requests are equal only with the same vid strings in the same order; a reordered list or an
     * extra duplicate makes them differ.
     */
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (!(o instanceof StudentMiscV1GetAudioUrlsRequest))
        return super.equals(o); 
      StudentMiscV1GetAudioUrlsRequest request = (StudentMiscV1GetAudioUrlsRequest)o;
      List<String> list = this.audioVidList;
      List<String> otherList = request.audioVidList;
      return !((list != null) ? !list.equals(otherList) : (otherList != null));
    }

    public int hashCode() {
      int listHash = 0;
      List<String> list = this.audioVidList;
      if (list != null)
        listHash = list.hashCode(); 
      return 0 + listHash;
    }

    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }
}
