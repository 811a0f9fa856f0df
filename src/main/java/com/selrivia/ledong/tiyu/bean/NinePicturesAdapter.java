package com.selrivia.ledong.tiyu.bean;

/**
 * Nine-picture grid adapter of the clock-in screens. The screens only declare a field of this type
 * next to their NoScrollGridView and never build one; the photo grid they show is GridImageAdapter.
 */
public class NinePicturesAdapter {
}
