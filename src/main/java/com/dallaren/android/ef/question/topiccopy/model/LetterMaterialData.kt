/*
 * Bundles the drawables and pen color used to draw a letter, with equals, hashCode and toString
 * written by hand over all seven constructor properties. Each of the three methods first lets a
 * Robust patch set in changeQuickRedirect answer, and otherwise runs its own body. Because equals
 * and hashCode read the same properties, instances that are equal also hash the same.
 */
package com.dallaren.android.ef.question.topiccopy.model

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class LetterMaterialData(
    val contentDrawable: BitmapDrawable?,
    private val penStartDrawable: Drawable?,
    val penEndDrawable: Drawable?,
    val succDrawDrawable: BitmapDrawable?,
    val arrowDrawable: Drawable?,
    val linePositionDrawable: Drawable?,
    val penColor: String?
) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }


    override fun equals(other: Any?): Boolean {
        PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 7816).let {
            if (it.isSupported) {
                return it.result as Boolean
            }
        }
        if (this === other) return true
        if (other !is LetterMaterialData) return false

        // Each property is compared with ==, so a null matches only a null, and the private
        // penStartDrawable takes part as well.
        if (contentDrawable != other.contentDrawable) return false
        if (penStartDrawable != other.penStartDrawable) return false
        if (penEndDrawable != other.penEndDrawable) return false
        if (succDrawDrawable != other.succDrawDrawable) return false
        if (arrowDrawable != other.arrowDrawable) return false
        if (linePositionDrawable != other.linePositionDrawable) return false
        if (penColor != other.penColor) return false

        return true
    }

    override fun hashCode(): Int {
        PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 7815).let {
            if (it.isSupported) {
                return it.result as Int
            }
        }
        // Folds the properties in with a multiplier of 31, in the same order equals checks them,
        // counting null as 0 and letting Int overflow wrap. For example, all nulls give 0, and
        // only penColor set gives penColor.hashCode().
        var result = contentDrawable?.hashCode() ?: 0
        result = 31 * result + (penStartDrawable?.hashCode() ?: 0)
        result = 31 * result + (penEndDrawable?.hashCode() ?: 0)
        result = 31 * result + (succDrawDrawable?.hashCode() ?: 0)
        result = 31 * result + (arrowDrawable?.hashCode() ?: 0)
        result = 31 * result + (linePositionDrawable?.hashCode() ?: 0)
        result = 31 * result + (penColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 7814).let {
            if (it.isSupported) {
                return it.result as String
            }
        }
        // The private penStartDrawable is included too, so the string shows every constructor
        // argument.
        return "LetterMaterialData(contentDrawable=$contentDrawable, penStartDrawable=$penStartDrawable, penEndDrawable=$penEndDrawable, succDrawDrawable=$succDrawDrawable, arrowDrawable=$arrowDrawable, linePositionDrawable=$linePositionDrawable, penColor=$penColor)"
    }

}
