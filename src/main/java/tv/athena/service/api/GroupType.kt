/*
 * Holds a group type and group id pair with value equality over both fields; Service takes lists
 * of these to subscribe or unsubscribe broadcasts.
 */
package tv.athena.service.api

/**
 * 必须重载equals和hascode
 */
class GroupType constructor(val groupType: Long, val groupId: Long) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The javaClass check means a subclass instance never equals a GroupType.
        if (javaClass != other?.javaClass) return false

        other as GroupType

        if (groupType != other.groupType) return false
        if (groupId != other.groupId) return false

        return true
    }

    override fun hashCode(): Int {
        return groupType.hashCode() * 31 + groupId.hashCode()
    }

}
