package unnamed;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.cloudinjecu.R;
import com.fenmetra.ui.activity.MainActivity;
import com.fenmetra.widget.progress.ProgressDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Presenter of the main screen. Its class is the EventBus key of the main screen's events: it
 * receives the signed-in user (65541) and the log-out (65542) and shows them on the screen. It
 * also submits the inject tasks that the tracker overlay asks for.
 */
public class MainPresenter {
    public MainActivity view;

    public MainPresenter(MainActivity view) {
        this.view = view;
        EventBus.register(MainPresenter.class, this);
    }

    @EventBus.Receiver(message = 65541)
    public void onLogin(UserInfo user) {
        view.showUser(user);
    }

    @EventBus.Receiver(message = 65542)
    public void onLogout() {
        view.showUser(null);
    }

    /**
     * Reads the installed app's APK into a CreatePacketInfo off the main thread, then submits it
     * as a new task; each step shows in a progress dialog, which closes at the end.
     */
    public void inject(String packageName, String activityName) {
        ProgressDialog dialog = new ProgressDialog(view, view.getString(R.string.inject_title), 3);
        MutableLiveData<ProgressMessage> progress = dialog.showProgress();
        progress.setValue(new ProgressMessage(view.getString(R.string.inject_reading), 1));
        new NetworkRequest<CreatePacketInfo>(emitter -> {
            try {
                emitter.onNext(buildPacket(packageName, activityName));
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribe(new ResultObserver<CreatePacketInfo>() {
            @Override
            public void onNext(CreatePacketInfo packet) {
                progress.setValue(new ProgressMessage(view.getString(R.string.inject_submitting), 2));
                submit(packet, progress);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showError(String.valueOf(e.getMessage()));
                progress.setValue(null);
            }
        });
    }

    public CreatePacketInfo buildPacket(String packageName, String activityName) throws Exception {
        String apkPath = view.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA).sourceDir;
        InstalledAppInfo app = PackageUtils.getArchiveAppInfo(view, apkPath);
        CreatePacketInfo packet = new CreatePacketInfo();
        packet.setName(app.getAppName());
        packet.setPkg(packageName);
        packet.setApkVer(app.getAppVersionCode());
        packet.setApkVerName(app.getAppVersionName());
        packet.setAppSize(app.getAppSize());
        packet.setMd5(md5(new File(apkPath)));
        packet.setActivities(TextUtils.join(",", PackageUtils.getArchiveActivityNames(view, apkPath)));
        packet.setInjectActivity(activityName);
        packet.setClient_taskNo(UUID.randomUUID().toString().replace("-", ""));
        return packet;
    }

    public void submit(CreatePacketInfo packet, MutableLiveData<ProgressMessage> progress) {
        Map<String, String> fields = new HashMap<>();
        JsonObject json = GsonUtils.getGson().toJsonTree(packet).getAsJsonObject();
        for (Map.Entry<String, JsonElement> field : json.entrySet()) {
            if (!field.getValue().isJsonNull()) {
                fields.put(field.getKey(), field.getValue().getAsString());
            }
        }
        ApiClient client = ApiClient.getInstance();
        client.execute(client.getService().createTask(fields), new ResponseSubscriber<TaskInfo>() {
            @Override
            public void handleSuccess(ApiResponse<TaskInfo> response) {
                if (response.success()) {
                    progress.setValue(new ProgressMessage(view.getString(R.string.inject_done), 3));
                    ToastUtils.show(R.string.inject_done);
                } else {
                    ToastUtils.showError(response.getMsg());
                }
                progress.setValue(null);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showError(String.valueOf(e.getMessage()));
                progress.setValue(null);
            }
        });
    }

    public static String md5(File file) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    public void release() {
        EventBus.unregister(this);
    }
}
