// Stand-in for RollingTextView (com.yy.mobile.rollingtextview, not served): the way
// a character rolls to the next one.
package com.yy.mobile.rollingtextview.strategy

enum class Direction {
    SCROLL_UP, SCROLL_DOWN, SCROLL_LEFT, SCROLL_RIGHT
}
