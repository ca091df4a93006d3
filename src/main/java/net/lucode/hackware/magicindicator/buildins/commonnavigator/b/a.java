/*
 * Holds a rectangle's four edges plus four more integers, and derives its width and horizontal
 * center.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.b;

public class a {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;

    public int eTs;
    public int eTt;
    public int eTu;
    public int eTv;

    public int width() {
        return mRight - mLeft;
    }

    /**
     * Integer division truncates: left 10 and right 15 give 10 + 5 / 2 = 12.
     */
    public int bPM() {
        return mLeft + width() / 2;
    }
}
