/*
 * Reads an HTTP response body, parses it with Gson into an ApiResponse of Model, and passes the
 * result to handleSuccess. A null parse result is sent to onError, and so is any exception thrown
 * while reading, parsing or handling, because handleCode also runs inside the try.
 */
package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;

import okhttp3.ResponseBody;
import rx.Subscriber;

public abstract class ResponseSubscriber<Model> extends Subscriber<ResponseBody> {

    @Override
    public abstract void onError(Throwable e);

    public abstract void handleSuccess(ApiResponse<Model> response);
    public Class<Model> dataClass;
    public Gson mGson=GsonUtils.getGson();

    @Override
    public void onNext(ResponseBody responseBody) {
        dataClass=(Class <Model>) TypeUtils.getTypeArguments(ResponseSubscriber.class,getClass())[0];
        ParameterizedType parameterizedType = GsonUtils.parameterizedType(ApiResponse.class, dataClass);
        try {
            String bodyString = responseBody.string();
            ApiResponse<Model> model = mGson.fromJson(bodyString, parameterizedType);

            if (model == null) {
                onError(new NullPointerException("Model is Null"));
                return;
            }
            handleCode(model);
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
        }
    }

    public void handleCode(ApiResponse<Model> model) {
        // Code 103 clears the session user and replaces the message, but handleSuccess still runs,
        // so subclasses must check the code themselves.
        if (model.getCode()==103) {
            //未登录
            UserSession.setCurrentUser(null);
            model.setMsg("未登录！");
        }
        handleSuccess(model);
    }


    @Override
    public void onCompleted() {

    }
}
