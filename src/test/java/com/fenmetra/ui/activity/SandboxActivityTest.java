/*
 * Robolectric tests that need real APK files. apk() writes a minimal manifest, packages it with
 * the aapt tool, then adds one-byte files as extra entries. One test places two such APKs and a
 * three-byte non-APK in the app's APK folder and expects the sandbox screen to list only the two
 * labels. The other reads a built APK through the PackageUtils archive helpers. Both need aapt on
 * the PATH and the framework resource APK at the given path.
 */
package com.fenmetra.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.cloudinjecu.R;
import com.fenmetra.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import unnamed.InstalledAppInfo;
import unnamed.PackageUtils;

@RunWith(RobolectricTestRunner.class)
public class SandboxActivityTest {

    /**
     * Builds a real (unsigned) APK with aapt, then adds the given files as entries.
     */
    static File apk(File out, String pkg, String label, String... entries) throws Exception {
        File dir = Files.createTempDirectory("apk").toFile();
        File manifest = new File(dir, "AndroidManifest.xml");
        // The manifest fixes versionCode 7, versionName 1.7 and one activity .Main, which
        // archiveCallsReadARealApk expects to read back as org.demo.x.Main.
        Files.writeString(manifest.toPath(), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\""
                + " package=\"" + pkg + "\" android:versionCode=\"7\" android:versionName=\"1.7\">"
                + "<application android:label=\"" + label + "\"><activity android:name=\".Main\"/></application></manifest>");
        // -f overwrites an existing output, and -I links against the framework resources so
        // android: attributes resolve. The package is not signed.
        run(dir, "aapt", "package", "-f", "-M", manifest.getPath(),
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", out.getAbsolutePath());
        for (String entry : entries) {
            File file = new File(dir, entry);
            file.getParentFile().mkdirs();
            // Entries are added by paths relative to dir, which is why run starts aapt with dir as
            // its working directory.
            Files.write(file.toPath(), new byte[]{1});
            run(dir, "aapt", "add", out.getAbsolutePath(), entry);
        }
        return out;
    }

    static void run(File dir, String... command) throws Exception {
        // inheritIO shows the tool's output in the test log, and any non-zero exit code fails the
        // test at once.
        assertEquals(0, new ProcessBuilder(command).directory(dir).inheritIO().start().waitFor());
    }

    @Test
    public void listsTheApksOfTheApkFolderWithTheirLabels() throws Exception {
        File apkDir = App.getInstance().getApkDir();
        apk(new File(apkDir, "101.apk"), "org.demo.one", "Demo One");
        apk(new File(apkDir, "102.apk"), "org.demo.two", "Demo Two");
        // Not a valid APK. The expected label set has no entry for it, so the screen is expected
        // to skip it rather than show a row.
        Files.write(new File(apkDir, "103.apk").toPath(), new byte[]{1, 2, 3});
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_sandbox).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SandboxActivity.class.getName(), intent.getComponent().getClassName());
        SandboxActivity activity = Robolectric.buildActivity(SandboxActivity.class, intent).setup().get();
        List<String> labels = InstalledAppsActivityTest.rows(activity.mRecyclerView, R.id.tv_name);
        // Comparing as sets ignores row order. Note that a repeated label would also collapse into
        // one entry.
        assertEquals(Set.of("Demo One", "Demo Two"), new TreeSet<>(labels));
    }

    /**
     * With entries of two protection rules the later rule in the list is the one reported.
     */
    @Test
    public void archiveCallsReadARealApk() throws Exception {
        Context context = App.getContext();
        String path = apk(new File(context.getCacheDir(), "x.apk"), "org.demo.x", "Demo X",
                "assets/libjiagu.so", "lib/armeabi/libnesec.so").getPath();
        InstalledAppInfo info = PackageUtils.getArchiveAppInfo(context, path);
        assertEquals("Demo X", info.getAppName());
        assertEquals("org.demo.x", info.getAppPackageName());
        assertEquals(7, info.getAppVersionCode());
        assertEquals("网易易盾", info.getAppProtect());
        assertEquals(List.of("org.demo.x.Main"), PackageUtils.getArchiveActivityNames(context, path));
        assertEquals("org.demo.x", PackageUtils.getArchivePackageName(context, path));
        assertEquals(7, PackageUtils.getArchiveVersionCode(context, new File(path)));
        // A three-byte file cannot be parsed as an archive. The version code helper is expected to
        // return 0 for it rather than throw.
        File broken = new File(context.getCacheDir(), "broken.apk");
        Files.write(broken.toPath(), new byte[]{1, 2, 3});
        assertEquals(0, PackageUtils.getArchiveVersionCode(context, broken));
        assertNotNull(PackageUtils.getArchiveIcon(context, path));
        // an unsigned archive has no signature to hash
        assertEquals(0, PackageUtils.getArchiveSignatureHash(context, path));
    }
}
