/*
 * Carries the images for the preview screen and the position to open at. Each Album holds a remote
 * url, a local File and the id of the message it belongs to.
 */
package com.elbevex.user.event.body;

import java.io.File;
import java.util.List;

/**
 * 图片预览的数据：图片列表和打开时显示的位置，随粘性事件"photo_album_preview"传给预览页
 */
public class PhotoAlbumPreview {

    private List<Album> albumList;

    /**
     * Zero, the first image, until it is set. Nothing in this class checks it against the size of
     * albumList.
     */
    private int index;

    public List<Album> getAlbumList() {
        return albumList;
    }

    public void setAlbumList(List<Album> albumList) {
        this.albumList = albumList;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * 一张图片：本地文件优先，没有时用网络地址；msgId为聊天图片所属消息的id
     */
    public static class Album {

        private String url;

        private File file;

        private String msgId;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public File getFile() {
            return file;
        }

        public String getMsgId() {
            return msgId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }
    }
}
