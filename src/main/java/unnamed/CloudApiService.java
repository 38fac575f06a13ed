package unnamed;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit interface of the cloud API. Every call answers the JSON envelope read by
 * ResponseSubscriber as ApiResponse of the caller's model.
 */
public interface CloudApiService {

    /** Form fields account, password; answers ApiResponse&lt;UserInfo&gt;. */
    @FormUrlEncoded
    @POST("user/login")
    Observable<ResponseBody> login(@FieldMap Map<String, String> params);

    /** Form fields account, password, email; answers ApiResponse&lt;UserInfo&gt;. */
    @FormUrlEncoded
    @POST("user/register")
    Observable<ResponseBody> register(@FieldMap Map<String, String> params);

    /** Answers ApiResponse&lt;DataListResponse&gt;. */
    @GET("update/logs")
    Observable<ResponseBody> listUpdateLogs(@Query("id") String id);

    /** Detail of one packet task; answers ApiResponse&lt;ItemsContainer&gt;. */
    @GET("packet/detail")
    Observable<ResponseBody> getPacketDetail(@Query("taskId") String taskId);

    /** Answers ApiResponse&lt;HotAppsResponse&gt;. */
    @GET("app/hot")
    Observable<ResponseBody> listHotApps();

    /** The feedback exchange; answers ApiResponse&lt;ItemsResponse&gt;. */
    @GET("feedback/list")
    Observable<ResponseBody> listFeedback();

    /** The user's packet tasks; answers ApiResponse&lt;TaskListResponse&gt;. */
    @GET("task/list")
    Observable<ResponseBody> listTasks();

    /** Submits an inject packet (CreatePacketInfo's fields); answers ApiResponse&lt;TaskInfo&gt;. */
    @FormUrlEncoded
    @POST("task/create")
    Observable<ResponseBody> createTask(@FieldMap Map<String, String> packet);
}
