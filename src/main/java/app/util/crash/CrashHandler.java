/*
 * Catches uncaught exceptions once init has installed it as the default handler. It writes a
 * plain-text crash report to external storage, mails the report on a background thread, then kills
 * the app's process. handleException gathers package and version data, build properties read by
 * reflection and the full stack trace into one buffer. That buffer feeds a CrashInfo, the saved
 * file and the mail body. init must run before any crash, since both handleException and
 * uncaughtException use the stored context.
 */
package app.util.crash;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Previous default handler saved by init; uncaughtException only checks it for null.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    private static CrashHandler instance;
    private Context context;

    private String packageName;
    private String versionName;
    private String versionCode;

    public static CrashHandler getInstance() {
        if (instance == null)
            instance = new CrashHandler();
        return instance;
    }

    /**
     * Fills the packageName, versionName and versionCode fields from the PackageManager, turning
     * null names into "not set".
     */
    private void collectPackageInfo(Context context) throws Exception {
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
        if (packageInfo != null) {
            packageName = packageInfo.packageName == null ? "not set" : packageInfo.packageName;
            versionName = packageInfo.versionName == null ? "not set" : packageInfo.versionName;
            versionCode = packageInfo.versionCode + "";
        }
    }

    /**
     * Returns true in every case, including a null exception or a failure while building the
     * report, because errors inside the try are only logged.
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return true;
        }
        try {


            CrashInfo crashInfo = new CrashInfo();
            collectPackageInfo(context);
            String stackTrace = getStackTraceString(ex);
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);

            //当前时间
            long timestamp = System.currentTimeMillis();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String time = format.format(new Date(timestamp));

            StringBuffer sb = new StringBuffer();//存储的信息
            sb.append("发生异常时间:" + time + "\r\n");
            sb.append("应用包名:" + packageName + "\r\n");
            sb.append("应用版本:" + packageInfo.versionName + "\r\n");
            sb.append("应用版本号:" + packageInfo.versionCode + "\r\n");
            sb.append("android版本号:" + Build.VERSION.RELEASE + "\r\n");
            sb.append("android版本号API:" + Build.VERSION.SDK_INT + "\r\n");
            sb.append("手机制造商:" + Build.MANUFACTURER + "\r\n");
            sb.append("手机型号:" + Build.MODEL + "\r\n");

            // Each static Build field is appended as name, tab, value. A field whose read fails is
            // logged and skipped without stopping the loop. The fields named model and device also
            // feed the mail title and CrashInfo.
            Field[] fields = Build.class.getDeclaredFields();
            String model = "";
            for (Field field : fields) {
                try {
                    field.setAccessible(true);
                    String name = field.getName().toLowerCase(Locale.US);
                    if ("model".equals(name)) {
                        model = field.get(null).toString();
                    }
                    if ("device".equals(name)) {
                        crashInfo.setDevice(field.get(null).toString());
                    }
                    sb.append(name + ":\t" + field.get(null).toString());
                    sb.append("\n");
                } catch (Exception e) {
                    Log.e("tag", e.toString());
                }
            }
            // The log stored in CrashInfo is taken before the stack trace is appended, so it holds
            // only the header and build fields, while the file and mail also get the trace.
            crashInfo.setLog(sb.toString());

            sb.append(stackTrace);

            crashInfo.setStackTrace(stackTrace);
            // 包名
            crashInfo.setPackageName(packageName);
            // 版本名
            crashInfo.setVersionName(versionName);
            // 异常信息
            crashInfo.setExceptionMessage(ex.toString());

            Log.e("tag", " error " + ex.toString());


            final String version = versionName;
            final StringBuilder title = new StringBuilder();
            // With API 33, version 2.1 and model X, the title reads "[33 | 2.1 | X] " followed by
            // the exception message.
            title.append("【重要】 - LMS崩溃记录[").append(Build.VERSION.SDK_INT).append(" | ").append(version).append(" | ").append(model).append("] ").append(ex != null ? ex.getMessage() : "");


            //保存文件
            String errorDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/lms";

            File file = new File(errorDir);
            file.mkdirs();

            // Each crash gets its own file named by the current millisecond, and write failures
            // are dropped so mailing still happens.
            if (file.exists() && file.isDirectory()) {
                File errorFile = new File(errorDir + "/crash" + System.currentTimeMillis() + ".txt");
                try {
                    FileWriter writer = new FileWriter(errorFile);
                    writer.write(sb.toString());
                    writer.flush();
                    writer.close();
                } catch (Exception e) {
                }
            }

            //发送给开发人员
            new Thread() {
                @Override
                public void run() {
                    try {
                        // Mailing runs off the crashing thread and reads sb, to which the method
                        // adds nothing more after start.
                        MailSender.sendMail(sb.toString(), title.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        } catch (Exception e) {
            Log.e("tag", e.toString());
        }
        return true;
    }

    public void init(Context ctx) {
        context = ctx;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Prints the throwable's trace into a string and also echoes it to standard error, then
     * appends each cause's own trace in turn down the chain.
     */
    private String getStackTraceString(Throwable tr) {
        StringWriter traceString = new StringWriter();
        PrintWriter writer = new PrintWriter(traceString);
        tr.printStackTrace(writer);
        tr.printStackTrace();

        Throwable t = tr.getCause();
        while (t != null) {
            t.printStackTrace(writer);
            t = t.getCause();
        }
        String stackTraceStr = traceString.toString();
        writer.close();
        return stackTraceStr;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void uncaughtException(Thread thread, Throwable tr) {
        // Because handleException always returns true, the two-second pause always happens, giving
        // the mail thread time to run before the process is killed.
        if (handleException(tr) || defaultHandler == null) {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {

            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        am.killBackgroundProcesses(context.getPackageName());
    }
}
