/* Stand-in for TTNet's request holder (TTNet is not served): filled in by a post so the caller can refer to it. */
package com.bytedance.ttnet.c;

public class d {
}
