/*
 * Downloads a file over HTTP with OkHttp into a given directory and name, reporting start, percent
 * progress, success with the saved File, or failure to a listener. start blocks on a synchronous
 * call, so the caller chooses the thread; cancel can be called from another thread to abort it.
 * The body is written in 2048-byte chunks and both streams are closed at the end.
 */
package com.dradetix.versionchecklib;

import com.dradetix.versionchecklib.interfaces.DownloadFileListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class DownloadFile {

    private OkHttpClient httpClient;
    private String url;
    private String downloadApkPath;
    private String fileName;
    private DownloadFileListener listener;
    /**
     * Kept so cancel can reach the call in progress; null until start creates it.
     */
    private Call downloadCall;

    public DownloadFile(OkHttpClient httpClient, String url, String downloadApkPath, String fileName, DownloadFileListener listener) {
        this.httpClient = httpClient;
        this.url = url;
        this.downloadApkPath = downloadApkPath;
        this.fileName = fileName;
        this.listener = listener;
    }

    public void start() {
        //请求不经压缩的原始数据
        Response response = null;
        // Asks for the uncompressed body so contentLength reports the real size used for the
        // progress percentage.
        Request request = new Request.Builder()
                .addHeader("Accept-Encoding", "identity")
                .url(url)
                .build();
        // Reported before the request is sent.
        listener.onCheckerStartDownload();
        try {
            downloadCall = httpClient.newCall(request);
            // Blocks until the response headers arrive; an IOException, including one caused by
            // cancel, leaves response null and leads to a failure report.
            response = downloadCall.execute();
        } catch (IOException e) {
            Timber.e(e);
        }
        if (response != null) {
            response(response, downloadApkPath, fileName, listener);
        } else {
            if (listener != null) {
                listener.onCheckerDownloadFail();
            }
        }
    }

    public void cancel() {
        try {
            // The call is only cancelled once start has created and executed it.
            if (downloadCall != null && downloadCall.isExecuted()) {
                downloadCall.cancel();
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private void handleFailed(DownloadFileListener listener) {
        if (listener != null) {
            listener.onCheckerDownloadFail();
        }
    }

    private void response(Response response, String savePath, String saveName, DownloadFileListener listener) {

        //写入文件
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;

        try {
            // A non-2xx response is closed and reported as a failure without touching the file.
            if (response.isSuccessful()) {
                //储存下载文件的目录
                File dir = new File(savePath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                is = response.body().byteStream();
                // This is -1 when the server sends no length, which makes progress stay at 0.
                long total = response.body().contentLength();

                File file = new File(savePath, saveName);
                // An existing file is deleted and the stream below creates it again, so the file
                // is always written from scratch.
                if (file.exists()) {
                    file.delete();
                } else {
                    file.createNewFile();
                }

                fos = new FileOutputStream(file);
                long sum = 0;
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                    sum += len;
                    // For example, 1024 bytes read out of 4096 gives 25; an unknown total reports
                    // 0 for every chunk.
                    int progress = total > 0 ? (int) (sum * 1.0d / total * 100) : 0;
                    //下载进度
                    if (listener != null) {
                        // Called once per chunk, so the same percentage can be reported more than
                        // once.
                        listener.onCheckerDownloading(progress);
                    }

                }
                fos.flush();

                //下载完成
                if (listener != null) {
                    listener.onCheckerDownloadSuccess(file);
                }


            } else {
                response.close();
                handleFailed(listener);
            }
        } catch (Exception e) {
            // Any exception from the write loop or the listener callbacks is reported as a
            // failure.
            handleFailed(listener);
        } finally {
            try {
                if (is != null)
                    is.close();
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                // A close error is reported as a failure even when success has already been
                // reported.
                handleFailed(listener);
            }
        }


    }
}
