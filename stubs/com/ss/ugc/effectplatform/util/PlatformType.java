/* Stand-in for the effect platform SDK (not served): the platform the SDK runs on. */
package com.ss.ugc.effectplatform.util;

public enum PlatformType { ANDROID, IOS, OTHER }
