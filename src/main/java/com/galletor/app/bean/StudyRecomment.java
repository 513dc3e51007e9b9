/*
 * Carousel picture item that adapts its own fields to the LunBoPic accessors: getPicUrl and
 * getPicTitle are overridden to read other fields, while the rest are plain getters and setters.
 */
package com.galletor.app.bean;

/*
 * 游学推荐轮播图
 */
public class StudyRecomment extends LunBoPic {
	private String id;
	private String picName;
	private String picText;
	private String picURL;
	private String wxPicPath;

	@Override
	public String getPicUrl() {
		return this.getWxPicPath();
	}

	@Override
	public String getPicTitle() {
		return this.getPicName();
	}

	public String getWxPicPath() {
		return wxPicPath;
	}

	public void setWxPicPath(String wxPicPath) {
		this.wxPicPath = wxPicPath;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPicText(String picText) {
		this.picText = picText;
	}

	public void setPicURL(String picURL) {
		this.picURL = picURL;
	}

	public void setPicName(String picName) {
		this.picName = picName;
	}

	public String getId() {
		return this.id;
	}

	public String getPicText() {
		return this.picText;
	}

	public String getPicURL() {
		return this.picURL;
	}

	public String getPicName() {
		return this.picName;
	}

}
