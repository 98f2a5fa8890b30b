/*
 * Retrofit declarations for chat calls. They return a Flow of the HttpResponse envelope instead of
 * suspending, so callers collect the reply.
 */
package GranitizedMorphemics

import com.bribeza.chat.data.response.SuggestMessageResponse
import com.bribeza.networklibrary.common.model.HttpResponse
import com.bribeza.networklibrary.common.model.RequestContent
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.POST

/** The chat's calls: conversation record and suggested messages. */
interface ChatApi {
    /**
     * The data is typed Any, so the reply body isn't bound to any particular class.
     */
    @POST("/api/chat/record")
    fun recordConversation(@Body content: RequestContent): Flow<HttpResponse<Any>>

    @POST("/api/chat/suggestions")
    fun suggestMessages(@Body content: RequestContent): Flow<HttpResponse<SuggestMessageResponse>>
}
