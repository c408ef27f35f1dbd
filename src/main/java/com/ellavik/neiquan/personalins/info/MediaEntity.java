package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;

/**
 * E 多媒体信息实体类
 */
public class MediaEntity implements Serializable {
	/**
	 * E 唯一自增id
	 */
	public int id;
	/**
	 * E 该媒体的完整路径
	 */
	public String path;
	/**
	 * E 该媒体的显示名
	 */
	public String display_name;
	/**
	 * E 艺术家
	 */
	public String artist;
	/**
	 * E 字节总数
	 */
	public long size;
	/**
	 * E 时长
	 */
	public int duration;
	/**
	 * E 歌手
	 */
	public String singer;
	/**
	 * E 标题
	 */
	public String title;
	/**
	 * E 专辑
	 */
	public String albums;

	/**
	 * 序列版本主键
	 */
	private static final long serialVersionUID = 1L;


}
