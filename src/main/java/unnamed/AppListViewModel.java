/*
 * Loads the device's installed user apps into resultLiveData and filters them by a search key.
 * appList caches the first full list: loadApps serves the cache once it is filled, filterApps
 * matches against it, and an error on either path publishes an empty list.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.fenmetra.App;

import java.util.ArrayList;
import java.util.List;

public class AppListViewModel extends BaseViewModel {

    public MutableLiveData<List<InstalledAppInfo>> resultLiveData = new MutableLiveData<>();

    public List<InstalledAppInfo> appList = new ArrayList<>();

    public void loadApps() {

        new NetworkRequest<List<InstalledAppInfo>>(emitter -> {

            // Once the cache holds apps it is reused instead of querying the package manager
            // again.
            if (!appList.isEmpty()) {
                emitter.onNext(appList);
                return;
            }
            emitter.onNext(PackageUtils.getInstalledAppList(App.getContext()));

        }).subscribe(new ResultObserver<List<InstalledAppInfo>>() {

            @Override
            public void onNext(List<InstalledAppInfo> apps) {
                // The cache is filled only while it is empty.
                if (appList.isEmpty()) {
                    appList.addAll(apps);
                }
                resultLiveData.setValue(apps);
            }

            @Override
            public void onError(Throwable e) {
                // Observers get an empty list rather than no update, so a failed load clears
                // whatever was shown.
                resultLiveData.setValue(new ArrayList<>());
            }

        });
    }

    public void filterApps(String key) {

        new NetworkRequest<List<InstalledAppInfo>>(emitter -> {
            // With no cache or an empty key, loadApps reloads and publishes the full list, and
            // this request emits nothing itself.
            if (EmptyUtils.isEmpty(appList) || EmptyUtils.isEmpty(key)) {
                loadApps();
            } else {
                List<InstalledAppInfo> newApps = new ArrayList<>();
                for (InstalledAppInfo app:appList) {
                    // Matching is a case-sensitive substring test on the name or the package name;
                    // e.g. key "mail" matches package "com.x.mail" but not the name "Mail".
                    if ((app.getAppName().contains(key) || app.getAppPackageName().contains(key))) {
                        newApps.add(app);
                    }
                }
                emitter.onNext(newApps);
            }
        }).subscribe(new ResultObserver<List<InstalledAppInfo>>() {

            @Override
            public void onNext(List<InstalledAppInfo> appList) {
                resultLiveData.setValue(appList);
            }

            @Override
            public void onError(Throwable e) {
                resultLiveData.setValue(new ArrayList<>());
            }

        });
    }

}
