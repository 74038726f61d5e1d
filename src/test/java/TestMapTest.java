/*
 * Checks that TestMap writes, in GBK, to data/key2.csv only Redis keys that have a dot after the
 * first character and are not city names from data/CityList.txt.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ellaza.sort.RedisDBUtil;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

public class TestMapTest {

	@Test
	public void writesOnlyDottedKeysOutsideCityList() throws Exception {
		File out = new File("./data/key2.csv");
		// Deleting first stops output from an earlier run from satisfying the assertions.
		out.delete();
		RedisDBUtil.setPoiSort("测试市.9.1", new HashMap<String, List>());
		RedisDBUtil.setPoiSort("测试市", new HashMap<String, List>());
		try {
			TestMap.main(new String[0]);
			Charset gbk = Charset.forName("GBK");
			List<String> keys = Files.readAllLines(out.toPath(), gbk);
			List<String> cities = Files.readAllLines(new File("./data/CityList.txt").toPath(), gbk);
			assertTrue(keys.contains("测试市.9.1"));
			assertFalse(keys.contains("测试市"));
			for (String key : keys) {
				// indexOf > 0 rejects keys that have no dot or start with one.
				assertTrue(key, key.indexOf(".") > 0 && !cities.contains(key));
			}
		} finally {
			out.delete();
		}
	}
}
