/*
 * WebView chrome client that bridges page requests to the hosting activity: location prompts go
 * through a confirm dialog, camera and microphone requests are granted only when the app already
 * holds the matching Android permission, and file inputs launch system pickers. Pickers start
 * through startActivityForResult on the activity, so that activity receives the outcome in
 * onActivityResult under FILE_CHOOSER_RESULT_CODE or RECORD_VIDEO, while the page's ValueCallback
 * is handed to the listener beforehand.
 */
package com.elbevex.user.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class AppWebChromeClient extends WebChromeClient {
    /**
     * Request code for the video capture and video picker intents.
     */
    public static final int RECORD_VIDEO = 2;
    /**
     * Request code for the generic file chooser intent.
     */
    public static final int FILE_CHOOSER_RESULT_CODE = 1;
    private final OnWebChromeListener mListener;
    private final Activity mContext;

    public AppWebChromeClient(Activity context, OnWebChromeListener listener) {
        super();
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin,
                                                   final GeolocationPermissions.Callback callback) {
        super.onGeolocationPermissionsShowPrompt(origin, callback);
        // With no activity, or one that is finishing, no dialog can be shown, so the origin is
        // denied at once.
        if (mContext == null || mContext.isFinishing()) {
            // The third argument false means the decision is not remembered, so the page is asked
            // again next time.
            callback.invoke(origin, false, false);
            return;
        }
        new AlertDialog.Builder(mContext)
                .setMessage(origin + " 请求获取您的位置信息")
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, true, false);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, false, false);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        callback.invoke(origin, false, false);
                    }
                })
                .show();
    }

    /**
     * When Android Chrome visits a web page with H5 audio or video, webview
     * triggers this method to request permission of video resources and
     * permission of Audio resources
     *
     * @param request
     */
    @Override
    public void onPermissionRequest(PermissionRequest request) {

        // Starts empty, so below Lollipop nothing is mapped and neither grant nor deny is called.
        String[] requestedResources = new String[0];
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requestedResources = request.getResources();
        }
        ArrayList<String> permissions = new ArrayList<>();
        ArrayList<String> grantedPermissions = new ArrayList<String>();
        // First pass maps each web resource to the Android permission behind it; protected media
        // ID has none, so its own resource string is kept as a marker.
        for (String s : requestedResources) {
            switch (s){
                case PermissionRequest.RESOURCE_AUDIO_CAPTURE:
                    // 音频权限
                    permissions.add(Manifest.permission.RECORD_AUDIO);
                    break;
                case PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID:
                    permissions.add(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID);
                    break;
                case PermissionRequest.RESOURCE_VIDEO_CAPTURE:
                    // 视频权限
                    permissions.add(Manifest.permission.CAMERA);
                    break;
                default:
                    break;
            }

        }

        // Second pass keeps only what can be granted now and maps it back to web resource names; a
        // request for audio and video where only CAMERA is held grants just
        // RESOURCE_VIDEO_CAPTURE. No runtime permission dialog is shown here.
        for (int i=0; i<permissions.size(); i++) {
            // 受保护媒体ID无需系统权限，直接授予
            if (permissions.get(i).equals(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID)
                    || ContextCompat.checkSelfPermission(mContext,
                    permissions.get(i)) == PackageManager.PERMISSION_GRANTED) {
                String s = permissions.get(i);
                switch (s){
                    case Manifest.permission.CAMERA:
                        grantedPermissions.add(PermissionRequest.RESOURCE_VIDEO_CAPTURE);
                        break;
                    case Manifest.permission.RECORD_AUDIO:
                        grantedPermissions.add(PermissionRequest.RESOURCE_AUDIO_CAPTURE);
                        break;
                    case PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID:
                        grantedPermissions.add(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID);
                        break;
                    default:
                        break;
                }
            }
        }
        // Nothing grantable means the whole request is denied rather than left pending.
        if (grantedPermissions.isEmpty()){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                request.deny();
            }
        } else {
            String[] grantedPermissionsArray = grantedPermissions.toArray(new String[grantedPermissions.size()]);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                request.grant(grantedPermissionsArray);
            }
        }
    }


    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // The listener gets the callback before any intent starts, so it can keep it for
        // delivering the chosen files.
        if (mListener != null) {
            mListener.onShowFileChooser(filePathCallback);
        }

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");

        String acceptType = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            acceptType = fileChooserParams.getAcceptTypes()[0];
        }

        if (!TextUtils.isEmpty(acceptType)) {
            intent.setType(acceptType);
            if ("image/*".equals(acceptType)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                }
            } else if ("video/*".equals(acceptType)) {
                // For video, capture mode opens the camera and otherwise the video picker, both
                // under RECORD_VIDEO, and the generic chooser is skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (fileChooserParams.isCaptureEnabled()) {// 是否直接打开摄像机
                        startCameraIntent(RECORD_VIDEO);
                    } else
                        selectVideoIntent(RECORD_VIDEO);
                    return true;
                }
            }
        } else {
            intent.setType("*/*");
        }
        // Returning true tells the WebView the app has taken over the callback and will complete
        // it.
        mContext.startActivityForResult(Intent.createChooser(intent, "选择文件"), FILE_CHOOSER_RESULT_CODE);
        return true;
    }

    /**
     * 开启系统相机录制
     *
     * @param reqCode
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void startCameraIntent(int reqCode) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Quality 1 requests high quality, and the duration limit caps recording at 60 seconds.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60);
        mContext.startActivityForResult(intent, reqCode);
    }

    /**
     * 开启系统视频选择器
     *
     * @param reqCode
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void selectVideoIntent(int reqCode) {
        // ACTION_PICK on external video media lists only videos from shared storage.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        mContext.startActivityForResult(intent, reqCode);
    }


    /**
     * Hooks that receive the page's file callbacks; this class calls only onShowFileChooser.
     */
    public interface OnWebChromeListener {
        void onShowFileChooser(ValueCallback<Uri[]> uriValueCallback);

        void onOpenFileChooser(ValueCallback<Uri> uriValueCallback);
    }
}
