/*
 * Starts a camera or picker activity from a headless SelectorFragment attached to the activity,
 * then turns the result into local files for a callback. Each start method builds a Request,
 * stores it in the fragment under the request code, and launches the intent from the fragment so
 * that the result comes back there. onActivityResult looks up the Request, reads files from the
 * camera thumbnail, a returned URI, the pre-created MediaStore output or the album's ClipData, can
 * crop them to squares, and hands them to the single or multi callback. The camera's MediaStore
 * record is deleted on cancel, on launch failure, and when the image arrives by another route.
 */
package com.elbevex.user.widget.image.selector;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseArray;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 拍照/相册选图：用系统相机或系统图片选择器，结果复制成应用缓存目录里的文件后通过回调交给页面。
 * 结果由挂在页面上的一个无界面 Fragment 接收，页面不需要转发 onActivityResult。
 * 调用前页面需已取得相机/存储权限。
 */
public class ImageSelector {

    /**
     * Used to find an existing SelectorFragment, so repeated calls on one activity share one
     * fragment and its pending requests.
     */
    private static final String FRAGMENT_TAG = "image_selector";
    /**
     * 裁剪时解码图片的最大边长
     */
    private static final int MAX_DECODE_SIZE = 2048;

    private final FragmentActivity activity;

    private ImageSelector(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * The selector holds only the activity; all pending state lives in the fragment.
     */
    public static ImageSelector with(FragmentActivity activity) {
        return new ImageSelector(activity);
    }

    /**
     * 拍照
     *
     * @param requestCode 请求码，0 ~ 0xFFFF
     * @param crop        是否裁成居中的正方形
     */
    public void startCamera(int requestCode, boolean crop, SingleCallback callback) {
        // The camera path yields at most one file, so only the single callback is set and maxCount
        // is 1.
        Request request = new Request(true, crop, 1, callback, null);
        // Created before launch so the camera can write the full-size image there; when it is null
        // the intent carries no EXTRA_OUTPUT, and readCamera relies on the thumbnail or a returned
        // URI.
        request.output = createCameraOutput(activity);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (request.output != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, request.output);
            // Lets the camera app write to and read from a URI that this app created.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        start(intent, requestCode, request, "没有可用的相机");
    }

    /**
     * 从相册选一张
     *
     * @param crop 是否裁成居中的正方形
     */
    public void startSingleAlbum(int requestCode, boolean crop, SingleCallback callback) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // CATEGORY_OPENABLE limits results to content that can be opened as a stream, which addUri
        // does.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        start(intent, requestCode, new Request(false, crop, 1, callback, null), "没有可用的相册");
    }

    /**
     * 从相册选多张，超过 maxCount 张时只取前 maxCount 张
     */
    public void startMultiAlbum(int requestCode, int maxCount, MultiCallback callback) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // When the picker returns a ClipData, readAlbum uses it; otherwise it uses the single URI
        // from getData.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        // Crop is always false here, and only the multi callback is set, so onActivityResult
        // passes the whole list.
        start(intent, requestCode, new Request(false, false, maxCount, null, callback), "没有可用的相册");
    }

    /**
     * The Request is registered before launch so that it is present when the result arrives;
     * starting again with the same requestCode before the first result replaces the earlier
     * Request.
     */
    private void start(Intent intent, int requestCode, Request request, String notFoundTip) {
        SelectorFragment fragment = getFragment();
        fragment.requests.put(requestCode, request);
        try {
            // Launched from the fragment, not the activity, so that the fragment's
            // onActivityResult receives the result.
            fragment.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // When no app handles the intent, the registration is undone and the unused MediaStore
            // record is dropped.
            fragment.requests.remove(requestCode);
            deleteOutput(activity, request);
            Toast.makeText(activity, notFoundTip, Toast.LENGTH_SHORT).show();
        }
    }

    private SelectorFragment getFragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment instanceof SelectorFragment) {
            return (SelectorFragment) fragment;
        }
        SelectorFragment selectorFragment = new SelectorFragment();
        // commitNow attaches the fragment synchronously, so startActivityForResult can be called
        // on it right away.
        manager.beginTransaction().add(selectorFragment, FRAGMENT_TAG).commitNow();
        return selectorFragment;
    }

    /**
     * 相机原图写入的位置：媒体库中新建的一条图片记录，建不了时相机只返回缩略图
     */
    private static Uri createCameraOutput(Context context) {
        try {
            ContentValues values = new ContentValues();
            // The millisecond timestamp keeps display names distinct between calls.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // insert returns the new record's URI, or null if the provider does not create one; a
            // RuntimeException is also mapped to null.
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Removes only the record made by createCameraOutput; album requests have a null output, so
     * nothing happens for them.
     */
    private static void deleteOutput(Context context, Request request) {
        if (request.output != null) {
            try {
                context.getContentResolver().delete(request.output, null, null);
            } catch (RuntimeException ignored) {
                // 记录已不存在
            }
        }
    }

    /**
     * 一次选图请求
     */
    private static class Request {
        /**
         * true routes the result to readCamera, false to readAlbum.
         */
        final boolean camera;
        final boolean crop;
        /**
         * Upper bound on ClipData items; it is 1 for camera and single-album requests.
         */
        final int maxCount;
        /**
         * Each start method sets exactly one of the two callbacks.
         */
        final SingleCallback singleCallback;
        final MultiCallback multiCallback;
        /**
         * Set after construction; null for album requests or when the MediaStore insert failed.
         */
        Uri output;

        Request(boolean camera, boolean crop, int maxCount, SingleCallback singleCallback, MultiCallback multiCallback) {
            this.camera = camera;
            this.crop = crop;
            this.maxCount = maxCount;
            this.singleCallback = singleCallback;
            this.multiCallback = multiCallback;
        }
    }

    /**
     * 接收相机/相册结果的无界面 Fragment
     */
    public static class SelectorFragment extends Fragment {

        /**
         * Pending requests keyed by request code; an entry is removed when its result arrives or
         * its launch fails.
         */
        final SparseArray<Request> requests = new SparseArray<>();

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            Request request = requests.get(requestCode);
            // Results for codes this selector did not register are ignored.
            if (request == null) {
                return;
            }
            // Removed before any early return, so each request is handled at most once.
            requests.remove(requestCode);
            Context context = getContext();
            // If the fragment is detached, the request is dropped without a callback.
            if (context == null) {
                return;
            }
            // On cancel or failure there is no callback; only the camera record is cleaned up.
            if (resultCode != Activity.RESULT_OK) {
                deleteOutput(context, request);
                return;
            }
            List<File> files = request.camera ? readCamera(context, request, data) : readAlbum(context, request, data);
            // Covers failed copies and a picker that returned no URI.
            if (files.isEmpty()) {
                Toast.makeText(context, "读取图片失败", Toast.LENGTH_SHORT).show();
                return;
            }
            // Each file is replaced in place; cropSquare falls back to the original file, so the
            // list size never changes.
            if (request.crop) {
                for (int i = 0; i < files.size(); i++) {
                    files.set(i, cropSquare(context, files.get(i)));
                }
            }
            if (request.singleCallback != null) {
                // Camera and single-album requests produce at most one file, so the first file is
                // the whole result.
                request.singleCallback.onSelect(files.get(0));
            }
            if (request.multiCallback != null) {
                request.multiCallback.onSelect(files);
            }
        }

        /**
         * 相机结果：优先用返回的缩略图或地址（没有写入 output 的相机），否则读 output 里的原图
         */
        private List<File> readCamera(Context context, Request request, @Nullable Intent data) {
            List<File> files = new ArrayList<>();
            Bundle extras = data == null ? null : data.getExtras();
            Object thumbnail = extras == null ? null : extras.get("data");
            // A Bitmap under "data" is the camera's thumbnail; the output record is then unused
            // and is deleted.
            if (thumbnail instanceof Bitmap) {
                File file = saveBitmap(context, (Bitmap) thumbnail);
                if (file != null) {
                    files.add(file);
                }
                deleteOutput(context, request);
            } else if (data != null && data.getData() != null && !data.getData().equals(request.output)) {
                addUri(context, data.getData(), files);
                deleteOutput(context, request);
            } else if (request.output != null) {
                // Only this branch keeps the MediaStore record; the image is copied from it into
                // the cache.
                addUri(context, request.output, files);
            }
            return files;
        }

        private List<File> readAlbum(Context context, Request request, @Nullable Intent data) {
            List<File> files = new ArrayList<>();
            // A null Intent gives an empty list, which onActivityResult reports as a read failure.
            if (data == null) {
                return files;
            }
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                int count = clipData.getItemCount();
                // Example: 12 items with maxCount 9 shows the toast and copies items 0 to 8.
                if (count > request.maxCount) {
                    Toast.makeText(context, "最多选择" + request.maxCount + "张图片", Toast.LENGTH_SHORT).show();
                    count = request.maxCount;
                }
                for (int i = 0; i < count; i++) {
                    addUri(context, clipData.getItemAt(i).getUri(), files);
                }
            } else if (data.getData() != null) {
                addUri(context, data.getData(), files);
            }
            return files;
        }

        /**
         * file 地址直接用原文件，其它地址复制到缓存目录
         */
        private static void addUri(Context context, Uri uri, List<File> files) {
            if (uri == null) {
                return;
            }
            // File URIs are used in place, not copied into the cache directory; a missing path or
            // a non-regular file is skipped.
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && uri.getPath() != null) {
                File file = new File(uri.getPath());
                if (file.isFile()) {
                    files.add(file);
                }
                return;
            }
            ContentResolver resolver = context.getContentResolver();
            String extension = null;
            try {
                // Example: image/png gives png; an unmapped type leaves extension null, and the
                // copy is named .jpg.
                extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
            } catch (RuntimeException ignored) {
                // 取不到类型时按 jpg 保存
            }
            // files.size() goes into the name, so copies made in the same millisecond within one
            // result get different names.
            File file = newCacheFile(context, extension == null ? "jpg" : extension, files.size());
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    return;
                }
                byte[] buffer = new byte[8192];
                int length;
                while ((length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                }
            } catch (IOException | RuntimeException e) {
                // A partial copy is deleted, so failed items never appear in the result.
                file.delete();
                return;
            }
            files.add(file);
        }

        /**
         * Writes a JPEG at quality 90 to a new cache file; if the stream fails, the file is
         * deleted and null is returned.
         */
        private static File saveBitmap(Context context, Bitmap bitmap) {
            File file = newCacheFile(context, "jpg", 0);
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                return file;
            } catch (IOException e) {
                file.delete();
                return null;
            }
        }

        /**
         * 裁出居中的正方形，解码失败时返回原文件
         */
        private static File cropSquare(Context context, File source) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            decode(source, options);
            int sample = 1;
            // Doubles the sample until the longer side fits: for 5000 x 3000, 5000/2 = 2500 > 2048
            // and 5000/4 = 1250, so sample is 4.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_DECODE_SIZE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            // The second pass decodes at 1/sample size; null covers unreadable files, including a
            // failed bounds pass.
            Bitmap bitmap = decode(source, options);
            if (bitmap == null) {
                return source;
            }
            int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
            // Centre crop: a 1250 x 750 bitmap gives size 750, x offset (1250 - 750) / 2 = 250 and
            // y offset 0.
            Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2,
                    (bitmap.getHeight() - size) / 2, size, size);
            File file = saveBitmap(context, square);
            // The uncropped file stays on disk; the callback receives the new square file.
            return file == null ? source : file;
        }

        /**
         * In bounds mode BitmapFactory returns null by design and only fills options; an
         * IOException also gives null.
         */
        private static Bitmap decode(File file, BitmapFactory.Options options) {
            try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
                return BitmapFactory.decodeStream(in, null, options);
            } catch (IOException e) {
                return null;
            }
        }

        private static File newCacheFile(Context context, String extension, int index) {
            // All selector files share this subdirectory of the app cache; mkdirs does nothing if
            // it already exists.
            File dir = new File(context.getCacheDir(), "image_selector");
            dir.mkdirs();
            return new File(dir, "IMG_" + System.currentTimeMillis() + "_" + index + "." + extension);
        }
    }
}
