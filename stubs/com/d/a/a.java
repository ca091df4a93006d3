// Stand-in for a Godzilla crash-workaround plugin the app adds from another package (not served;
// obfuscated name com.d.a.a).
package com.d.a;

public class a extends com.bytedance.platform.godzilla.plugin.BasePlugin {
}
