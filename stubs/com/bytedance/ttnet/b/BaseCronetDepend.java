/*
 * Stand-in for TTNet's Cronet depend base class (TTNet is not served): the app's
 * CronetDependAdapter extends it and overrides every member of ICronetDepend.
 */
package com.bytedance.ttnet.b;

import com.bytedance.frameworks.baselib.network.http.cronet.ICronetDepend;

public abstract class BaseCronetDepend implements ICronetDepend {
}
