/*
 * Bundles a decision string with a config string and two nested config objects, all optional and
 * read from JSON by Gson. Each field is null-checked through an isSet method. equals and hashCode
 * walk the four fields in the same order. For the nested objects, they defer to the
 * BlockDecisionConf and MockDecisionConf equals and hashCode.
 */
package com.selrirex.android.model;

import com.google.gson.annotations.SerializedName;

@com.bytedance.rpc.annotation.RpcKeep
public class WhaleResult implements java.io.Serializable{
  private static final long serialVersionUID = 0L;
  
  
  /**
   * decision is kept as a plain string; no set of allowed values is checked here.
   */
  public String decision;
  @SerializedName("custom_conf")
  public String customConf;
  @SerializedName("block_conf")
  public BlockDecisionConf blockConf;
  @SerializedName("mock_conf")
  public MockDecisionConf mockConf;
  
  private static Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;
  
  @Override
  public boolean equals(Object other) {
    if (other == null) {
      return false;
    }
    if (other instanceof WhaleResult) {
      return equals((WhaleResult)other);
    }
    return false;
  }
  
  /**
   * All four fields handle null the same way: both absent matches and one absent fails. For
   * blockConf and mockConf, the comparison calls the nested types' own equals, so the result is
   * only as deep as those methods make it.
   */
  public boolean equals(WhaleResult that) {
    if (that == null)
      return false;
    if (this == that)
      return true;
    
    boolean this_present_decision = isSetDecision();
    boolean that_present_decision = that.isSetDecision();
    if (this_present_decision || that_present_decision) {
      if (!(this_present_decision && that_present_decision))
        return false;
      if (!this.decision.equals(that.decision))
        return false;
    }
    
    boolean this_present_customConf = isSetCustomConf();
    boolean that_present_customConf = that.isSetCustomConf();
    if (this_present_customConf || that_present_customConf) {
      if (!(this_present_customConf && that_present_customConf))
        return false;
      if (!this.customConf.equals(that.customConf))
        return false;
    }
    
    boolean this_present_blockConf = isSetBlockConf();
    boolean that_present_blockConf = that.isSetBlockConf();
    if (this_present_blockConf || that_present_blockConf) {
      if (!(this_present_blockConf && that_present_blockConf))
        return false;
      if (!this.blockConf.equals(that.blockConf))
        return false;
    }
    
    boolean this_present_mockConf = isSetMockConf();
    boolean that_present_mockConf = that.isSetMockConf();
    if (this_present_mockConf || that_present_mockConf) {
      if (!(this_present_mockConf && that_present_mockConf))
        return false;
      if (!this.mockConf.equals(that.mockConf))
        return false;
    }
    
    return true;
  }
  
  @Override
  public int hashCode() {
    int hashCode = 1;
    
    hashCode = hashCode * 8191 + ((isSetDecision()) ? 131071 : 524287);
    if (isSetDecision())
      hashCode = hashCode * 8191 + decision.hashCode();
    
    hashCode = hashCode * 8191 + ((isSetCustomConf()) ? 131071 : 524287);
    if (isSetCustomConf())
      hashCode = hashCode * 8191 + customConf.hashCode();
    
    // Nested objects contribute through their own hashCode. Those types must keep their equals and
    // hashCode consistent, or equal WhaleResult instances would hash apart.
    hashCode = hashCode * 8191 + ((isSetBlockConf()) ? 131071 : 524287);
    if (isSetBlockConf())
      hashCode = hashCode * 8191 + blockConf.hashCode();
    
    hashCode = hashCode * 8191 + ((isSetMockConf()) ? 131071 : 524287);
    if (isSetMockConf())
      hashCode = hashCode * 8191 + mockConf.hashCode();
    
    return hashCode;
  }
  
  public boolean isSetDecision() {
    return decision != null;
  }
  
  public boolean isSetCustomConf() {
    return customConf != null;
  }
  
  public boolean isSetBlockConf() {
    return blockConf != null;
  }
  
  public boolean isSetMockConf() {
    return mockConf != null;
  }
  
  @Override
  public Object clone() throws CloneNotSupportedException {
    WhaleResult o = (WhaleResult)super.clone();
    return o;
  }
  
}
