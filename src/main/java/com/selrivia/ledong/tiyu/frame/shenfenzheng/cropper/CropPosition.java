/*
 * Enumerates four corner positions, each pairing top or bottom with left or right.
 */
package com.selrivia.ledong.tiyu.frame.shenfenzheng.cropper;

public enum CropPosition {
    TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
}
