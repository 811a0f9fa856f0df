package com.selrivia.ledong.tiyu.bean;

/**
 * Reply of the like request (code 184); the screen reads nothing from it.
 */
public class Good {

}
