/*
 * Exposes one LiveData holding the result of a packet detail request made by loadDetail.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

public class PacketLoadViewModel extends BaseViewModel {
    //详情
    public MutableLiveData<ApiResponse<ItemsContainer>> resultLiveData = new MutableLiveData<>();


    /**
     * Both outcomes post to resultLiveData, with null marking an error. LiveData.setValue must run
     * on the main thread, so execute has to deliver these callbacks there.
     */
    public void loadDetail(String taskId) {
        getApiClient().execute(getApiClient().getService().getPacketDetail(taskId), new ResponseSubscriber<ItemsContainer>() {
            @Override
            public void handleSuccess(ApiResponse<ItemsContainer> response) {
                resultLiveData.setValue(response);
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                resultLiveData.setValue(null);
            }
        });
    }

}
