/*
 * Holds the state of an AI art screen: the prompt, ratio, colour and inspiration LiveData, plus
 * text-to-image tasks tracked by polling. Each tracked task gets a random UUID key that links a
 * MutableStateFlow in taskFlows to a polling Job in taskJobs. The job calls checkSdTask every 3
 * seconds, which fetches the task, builds a new SDTaskRecord from the previous record and the
 * response, and writes a Resource into the flow. A terminal status cancels and removes the job,
 * and entering PROCESSING starts updateProgress, which keeps rewriting the record's process value
 * while the status stays PROCESSING.
 */
package com.bribeza.chat.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bribeza.base.app.BaseApplication
import com.bribeza.chat.conversation.RatioItemStore
import com.bribeza.chat.conversation.SepticallyProclei_2
import com.bribeza.chat.conversation.TaskNotifier
import com.bribeza.chat.data.Resource
import com.bribeza.chat.data.SDTaskRecord
import com.bribeza.chat.data.SDTaskStatus
import com.bribeza.chat.data.repository.AiArtRepository
import com.bribeza.chat.data.request.SDTaskParams
import com.bribeza.chat.data.request.SensitiveCheckParams
import com.bribeza.chat.data.response.AiArtInspiration
import com.bribeza.chat.data.response.RatioItem
import com.bribeza.chat.data.response.SensitiveCheckResult
import com.bribeza.chat.utils.NonradicnessAnality_2

import java.util.UUID

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AIArtViewModel : ViewModel() {
    /**
     * Keyed by a UUID made per request rather than by task id, so the same task id can be tracked
     * by several flows at once.
     */
    private val taskFlows = mutableMapOf<String, MutableStateFlow<Resource<SDTaskRecord>>>()
    /**
     * Holds the running polling job per UUID; cancelJob removes the entry once the task reaches a
     * terminal status.
     */
    private val taskJobs = mutableMapOf<String, Job>()
    private val repository = AiArtRepository()

    private val promptData = MutableLiveData<String>()
    private val inspirationsData = MutableLiveData<List<AiArtInspiration>>()
    private val ratiosData = MutableLiveData(RatioItemStore.items)
    /**
     * Falls back to a square ratio when the store has no items.
     */
    private val selectedRatioData = MutableLiveData(RatioItemStore.items.firstOrNull() ?: RatioItem.square())
    private val colorHexData = MutableLiveData("2af6e9")

    /**
     * Exposes the live map, so a caller sees entries disappear as tasks finish.
     */
    val jobs: Map<String, Job>
        get() = taskJobs
    val inspirations: LiveData<List<AiArtInspiration>>
        get() = inspirationsData
    val ratios: LiveData<List<RatioItem>>
        get() = ratiosData
    val selectedRatio: LiveData<RatioItem?>
        get() = selectedRatioData
    val colorHex: LiveData<String>
        get() = colorHexData
    val prompt: LiveData<String?>
        get() = promptData

    /**
     * Does nothing when the flow holds no record yet. Any exception, such as a failed fetch, is
     * printed, and the loop polls again after the delay.
     */
    private suspend fun checkSdTask(uuid: String, taskId: String) {
        try {
            val taskFlow = taskFlows[uuid]!!
            val result = repository.fetchSdTask(taskId)
            taskFlow.value.data?.let { preRecord ->
                val preStatus = preRecord.status
                val status = SDTaskStatus.fromCode(result.status)!!
                // A missing or non-positive queue position becomes 1, e.g. pos 0 gives 1 and pos 4
                // stays 4.
                val pos = if ((result.pos ?: 0) > 0) result.pos else 1
                // The start time is set to now only on the poll where the status moves into
                // PROCESSING, e.g. IN_QUEUE to PROCESSING sets now, while PROCESSING to PROCESSING
                // keeps the earlier timestamp.
                var startTime: Long? = if (preStatus == SDTaskStatus.PROCESSING || status != SDTaskStatus.PROCESSING) preRecord.startTimestamp
                else System.currentTimeMillis()
                val successRecord = SDTaskRecord(
                    taskId, status = status, pos = pos!!, urls = result.urls ?: emptyList(),
                    startTimestamp = startTime!!, process = preRecord.process
                )
                // FINISH stops polling and posts a notification; the three cancel or failure codes
                // stop polling and emit an error that still carries the last record.
                val state: Resource<SDTaskRecord> = when (result.status) {
                    SDTaskStatus.IN_QUEUE.code, SDTaskStatus.PROCESSING.code -> {
                        Resource.loading(successRecord)
                    }

                    SDTaskStatus.FINISH.code -> {
                        cancelJob(uuid)
                        TaskNotifier.notifyFinished(BaseApplication.appContext)
                        Resource.success(successRecord)
                    }

                    SDTaskStatus.CANCELED.code, SDTaskStatus.FAILURE.code, SDTaskStatus.FINISH_BUT_CANCEL.code -> {
                        cancelJob(uuid)
                        Resource.error("", successRecord)
                    }

                    else -> {
                        Resource.loading(successRecord)
                    }
                }
                // Start the simulated progress once the task enters processing
                if (preStatus != SDTaskStatus.PROCESSING && status == SDTaskStatus.PROCESSING) {
                    updateProgress(uuid)
                }
                taskFlow.value = state
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Each interpolator callback launches a coroutine that copies the current record with the new
     * process value, but only while its status is still PROCESSING, so once a poll writes FINISH
     * or an error the callbacks stop changing the flow.
     */
    private fun updateProgress(uuid: String) {
        val interpolator = NonradicnessAnality_2()
        interpolator.startProgress(15) { fakeProgress: Int ->
            viewModelScope.launch {
                val taskRecord = taskFlows[uuid]?.value?.data
                if (taskRecord != null) {
                    if (taskRecord.status == SDTaskStatus.PROCESSING) {
                        val record = SDTaskRecord(
                            taskRecord.taskId, status = taskRecord.status,
                            process = fakeProgress, pos = taskRecord.pos,
                            urls = taskRecord.urls, startTimestamp = taskRecord.startTimestamp
                        )
                        taskFlows[uuid]?.emit(Resource.loading(record))
                    }
                }
            }
        }
    }

    /**
     * Does nothing for a uuid without a job. When called from the polling coroutine itself, the
     * following delay throws cancellation and the loop ends.
     */
    private fun cancelJob(uuid: String) {
        taskJobs[uuid]?.cancel()
        taskJobs.remove(uuid)
    }

    /**
     * Tracks existing task ids: one flow and one polling job per id, each flow starting as
     * REQUESTING with that id. The first fetch happens right away, without waiting for the delay.
     */
    fun checkTaskRecord(
        taskIds: List<String>
    ): List<StateFlow<Resource<SDTaskRecord>>> {
        val requestedFlows = mutableListOf<StateFlow<Resource<SDTaskRecord>>>()
        for (taskId in taskIds) {
            val uuid = UUID.randomUUID().toString()
            val taskFlow: MutableStateFlow<Resource<SDTaskRecord>> = MutableStateFlow(
                Resource.loading(
                    SDTaskRecord(
                        taskId = taskId,
                        status = SDTaskStatus.REQUESTING
                    )
                )
            )
            taskFlows[uuid] = taskFlow
            requestedFlows.add(taskFlow)
            // Poll the task status every 3 seconds until the job is cancelled
            taskJobs[uuid] = viewModelScope.launch {
                while (isActive) {
                    checkSdTask(uuid, taskId)
                    delay(3000)
                }
            }
        }
        // This returns only the flows created for the ids passed in, in the same order.
        return requestedFlows
    }

    /**
     * Returns null until inspirations have been loaded.
     */
    fun randomInspiration(): AiArtInspiration? {
        return inspirationsData.value?.random()
    }

    fun fetchRecommendInspiration(tagId: String) {
        viewModelScope.launch {
            // Errors from the repository flow are dropped, so the list keeps its previous value.
            repository.fetchRecommendInspiration(tagId)
                .catch {}
                .collect { inspirationsData.value = it }
        }
    }

    /**
     * Null, "" or "  " all reset the colour to "2af6e9".
     */
    fun setColor(color: String?) {
        colorHexData.value = color.takeUnless { it.isNullOrBlank() } ?: "2af6e9"
    }

    /**
     * Creates the task on the server and then starts polling. The returned flow starts as loading
     * without data. It becomes REQUESTING with the task id on success. It becomes an error with no
     * record if creation fails through a null task, a null id or a thrown exception.
     */
    suspend fun newTxt2ImgTask(
        words: String,
        selectedRatio: RatioItem
    ): Flow<Resource<SDTaskRecord>> {
        val uuid = UUID.randomUUID().toString()
        val taskFlow: MutableStateFlow<Resource<SDTaskRecord>> =
            MutableStateFlow(Resource.loading())
        taskFlows[uuid] = taskFlow

        val prompt = promptData.value
        // A ratio with w 512 and h 768 gives "512*768".
        val size = "${selectedRatio.w}*${selectedRatio.h}"
        val sensitiveCheckEnabled = SepticallyProclei_2.getInstance().value
        val params = SDTaskParams(
            words.orEmpty(), prompt, kind = "txt2img",
            imageScale = size, batchSize = 1,
            vip_status = sensitiveCheckEnabled
        )
        // The polling job is launched inside this block, so it exists only once a task id was
        // obtained.
        val taskIdResult = kotlin.runCatching {
            val response = repository.createTask(params).task!!
            val taskId = response.taskId!!
            // Poll the task status every 3 seconds until the job is cancelled
            taskJobs[uuid] = viewModelScope.launch {
                while (isActive) {
                    checkSdTask(uuid, taskId)
                    delay(3000)
                }
            }
            taskId
        }
        // Until this assignment the flow holds no record, and checkSdTask ignores any poll result
        // that arrives before it.
        taskFlow.value = if (taskIdResult.isSuccess) {
            Resource.loading(
                SDTaskRecord(
                    taskIdResult.getOrNull() ?: "",
                    status = SDTaskStatus.REQUESTING
                )
            )
        } else {
            Resource.error("", null)
        }
        return taskFlow
    }

    /**
     * Returns null when no prompt is set or the check throws; the flag is sent as 1 or 0, with
     * null counted as 0.
     */
    suspend fun sensitiveCheck(): SensitiveCheckResult? {
        return runCatching {
            val scope = SepticallyProclei_2.getInstance().value ?: false
            // The return here leaves sensitiveCheck itself, not only the runCatching block.
            val params = SensitiveCheckParams(promptData.value ?: return null, if (scope) 1 else 0)
            repository.checkSensitive(params)
        }.getOrNull()
    }

    fun selectRatio(ratio: RatioItem) {
        this.selectedRatioData.value = ratio
    }

    /**
     * newTxt2ImgTask and sensitiveCheck read this value, so it must be set before they are called.
     */
    fun setPrompt(prompt: String) {
        this.promptData.value = prompt
    }
}
