/*
 * Exercises RedisDBUtil against a live Redis: POI sort maps and city list maps are stored
 * serialized and read back, keys are GBK whatever the JVM's default charset, and main prints a
 * list length. The fixed 测试市 and 海东市 keys these tests write stay in Redis afterwards.
 */
package com.ellaza.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ellaza.utils.SerializeUtil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import redis.clients.jedis.ShardedJedis;

public class RedisDBUtilTest {

	/** Stores 测试市.2.1 from the JVM that poiSortKeyIsGbkUnderAnyCharset starts. */
	public static void main(String[] args) {
		// Runs in a child JVM whose file.encoding is UTF-8, so the parent can see whether
		// setPoiSort encodes the key apart from the default charset.
		RedisDBUtil.setPoiSort("测试市.2.1", new HashMap<String, List>());
	}

	@Test
	public void poiSortRoundTrip() {
		Map<String, List> map = new HashMap<String, List>();
		map.put("酒店", Arrays.asList("p1", "p2"));
		RedisDBUtil.setPoiSort("测试市.1.1", map);
		assertEquals(map, SerializeUtil.unserialize(RedisDBUtil.getPoiSort("测试市.1.1", "gbk")));
	}

	@Test
	public void poiSortKeyIsGbkUnderAnyCharset() throws Exception {
		ShardedJedis jedis = RedisDBUtil.getRedisTemplate();
		// The key is deleted through its GBK bytes first, so a later non-null read can only come
		// from the child's write.
		byte[] key = "测试市.2.1".getBytes("GBK");
		jedis.getShard(key).del(key);
		RedisDBUtil.closeJedis(jedis);
		// Starts this class's main with the current java binary and classpath; inheritIO sends the
		// child's output to the test log.
		Process writer = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dfile.encoding=UTF-8",
				"-cp", System.getProperty("java.class.path"), RedisDBUtilTest.class.getName()).inheritIO().start();
		// An uncaught exception in the child gives a nonzero exit code.
		assertEquals(0, writer.waitFor());
		assertNotNull(RedisDBUtil.getPoiSort("测试市.2.1", "gbk"));
	}

	@Test
	public void cityListRoundTrip() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("海东市", "haidong");
		RedisDBUtil.setCityListMap("海东市", map);
		assertEquals(map, SerializeUtil.unserialize(RedisDBUtil.getCityListMap("海东市")));
	}

	@Test
	public void mainPrintsQueueLength() {
		// main is expected to print the length of this queue; deleting it and then pushing two
		// items makes the expected output exactly 2.
		String queue = "wireless_search||2013-10-14-23-53";
		ShardedJedis jedis = RedisDBUtil.getRedisTemplate();
		jedis.del(queue);
		jedis.rpush(queue, "a");
		jedis.rpush(queue, "b");
		RedisDBUtil.closeJedis(jedis);
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// System.out is swapped to capture main's output and is restored in finally even if main
		// throws.
		System.setOut(new PrintStream(buf));
		try {
			RedisDBUtil.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertEquals("2", buf.toString().trim());
	}
}
