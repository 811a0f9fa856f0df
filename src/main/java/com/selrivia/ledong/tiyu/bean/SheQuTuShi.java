package com.selrivia.ledong.tiyu.bean;

/**
 * Item type of an image list in the community tab that is never filled or read.
 */
public class SheQuTuShi {

}
