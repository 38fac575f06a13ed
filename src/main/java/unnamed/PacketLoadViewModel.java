package unnamed;

public class PacketLoadViewModel extends BaseViewModel {
    //详情
    public LiveData2<ApiResponse<ItemsContainer>> resultLiveData = new LiveData2<>();


    /**
     * The loaded result goes to resultLiveData in both outcomes.
     */
    public void loadDetail(String taskId) {
        f().a(f().e().g(taskId), new ResponseSubscriber<ItemsContainer>() {
            @Override
            public void handleSuccess(ApiResponse<ItemsContainer> response) {
                resultLiveData.l(response);
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                // Failures pass null, so observers must treat a null value as an error.
                resultLiveData.l(null);
            }
        });
    }

}
