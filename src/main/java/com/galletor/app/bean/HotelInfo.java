/*
 * Carries a store's contact data: phone text, address, QR link, an int storeId and two coordinate
 * strings, each behind a getter and setter.
 */
package com.galletor.app.bean;

public class HotelInfo extends Entity {
	
	private String tels ; 
	private String address  ; 
	private String lng  ; 
	/**
	 * storeId reads 0 until set and lat and lng stay null, so both need checks before use.
	 */
	private int storeId  ; 
	private String qrUrl  ; 
	private String lat  ; 
	public void setTels(String tels) {
		this.tels = tels;
	}
	 
	public void setAddress(String address) {
		this.address = address;
	}
	 
	public void setLng(String lng) {
		this.lng = lng;
	}
	 
	public void setStoreId(int storeId) {
		this.storeId = storeId;
	}
	 
	public void setQrUrl(String qrUrl) {
		this.qrUrl = qrUrl;
	}
	 
	public void setLat(String lat) {
		this.lat = lat;
	}
	 
	public String getTels() {
		return tels;
	}
	 
	public String getAddress() {
		return address;
	}
	 
	public String getLng() {
		return lng;
	}
	 
	public int getStoreId() {
		return storeId;
	}
	 
	public String getQrUrl() {
		return qrUrl;
	}
	 
	public String getLat() {
		return lat;
	}
	 

}
