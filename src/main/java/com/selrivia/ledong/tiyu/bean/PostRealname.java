/*
 * Holds one File reference passed to the constructor, with no accessors.
 */
package com.selrivia.ledong.tiyu.bean;

import java.io.File;

public class PostRealname {

    private File card_pic;

    public PostRealname(File card_pic) {
        this.card_pic = card_pic;
    }
}
