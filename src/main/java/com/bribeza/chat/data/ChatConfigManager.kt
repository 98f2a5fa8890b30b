/*
 * Keeps one shared LiveData map of suggested messages, filled first from a bundled JSON asset and
 * then from the repository. Two flags guard loadFromAssets: isLoading blocks overlapping loads,
 * and isLoaded blocks reloads once a repository response has arrived. checkAndLoad clears isLoaded
 * and starts loading again only when the current map is null or empty. All updates are posted, so
 * observers receive them on the main thread.
 */
package com.bribeza.chat.data

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.GsonUtils
import com.bribeza.base.app.BaseApplication
import com.bribeza.chat.data.repository.ChatRepository
import com.bribeza.chat.data.response.SuggestMessage
import com.bribeza.chat.data.response.SuggestMessageResponse

import kotlin.text.Charsets

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * 聊天配置单例：管理聊天页面的配置信息（如快捷消息等）
 */
object ChatConfigManager : CoroutineScope by MainScope() {
    private var isLoading = false
    private var isLoaded = false
    /**
     * The asset data is posted first and may then be replaced by the repository data.
     */
    val suggestMessages = MutableLiveData<Map<String, SuggestMessage>>()

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    fun setLoaded(loaded: Boolean) {
        this.isLoaded = loaded
    }

    /**
     * 先从 assets 文件读取 JSON 快速更新列表，再从仓库拉取最新列表
     */
    fun loadFromAssets() {
        if (isLoaded || isLoading) {
            return
        }

        setLoading(true)
        // The asset is read synchronously on the caller's thread; any failure, such as a missing
        // file or bad JSON, is swallowed and the repository fetch still runs.
        try {
            val json = BaseApplication.appContext
                .assets.open("suggest_message.json")
                .readBytes()
                .toString(Charsets.UTF_8)

            val response = GsonUtils.fromJson(json, SuggestMessageResponse::class.java)
            suggestMessages.postValue(response.messages)
        } catch (e: Throwable) {
        }
        // The loading flag is cleared when the repository flow completes, whether or not it
        // emits, so later calls can load again.
        CoroutineScope(Dispatchers.IO).launch {
            // This runs on a new IO scope rather than the object's MainScope; errors are printed,
            // which ends the flow, and onCompletion then clears isLoading.
            ChatRepository.obtain()
                .suggestMessages()
                .catch { e -> e.printStackTrace() }
                .onCompletion { setLoading(false) }
                .collect { response ->
                    setLoading(false)
                    // Only a successful emission marks the data as loaded, so a failed fetch
                    // leaves later calls free to retry.
                    setLoaded(true)
                    suggestMessages.postValue(response.messages)
                }
        }
    }


    fun checkAndLoad() {
        // Because postValue delivers asynchronously, this can still be null just after a load
        // starts; isLoading then prevents a duplicate load.
        val map = suggestMessages.value
        if (map.isNullOrEmpty()) {
            // Clearing isLoaded allows a reload even after an earlier success that produced an
            // empty map.
            isLoaded = false
            loadFromAssets()
        }
    }
}
