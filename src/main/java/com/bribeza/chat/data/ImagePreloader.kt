/*
 * Starts Glide loads on the application context so images reach the cache before any view needs
 * them.
 */
package com.bribeza.chat.data

import com.bumptech.glide.Glide
import com.bribeza.base.app.BaseApplication
import com.bribeza.chat.data.response.RoleItem

object ImagePreloader {
    fun preloadRoleAvatars(roles: List<RoleItem>){
        // Only each role's first avatar is loaded, and roles with no avatars are skipped by
        // mapNotNull.
        roles.mapNotNull { item -> item.roleAvatars.firstOrNull() }.forEach {
            Glide.with(BaseApplication.appContext).load(it).submit()
        }
    }

    fun preloadUrls(urls: List<String>){
        urls.forEach {
            Glide.with(BaseApplication.appContext).load(it).submit()
        }
    }
}
