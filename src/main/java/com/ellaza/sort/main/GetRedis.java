package com.ellaza.sort.main;

import com.ellaza.sort.RedisDBUtil;
import com.ellaza.utils.CityType;
import com.ellaza.utils.KeywordByPinyin;
import com.ellaza.utils.SerializeUtil;

import java.util.List;
import java.util.Map;

/**
 * These methods read the maps stored by RedisDBUtil.setPoiSort, whose key and field are the same
 * string.
 */
public class GetRedis {
public static void main(String[] args) {
	try {
		System.out.println(GetRedis.RedisMap("海东市","G14","1","gbk"));
	} catch (Exception e) {
		e.printStackTrace();
	}
}
	
	/**
	 * 
	 * @param city 城市汉字
	 * @param type poi数字代码 如 海淀的酒店代码为G140101
	 * @param Npage 第几页
	 * @return 获取redis中存在的map    个数，排序
	 * @throws Exception 
	 */
	public static  Map<String,List<String>> RedisMap(String city,String type,String Npage,String encode) throws Exception{
		
		
		/*
		 * 
		 * 读取数字字典 匹配对应redis 数字
		 * 
		 */
		
		Map<String, String> CityTypeMap = CityType.getCityTypeMap();
		// An unknown type gives null, and the key becomes "city.null.page".
		String Stype = CityTypeMap.get(type);

		System.out.println("测试查询：："+city+"."+Stype+"."+Npage);
		
		// For example, city "海东市", a mapped number "5" and page "1" give the key "海东市.5.1".
		byte[] re = RedisDBUtil.getPoiSort(city+"."+Stype+"."+Npage,encode);
		
		return (Map<String, List<String>>) SerializeUtil.unserialize(re);
	}
	
	/**
	 * 
	 * @param city 城市汉字
	 * @param type poi数字代码 如 海淀的酒店代码为G140101
	 * @param Npage 第几页
	 * @return 获取redis中存在的map    个数，排序
	 * @throws Exception 
	 */
	public static  Map<String,List<String>> GetRedisMap(String city,String type,String Npage,String encode) throws Exception{
		
		// Unlike RedisMap, type is used as given, without the CityType lookup.
		byte[] re = RedisDBUtil.getPoiSort(city+"."+type+"."+Npage,encode);
		
		return (Map<String, List<String>>) SerializeUtil.unserialize(re);
	}
	
	/**
	 * 
	 * @param city 城市拼音
	 * @return 获取redis中存在的map    个数，排序
	 */
	public static  Map<String,List<String>> CityRedisMap(String city,String encode){
			
		// A failed lookup gives a null name, which makes getPoiSort return null.
		String cityname = KeywordByPinyin.ByPinyin(city);
		byte[] re = RedisDBUtil.getPoiSort(cityname,encode);
		return (Map<String, List<String>>) SerializeUtil.unserialize(re);
	}
	/**
	 * 
	 * @param city 城市汉字
	 * @return 获取redis中存在的map    个数，排序
	 */
	public static  Map<String,List<String>> GetCityRedisMap(String city,String encode){
		
		byte[] re = RedisDBUtil.getPoiSort(city,encode);
		return (Map<String, List<String>>) SerializeUtil.unserialize(re);
	}
	
	/**
	 * 
	 * @param key redis中的key
	 * @return 获取redis中存在的map    个数，排序
	 */
	public static  Map<String,List<String>> KnowKeyRedisMap(String key,String encode){
		
		byte[] re = RedisDBUtil.getPoiSort(key,encode);
		return (Map<String, List<String>>) SerializeUtil.unserialize(re);
	}
}
