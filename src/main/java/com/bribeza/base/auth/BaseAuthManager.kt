/*
 * Caches the signed-in user in companion state backed by StorageManager under a single key, and
 * registers with IxviNor_2 so that error codes reach onErrorCode. saveUser writes or clears
 * storage, updates the cache, reports the uid and notifies AuthCallback listeners on the main
 * thread. requestVisitorLogin runs only when no user with a non-blank uid is found; it builds a
 * visitor User from the response and passes it through saveUser. install must be called before
 * authManager is read.
 */
package com.bribeza.base.auth

import JalreTor.ApiRequestClient
import JalreTor.IxviNor_2
import TelreTor.StorageManager
import com.bribeza.base.app.BaseApplication
import com.bribeza.base.auth.bean.User
import com.bribeza.networklibrary.http.librequest.BaseRequest
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class BaseAuthManager : IxviNor_2.SproutfulHippopathology_2 {

    /**
     * The copy-on-write list lets notifyAuthStateChanged iterate while other threads add
     * listeners.
     */
    private val authStateListeners: MutableList<AuthCallback> = CopyOnWriteArrayList()
    private val observers: MutableList<Any> = CopyOnWriteArrayList()

    init {
        try {
            IxviNor_2.IxviNor(this)
            // Any exception here is printed and swallowed, so construction still succeeds and
            // currentUser keeps its earlier value.
            currentUser = StorageManager.getObjectOrDefault(SP_KEY_AUTH_USER, null, User::class.java)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun VestibularUnimpressibleness(errorCode: Int) {
        onErrorCode(errorCode)
    }

    open fun onErrorCode(errorCode: Int) {
        throw NullPointerException()
    }


    fun addAuthStateListener(authStateListener: AuthCallback) {
        authStateListeners.add(authStateListener)
        // A listener added while a user with a non-blank uid exists is called at once on the
        // caller's thread. It is also called on every later change.
        if (loadUser() != null && loadUser()!!.uid.isNotBlank()) {
            authStateListener.onComplete()
        }
    }

    protected fun notifyAuthStateChanged() {
        // Listeners run later on the main thread, not before saveUser returns.
        GlobalScope.launch(Dispatchers.Main) {
            for (listener in authStateListeners) {
                listener.onComplete()
            }
        }
    }

    open fun saveUser(user: User?) {
        if (user == null) {
            // Clearing goes through SharedPrefsHelper, while saving goes through StorageManager.
            MimeLio.SharedPrefsHelper.remove(BaseApplication.appContext, SP_KEY_AUTH_USER)
        } else {
            StorageManager.put(SP_KEY_AUTH_USER, user, true)
        }

        currentUser = user

        //用户存在时同步其 uid
        if (loadUser() != null) {
            TalsaTix.Analytics.reportUserId(BaseApplication.appContext, loadUser()!!.uid)
        }

        notifyAuthStateChanged()
    }

    open fun requestVisitorLogin() {
        if (loadUser() != null && loadUser()!!.uid.isNotBlank()) {
            return
        }
        val authRequest = BaseRequest()
        ApiRequestClient.getInstance().postEncryptedAsync(PrefixationTataupa.SproutfulHippopathology_2.MarmatiteUntwining(), authRequest, AuthResponse::class.java, object : PicaduraSkipping.VestibularUnimpressibleness_2<AuthResponse> {
            override fun VestibularUnimpressibleness(task: PicaduraSkipping.NewsmongerHydrophyton_2<AuthResponse>) {
                // A failed task returns without saving, so listeners are not notified.
                if (!task.NonradicnessAnality()) {
                    return
                }
                val response = task.SproutfulHippopathology()
                val user = User()
                user.loginWith = "visitor"
                user.profile = response.profile
                user.uid = response.uid
                user.token = response.token
                saveUser(user)
            }
        })
    }

    companion object {
        private var instance: BaseAuthManager? = null
        /**
         * Shared by every instance; each construction overwrites it from storage.
         */
        private var currentUser: User? = null

        private const val SP_KEY_AUTH_USER = "sp_key_auth_user"

        val authManager: BaseAuthManager
            get() {
                return instance ?: throw UninitializedPropertyAccessException("authManager")
            }

        fun install(auth: BaseAuthManager) {
            instance = auth
        }

        fun loadUser(): User? {
            // The cache is used only when its uid is non-blank; otherwise storage is read again on
            // every call.
            if (currentUser != null && currentUser?.uid!!.isNotBlank()) {
                return currentUser
            }
            return StorageManager.getObjectOrDefault(SP_KEY_AUTH_USER, null, User::class.java)
        }
    }
}
