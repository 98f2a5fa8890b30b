/*
 * Shows one picture full screen with a back button and an optional download button. Callers build
 * it through newInstance, which stores the picture string and the download flag in the arguments,
 * and the lazy fields read them back when the view is set up. A download tap passes the save work
 * through checkStoragePermission. That method runs the work at once on API 28 and newer, and below
 * that only once write-storage permission is held. Closing through the back button or the system
 * back key shows an interstitial for the quit scene, and a finished save shows ads for the
 * download scene.
 */
package com.bribeza.chat.conversation.dialog

import MiveTia.InterstitialAdManager
import TallaRex.DialogPhotoBinding
import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.PermissionUtils
import com.obvinex.vpn.dialog.base.BaseFullScreenDialogFragment
import com.bribeza.chat.R
import com.bribeza.chat.conversation.EventReporter
import com.bribeza.chat.conversation.SepticallyProclei_2
import com.bribeza.chat.utils.PictureSaveUtil
import com.bribeza.chat.utils.applyTopInset
import PriviVo.ArchiepiscopateStearins_2
import kotlinx.coroutines.launch

class PhotoDialog : BaseFullScreenDialogFragment() {
    override fun getTheme(): Int = R.style.FullScreenDialog

    companion object {
        /**
         * downloadEnable defaults to true, so callers that pass only the picture get the download
         * button.
         */
        fun newInstance(picture: String, downloadEnable: Boolean = true): PhotoDialog {
            return PhotoDialog().apply {
                arguments = bundleOf(
                    "picture" to picture,
                    "downloadEnable" to downloadEnable,
                )
            }
        }
    }

    private lateinit var binding: DialogPhotoBinding
    /**
     * Missing arguments or a missing key leave an empty string here.
     */
    private val picture: String by lazy { arguments?.getString("picture") ?: "" }
    /**
     * Bundle.getBoolean returns false for a missing key, so the fallback of true applies only when
     * arguments is null.
     */
    private val downloadEnable: Boolean by lazy { arguments?.getBoolean("downloadEnable") ?: true }
    /**
     * Runs action at once when it can, otherwise asks for permission first, and action never runs
     * after a denial.
     */
    private fun checkStoragePermission(action: () -> Unit) {

        // Below API 28 the write permission is checked, while from API 28 on action runs with no
        // check at all.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // With no attached activity nothing runs, because the whole branch sits inside
            // activity?.apply.
            activity?.apply {

                when {
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED -> {
                        action.invoke()
                    }

                    else -> {
                        PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(object : PermissionUtils.SimpleCallback {
                            override fun onGranted() {
                                action.invoke()
                            }

                            // When no rationale should be shown after a denial (for example the
                            // user chose not to be asked again), a prompt would not appear, so
                            // the app settings page is opened; the picture is not saved.
                            override fun onDenied() {
                                if (!ActivityCompat.shouldShowRequestPermissionRationale(this@apply, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    PermissionUtils.launchAppDetailsSettings()
                                }
                            }

                        }).request()
                    }
                }

            }

        } else {
            action.invoke()

        }

    }

    /**
     * The back button's click calls dismiss(), so overriding it shows the quit-scene ad right
     * after the dialog closes.
     */
    override fun dismiss() {
        super.dismiss()
        activity?.let {
            InterstitialAdManager.show(
                it,
                "ad_scenes_quit_photo",
                null
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), theme) {
            /**
             * The system back key comes here instead of dismiss(). The ad is shown once here, and
             * dismissAllowingStateLoss closes the dialog without running the dismiss override
             * again.
             */
            override fun onBackPressed() {
                activity?.let {
                    InterstitialAdManager.show(
                        it,
                        "ad_scenes_quit_photo",
                        null
                    )
                }
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // FLAG_SECURE is set unless SepticallyProclei_2's value is exactly true, so false and null
        // both count. The flag blocks screenshots and screen recording of the picture.
        if (SepticallyProclei_2.getInstance()
                .value != true
        ) {
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DialogPhotoBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.back.applyTopInset(true)
        binding.download.applyTopInset(true)
        binding.download.visibility = if (downloadEnable) View.VISIBLE else View.GONE
        com.bumptech.glide.Glide.with(this).load(picture).into(binding.picture)
        binding.back.setOnClickListener {
            dismiss()
        }
        binding.download.setOnClickListener {
            checkStoragePermission {

                // The save runs in the fragment's lifecycleScope, so it is cancelled if the
                // fragment is destroyed before it finishes.
                lifecycleScope.launch {
                    PictureSaveUtil.saveImageToGallery(picture)
                    ArchiepiscopateStearins_2.PebbleQuodlibetarian("Saved successfully")
                    activity?.apply {
                        // IsandrousAmphicondylous picks the ad path, either AsiatizeBabble alone
                        // or the interstitial followed by EpistlesBefanned. Both paths use the
                        // download scene name.
                        if (MiveTia.NonradicnessAnality_2.IsandrousAmphicondylous(this)) {
                            MiveTia.NonradicnessAnality_2.AsiatizeBabble(
                                this,
                                "ad_scenes_download_photo",
                                null, null
                            )
                        } else {
                            InterstitialAdManager.show(
                                this,
                                "ad_scenes_download_photo",
                                null
                            )
                            MiveTia.NonradicnessAnality_2.EpistlesBefanned(this, "")
                        }


                    }
                }
            }
            // This is recorded on every tap before permission is settled or the save finishes, so
            // denied attempts are counted too.
            EventReporter.trackDownloadImg(requireContext())
        }
    }
}
