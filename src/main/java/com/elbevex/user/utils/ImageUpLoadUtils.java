/*
 * Uploads local files to Alibaba Cloud OSS through one shared client. init must come first: it
 * reads and trims the endpoint setting, picks the addressing style from the host, builds the
 * client from temporary credentials and derives the URL prefix. asyncUpLoad then puts a file under
 * BUCKET and relays progress, success or failure to the main thread, giving success the prefix
 * captured when that upload started.
 */
package com.elbevex.user.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.elbevex.user.module.bean.AliOSSCredentialBean;

/**
 * 图片上传到阿里云 OSS。先用服务端下发的临时凭证 init，再 asyncUpLoad。
 * <p>
 * OSS 地址是一个设置：SharedPreferences（SharedPreferenceUtils 默认文件）的 KEY_ENDPOINT，
 * 未设置时为 DEFAULT_ENDPOINT；init 时读取。阿里云的域名按 bucket 子域名访问
 * （https://bucket.host/key），其它地址按路径访问（http://host:port/bucket/key）。
 * 回调都在主线程。
 */
public final class ImageUpLoadUtils {

    /**
     * OSS 地址的设置项
     */
    public static final String KEY_ENDPOINT = "OSS_ENDPOINT";

    public static final String DEFAULT_ENDPOINT = "https://oss.service.example";

    public static final String BUCKET = "elbevex";

    private static final ImageUpLoadUtils INSTANCE = new ImageUpLoadUtils();

    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * Null until an init with a credential; a later init replaces it along with urlPrefix.
     */
    private OSS oss;

    /**
     * 上传成功后文件的访问地址前缀，以 "/" 结尾，后接 objectKey 即为完整地址
     */
    private String urlPrefix;

    private ImageUpLoadUtils() {
    }

    public static ImageUpLoadUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 用临时凭证创建 OSS 客户端；凭证为 null 时不处理
     */
    public void init(Context context, AliOSSCredentialBean credential) {
        // A null credential leaves any earlier client and prefix in place.
        if (credential == null) {
            return;
        }
        String endpoint = SharedPreferenceUtils.getString(KEY_ENDPOINT, DEFAULT_ENDPOINT);
        // Example: a setting ending in "//" loses both slashes, so the prefix never gets a double
        // slash.
        while (endpoint.endsWith("/")) {
            endpoint = endpoint.substring(0, endpoint.length() - 1);
        }
        Uri uri = Uri.parse(endpoint);
        // A host ending in ".aliyuncs.com" selects bucket-subdomain addressing; any other host, or
        // an endpoint without a host, uses path addressing.
        boolean aliyunHost = uri.getHost() != null && uri.getHost().endsWith(".aliyuncs.com");

        ClientConfiguration conf = new ClientConfiguration();
        // 15 s connect and read timeouts, at most 5 parallel requests and 2 retries after a
        // failure.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        conf.setHttpDnsEnable(false);
        conf.setPathStyleAccessEnable(!aliyunHost);

        OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(
                credential.getAccessKeyId(), credential.getAccessKeySecret(), credential.getSecurityToken());
        // The client keeps the application context, so it does not hold on to the caller's
        // activity.
        oss = new OSSClient(context.getApplicationContext(), endpoint, provider, conf);
        urlPrefix = aliyunHost
                ? uri.getScheme() + "://" + BUCKET + "." + uri.getEncodedAuthority() + "/"
                : endpoint + "/" + BUCKET + "/";
    }

    /**
     * 上传本地文件
     *
     * @param objectKey 文件在 OSS 上的名字
     * @param filePath  本地文件路径
     * @param listener  结果回调（主线程）；onSuccess 的 path 为地址前缀，path + objectKey 为文件地址
     */
    public void asyncUpLoad(String objectKey, String filePath, OnAsyncUpLoadListener listener) {
        // The request is built first so that even the not-initialised failure hands the caller the
        // request it asked for.
        final PutObjectRequest request = new PutObjectRequest(BUCKET, objectKey, filePath);
        if (oss == null) {
            if (listener != null) {
                // Posted rather than called directly, so this failure arrives on the main thread
                // after asyncUpLoad returns, like a real result.
                main.post(() -> listener.onFailure(request, new ClientException("ImageUpLoadUtils not init"), null));
            }
            return;
        }
        // Captured now, so an init during the upload does not change the prefix this upload
        // reports.
        final String prefix = urlPrefix;
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
                if (listener != null) {
                    main.post(() -> listener.onProgress(putObjectRequest, currentSize, totalSize));
                }
            }
        });
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult result) {
                if (listener != null) {
                    // Whatever thread OSS calls back on, each listener call is posted to the
                    // main-thread handler.
                    main.post(() -> listener.onSuccess(putObjectRequest, result, prefix));
                }
            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
                Logger.e("ImageUpLoadUtils", "onFailure", clientException, serviceException);
                if (listener != null) {
                    main.post(() -> listener.onFailure(putObjectRequest, clientException, serviceException));
                }
            }
        });
    }

    public interface OnAsyncUpLoadListener {

        /**
         * @param path 地址前缀，path + request.getObjectKey() 为上传后的文件地址
         */
        void onSuccess(PutObjectRequest request, PutObjectResult result, String path);

        void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException);

        void onProgress(PutObjectRequest request, long currentSize, long totalSize);
    }
}
