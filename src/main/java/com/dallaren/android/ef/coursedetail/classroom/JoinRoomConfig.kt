/*
 * Carries the settings for joining a room. Equality and hashing are written out by hand over all
 * nine fields. Four of the fields are var, so they can change after construction.
 */
package com.dallaren.android.ef.coursedetail.classroom

data class JoinRoomConfig(
    val domain: String?,
    val roomId: String?,
    val joinUserId: String?,
    val joinUserRole: Int,
    val joinAuthCode: String?,
    var joinRoomType: Int,
    var joinUserName: String?,
    var joinUserAvatar: String?,
    var classId: String?
) {
    override fun toString(): String {
        return "EJoinRoomConfig(domain=$domain, roomId=$roomId, joinUserId=$joinUserId, joinUserRole=$joinUserRole, joinAuthCode=$joinAuthCode, joinRoomType=$joinRoomType, joinUserName=$joinUserName, joinUserAvatar=$joinUserAvatar, classId=$classId)"
    }

    /**
     * Folds each field in order as hash times 31 plus the field's hash, with a null field counting
     * as 0 and an Int hashing to itself. For example, with every nullable field null, joinUserRole
     * 1 and joinRoomType 0, the hash goes 0, 0, 0, 1, 31, 961, 29791, 923521, 28629151. Changing a
     * var field changes the result, so a config stored in a hash set or map goes stale if it is
     * mutated.
     */
    override fun hashCode(): Int {
        return (((((((((domain?.hashCode() ?: 0)
            .times(31) + (roomId?.hashCode() ?: 0)).times(31) + (joinUserId?.hashCode()
            ?: 0)).times(31) + joinUserRole.hashCode()).times(31) + (joinAuthCode?.hashCode()
            ?: 0)).times(31) + joinRoomType.hashCode()).times(31) + (joinUserName?.hashCode()
            ?: 0)).times(31) + (joinUserAvatar?.hashCode()
            ?: 0)).times(31) + (classId?.hashCode() ?: 0))
    }

    /**
     * Returns true at once for the same instance. Otherwise both objects must be JoinRoomConfig
     * and all nine fields must be equal, where two nulls count as equal. This matches the fields
     * used by hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true else other is JoinRoomConfig
                && domain == other.domain
                && roomId == other.roomId
                && joinUserId == other.joinUserId
                && joinUserRole == other.joinUserRole
                && joinAuthCode == other.joinAuthCode
                && joinRoomType == other.joinRoomType
                && joinUserName == other.joinUserName
                && joinUserAvatar == other.joinUserAvatar
                && classId == other.classId

    }
}
