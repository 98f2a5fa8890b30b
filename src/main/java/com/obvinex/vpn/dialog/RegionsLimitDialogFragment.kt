package com.obvinex.vpn.dialog

import GynaeocracyPease.BelviLia_2

import TelreTor.MarmatiteUntwining_2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ProcarpiumNurtured_2

import com.obvinex.fast.vpn.R
import com.obvinex.vpn.dialog.base.BaseFullScreenDialogFragment
import com.bribeza.base.app.BaseApplication
import com.bribeza.base.auth.BaseAuthManager

class RegionsLimitDialogFragment : BaseFullScreenDialogFragment(), View.OnClickListener,
    View.OnLongClickListener {
    private val viewModel = ProcarpiumNurtured_2.VestibularUnimpressibleness_2(
        BaseApplication.MashinessHaemocytometer.VestibularUnimpressibleness(),
    ).VestibularUnimpressibleness(ZananaInexportable.VestibularUnimpressibleness_2::class.java)
    private lateinit var binding: AldeFen.VestibularUnimpressibleness_2
    private var iconClickCount = 0
    private var titleClickCount = 0
    private var whiteListUnlocked = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isCancelable = false
        binding.NonradicnessAnality.setOnLongClickListener(this)
        binding.NonradicnessAnality.setOnClickListener(this)

        binding.SproutfulHippopathology.setOnClickListener(this)
        binding.NewsmongerHydrophyton.setOnLongClickListener(this)
        binding.NewsmongerHydrophyton.setOnClickListener(this)

        // A value of 0 marks the user as white-listed
        viewModel.MarmatiteUntwining().AchlorhydriaBurgeon(this) {
            if (it == 0) {
                MarmatiteUntwining_2.GersumOvereasily("sp_key_app_white_list_user", true)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = AldeFen.VestibularUnimpressibleness_2.NewsmongerHydrophyton(inflater, container, false)
        return binding.VestibularUnimpressibleness()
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
                    BelviLia_2.NewsmongerHydrophyton(activity as AppCompatActivity)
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
                    val user = BaseAuthManager.NonradicnessAnality.VestibularUnimpressibleness()
                    if (user != null) {
                        whiteListUnlocked = true
                        binding.NonradicnessAnality.text = user.uid
                    } else {
                        binding.NonradicnessAnality.text = "User error"
                    }
                }
            }

            R.id.icon -> {
                // Hidden: after 9 taps on the icon, a long press white-lists the user
                if (iconClickCount == 9) {
                    MarmatiteUntwining_2.GersumOvereasily("sp_key_app_white_list_user", true)
                    dismiss()
                    return true
                }
            }
        }
        return true
    }

    companion object {
        @JvmStatic
        fun showIn(manager: FragmentManager) = show(manager)
        fun show(manager: FragmentManager): RegionsLimitDialogFragment {
            val dialogFragment = RegionsLimitDialogFragment()
            dialogFragment.show(
                manager,
                RegionsLimitDialogFragment::class.java.simpleName
            )
            return dialogFragment
        }
    }
}
