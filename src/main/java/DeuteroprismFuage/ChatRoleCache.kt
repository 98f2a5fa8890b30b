/*
 * Chat role cache. The role list is kept both in a volatile field, for this process, and in
 * storage. The chat user list and the last role are kept in storage only. Readers return an empty
 * response when nothing is saved. The one exception is role(), which returns null.
 */
package DeuteroprismFuage

import TelreTor.StorageManager
import com.bribeza.chat.data.response.ChatRoleResponse
import com.bribeza.chat.data.response.RoleItem
import com.bribeza.chat.model.ChatUserResponse

/**
 * What the chat keeps of its roles between starts: the role list (in memory for this process and
 * in storage), the user's chat list, and the role last chatted with.
 */
object ChatRoleCache {
    private const val KEY_ROLES = "file_key_chat_roles"
    private const val KEY_CHAT_USERS = "file_key_chat_users"
    private const val KEY_ROLE = "file_key_chat_role"

    /**
     * Volatile so a list saved on one thread is seen by readers on others.
     */
    @Volatile
    private var roles: ChatRoleResponse? = null

    /** The roles saved in this process. */
    fun roles(): ChatRoleResponse = roles ?: ChatRoleResponse()

    /** The roles saved by an earlier start. */
    fun storedRoles(): ChatRoleResponse =
        StorageManager.getObjectOrDefault(KEY_ROLES, null, ChatRoleResponse::class.java) ?: ChatRoleResponse()

    fun saveRoles(data: ChatRoleResponse) {
        // The field is set before the storage write, so roles() sees the new list even while
        // storage is being written.
        roles = data
        StorageManager.put(KEY_ROLES, data)
    }

    fun chatUsers(): ChatUserResponse =
        StorageManager.getObjectOrDefault(KEY_CHAT_USERS, null, ChatUserResponse::class.java) ?: ChatUserResponse()

    fun saveChatUsers(data: ChatUserResponse) {
        StorageManager.put(KEY_CHAT_USERS, data)
    }

    /**
     * Null when no role was ever saved; callers must handle that case.
     */
    fun role(): RoleItem? = StorageManager.getObjectOrDefault(KEY_ROLE, null, RoleItem::class.java)

    fun saveRole(roleItem: RoleItem) {
        StorageManager.put(KEY_ROLE, roleItem)
    }
}
