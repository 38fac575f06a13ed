/*
 * Loads update logs for an id through the shared client and publishes the response to liveData, or
 * null when the request fails.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

public class RemoteLoaderViewModel extends BaseViewModel {
    public MutableLiveData<ApiResponse<DataListResponse>> liveData = new MutableLiveData<>();

    public void loadItem(String id) {
        getApiClient().execute(getApiClient().getService().listUpdateLogs(id), new ResponseSubscriber<DataListResponse>() {
            @Override
            public void handleSuccess(ApiResponse<DataListResponse> t) {
                liveData.setValue(t);
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                // Null marks failure for observers; setValue must run on the main thread.
                liveData.setValue(null);
            }
        });
    }
}
