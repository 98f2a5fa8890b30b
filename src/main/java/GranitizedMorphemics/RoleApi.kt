/*
 * One Retrofit call: it posts a RequestContent body to the chat roles endpoint and returns a Flow
 * of the ChatRoleResponse envelope.
 */
package GranitizedMorphemics

import com.bribeza.chat.data.response.ChatRoleResponse
import com.bribeza.networklibrary.common.model.HttpResponse
import com.bribeza.networklibrary.common.model.RequestContent
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.POST

/** The chat roles. */
interface RoleApi {
    @POST("/api/chat/roles")
    fun roles(@Body content: RequestContent): Flow<HttpResponse<ChatRoleResponse>>
}
