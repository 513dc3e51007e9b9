/*
 * Holds the swipe-to-close thresholds and an on flag that starts true.
 */
package com.galletor.app.utils;

/**
 * 右滑关闭页面的手势参数（px）
 */
public class GestureUtil {

	/** 允许的最大纵向偏移 */
	public static int yDistance = 150;
	/** 需要超过的横向滑动距离 */
	private static int xDistance = 200;
	private static boolean open = true;

	public static boolean isOpen() {
		return open;
	}

	public static int getxDistance() {
		return xDistance;
	}
}
