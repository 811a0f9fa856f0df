package com.selrivia.ledong.tiyu.bean;

public class WorkerDiningSave {

    private String message;

    public String getMessage() {
        return message;
    }
}
