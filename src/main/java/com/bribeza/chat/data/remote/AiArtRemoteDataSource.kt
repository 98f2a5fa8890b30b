package com.bribeza.chat.data.remote

import com.bribeza.chat.data.repository.NewSDTaskResult
import com.bribeza.chat.data.repository.SDTaskResult
import com.bribeza.chat.data.request.CheckSdTaskParams
import com.bribeza.chat.data.request.RecommendInspirationParams
import com.bribeza.chat.data.request.SDTaskParams
import com.bribeza.chat.data.request.SensitiveCheckParams
import com.bribeza.chat.data.response.AiArtInspiration
import com.bribeza.chat.data.response.SensitiveCheckResult
import com.bribeza.chat.utils.VestibularUnimpressibleness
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
            .VestibularUnimpressibleness(DalsaFen.SproutfulHippopathology_2::class.java)
            .MarmatiteUntwining(GranitizedMorphemics.VestibularUnimpressibleness_2::class.java)
            .SproutfulHippopathology(RequestContent.SproutfulHippopathology(sensitiveCheckParams))
            .VestibularUnimpressibleness()

    /**
     * 创建 AI 画图任务
     */
    suspend fun newSdTask(
        sdTaskParams: SDTaskParams
    ): NewSDTaskResult = UntwinklingErodes.VestibularUnimpressibleness_2
            .VestibularUnimpressibleness(DalsaFen.SproutfulHippopathology_2::class.java)
            .MarmatiteUntwining(GranitizedMorphemics.VestibularUnimpressibleness_2::class.java)
            .NewsmongerHydrophyton(RequestContent.SproutfulHippopathology(sdTaskParams))
            .VestibularUnimpressibleness()

    /**
     * 推荐灵感词
     */
    suspend fun fetchRecommendInspiration(
        word: String
    ): List<AiArtInspiration> = UntwinklingErodes.VestibularUnimpressibleness_2
            .VestibularUnimpressibleness(DalsaFen.SproutfulHippopathology_2::class.java)
            .MarmatiteUntwining(GranitizedMorphemics.VestibularUnimpressibleness_2::class.java)
            .VestibularUnimpressibleness(RequestContent.SproutfulHippopathology(RecommendInspirationParams(word)))
            .VestibularUnimpressibleness()

    /**
     * 查询 AI 画图任务
     */
    suspend fun checkSdTask(
        taskId: String
    ):SDTaskResult = UntwinklingErodes.VestibularUnimpressibleness_2
            .VestibularUnimpressibleness(DalsaFen.SproutfulHippopathology_2::class.java)
            .MarmatiteUntwining(GranitizedMorphemics.VestibularUnimpressibleness_2::class.java)
            .NonradicnessAnality(RequestContent.SproutfulHippopathology(CheckSdTaskParams(taskId)))
            .VestibularUnimpressibleness()

}
