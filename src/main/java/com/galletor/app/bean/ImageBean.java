/*
 * Groups picked images: a set of bucket names plus a list of ImageBeanItem entries, each with a
 * path, a bucket name, a thumbnail value and a selection flag. The outer class and the nested item
 * implement Serializable directly instead of going through Entity.
 */
package com.galletor.app.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

public class ImageBean implements Serializable
{

	/**
	 * A Set, so each bucket name appears once however many items share it.
	 */
	private Set<String> bucket_set;
	private List<ImageBeanItem> list;

	public Set<String> getBucket_set()
	{
		return bucket_set;
	}

	public void setBucket_set(Set<String> bucket_set)
	{
		this.bucket_set = bucket_set;
	}

	public List<ImageBeanItem> getList()
	{
		return list;
	}

	public void setList(List<ImageBeanItem> list)
	{
		this.list = list;
	}

	public static class ImageBeanItem implements Serializable
	{
		private String bucket_name;
		private String path;
		private String thumb_magic;
		/**
		 * Starts false on every new item; setCheck overwrites it.
		 */
		private boolean isCheck = false;

		public String getBucket_name()
		{
			return bucket_name;
		}

		public void setBucket_name(String bucket_name)
		{
			this.bucket_name = bucket_name;
		}

		public String getThumb_magic()
		{
			return thumb_magic;
		}

		public void setThumb_magic(String thumb_magic)
		{
			this.thumb_magic = thumb_magic;
		}

		public boolean isCheck()
		{
			return isCheck;
		}

		public void setCheck(boolean isCheck)
		{
			this.isCheck = isCheck;
		}

		public String getPath()
		{
			return path;
		}

		public void setPath(String path)
		{
			this.path = path;
		}

		@Override
		public String toString()
		{
			// For example bucket "a", no thumbnail, path "/x.jpg" and unchecked gives ImageBean
			// [bucket_name=a, thumb_magic=null, path=/x.jpg, isCheck=false].
			return "ImageBean [bucket_name=" + bucket_name + ", thumb_magic="
					+ thumb_magic + ", path=" + path + ", isCheck=" + isCheck
					+ "]";
		}

	}
}
