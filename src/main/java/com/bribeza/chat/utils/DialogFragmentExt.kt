/*
 * Shows a dialog fragment through a transaction that commits even after the manager's state has
 * been saved.
 */
package com.bribeza.chat.utils

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

fun DialogFragment.showAllowingStateLoss(manager: FragmentManager, tag: String?) {
    manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
}
