// Stand-in for RxDownload2 (zlc.season.rxdownload2, not served by Maven Central): file downloads
// as Rx streams, done plainly with OkHttp.
package zlc.season.rxdownload2;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Semaphore;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import zlc.season.rxdownload2.entity.DownloadRecord;
import zlc.season.rxdownload2.entity.DownloadStatus;

/**
 * 下载器。Each url is fetched over one OkHttp connection into defaultSavePath, under a name made
 * from the url's hash and its last path segment; the file appears under that name only once it is
 * complete. At most maxDownloadNumber downloads run at once, the others wait; a failed one is
 * tried again up to maxRetryCount times. Records are kept in memory; a url whose file is on disk
 * counts as completed after a restart too. maxThread is accepted, but a download is never split
 * over several connections.
 */
public class RxDownload {
    private static final int NORMAL = 9990;
    private static final int WAITING = 9991;
    private static final int STARTED = 9992;
    private static final int COMPLETED = 9995;
    private static final int FAILED = 9996;

    private static RxDownload instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Map<String, Integer> flags = new HashMap<>();
    private final Map<String, String> paths = new HashMap<>();
    private String defaultSavePath;
    private int maxRetryCount = 3;
    private int maxDownloadNumber = 5;
    private Semaphore slots = new Semaphore(5);

    private RxDownload(Context context) {
        defaultSavePath = new File(context.getFilesDir(), "download").getAbsolutePath();
    }

    public static synchronized RxDownload getInstance(Context context) {
        if (instance == null) {
            instance = new RxDownload(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized RxDownload maxDownloadNumber(int number) {
        if (number > 0 && number != maxDownloadNumber) {
            maxDownloadNumber = number;
            slots = new Semaphore(number);
        }
        return this;
    }

    public RxDownload maxThread(int threads) {
        return this;
    }

    public synchronized RxDownload maxRetryCount(int count) {
        maxRetryCount = Math.max(0, count);
        return this;
    }

    public synchronized RxDownload defaultSavePath(String path) {
        defaultSavePath = path;
        return this;
    }

    /**
     * Emits the record of the url once, on the subscribing thread.
     */
    public Observable<DownloadRecord> getDownloadRecord(final String url) {
        return Observable.fromCallable(new Callable<DownloadRecord>() {
            @Override
            public DownloadRecord call() {
                synchronized (RxDownload.this) {
                    String dir = savePathOf(url);
                    String name = saveName(url);
                    Integer flag = flags.get(url);
                    if (flag == null) {
                        flag = new File(dir, name).exists() ? COMPLETED : NORMAL;
                    }
                    return new DownloadRecord(dir, name, flag);
                }
            }
        });
    }

    /**
     * Downloads the url when subscribed (on the subscriber's scheduler), emitting progress and
     * completing once the file is in place.
     */
    public Observable<DownloadStatus> download(final String url) {
        final int retries;
        synchronized (this) {
            retries = maxRetryCount;
        }
        return Observable.create(new ObservableOnSubscribe<DownloadStatus>() {
            @Override
            public void subscribe(ObservableEmitter<DownloadStatus> emitter) throws Exception {
                fetch(url, emitter);
            }
        }).retry(retries);
    }

    private void fetch(String url, ObservableEmitter<DownloadStatus> emitter) throws Exception {
        String dir;
        Semaphore gate;
        synchronized (this) {
            dir = savePathOf(url);
            paths.put(url, dir);
            flags.put(url, WAITING);
            gate = slots;
        }
        gate.acquire();
        try {
            setFlag(url, STARTED);
            File target = new File(dir, saveName(url));
            File part = new File(dir, saveName(url) + ".part");
            if (!new File(dir).isDirectory() && !new File(dir).mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            Request request = new Request.Builder().url(url).build();
            try (Response response = client.newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                long total = body.contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (emitter.isDisposed()) {
                            // nobody listens any more: drop the partial file quietly
                            out.close();
                            part.delete();
                            setFlag(url, NORMAL);
                            return;
                        }
                        out.write(buffer, 0, n);
                        done += n;
                        emitter.onNext(new DownloadStatus(done, total));
                    }
                }
            }
            if (!part.renameTo(target)) {
                throw new IOException("cannot move " + part + " to " + target);
            }
            setFlag(url, COMPLETED);
            emitter.onComplete();
        } catch (Exception e) {
            setFlag(url, FAILED);
            if (emitter.isDisposed()) {
                return;
            }
            throw e;
        } finally {
            gate.release();
        }
    }

    private synchronized void setFlag(String url, int flag) {
        flags.put(url, flag);
    }

    /** A started download keeps the folder it began in. */
    private String savePathOf(String url) {
        String dir = paths.get(url);
        return dir != null ? dir : defaultSavePath;
    }

    private static String saveName(String url) {
        String last = Uri.parse(url).getLastPathSegment();
        if (last == null || last.isEmpty()) {
            last = "file";
        }
        return Integer.toHexString(url.hashCode()) + "_" + last;
    }
}
