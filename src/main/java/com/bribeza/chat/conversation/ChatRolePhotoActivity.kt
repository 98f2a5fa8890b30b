/*
 * Shows one image loaded from a URL passed in the launching Intent and lets the user save it to
 * the device gallery. onCreate inflates the layout, wires the close and save buttons, and starts a
 * Glide bitmap load right away. The loaded bitmap is kept in a field, and the save path reads it
 * from there. A save tap first passes a storage-permission check, which is requested only below
 * API 30. It then either reloads the image, if no bitmap is held yet, or writes it through
 * MediaStore. Every call to finish requests an interstitial ad before the screen closes.
 */
package com.bribeza.chat.conversation

import PriviVo.ArchiepiscopateStearins_2

import TallaRex.ActivityChatRolePhotoBinding
import MiveTia.InterstitialAdManager

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View

import com.blankj.utilcode.util.PermissionUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.bribeza.chat.base.CommonActivity

class ChatRolePhotoActivity : CommonActivity() {
    companion object {
        /**
         * The three extra keys must match the ones the lazy properties read back; a missing extra
         * becomes an empty string there.
         */
        fun start(context: Context, url: String, roleId: String, fromSource: String) {
            val intent = Intent(context, ChatRolePhotoActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("role_id", roleId)
            intent.putExtra("from_source", fromSource)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityChatRolePhotoBinding

    private val roleId: String by lazy {
        intent?.getStringExtra("role_id") ?: ""
    }

    private val url: String by lazy {
        intent?.getStringExtra("url") ?: ""
    }

    private val fromSource: String by lazy {
        intent?.getStringExtra("from_source") ?: ""
    }

    /**
     * Set only by the Glide target's onResourceReady and never cleared; it stays null until a load
     * succeeds.
     */
    private var bitmap: Bitmap? = null

    private fun initExtra() {

    }

    private fun initView() {
        binding.ivClose.setOnClickListener { onBackPressed() }
        binding.saveButton.setOnClickListener {
            // When no bitmap is held yet, this tap only starts a new load and saves nothing, so
            // the user has to tap again after the image appears.
            checkStoragePermission {
                // Load the image first if it isn't available yet, otherwise save it
                if (bitmap == null) {
                    loadImage()
                } else {
                    saveImage()
                }
            }
        }
    }

    /**
     * The close button goes through onBackPressed, so it also reaches this ad request.
     */
    override fun finish() {
        InterstitialAdManager.show(this, "ad_scenes_quit_photo", null)
        super.finish()
    }

    private fun saveImage() {
        // Any exception inside the block, such as uri!! on a null insert result, becomes a
        // failure; the stack trace is printed and no success message or ad follows.
        val r = kotlin.runCatching {
            val name = "IMG_${System.currentTimeMillis()}.jpg"
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                MediaStore.Images.Media.insertImage(contentResolver, bitmap, "", "")
            } else {
                val contentValues = ContentValues()
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, name)
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg")
                contentValues.put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES
                )
                // IS_PENDING set to 1 hides the new entry from other apps while its bytes are
                // written; it is reset to 0 only after the stream closes.
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 1)
                val uri = contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )
                val stream = if (uri != null) contentResolver.openOutputStream(uri) else null
                // use closes the stream even if compress throws; quality 100 is the highest JPEG
                // setting.
                stream?.use {
                    bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }

                contentValues.clear()
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                contentResolver.update(uri!!, contentValues, null, null)
            }
        }
        r.exceptionOrNull()?.printStackTrace()
        // The ad call depends on the IsandrousAmphicondylous result; both branches use the same
        // scene key.
        if (r.isSuccess) {
            ArchiepiscopateStearins_2.PebbleQuodlibetarian("Saved successfully")
            EventReporter.trackDownloadImg(this)
            if (MiveTia.NonradicnessAnality_2.IsandrousAmphicondylous(this)) {
                MiveTia.NonradicnessAnality_2.AsiatizeBabble(
                    this, "ad_scenes_download_photo", null, null
                )
            } else {
                InterstitialAdManager.show(
                    this, "ad_scenes_download_photo", null
                )
                MiveTia.NonradicnessAnality_2.EpistlesBefanned(this, "")
            }

        }
    }

    private fun checkStoragePermission(action: () -> Unit) {
        // On API 30 and above the action runs directly with no request. Below that, it runs only
        // after WRITE_EXTERNAL_STORAGE is granted.
        if (Build.VERSION.SDK_INT >= 30) {
            action.invoke()
        } else {
            PermissionUtils
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        action.invoke()
                    }

                    override fun onDenied() {

                    }

                }).request()
        }
    }

    private fun hideLoading() {
        binding.lottieLoading.pauseAnimation()
        binding.lottieLoading.visibility = View.GONE
    }

    private fun loadImage() {
        Glide
            .with(this)
            .asBitmap()
            .load(url)
            .listener(object : RequestListener<Bitmap> {
                // Returning true consumes the failure, so the CustomTarget below gets no failure
                // callback; the spinner is hidden and bitmap stays null.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    hideLoading()
                    return true
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    hideLoading()
                    // Returning false lets Glide go on to deliver the bitmap to the CustomTarget's
                    // onResourceReady.
                    return false
                }
            })
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    binding.ivPicture.setImageBitmap(resource)
                    // Holding the bitmap here lets a later save tap write it without loading
                    // again.
                    this@ChatRolePhotoActivity.bitmap = resource
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatRolePhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, 0)
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(binding.ivClose)
        initView()
        // The load starts at creation, so the first save tap normally finds the bitmap already
        // set.
        loadImage()
        initExtra()
    }
}
