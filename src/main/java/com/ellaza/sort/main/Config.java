/*
 * Loads the PoiSort resource bundle for the default locale once, at class initialization, and
 * exposes three string settings. A missing key throws MissingResourceException while the class
 * loads.
 */
package com.ellaza.sort.main;

import java.util.Locale;
import java.util.ResourceBundle;

public class Config {
	// 资源文件
	public static final ResourceBundle SystemRB = ResourceBundle.getBundle("PoiSort",Locale.getDefault());
	/**
	 * redis环境
	 */
	public static final String Redis = SystemRB.getString("Redis");
	
	
	
	/**
	 * 根据拼音获取城市名称的建议接口地址
	 */
	public static final String suggestPinYin = SystemRB.getString("suggestPinYin");

	/**
	 * 城市对应数字
	 */
	public static final String CityType = SystemRB.getString("CityType");
	
	
}
