package com.selrivia.ledong.tiyu.bean;

/**
 * Reply of guidance-site-details. No screen sends that request, so nothing is read from it.
 */
public class SiteDetails {

}
