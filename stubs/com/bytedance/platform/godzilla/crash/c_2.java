// Stand-in for the Godzilla SDK (not served): one of its crash-workaround plugins (obfuscated name).
package com.bytedance.platform.godzilla.crash;

public class c_2 extends com.bytedance.platform.godzilla.plugin.BasePlugin {
}
