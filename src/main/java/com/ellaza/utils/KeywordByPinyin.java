/*
 * Turns a city's pinyin into its name by fetching the suggest URL from Config with the pinyin
 * appended, then extracting the text of a keyword element whose id is '1'.
 */
package com.ellaza.utils;

import com.ellaza.sort.main.Config;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Description 根据建议接口获取对应的城市名称
 */
public class KeywordByPinyin {

	public static void main(String[] args) {
		
		System.out.println(KeywordByPinyin.ByPinyin("tianjin"));

	}

	
	/**
	 * 根据建议接口获取对应的城市名称
	 * @param pinyin 城市拼音名
	 * @return 城市中文名
	 */
	public static String ByPinyin(String pinyin){
		
		String url  = Config.suggestPinYin+pinyin;
		String HTML =  null;
		try {
			HTML = Urlconnect.getOneHtml(url, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		String name = null;
		if (HTML == null) {
			// Null is returned when the fetch throws or yields no HTML.
			return name;
		}
		Pattern pattern1=Pattern.compile("<keyword id='1'>(.*?)</keyword>");
		Matcher matcher1=pattern1.matcher(HTML);
		// Each match overwrites name, so the last matching element wins. If nothing matches, null
		// is returned.
		while(matcher1.find()){
			name  = matcher1.group(1);
		}
		return name;
	}
	
	
}
