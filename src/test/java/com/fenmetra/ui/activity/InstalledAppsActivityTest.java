/*
 * Robolectric test of the installed-apps screen. It registers fake user packages whose APKs are
 * small zips, opens the screen from the main screen's button, and checks row order, protection
 * labels, search filtering and what a tap launches. install builds the zip, dates it through the
 * file's modification time and registers a launchable main activity, while rows lays the list out
 * so its child views exist to be read. Lists fill asynchronously, so each check first waits on the
 * adapter through TestServer.await.
 */
package com.fenmetra.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cloudinjecu.R;
import com.fenmetra.App;
import com.fenmetra.widget.ActivityTrackerFloatView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import cloudstub.TestServer;

@RunWith(RobolectricTestRunner.class)
public class InstalledAppsActivityTest {

    /**
     * Installs a user app whose APK is a zip with the given entries, modified at the given time.
     */
    static void install(String pkg, CharSequence label, long time, String... entries) throws Exception {
        // Files are named by package in the cache dir, so installing the same package twice
        // overwrites its zip.
        File apk = new File(App.getInstance().getCacheDir(), pkg + ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            // Each zip holds a manifest entry plus empty named entries, which the protection check
            // is expected to match by name, as assets/libjiagu.so does for Alpha.
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            for (String entry : entries) {
                zip.putNextEntry(new ZipEntry(entry));
            }
        }
        // The time is set only on the file. The expected order Gamma, Beta, Alpha (10, 20 and 30 s
        // old) rests on it.
        apk.setLastModified(time);
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getAbsolutePath();
        ShadowPackageManager pm = shadowOf(App.getInstance().getPackageManager());
        pm.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        // A MAIN/LAUNCHER filter on pkg.Main gives the package a launch activity, which the final
        // tap is expected to start.
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    /**
     * The text of the given view in each shown row.
     */
    static List<String> rows(RecyclerView list, int textId) {
        // RecyclerView creates child views only during layout, so the list is measured and laid
        // out at 1080x4000 first. Rows that do not fit would be missing from the result.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return rows;
    }

    @Test
    public void listsUserAppsNewestFirstSearchesAndTargetsTheTappedApp() throws Exception {
        long now = System.currentTimeMillis();
        install("org.demo.alpha", "Alpha", now - 30000, "assets/libjiagu.so");
        // A SpannableString label checks that a non-String CharSequence label is read as its text.
        install("org.demo.beta", new SpannableString("Beta"), now - 20000);
        install("org.demo.gamma", "Gamma", now - 10000, "res/raw/x");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_installed).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(InstalledAppsActivity.class.getName(), intent.getComponent().getClassName());
        InstalledAppsActivity activity = Robolectric.buildActivity(InstalledAppsActivity.class, intent).setup().get();
        TestServer.await(() -> activity.adapter.getItemCount() == 3);
        List<String> all = List.of("Gamma", "Beta", "Alpha");
        assertEquals(all, rows(activity.mRecyclerView, R.id.item_title));
        // Gamma's res/raw/x entry is expected to match no rule, so Gamma shows the same text as
        // Beta, which has no extra entries.
        assertEquals(List.of("未检测到加固", "未检测到加固", "360加固"), rows(activity.mRecyclerView, R.id.txt_app_protect));

        activity.toolbarSearchImage.performClick();
        assertEquals(View.VISIBLE, activity.mEtSearch.getVisibility());
        // "demo.be" appears only in Beta's package name, so the filter is expected to search
        // package names as well as labels.
        activity.mEtSearch.setText("demo.be");
        TestServer.await(() -> activity.adapter.getItemCount() == 1);
        assertEquals(List.of("Beta"), rows(activity.mRecyclerView, R.id.item_title));
        activity.mEtSearch.setText("Alp");
        // The count is already 1 from the previous query, so waiting on the count would pass
        // before the new filter applies. The wait checks the first name instead.
        TestServer.await(() -> "Alpha".equals(activity.adapter.getItems().get(0).getAppName()));
        activity.mEtSearch.setText("");
        TestServer.await(() -> activity.adapter.getItemCount() == 3);
        assertEquals(all, rows(activity.mRecyclerView, R.id.item_title));

        // In the restored order child 1 is Beta. The tap is expected to target Beta in the
        // tracker, show the floating view and start Beta's launch activity.
        activity.mRecyclerView.getChildAt(1).performClick();
        assertEquals("org.demo.beta", ActivityTrackerFloatView.getInstance().targetPackage);
        assertTrue(ActivityTrackerFloatView.getInstance().isShowing());
        assertEquals("org.demo.beta", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }
}
