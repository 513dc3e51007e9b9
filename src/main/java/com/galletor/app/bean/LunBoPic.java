package com.galletor.app.bean;

/**
 * 轮播图片的封装类，
 * 
 * 只包括访问地址 与 图片标题
 *
 */
public abstract class LunBoPic extends Entity {

	/**
	 * Subclasses choose where the url comes from; nothing is stored here.
	 */
	public abstract String getPicUrl();

	public abstract String getPicTitle();

}
