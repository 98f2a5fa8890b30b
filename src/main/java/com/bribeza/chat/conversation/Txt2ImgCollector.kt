/*
 * Turns a stream of image-generation task states into chat updates through the activity's view
 * model, adapter and views. The shared firstEmission flag makes the first emission, whatever its
 * status, register the task: it adds a new art message, or, when isSwitch is set, stores a new
 * task id for role. Later LOADING emissions report progress, and ERROR marks the task failed.
 * SUCCESS shows the first image, refreshes its row and may flash the success notice, so emissions
 * must arrive on the main thread.
 */
package com.bribeza.chat.conversation

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bribeza.chat.data.Resource
import com.bribeza.chat.data.SDTaskRecord
import com.bribeza.chat.data.Status
import com.bribeza.chat.data.response.RatioItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * firstEmission is a mutable reference, so the flag keeps its value across emit calls and can be
 * shared with the code that created this collector.
 */
internal class Txt2ImgCollector(
    private val firstEmission: Ref.BooleanRef,
    private val isSwitch: Boolean,
    private val activity: ConversationChatActivity,
    private val prompt: String,
    private val ratio: RatioItem,
    private val style: String,
    private val role: String,
) : FlowCollector<Resource<SDTaskRecord>> {
    override suspend fun emit(value: Resource<SDTaskRecord>) {
        when (value.status) {
            Status.LOADING -> {
                // The first emission registers the task; later ones only report progress
                if (firstEmission.element) {
                    // The flag is cleared before the task id is checked, so a first emission
                    // without data or taskId means this collector never registers the task.
                    firstEmission.element = false
                    val taskId = value.data?.taskId
                    taskId?.let {
                        if (!isSwitch) {
                            activity.viewModel.addAiArtMessage(prompt, ratio, style, it)
                        } else {
                            activity.viewModel.updateAiArtTaskId(role, it)
                        }
                    }
                } else {
                    // Example: a LOADING record with process 40 passes its taskId and 40 to
                    // markAiArtExtra.
                    value.data?.let {
                        activity.viewModel.markAiArtExtra(it.taskId, it.process)
                    }
                }
            }

            Status.ERROR -> {
                if (firstEmission.element) {
                    firstEmission.element = false
                    val taskId = value.data?.taskId
                    taskId?.let {
                        if (!isSwitch) {
                            activity.viewModel.addAiArtMessage(prompt, ratio, style, it)
                        } else {
                            activity.viewModel.updateAiArtTaskId(role, it)
                        }
                    }
                }
                // This runs whether or not the error was the first emission, so a failure that
                // arrives first both registers the task and marks it failed.
                val taskId = value.data?.taskId
                taskId?.let {
                    activity.viewModel.updateAiArtState(it, "fail")
                }
            }

            Status.SUCCESS -> {
                if (firstEmission.element) {
                    firstEmission.element = false
                    val taskId = value.data?.taskId
                    taskId?.let {
                        if (!isSwitch) {
                            activity.viewModel.addAiArtMessage(prompt, ratio, style, it)
                        } else {
                            activity.viewModel.updateAiArtTaskId(role, it)
                        }
                    }
                }
                value.data?.let {
                    // An empty url list leaves the image and the list untouched.
                    if (it.urls.isNotEmpty()) {
                        Glide
                            .with(activity)
                            .load(it.urls.first())
                            .into(activity.binding.sdImage)
                        val position = activity.viewModel.setAiArtImage(it.taskId, it.urls.first())
                        // A position of -1 skips both the row refresh and the notice.
                        if (position != -1) {
                            activity.adapter.notifyItemChanged(position)
                            // The cast throws if the list uses a layout manager that is not a
                            // LinearLayoutManager.
                            val layoutManager = activity.binding.recyclerView.layoutManager as LinearLayoutManager
                            // Example: with rows 3 to 8 visible, position 12 is past the last
                            // visible row, so the notice is shown; position 5 is on screen, so it
                            // is not.
                            val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
                            val lastItemPosition = layoutManager.findLastVisibleItemPosition()
                            // Show the success notice for a while when the updated item is off screen
                            if (firstItemPosition > position || position > lastItemPosition) {
                                // The notice runs in the activity's lifecycle scope, so the
                                // ten-second timer is cancelled when the activity is destroyed.
                                activity.lifecycleScope.launch {
                                    activity.binding.taskSuccess.visibility = View.VISIBLE
                                    delay(10_000)
                                    activity.binding.taskSuccess.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }

            else -> {}
        }
    }
}
