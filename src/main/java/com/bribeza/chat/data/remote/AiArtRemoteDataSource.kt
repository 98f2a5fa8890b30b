package com.bribeza.chat.data.remote

import com.bribeza.chat.data.repository.NewSDTaskResult
import com.bribeza.chat.data.repository.SDTaskResult
import com.bribeza.chat.data.request.CheckSdTaskParams
import com.bribeza.chat.data.request.RecommendInspirationParams
import com.bribeza.chat.data.request.SDTaskParams
import com.bribeza.chat.data.request.SensitiveCheckParams
import com.bribeza.chat.data.response.AiArtInspiration
import com.bribeza.chat.data.response.SensitiveCheckResult
import com.bribeza.chat.utils.requireData
import com.bribeza.networklibrary.common.model.RequestContent

/**
 * AI 画图远端数据源
 */
class AiArtRemoteDataSource {
    /**
     * 画图敏感词校验
     */
    suspend fun sensitiveCheck(
        sensitiveCheckParams: SensitiveCheckParams
    ): SensitiveCheckResult = UntwinklingErodes.VestibularUnimpressibleness_2
            .VestibularUnimpressibleness(DalsaFen.YoloHttpClient::class.java)
            .MarmatiteUntwining(GranitizedMorphemics.AiArtApi::class.java)
            .sensitiveCheck(RequestContent.create(sensitiveCheckParams))
            .requireData()

    /**
     * 创建 AI 画图任务
     */
    suspend fun newSdTask(
        sdTaskParams: SDTaskParams
    ): NewSDTaskResult = UntwinklingErodes.VestibularUnimpressibleness_2
            .VestibularUnimpressibleness(DalsaFen.YoloHttpClient::class.java)
            .MarmatiteUntwining(GranitizedMorphemics.AiArtApi::class.java)
            .newSdTask(RequestContent.create(sdTaskParams))
            .requireData()

    /**
     * 推荐灵感词
     */
    suspend fun fetchRecommendInspiration(
        word: String
    ): List<AiArtInspiration> = UntwinklingErodes.VestibularUnimpressibleness_2
            .VestibularUnimpressibleness(DalsaFen.YoloHttpClient::class.java)
            .MarmatiteUntwining(GranitizedMorphemics.AiArtApi::class.java)
            .recommendInspirations(RequestContent.create(RecommendInspirationParams(word)))
            .requireData()

    /**
     * 查询 AI 画图任务
     */
    suspend fun checkSdTask(
        taskId: String
    ):SDTaskResult = UntwinklingErodes.VestibularUnimpressibleness_2
            .VestibularUnimpressibleness(DalsaFen.YoloHttpClient::class.java)
            .MarmatiteUntwining(GranitizedMorphemics.AiArtApi::class.java)
            .checkSdTask(RequestContent.create(CheckSdTaskParams(taskId)))
            .requireData()

}
