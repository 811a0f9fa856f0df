package com.selrivia.ledong.tiyu.bean;

/**
 * Reply of worker/QRCode. No screen sends that request, so nothing is read from it.
 */
public class WorkerQRCode {

}
