/*
 * Retrofit declarations for the AI art endpoints. Each one suspends while it posts a
 * RequestContent body, then returns the parsed HttpResponse envelope with its data typed per
 * endpoint.
 */
package GranitizedMorphemics

import com.bribeza.chat.data.repository.NewSDTaskResult
import com.bribeza.chat.data.repository.SDTaskResult
import com.bribeza.chat.data.response.AiArtInspiration
import com.bribeza.chat.data.response.SensitiveCheckResult
import com.bribeza.networklibrary.common.model.HttpResponse
import com.bribeza.networklibrary.common.model.RequestContent
import retrofit2.http.Body
import retrofit2.http.POST

/** AI art: the content check, image tasks and inspirations. */
interface AiArtApi {
    /**
     * The leading slash makes each path resolve from the host root, whatever path the base URL
     * carries.
     */
    @POST("/api/ai_art/sensitive_check")
    suspend fun sensitiveCheck(@Body content: RequestContent): HttpResponse<SensitiveCheckResult>

    @POST("/api/ai_art/task/new")
    suspend fun newSdTask(@Body content: RequestContent): HttpResponse<NewSDTaskResult>

    @POST("/api/ai_art/task/check")
    suspend fun checkSdTask(@Body content: RequestContent): HttpResponse<SDTaskResult>

    /**
     * The reply data is a list, decoded into AiArtInspiration elements.
     */
    @POST("/api/ai_art/inspirations")
    suspend fun recommendInspirations(@Body content: RequestContent): HttpResponse<List<AiArtInspiration>>
}
