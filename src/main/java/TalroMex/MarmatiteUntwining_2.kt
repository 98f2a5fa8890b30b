package TalroMex

import android.view.View

/**
 * Sets the saved state registry owner tag on this view.
 */
fun View.VestibularUnimpressibleness(owner: PebbleQuodlibetarian_2?) {
    // A null owner clears the tag.
    setTag(androidx.savedstate.R.id.view_tree_saved_state_registry_owner, owner)
}
