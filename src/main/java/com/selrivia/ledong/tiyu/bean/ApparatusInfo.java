package com.selrivia.ledong.tiyu.bean;

/**
 * Reply of apparatus-info (code 120); no screen reads it.
 */
public class ApparatusInfo {

}
