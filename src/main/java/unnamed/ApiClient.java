/*
 * Builds a Retrofit service on an OkHttp client and runs Rx requests on the io scheduler,
 * delivering results on the Android main thread. A shared instance is created lazily in a volatile
 * field with double-checked locking, and its base URL comes from passing the static default
 * through HostSwitcher.resolve. When a request run through execute fails, the caller's subscriber
 * gets the error first. A host checker is then started with the current base URL and a fixed list
 * of mirror URLs, and its listener replaces the shared instance with a freshly built one.
 */
package unnamed;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApiClient {
    public static String baseUrl = "http://api.example/";
    /**
     * volatile, so the double-checked creation in getInstance makes a fully built client visible
     * to other threads.
     */
    public static volatile ApiClient instance;
    public CloudApiService service;
    public Retrofit retrofit;

    public ApiClient(String baseUrl) {
        OkHttpClient.Builder httpBuilder = new OkHttpClient().newBuilder();
        // Bypasses any system proxy so requests go straight to the host.
        httpBuilder.proxy(Proxy.NO_PROXY);
        // Limits the whole call, from connect through reading the body, to five seconds.
        httpBuilder.callTimeout(5, TimeUnit.SECONDS);
        // add interceptor
        httpBuilder.addInterceptor(new SignatureInterceptor());

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(httpBuilder.build());
        retrofitBuilder.baseUrl(baseUrl);
        retrofitBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()));
        retrofit = retrofitBuilder.build();
        // The service is created from this retrofit, so both share one base URL and HTTP client.
        service = retrofit.create(CloudApiService.class);
    }

    public static String resolveBaseUrl() {
        return HostSwitcher.resolve(baseUrl);
    }

    public static ApiClient getInstance() {
        // The unlocked check skips locking once the instance exists; the second check inside the
        // lock stops two threads from each building one.
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient(resolveBaseUrl());
                }
            }
        }
        return instance;
    }

    /**
     * Returns the current base URL without its trailing slash.
     */
    public static String getBaseUrlWithoutSlash() {
        String baseUrl = instance.retrofit.baseUrl().toString();
        baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
        return baseUrl;
    }

    public static void resetInstance() {
        // Unlike getInstance, this always builds a new client and replaces the shared one; callers
        // that still hold the old instance keep using it.
        instance = new ApiClient(resolveBaseUrl());
    }

    public <T> void execute(Observable<T> request, Subscriber<T> subscriber) {
        // Subscription work runs on the io scheduler, and every callback reaches the subscriber on
        // the main thread.
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<T>() {
            @Override
            public void onCompleted() {
                subscriber.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                subscriber.onError(e);
                // The caller sees the error before host checking begins, and each failed request
                // starts its own checker.
                HostChecker hostChecker = HostSwitcher.createChecker();
                hostChecker.setCurrentHost(getBaseUrlWithoutSlash());
                // The listener ignores the url it receives and rebuilds the shared client through
                // resetInstance, which resolves the base URL again.
                hostChecker.setListener(
                        url -> {
                            // reset
                            resetInstance();
                        }
                );
                hostChecker.setUrls(new String[]{
                        "http://mirror1.example/data/main.cap",
                        "https://mirror2.example/data/main.cap",
                        "https://mirror3.example/data/main.cap"
                });
                hostChecker.start();
            }

            @Override
            public void onNext(T t) {
                subscriber.onNext(t);
            }
        });
    }

    public CloudApiService getService() {
        return service;
    }

}
