// Stand-in for the share SDK (not served): one share channel of the panel. Only ChannelRegistry names it;
// no file reads it.
package com.bytedance.ug.sdk.share.api.model;

public class ChannelItem {
}
