/*
 * Static helpers around PackageManager, for installed packages and for package archive files on
 * disk. Archive helpers parse the file with getPackageArchiveInfo, and several set
 * applicationInfo.sourceDir and publicSourceDir to the file path before reading, which loading the
 * label or icon needs. getArchiveAppInfo and getInstalledAppList fill InstalledAppInfo records and
 * scan each archive's zip entries against the rules in ProtectRule.ProtectList to name a detected
 * protection scheme. Lookups of installed packages mostly return 0, "" or false when the package
 * is not found. The launch helpers start activities in a new task.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

public class PackageUtils {

    /**
     * 检查本地文件中ACTIVITY的名称信息
     */
    public static List<String> getArchiveActivityNames(
            Context context, String sourcePath) {
        // Names collected so far are returned even when parsing fails. An unreadable archive, or
        // one with no activities, yields an empty list because the resulting null dereference
        // lands in the catch.
        List<String> names = new ArrayList<>();
        try {
            PackageManager packageManager = context.getPackageManager();
            // GET_ACTIVITIES asks the parser to fill packageInfo.activities.
            PackageInfo packageInfo = packageManager.getPackageArchiveInfo(sourcePath, PackageManager.GET_ACTIVITIES);
            for (ActivityInfo activityInfo : packageInfo.activities) {
                names.add(activityInfo.name);
            }
            return names;
        } catch (Throwable e) {
            e.printStackTrace();
            return names;
        }
    }

    /**
     * This method retrieves the signature hash of an already-installed package
     */
    public static int getInstalledSignatureHash(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES);
            // Only the first signature is hashed. A package that is not installed returns 0, which
            // cannot be told apart from a hash that happens to be 0.
            return packageInfo.signatures[0].hashCode();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }

    }

    public static Drawable getArchiveIcon(Context context, String apkPath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = pm.getPackageArchiveInfo(apkPath,
                PackageManager.GET_ACTIVITIES);
        if (packageInfo != null) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            // The parsed ApplicationInfo carries no install path, so the archive path is set to
            // let loadIcon read resources from the file.
            applicationInfo.sourceDir = apkPath;
            applicationInfo.publicSourceDir = apkPath;
            try {
                return applicationInfo.loadIcon(pm);
            } catch (OutOfMemoryError e) {
                // An OutOfMemoryError while loading the icon falls through to return null.
                e.toString();
            }
        }
        return null;
    }


    /**
     * 检查本地文件的PACKAGE名称信息
     */
    public static String getArchivePackageName(Context context, String sourcePath) {
        PackageManager packageManager = context.getPackageManager();
        // Returns null when the file is not a parsable package.
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(sourcePath, PackageManager.GET_ACTIVITIES);
        if (packageInfo != null) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            applicationInfo.sourceDir = sourcePath;
            applicationInfo.publicSourceDir = sourcePath;
            try {
                return applicationInfo.packageName;
            } catch (OutOfMemoryError e) {
                e.toString();
            }
        }
        return null;
    }

    /**
     * Retrieves the signature hash of a package archive, or 0 if it can't be read
     */
    public static int getArchiveSignatureHash(
            Context context, String sourcePath) {
        int hashCode = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            // Any exception, such as a null result or an empty signatures array, gives 0.
            PackageInfo packageInfo = packageManager.getPackageArchiveInfo(sourcePath, PackageManager.GET_SIGNATURES);
            hashCode = packageInfo.signatures[0].hashCode();
        } catch (Exception e) {
            hashCode = 0;
        }
        return hashCode;
    }

    /**
     * 检查本地文件APP的信息
     */
    public static InstalledAppInfo getArchiveAppInfo(Context context, String sourcePath) {
        InstalledAppInfo appInfo = new InstalledAppInfo();

        // Rules are parsed from the JSON in ProtectRule.ProtectList on every call; each rule has a
        // name and an array of entry names that mark it.
        List<ProtectRule> protectRules = new Gson().fromJson(ProtectRule.ProtectList, new TypeToken<List<ProtectRule>>() {
        }.getType());

        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(sourcePath, PackageManager.GET_ACTIVITIES);
        // If the file cannot be parsed, appInfo keeps its default fields, but the protection label
        // is still computed from the zip scan below.
        if (packageInfo != null) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            applicationInfo.sourceDir = sourcePath;
            applicationInfo.publicSourceDir = sourcePath;
            appInfo.setAppName(applicationInfo.loadLabel(packageManager).toString());
            appInfo.setAppPackageName(packageInfo.packageName);
            appInfo.setAppVersionCode(packageInfo.versionCode);
            appInfo.setAppVersionName(packageInfo.versionName);
            // Size is the formatted file length. Time is the file's last-modified time in
            // milliseconds, the same value getInstalledAppList sorts by.
            appInfo.setAppSize(FileSizeFormatter.format(new File(sourcePath).length()));
            appInfo.setTime(new File(sourcePath).lastModified());

            appInfo.setAppPath(sourcePath);

        }

        String protectName = null;
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(sourcePath);
            // the result only counts when the whole scan finishes
            String detected = null;
            // For each rule the inner loop stops at the first entry found, but the outer loop goes
            // on. So when several rules match, the name of the last matching rule in list order is
            // kept; e.g. rules A and B both with a present entry give B.
            for (ProtectRule rule : protectRules) {
                String[] signs = rule.getSign();
                for (String sign : signs) {
                    if (zipFile.getEntry(sign) != null) {
                        detected = rule.getName();
                        break;
                    }
                }
            }
            // An exception, for example from a file that is not a zip, skips this assignment and
            // leaves protectName null.
            protectName = detected;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // closeQuietly receives null when the ZipFile constructor failed.
            CloseUtils.closeQuietly(zipFile);
        }

        // With no match or a failed scan, the fixed fallback label is stored.
        appInfo.setAppProtect(protectName != null ? protectName : "\u672a\u68c0\u6d4b\u5230\u52a0\u56fa"); //未检测到加固

        return appInfo;
    }

    public static String getVersionNameAndCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String version;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            // Format is "name (code)", e.g. "1.2.0 (12)"; the result is the empty string if this
            // app's own package is not found.
            version = packageInfo.versionName + " (" + packageInfo.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            version = "";
        }
        return version;
    }

    public static int getCurrentVersionCode(Context context) {
        // Reads the calling app's own version code.
        return getVersionCode(context, context.getPackageName());
    }

    public static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String version;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            version = "";
        }
        return version;
    }

    /**
     * Returns 0 when the archive can't be parsed.
     */
    public static int getArchiveVersionCode(Context context, File archiveFile) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo info = packageManager.getPackageArchiveInfo(archiveFile.getAbsolutePath(), PackageManager.GET_ACTIVITIES);

        return info != null ? info.versionCode : 0;
    }

    public static int getVersionCode(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        // Stays 0 for a package that is not installed.
        int version = 0;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            version = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 检查PACKAGE名称的APP是否已安装
     */

    public static boolean isPackageInstalled(Context context, String packageName) {
        // A null context or an empty name returns false without a lookup.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageInfo info = null;
        try {
            // Only whether the lookup succeeds matters; the requested flag does not affect the
            // result.
            info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS);
        } catch (PackageManager.NameNotFoundException e) {
            info = null;
        }
        return info != null;
    }

    /**
     * 获取当前设备上已安装用户应用信息
     */
    public static List<InstalledAppInfo> getInstalledAppList(Context context) {

        List<InstalledAppInfo> appList = new ArrayList<>();
        PackageManager pm = context.getPackageManager();

        List<ProtectRule> protectRules = new Gson().fromJson(ProtectRule.ProtectList, new TypeToken<List<ProtectRule>>() {
        }.getType());

        for (PackageInfo packageInfo : pm.getInstalledPackages(0)) {
            // Keeps packages without FLAG_SYSTEM and excludes this app itself; updated system apps
            // still carry FLAG_SYSTEM and are excluded too.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !packageInfo.packageName.equals(context.getPackageName())) {

                InstalledAppInfo appInfo = new InstalledAppInfo();
                appInfo.setAppName(packageInfo.applicationInfo.loadLabel(pm).toString());
                appInfo.setAppPackageName(packageInfo.packageName);
                appInfo.setAppVersionCode(packageInfo.versionCode);
                appInfo.setAppVersionName(packageInfo.versionName);
                appInfo.setAppSize(FileSizeFormatter.format(new File(packageInfo.applicationInfo.sourceDir).length()));
                appInfo.setTime(new File(packageInfo.applicationInfo.sourceDir).lastModified());

                appInfo.setAppPath(packageInfo.applicationInfo.sourceDir);

                // Each user app's install path is recorded with ApkPathRecorder while the list is
                // built.
                ApkPathRecorder.getInstance().record(packageInfo.applicationInfo.sourceDir);

                String protectName = null;
                ZipFile zipFile = null;
                // Runs the same last-match rule scan as getArchiveAppInfo on each installed APK; a
                // failure affects only that app's label.
                try {
                    zipFile = new ZipFile(packageInfo.applicationInfo.sourceDir);
                    // the result only counts when the whole scan finishes
                    String detected = null;
                    for (ProtectRule rule : protectRules) {
                        String[] signs = rule.getSign();
                        for (String sign : signs) {
                            if (zipFile.getEntry(sign) != null) {
                                detected = rule.getName();
                                break;
                            }
                        }
                    }
                    protectName = detected;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    CloseUtils.closeQuietly(zipFile);
                }

                appInfo.setAppProtect(protectName != null ? protectName : "\u672a\u68c0\u6d4b\u5230\u52a0\u56fa");    //未检测到加固

                appList.add(appInfo);
            }
        }

        // Sorts newest first by last-modified time. Equal times compare as 0 and keep their order,
        // because Collections.sort is stable; e.g. times 100, 300, 200 become 300, 200, 100.
        Collections.sort(appList, (first, second) -> {
            if (first.getTime() > second.getTime())
                return -1; //如果 file1时间大于file2,降序排列
            else if (first.getTime() < second.getTime())
                return 1;
            else
                return 0;
        });


        return appList;
    }

    /**
     * 启动APP
     */
    public static void launchApp(final Context context,
                                 final String packageName) {
        try {
            // getLaunchIntentForPackage returns null for a package with no launcher activity; the
            // resulting exception is swallowed, so the call then does nothing.
            Intent intent = context.getPackageManager()
                    .getLaunchIntentForPackage(packageName);
            // NEW_TASK lets a non-activity context start the activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * 启动APP
     */
    public static void startComponent(Context context, String packageName,
                                      String activityName) {
        try {
            // The activity name is a class name in the target package. If it cannot be started,
            // for example because it is not exported, the exception is printed and nothing starts.
            ComponentName componentName = new ComponentName(packageName,
                    activityName);// 指明应用程序包名和要启动程序界面的类名
            Intent intent = new Intent();
            intent.setComponent(componentName);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
