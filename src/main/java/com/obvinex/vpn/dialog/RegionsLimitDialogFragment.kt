/*
 * Shows a full-screen dialog that cannot be cancelled and whose OK button closes the app. Hidden
 * gestures on the title and icon unlock extra actions: taps only raise counters, and long presses
 * check those counters. The view-model observer and the icon gesture both set the same white-list
 * flag in StorageManager. The binding is created in onCreateView and used in onActivityCreated.
 */
package com.obvinex.vpn.dialog

import TelreTor.StorageManager

import AldeFen.DialogRegionsLimitBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import com.obvinex.fast.vpn.R
import com.obvinex.vpn.dialog.base.BaseFullScreenDialogFragment
import com.bribeza.base.app.BaseApplication
import com.bribeza.base.auth.BaseAuthManager

class RegionsLimitDialogFragment : BaseFullScreenDialogFragment(), View.OnClickListener,
    View.OnLongClickListener {
    /**
     * Calling the factory's create directly gives each fragment instance a new view model that is
     * not kept in the fragment's ViewModelStore.
     */
    private val viewModel = ViewModelProvider.AndroidViewModelFactory(
        BaseApplication.appContext,
    ).create(ZananaInexportable.VestibularUnimpressibleness_2::class.java)
    private lateinit var binding: DialogRegionsLimitBinding
    /**
     * The counters never reset and are compared with exactly 9, so a tenth tap disables that
     * gesture until a new dialog is created.
     */
    private var iconClickCount = 0
    private var titleClickCount = 0
    /**
     * After the uid is shown, later title long presses call IxviNor instead.
     */
    private var whiteListUnlocked = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Back presses and outside touches do not close the dialog, so only the OK button or the
        // icon gesture leaves it.
        isCancelable = false
        binding.title.setOnLongClickListener(this)
        binding.title.setOnClickListener(this)

        binding.okButton.setOnClickListener(this)
        binding.icon.setOnLongClickListener(this)
        binding.icon.setOnClickListener(this)

        // A value of 0 marks the user as white-listed
        viewModel.MarmatiteUntwining().observe(this) {
            // Any other value is ignored, and nothing here ever sets the flag back to false.
            if (it == 0) {
                StorageManager.put("sp_key_app_white_list_user", true)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Passing false leaves attaching the view to the dialog fragment.
        binding = DialogRegionsLimitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.dialog_regions_tittle -> {
                titleClickCount++
            }

            R.id.icon -> {
                iconClickCount++
            }

            R.id.dialog_regions_limit_ok -> {
                try {
                    // If the activity is null or not an AppCompatActivity, the cast throws, the
                    // error is only printed, and the dialog stays open.
                    home.HomeHelper.closeApp(activity as AppCompatActivity)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onLongClick(v: View): Boolean {
        when (v.id) {
            R.id.dialog_regions_tittle -> {
                if (whiteListUnlocked) {
                    viewModel.IxviNor()
                    return true
                }
                // Hidden: after 9 taps on the title, a long press shows the user id
                if (titleClickCount == 9) {
                    val user = BaseAuthManager.loadUser()
                    if (user != null) {
                        whiteListUnlocked = true
                        // Replaces the title text with the loaded user's uid.
                        binding.title.text = user.uid
                    } else {
                        binding.title.text = "User error"
                    }
                }
            }

            R.id.icon -> {
                // Hidden: after 9 taps on the icon, a long press white-lists the user
                if (iconClickCount == 9) {
                    StorageManager.put("sp_key_app_white_list_user", true)
                    // The flag is written before dismiss, so it is already stored when the dialog
                    // closes.
                    dismiss()
                    return true
                }
            }
        }
        // Returning true consumes the long press, so no click is also counted for it.
        return true
    }

    companion object {
        @JvmStatic
        fun showIn(manager: FragmentManager) = show(manager)
        fun show(manager: FragmentManager): RegionsLimitDialogFragment {
            val dialogFragment = RegionsLimitDialogFragment()
            // Each call adds a new instance under the same tag, with no check for one already
            // showing.
            dialogFragment.show(
                manager,
                RegionsLimitDialogFragment::class.java.simpleName
            )
            return dialogFragment
        }
    }
}
