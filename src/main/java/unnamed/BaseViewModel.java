package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel base giving access to the shared API client.
 */
public class BaseViewModel extends ViewModel {

    /** The current shared client (it is rebuilt when the API host changes). */
    public ApiClient getApiClient() {
        return ApiClient.getInstance();
    }
}
