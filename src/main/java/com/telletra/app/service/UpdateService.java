/*
 * Downloads an update package over HTTP in a started service and hands it to the system installer.
 * onStart reads the app name, URL, version and origin flag from the intent, posts a notification
 * and runs UpdateThread. UpdateThread's background step calls downloadUpdateFile, which checks
 * free space through MemoryAvailable, streams the body into the chosen file and posts progress
 * events. MemoryAvailable also picks the folder and creates the target file via createFile.
 * onPostExecute turns the integer result into a final notification, an installer launch or a
 * failure message, and stops the service. The fields carry state between these steps, so
 * createFile must run before the file is opened for writing.
 */
package com.telletra.app.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import com.telletra.app.R;
import com.telletra.app.base.BaseApplication;
import com.telletra.app.util.AppUtil;
import com.telletra.app.util.Event;
import com.telletra.app.util.MemoryStatusUtils;
import com.telletra.app.util.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class UpdateService extends Service {

    /**
     * Result codes passed from downloadUpdateFile to onPostExecute, which picks its branch by
     * them.
     */
    private static final int DOWNLOAD_COMPLETE = 1;
    private static final int DOWNLOAD_NOMEMORY = -1;
    private static final int DOWNLOAD_FAIL = -2;

    /**
     * Filled in onStart and read later by the background task and createFile; appName and
     * versionName also form the file name and every notification text.
     */
    private String appName = null;
    private String appUrl = null;
    private String versionName;
    private File updateDir = null;
    private File updateFile = null;
    private android.app.Notification updateNotification = null;
    private NotificationManager updateNotificationManager = null;
    private Intent updateIntent = null;
    private PendingIntent updatePendingIntent = null;

    /**
     * Range limits for getSize: below 1024 is shown in bytes, below 1048576 (SIZE_KB) in KB, below
     * 1073741824 (SIZE_MB) in MB, so each constant is the upper bound of the unit before its name.
     */
    private static final float SIZE_BT = 1024L;
    private static final float SIZE_KB = 1024.0f * 1024.0f;
    private static final float SIZE_MB = 1024.0f * 1024.0f * 1024.0f;

    /**
     * Kept as a field so the finally block in downloadUpdateFile can close it; it stays null until
     * a file has been opened.
     */
    private FileOutputStream fos;
    /**
     * Chooses which event types progress and failure messages are posted as: the home set or the
     * other set.
     */
    private boolean isFromHome;

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        try {
            // A null intent throws NullPointerException here, which the catch below turns into a
            // toast instead of a crash.
            isFromHome = intent.getBooleanExtra("isFromHome", false);
            appName = intent.getStringExtra("appname");
            appUrl = intent.getStringExtra("appurl");
            versionName = intent.getStringExtra("versionName");
            updateNotification = new android.app.Notification();
            updateNotification.icon = R.drawable.ic_launcher;
            updateNotification.tickerText = "正在下载 " + appName + "V" + versionName;
            updateNotification.when = System.currentTimeMillis();
            updateIntent = new Intent(this, BaseApplication.class);
            updatePendingIntent = PendingIntent.getActivity(this, 0, updateIntent, 0);
            updateNotification.contentIntent = updatePendingIntent;
            updateNotification.contentIntent.cancel();
            // The progress line is set once here and not updated during the download, since
            // progress goes only to EventBus subscribers.
            updateNotification.contentView = new RemoteViews(getPackageName(), R.layout.download_notification);
            updateNotification.contentView.setTextViewText(R.id.download_notice_name_tv, appName + "V" + versionName + " 正在下载");
            updateNotification.contentView.setTextViewText(R.id.download_notice_speed_tv, "0MB (0%)");
            updateNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Id 0 is reused by every later notify in onPostExecute, so those calls replace this
            // notification rather than adding new ones.
            updateNotificationManager.notify(0, updateNotification);
            // The download runs on the AsyncTask background thread; its result comes back on the
            // main thread in onPostExecute.
            new UpdateThread().execute();
        } catch (NullPointerException e) {
            e.printStackTrace();
            ToastUtils.showToast("更新版本出错，请重试一次");
        }
    }

    class UpdateThread extends AsyncTask<Void, Void, Integer> {
        @Override
        protected Integer doInBackground(Void... voids) {
            return downloadUpdateFile(appUrl);
        }

        @Override
        protected void onPostExecute(Integer downloadResult) {
            super.onPostExecute(downloadResult);
            // Each branch reposts notification 0 with auto-cancel and sound and then stops the
            // service; only success also launches the installer.
            if (downloadResult == DOWNLOAD_COMPLETE) {
                Log.d("update", "下载成功");
                // Mode 644 makes the file readable by other users as well as the owner; if exec
                // throws, the error is only logged and installation is still attempted.
                String command = "chmod 644 " + updateFile.getPath();
                Runtime runtime = Runtime.getRuntime();
                try {
                    runtime.exec(command);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                Uri uri = AppUtil.getUriForFile(UpdateService.this, updateFile);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // Required because the activity is started from a Service context, not from an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                // Tapping the finished notification opens the same installer intent that is also
                // started right away below.
                updatePendingIntent = PendingIntent.getActivity(UpdateService.this, 0, intent, 0);
                updateNotification.contentIntent = updatePendingIntent;
                updateNotification.contentView.setTextViewText(R.id.download_notice_speed_tv, getString(R.string.update_notice_finish));
                updateNotification.contentView.setTextViewText(R.id.download_notice_name_tv, appName + "V" + versionName);
                updateNotification.tickerText = appName + "V" + versionName + "下载完成";
                updateNotification.when = System.currentTimeMillis();
                updateNotification.defaults = Notification.DEFAULT_SOUND;
                updateNotification.flags |= Notification.FLAG_AUTO_CANCEL;
                updateNotificationManager.notify(0, updateNotification);
                startActivity(intent);
                stopSelf();
            } else if (downloadResult == DOWNLOAD_NOMEMORY) {
                updateNotification.tickerText = appName + "V" + versionName + "下载失败";
                updateNotification.when = System.currentTimeMillis();
                updateNotification.contentView.setTextViewText(R.id.download_notice_speed_tv, getString(R.string.update_notice_nomemory));
                updateNotification.flags |= Notification.FLAG_AUTO_CANCEL;
                updateNotification.defaults = Notification.DEFAULT_SOUND;
                updateNotificationManager.notify(0, updateNotification);

                stopSelf();
                // The message goes to the listener matching where the update was started, as the
                // progress events do.
                if (isFromHome) {
                    EventBus.getDefault().post(new Event.onHomeShowUpdateMessage("内存不足，下载失败！"));
                } else {
                    EventBus.getDefault().post(new Event.onShowUpdateMessage("内存不足，下载失败！"));
                }
            } else if (downloadResult == DOWNLOAD_FAIL) {
                updateNotification.tickerText = appName + "V" + versionName + "下载失败";
                updateNotification.when = System.currentTimeMillis();
                updateNotification.contentView.setTextViewText(R.id.download_notice_speed_tv, getString(R.string.update_notice_error));
                updateNotification.flags |= Notification.FLAG_AUTO_CANCEL;
                updateNotification.defaults = Notification.DEFAULT_SOUND;
                updateNotificationManager.notify(0, updateNotification);
                stopSelf();
                if (isFromHome) {
                    EventBus.getDefault().post(new Event.onHomeShowUpdateMessage("下载失败!"));
                } else {
                    EventBus.getDefault().post(new Event.onShowUpdateMessage("下载失败!"));
                }
            }
        }
    }

    /**
     * Blocking download run on the background thread; it returns one of the three result codes and
     * never throws, since every exception maps to DOWNLOAD_FAIL.
     */
    private int downloadUpdateFile(String downloadUrl) {
        long currentSize = 0;
        long totalSize = -1;
        InputStream is = null;
        try {
            URL url = new URL(downloadUrl);
            OkHttpClient httpClient = new OkHttpClient()
                    .newBuilder()
                    .connectTimeout(3, TimeUnit.SECONDS).build();
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            okhttp3.Response response = httpClient.newCall(request).execute();
            int code = response.code();
            if (code == 200) {
                // OkHttp reports -1 when the length is unknown; a 5 MB body gives 5242880 here.
                // Any non-200 code also uses -1.
                totalSize = (int) response.body().contentLength();
            } else {
                totalSize = -1;
            }
            // Must run before the stream is opened: besides checking space it sets updateFile
            // through createFile. With totalSize -1 the check only needs just under 1 MB free.
            if (!MemoryAvailable(totalSize)) {
                response.close();
                return DOWNLOAD_NOMEMORY;
            }
            is = response.body().byteStream();
            if (is != null) {
                fos = new FileOutputStream(updateFile, false);
                byte buf[] = new byte[4096];
                do {
                    int numRead = is.read(buf);
                    // read returns -1 at end of stream; 0 is also treated as the end.
                    if (numRead <= 0) {
                        break;
                    }
                    fos.write(buf, 0, numRead);
                    currentSize += numRead;
                    // A progress event is posted for every chunk of up to 4096 bytes, so a 1 MB
                    // file gives at least 256 events.
                    if (isFromHome) {
                        EventBus.getDefault().post(new Event.onClickHomeUpdate(currentSize, totalSize, getMsgSpeed(currentSize, totalSize)));
                    } else {
                        EventBus.getDefault().post(new Event.onClickSettingUpdate(currentSize, totalSize, getMsgSpeed(currentSize, totalSize)));
                    }

                } while (true);
                fos.flush();
            } else {
                return DOWNLOAD_FAIL;
            }
            // A known length must match the bytes written; with code 200 and an unknown length of
            // -1, any finished read counts as complete. A non-200 response keeps totalSize at -1
            // while currentSize is never negative, so it always fails.
            if (totalSize == currentSize || (code == 200 && totalSize == -1)) {
                return DOWNLOAD_COMPLETE;
            } else {
                return DOWNLOAD_FAIL;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return DOWNLOAD_FAIL;
        } finally {
            // Runs on every return path, including the no-memory and failure returns.
            try {
                if (fos != null) {
                    fos.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the stream to its end, closes it and decodes the bytes with the platform default
     * charset.
     */
    private static String getStringFromInputStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int len;
        while ((len = inputStream.read(buf)) != -1) {
            byteArrayOutputStream.write(buf, 0, len);
        }
        inputStream.close();
        String res = byteArrayOutputStream.toString();
        byteArrayOutputStream.close();
        return res;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    // Needs the file size plus 1MB of headroom; external storage is preferred over internal
    private boolean MemoryAvailable(long size) {
        // For example, a 5242880-byte file needs more than 6291456 bytes free; an unknown size of
        // -1 needs more than 1048575.
        long totalSize = size + 1024 * 1024L;
        if (MemoryStatusUtils.externalMemoryAvailable()) {
            if (MemoryStatusUtils.getAvailableExternalMemorySize() > totalSize) {
                // A successful check also creates the empty target file in the chosen place, which
                // downloadUpdateFile then writes into.
                createFile(true);
                return true;
            } else if (MemoryStatusUtils.getAvailableInternalMemorySize() > totalSize) {
                createFile(false);
                return true;
            } else {
                return false;
            }

        } else {
            if (MemoryStatusUtils.getAvailableInternalMemorySize() > totalSize) {
                createFile(false);
                return true;
            } else {
                return false;
            }

        }
    }

    /**
     * Example: current 1536 and total 3072 give "1.5KB/3.0KB (50.0%)". An unknown total of -1
     * gives an empty size after the slash and a negative percentage.
     */
    public static String getMsgSpeed(long current, long totalSize) {
        StringBuffer result = new StringBuffer();
        result.append(getSize(current)).append("/").append(getSize(totalSize)).append(" ").append(getPercentSize(current, totalSize));
        return result.toString();
    }

    /**
     * Rounds to one decimal: 512 gives "512.0B" and 2621440 gives "2.5MB". Negative sizes and
     * sizes of 1073741824 or more return an empty string.
     */
    public static String getSize(long size) {
        StringBuilder sb = new StringBuilder();
        if (size >= 0 && size < SIZE_BT) {
            double i = Math.round(size * 10) / 10.0;
            sb.append(i).append("B");
            return sb.toString();
        }
        if (size >= SIZE_BT && size < SIZE_KB) {
            double i = Math.round(size / SIZE_BT * 10.0f) / 10.0;
            sb.append(i).append("KB");
            return sb.toString();
        }

        if (size >= SIZE_KB && size < SIZE_MB) {
            double i = Math.round(size / SIZE_KB * 10.0f) / 10.0;
            sb.append(i).append("MB");
            return sb.toString();
        }
        return "";
    }

    public static String getPercentSize(long current, long totalSize) {
        String percent;
        String percentSize = "0.0";
        // A zero total skips the division and gives "(0.0%)"; otherwise 1 of 3 gives "(33.3%)"
        // after DecimalFormat rounding.
        if (totalSize != 0) {
            DecimalFormat df = new DecimalFormat("0.0");
            percent = df.format((double) current / (double) totalSize * 100);
            percentSize = percent + "";
        }
        return "(" + percentSize + "%)";

    }

    /**
     * Sets updateDir and updateFile, named appName + "V" + versionName + ".apk", either in
     * external storage under MemoryStatusUtils.downloadDir or in the app's files dir.
     */
    private void createFile(boolean isExternal) {
        if (isExternal) {
            updateDir = new File(Environment.getExternalStorageDirectory(), MemoryStatusUtils.downloadDir);
        } else {
            updateDir = this.getFilesDir();
        }
        updateFile = new File(updateDir.getPath(), appName + "V" + versionName + ".apk");
        // mkdirs also creates any missing parent folders.
        if (!updateDir.exists()) {
            updateDir.mkdirs();
        }

        if (!updateFile.exists()) {
            try {
                updateFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // An existing file of the same name is deleted and recreated, so the download always
            // starts from an empty file; creation errors are only logged.
            updateFile.delete();
            try {
                updateFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
}
