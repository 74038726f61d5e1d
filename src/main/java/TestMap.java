/*
 * Loads each line of ./data/CityList.txt, decoded as GBK, into a map from the line to itself, then
 * lists every key on every Redis shard. Each key that is not one of those lines and holds a dot
 * after its first character has its first three characters printed and is passed to
 * Shared2.writerTrue with the path ./data/key2.csv.
 */
import com.ellaza.sort.RedisDBUtil;
import com.ellaza.utils.Shared2;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.ShardedJedis;

public class TestMap {

	public static void main(String[] args) {
		 
		
		Map<String, String> map = new HashMap<String, String>();
		try {
			InputStreamReader in = new InputStreamReader(new FileInputStream("./data/CityList.txt"),"GBK");
			BufferedReader b = new BufferedReader(in);
			// ready() only reports whether input can be read without blocking, so it serves here
			// as an end-of-file check for a local file.
			while(b.ready()){
				String key = b.readLine();
				map.put(key, key);
			}
			b.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
		ShardedJedis jedis = RedisDBUtil.getRedisTemplate();
		Collection<Jedis> jedisCol = jedis.getAllShards();
		  Set<byte[]> all;
		  
		  Shared2 sd = new Shared2();
		  // 输出所有不在城市列表中的key
		  for (Jedis jedis2 : jedisCol) {
		   // KEYS is sent to each shard on its own because the sharded client has no call that
		   // spans all shards.
		   all = jedis2.keys("*".getBytes());
		   for (byte[] key : all) {
			 String value = new String(key, Charset.forName("GBK"));  
			 // A result above zero rejects keys that have no dot and keys that start with one.
			 if (map.get(value) == null && value.indexOf(".") > 0) {
				 System.out.println(value.substring(0, 3));
				 sd.writerTrue(value, "GBK", "./data/key2.csv"); 
			 }
		   }
		  }
		  RedisDBUtil.closeJedis(jedis);
	}

}
