package com.selrivia.ledong.tiyu.bean;

/**
 * Reply of an upload: the stored file's URL.
 */
public class Photo {

    private boolean result;
    private String message;
    private String fileUrl;

    public boolean isResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
