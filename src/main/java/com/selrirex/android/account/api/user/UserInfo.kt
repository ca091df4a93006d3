/*
 * UserInfo holds a signed-in user's profile and per-business purchase labels, and it travels
 * between Android components through a hand-written Parcel format. The two fromUserGetInfo
 * factories build it from network models, but they take the user id from AccountManagerDelegator
 * rather than from the model. writeToParcel and ParcelCreator.createFromParcel must handle the
 * fields in the same order. The map is written as a count followed by key/value pairs, and the
 * popup as a 0/1 presence flag followed by its data.
 */
package com.selrirex.android.account.api.user

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.selrirex.android.account.api.AccountManagerDelegator
import com.selrirex.android.model.EnlightenmentUserV1PersonalInfo
import com.selrirex.android.model.Sex
import com.selrirex.android.model.UserInfoPageItem
import com.selrirex.android.model.UserPayLabel

@Keep
data class UserInfo(
    val userId: Long = 0,
    val name: String = "",
    val chineseName: String = "",
    val birthday: Long = 0,
    val sexType: Int = Sex.Unknown.value,
    val avatar: String = "",
    val buyInfoMap: Map<Int, UserBuyInfo> = mapOf(),
    val userInfoPopup: PopupInfo? = null,
    val studenId: String? = ""
) : Parcelable {

    // 用户数据域是否有效（做一些基本判断）
    fun isValid(): Boolean {
        // Valid only with a positive id and at least one non-empty name; for example, id 5 with
        // both names "" is invalid.
        return userId > 0 && (name.isNotEmpty() || chineseName.isNotEmpty())
    }

    /**
     * Returns the highest payLabel across every purchase entry, starting from
     * UserPayLabel.Unknown.value; an empty map, or labels no greater than that start, leave the
     * start value as the result.
     */
    fun getMaxPayLabel(): Int {
        var maxPayLab = UserPayLabel.Unknown.value
        buyInfoMap.forEach { (_, buyInfo) ->
            if (buyInfo.payLabel > maxPayLab) {
                maxPayLab = buyInfo.payLabel
            }
        }
        return maxPayLab
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order here is the wire format that createFromParcel reads back, so any field
        // change must be made on both sides.
        dest.writeLong(userId)
        dest.writeString(name)
        dest.writeString(chineseName)
        dest.writeLong(birthday)
        dest.writeInt(sexType)
        dest.writeString(avatar)
        // The count comes first so the reader knows how many pairs follow; a two-entry map writes
        // 2, then int, buy info, int, buy info.
        dest.writeInt(buyInfoMap.size)
        buyInfoMap.forEach { (bizType, buyInfo) ->
            dest.writeInt(bizType)
            buyInfo.writeToParcel(dest, 0)
        }
        // A present popup is written as 1 and then its data; a null popup is written as a lone 0,
        // which the reader branches on.
        userInfoPopup?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: let {
            dest.writeInt(0)
        }
        dest.writeString(studenId)
    }


    class ParcelCreator : Parcelable.Creator<UserInfo> {

        override fun createFromParcel(source: Parcel): UserInfo {
            val userId = source.readLong()
            // Null strings fall back to "" so these non-null fields stay non-null.
            val name = source.readString() ?: ""
            val chineseName = source.readString() ?: ""
            val birthday = source.readLong()
            val sexType = source.readInt()
            val avatar = source.readString() ?: ""
            val dataCnt = source.readInt()
            val buyMap = mutableMapOf<Int, UserBuyInfo>()
            var i = 0
            // The comparison happens before the increment, so the loop runs exactly dataCnt times;
            // a count of 0 or less reads no pairs.
            while (i++ < dataCnt) {
                val bizType = source.readInt()
                UserBuyInfo.CREATOR.createFromParcel(source).let {
                    buyMap[bizType] = it
                }
            }
            // Any nonzero flag reads a popup; only 0 means absent.
            val userInfoPopup: PopupInfo? = when (source.readInt()) {
                0 -> null
                else -> PopupInfo.CREATOR.createFromParcel(source)
            }
            // Unlike the other strings, a null read is kept as null here.
            val studentId = source.readString()
            return UserInfo(
                userId = userId,
                name = name,
                chineseName = chineseName,
                birthday = birthday,
                sexType = sexType,
                avatar = avatar,
                buyInfoMap = buyMap,
                userInfoPopup = userInfoPopup,
                studenId = studentId
            )
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = ParcelCreator()


        @JvmStatic
        fun fromUserGetInfo(userGetInfo: EnlightenmentUserV1PersonalInfo): UserInfo {
            return UserInfo(
                userId = AccountManagerDelegator.userId,
                name = userGetInfo.englishName ?: "",
                chineseName = userGetInfo.chineseName ?: "",
                birthday = userGetInfo.birthday,
                sexType = userGetInfo.sex,
                avatar = userGetInfo.avatar ?: "",
                buyInfoMap = userGetInfo.buyInfoList?.associate {
                    // associate keys the entries by bizId, so if two list items share a bizId, the
                    // later one wins.
                    it.bizId to UserBuyInfo(it.payLabel)
                } ?: mapOf(),
                userInfoPopup = PopupInfo.fromModel(userGetInfo.userInfoPopup),
                studenId = userGetInfo.studentId ?: ""
            )
        }

        /**
         * Returns null for null input; the map, the popup and studenId are not set here, so they
         * keep their defaults (an empty map, null and "").
         */
        @JvmStatic
        fun fromUserGetInfo(userGetInfo: UserInfoPageItem?): UserInfo? {
            if(userGetInfo == null) {
                return null
            }
            return UserInfo(
                userId = AccountManagerDelegator.userId,
                name = userGetInfo.englishName ?: "",
                chineseName = userGetInfo.chineseName ?: "",
                birthday = userGetInfo.birthday,
                sexType = userGetInfo.sex,
                avatar = userGetInfo.avatar ?: ""
            )
        }
    }
}
