// Stand-in for the Godzilla SDK (not served): one of its crash-workaround plugins (obfuscated name).
package com.bytedance.platform.godzilla.anr;

public class a extends com.bytedance.platform.godzilla.plugin.BasePlugin {
}
