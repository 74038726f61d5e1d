/*
 * Tests GetRedis lookups and CityType's type file against Redis. Each lookup test stores a
 * one-entry POI map with RedisDBUtil.setPoiSort under a key of the form city.number.page, or the
 * bare city name. It then checks that the matching GetRedis method reads that same map back.
 */
package com.ellaza.sort.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ellaza.sort.RedisDBUtil;
import com.ellaza.utils.CityType;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class GetRedisTest {

	private static Map<String, List> poiMap(String poi) {
		Map<String, List> map = new HashMap<String, List>();
		map.put(poi, Arrays.asList("1", "2"));
		return map;
	}

	@Test
	public void cityTypeMapReadsTypeFile() {
		Map<String, String> types = CityType.getCityTypeMap();
		assertEquals(3, types.size());
		assertEquals("3", types.get("G140101"));
		// Counts this process's open file descriptors through /proc; 100 more reads must not keep
		// one descriptor open each, or the count would reach open + 100.
		int open = new File("/proc/self/fd").list().length;
		for (int i = 0; i < 100; i++) {
			CityType.getCityTypeMap();
		}
		assertTrue(new File("/proc/self/fd").list().length < open + 100);
	}

	@Test
	public void redisMapTurnsTypeCodeIntoNumber() throws Exception {
		Map<String, List> map = poiMap("酒店");
		RedisDBUtil.setPoiSort("海东市.1.1", map);
		// Passes only if type code G14 becomes 1, so that the lookup reads the key 海东市.1.1.
		assertEquals(map, GetRedis.RedisMap("海东市", "G14", "1", "gbk"));
	}

	@Test
	public void mapsByNumberCityAndKey() throws Exception {
		Map<String, List> page = poiMap("餐馆");
		Map<String, List> city = poiMap("景点");
		RedisDBUtil.setPoiSort("西宁市.2.1", page);
		RedisDBUtil.setPoiSort("西宁市", city);
		assertEquals(page, GetRedis.GetRedisMap("西宁市", "2", "1", "gbk"));
		assertEquals(city, GetRedis.GetCityRedisMap("西宁市", "gbk"));
		assertEquals(page, GetRedis.KnowKeyRedisMap("西宁市.2.1", "gbk"));
	}

	@Test
	public void emptyKeyGivesNoMap() throws Exception {
		// A key that was never stored gives null, not an empty map.
		assertNull(GetRedis.KnowKeyRedisMap("无此键.0.0", "gbk"));
	}
}
