/*
 * Holds the app-wide role catalog and chat user list as two LiveData values. Both are filled
 * lazily from ChatRoleCache; when that is empty, they fall back to a stored copy and then to the
 * bundled home_roles.config.json asset. fetchChatUserRoleList refreshes the catalog from
 * ChatRoleRepository at most once an hour and can add a chat entry for every role not yet listed.
 * The other public methods edit the one shared chat list in place, re-sort it by sort weight and
 * then recency, save it through ChatRoleCache.saveChatUsers and publish it with postValue, so
 * observers always get the same list instance.
 */
package com.bribeza.chat.data

import DeuteroprismFuage.ChatRoleCache

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.GsonUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribeza.base.app.BaseApplication
import com.bribeza.chat.data.response.ChatRoleResponse
import com.bribeza.chat.data.response.RoleItem
import com.bribeza.chat.model.ChatUserInfo
import com.bribeza.chat.model.ChatUserResponse

import java.util.Collections

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.text.Charsets

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

object UserRoleListManager {
    /**
     * Built on first access. The role list must exist before the chat list because mergeRoleInfo
     * reads it, and that read forces this holder to initialise first.
     */
    private val userRoleListHolder by lazy {
        MutableLiveData(cachedChatRoleResponse().chatList)
    }
    /**
     * Starts as the cached chat users, already sorted and with role details attached.
     */
    private val chatUserListHolder by lazy {
        MutableLiveData(mergeRoleInfo())
    }

    /** 上次拉取 chat user role 列表的时间戳，用于 TTL 判断 */
    private var lastFetchTime: Long = 0L
    /**
     * One hour in milliseconds. Because lastFetchTime starts at 0, the first fetch in a process
     * always passes the age check.
     */
    private val roleListRefreshTtlMs = 3600_000L

    /** 是否已经有一个请求在跑——防并发 */
    private var isFetching: Boolean = false

    private fun cachedChatRoleResponse(): ChatRoleResponse {
        val cache = ChatRoleCache.roles()
        // A non-empty primary cache wins; otherwise the stored-roles cache is tried, then the
        // asset file.
        if (cache.chatList.isEmpty().not()) return cache
        return loadRoleConfigFromAssets()
    }

    private fun mergeRoleInfo(): MutableList<ChatUserInfo> {
        val chatUserList = ChatRoleCache.chatUsers()
        val userList = chatUserList.userList
        // An empty cached list is returned as is, with no merge or sort.
        if (userList.isEmpty()) return userList
        // Any failure while reading or matching roles is swallowed, so the users are still sorted
        // and returned, though some may lack roleInfo.
        runCatching {
            val userRoleList = userRoleList().value
            if (userRoleList.isNullOrEmpty().not()) {
                userList.forEach { chatUserInfo ->
                    for (roleItem in userRoleList!!) {
                        if (chatUserInfo.roleId == roleItem.roleId) {
                            chatUserInfo.roleInfo = roleItem
                            break
                        }
                    }
                }
            }
        }
        sortChatUsers(userList)
        return userList
    }

    /** Fallback used when the cache is empty: the second cache first, then the bundled assets config. */
    private fun loadRoleConfigFromAssets(): ChatRoleResponse {
        val cache = ChatRoleCache.storedRoles()
        if (cache.chatList.isEmpty().not()) return cache
        try {
            val context = BaseApplication.appContext
            val bytes = context.assets
                .open("home_roles.config.json")
                .readBytes()
            val gson = GsonUtils.fromJson(
                String(bytes, Charsets.UTF_8),
                ChatRoleResponse::class.java,
            )
            // A null parse result throws here and is handled by the catch below, the same as a
            // read failure.
            return gson!!
        } catch (t: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(t)
            t.printStackTrace()
        }
        // Reached only after a failure. The empty response leaves the role LiveData holding an
        // empty chatList.
        return ChatRoleResponse()
    }

    /**
     * Returns a negative value when first should come earlier: higher sort first, then newer
     * lastMessageTime. For sort 3 vs 1 the result is -1. For equal sort with times 500 vs 200 it
     * is also -1. A full tie gives 0.
     */
    private fun compareChatUsers(first: ChatUserInfo, next: ChatUserInfo): Int =
        when {
            first.sort > next.sort -> {
                -1
            }

            first.sort < next.sort -> {
                1
            }

            first.lastMessageTime > next.lastMessageTime -> {
                -1
            }

            first.lastMessageTime < next.lastMessageTime -> {
                1
            }

            else -> {
                0
            }
        }

    /**
     * 将聊天列表按优先级排序：sort 越大越优先，然后按 lastMessageTime 越新越优先。
     */
    private fun sortChatUsers(list: MutableList<ChatUserInfo>?) {
        if (list.isNullOrEmpty()) return
        val chatUsers = list
        // Sorts in place, so every holder of this list sees the new order. Entries that compare
        // equal keep their previous order, since Collections.sort is stable.
        Collections.sort(chatUsers) { c1, c2 ->
            compareChatUsers(c1, c2)
        }
    }

    /**
     * suspend 协程包装
     */
    private suspend fun getRemoteChatRoleList(): ChatRoleResponse = suspendCoroutine { c ->
        CoroutineScope(Dispatchers.Main).launch {
            // Collected on the main dispatcher. The collected response resumes the caller, and a
            // flow error is rethrown from the suspended call into the caller's catch block.
            com.bribeza.chat.data.repository.ChatRoleRepository.getInstance()
                .roles()
                .catch {
                    it.printStackTrace()
                    c.resumeWithException(it)
                }.collect {
                    c.resume(it)
                }
        }
    }

    /**
     * 拉取用户聊天角色列表。
     *
     * @param syncToChatList 是否同步把角色列表合并到用户聊天列表（ChatUserInfo）。
     *   - false：仅更新本地角色缓存，不新增 ChatUser
     *   - true：更新角色缓存 + 合并到聊天列表
     *
     * 已有请求在跑，或距上次成功拉取不足一小时时直接返回。
     */
    fun fetchChatUserRoleList(syncToChatList: Boolean) {
        // Stops overlapping refreshes. The flag is set only after both checks pass and is cleared
        // in finally.
        if (isFetching) return
        // Example: a fetch that finished 30 minutes ago gives 1,800,000 ms elapsed, below
        // 3,600,000, so the call returns without a request.
        if (System.currentTimeMillis() - lastFetchTime < roleListRefreshTtlMs) return
        isFetching = true
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // 1. 拉取远程角色配置
                val chatRoleResponse = getRemoteChatRoleList()
                val chatRoleList = chatRoleResponse.chatList
                // An empty remote list does not count as success. lastFetchTime stays unchanged,
                // so the next call may fetch again, and finally still clears isFetching.
                if (chatRoleList.isEmpty()) return@launch

                // 2. 更新本地角色缓存
                ImagePreloader.preloadRoleAvatars(chatRoleList)
                // Assigned directly because this coroutine runs on Dispatchers.Main, so observers
                // see the new catalog before the cache write.
                userRoleList().value = chatRoleList
                UserRoleListManager.saveChatRoles(chatRoleResponse)

                // 3. 可选：同步合并到聊天列表
                val chatUserList = chatUserList().value
                // Adds an entry only for roles not yet in the chat list. Each new entry starts
                // with the role's prologue as its last message and one unread; existing entries
                // are left as they are.
                if (syncToChatList && chatUserList != null) {
                    chatRoleList.forEach { remote ->
                        val existing = chatUserList.firstOrNull { it.roleId == remote.roleId }
                        if (existing == null) {
                            chatUserList.add(
                                ChatUserInfo(
                                    roleId = remote.roleId,
                                    lastMessageTime = System.currentTimeMillis(),
                                    lastMessage = remote.prologue.text,
                                    addTime = System.currentTimeMillis(),
                                    unreadCount = 1,
                                    roleInfo = remote,
                                )
                            )
                        }
                    }
                }

                // Reached only when the remote list was non-empty, so the one-hour window starts
                // after a successful fetch.
                lastFetchTime = System.currentTimeMillis()
                // Publishes the same list instance even when nothing was added; a null list is
                // posted as null.
                chatUserList().postValue(chatUserList)
            } catch (e: Throwable) {
                // syncToChatList=false 时只更新角色缓存，失败可忽略。
                // syncToChatList=true 时失败从 assets fallback 兜底，确保聊天列表至少有初始数据。
                if (syncToChatList) {
                    // Runs only when syncToChatList is true. It reads the asset directly, skipping
                    // the caches, and uses the same add-if-missing rule as the success path.
                    try {
                        val context = BaseApplication.appContext
                        val bytes = context.assets
                            .open("home_roles.config.json")
                            .readBytes()
                        val config = GsonUtils.fromJson(
                            String(bytes, Charsets.UTF_8),
                            ChatRoleResponse::class.java,
                        )
                        val chatUserList = chatUserList().value
                        if (chatUserList != null) {
                            config.chatList.forEach { remote ->
                                val existing = chatUserList.firstOrNull { it.roleId == remote.roleId }
                                if (existing == null) {
                                    chatUserList.add(
                                        ChatUserInfo(
                                            roleId = remote.roleId,
                                            lastMessageTime = System.currentTimeMillis(),
                                            lastMessage = remote.prologue.text,
                                            addTime = System.currentTimeMillis(),
                                            unreadCount = 1,
                                            roleInfo = remote,
                                        )
                                    )
                                }
                            }
                        }
                        chatUserList().postValue(chatUserList)
                    } catch (t: Throwable) {
                        FirebaseCrashlytics.getInstance().recordException(t)
                        t.printStackTrace()
                    }
                }
            } finally {
                // Runs on every exit, including the early return for an empty list and both
                // failure paths.
                isFetching = false
            }
        }
    }

    /**
     * @return 角色信息列表
     */
    fun userRoleList(): MutableLiveData<ArrayList<RoleItem>> {
        return userRoleListHolder
    }

    /**
     * @return 用户聊天列表,
     */
    fun chatUserList(): MutableLiveData<MutableList<ChatUserInfo>> {
        return chatUserListHolder
    }

    fun saveChatRoles(data: ChatRoleResponse) {
        ChatRoleCache.saveRoles(data)
    }

    fun cachedRoleItem(): RoleItem? {
        return ChatRoleCache.role()
    }

    fun addRoleToChatList(roleItem: RoleItem) {
        // Does nothing until the chat list holder has a value.
        val chatUserList = chatUserList().value ?: return
        val newRole = chatUserList.firstOrNull { it.roleId == roleItem.roleId }
        if (newRole == null) {
            chatUserList.add(
                ChatUserInfo(
                    roleId = roleItem.roleId,
                    lastMessageTime = System.currentTimeMillis(),
                    lastMessage = roleItem.prologue.text,
                    addTime = System.currentTimeMillis(),
                    unreadCount = 1,
                    roleInfo = roleItem
                )
            )
            // Saved only when an entry was added; the sort and post below run either way.
            ChatRoleCache.saveChatUsers(ChatUserResponse(chatUserList))
        }
        sortChatUsers(chatUserList)
        chatUserList().postValue(chatUserList)
    }

    /**
     * 更新最后消息
     */
    fun updateLastMessage(
        roleId: String,
        lastMessage: String,
        lastMessageSystemTime: Long,
        unreadCount: Int
    ) {
        val chatUserList = chatUserList().value ?: return
        val newRole = chatUserList.firstOrNull {
            it.roleId == roleId
        } ?: return
        newRole.lastMessage = lastMessage
        newRole.lastMessageTime = lastMessageSystemTime
        // The given count is added to the current unread count rather than replacing it, so
        // passing 0 updates only the text and time.
        newRole.unreadCount += unreadCount
        sortChatUsers(chatUserList)
        chatUserList().postValue(chatUserList)
        ChatRoleCache.saveChatUsers(ChatUserResponse(chatUserList))
    }

    fun saveRole(roleItem: RoleItem) {
        ChatRoleCache.saveRole(roleItem)
    }

    /**
     * Searches the role catalog, not the chat list. Returns null when the catalog is unset or has
     * no such roleId.
     */
    fun findRole(id: String) = userRoleList().value?.find { it.roleId == id }

    fun findChatUserRole(id: String): RoleItem? {
        val chatUserList = chatUserList().value ?: return null
        // Returns the roleInfo attached to the chat entry, which may differ from the catalog copy
        // that findRole returns.
        return chatUserList.firstOrNull { it.roleId == id }?.roleInfo
    }

    fun clearUnreadCount(roleId: String) {
        val chatUserList = chatUserList().value ?: return
        val targetItem = chatUserList.firstOrNull { it.roleId == roleId } ?: return
        // No re-sort is needed because unreadCount plays no part in compareChatUsers.
        targetItem.unreadCount = 0
        chatUserList().postValue(chatUserList)
        ChatRoleCache.saveChatUsers(ChatUserResponse(chatUserList))
    }

    /**
     * 插入或更新聊天用户。
     * @param roleItem 角色信息
     * @param lastMessage 最后消息内容，null 时不更新已有用户
     * @param initialUnreadCount 插入时的未读数；已有用户且有新消息时累加到未读数
     */
    fun upsertChatUser(
        roleItem: RoleItem,
        lastMessage: String?,
        initialUnreadCount: Int
    ) {
        // A missing role is added with the current time, and a null message becomes an empty last
        // message. An existing entry changes only when lastMessage is non-null; its unread count
        // then grows by initialUnreadCount.
        val chatUserList = chatUserList().value ?: return
        val existing = chatUserList.firstOrNull { it.roleId == roleItem.roleId }
        if (existing == null) {
            chatUserList.add(
                ChatUserInfo(
                    roleId = roleItem.roleId,
                    lastMessageTime = System.currentTimeMillis(),
                    lastMessage = lastMessage ?: "",
                    addTime = System.currentTimeMillis(),
                    unreadCount = initialUnreadCount,
                    roleInfo = roleItem
                )
            )
        } else if (lastMessage != null) {
            existing.lastMessage = lastMessage
            existing.lastMessageTime = System.currentTimeMillis()
            existing.unreadCount += initialUnreadCount
        }
        sortChatUsers(chatUserList)
        // Saves before posting. Both happen even when nothing changed, such as for an existing
        // entry with a null lastMessage.
        ChatRoleCache.saveChatUsers(ChatUserResponse(chatUserList))
        chatUserList().postValue(chatUserList)
    }

}
