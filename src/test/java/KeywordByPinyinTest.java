/*
 * Checks that a pinyin string resolves to a city name, and that the Redis city map can be fetched
 * by pinyin, while a local HTTP suggestion server from SuggestServer runs for the whole class.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ellaza.sort.RedisDBUtil;
import com.ellaza.sort.main.GetRedis;
import com.ellaza.utils.KeywordByPinyin;
import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class KeywordByPinyinTest {

	private static HttpServer suggest;

	@BeforeClass
	public static void startSuggest() throws Exception {
		// Started once before all tests; the server binds the host and port named in
		// Config.suggestPinYin.
		suggest = SuggestServer.start();
	}

	@AfterClass
	public static void stopSuggest() {
		suggest.stop(0);
	}

	@Test
	public void nameFromPinyin() {
		assertEquals("天津市", KeywordByPinyin.ByPinyin("tianjin"));
		// zzz is expected to match no city, so the server's keyword list is empty and ByPinyin
		// gives null.
		assertNull(KeywordByPinyin.ByPinyin("zzz"));
	}

	@Test
	public void cityMapFromPinyin() {
		Map<String, List> map = new HashMap<String, List>();
		map.put("酒店", Arrays.asList("1", "2"));
		// The map is stored under the full city name, so CityRedisMap, given only pinyin, passes
		// only if it turns tianjin into 天津市 and reads that key.
		RedisDBUtil.setPoiSort("天津市", map);
		assertEquals(map, GetRedis.CityRedisMap("tianjin", "gbk"));
	}
}
