/*
 * Builds one static sharded Redis pool from Config.Redis and offers helpers that borrow a
 * connection, run a single HSET or HGET, and return the connection. Each helper returns the
 * connection to the pool as healthy on success and as broken on any exception. Callers of
 * getRedisTemplate must hand the connection back through closeJedis or closeBreakJedis.
 */
package com.ellaza.sort;

import com.ellaza.sort.main.Config;
import com.ellaza.utils.SerializeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import redis.clients.jedis.JedisPoolConfig;
import redis.clients.jedis.JedisShardInfo;
import redis.clients.jedis.ShardedJedis;
import redis.clients.jedis.ShardedJedisPool;

public class RedisDBUtil {
	
	
	private static String address = Config.Redis;
	private static ShardedJedisPool pool ;
	 
	
	static {
		JedisPoolConfig config = new JedisPoolConfig();
		config.setMaxActive(20000);
		config.setMaxIdle(10000);
		config.setMaxWait(20000);
		// With this set to false, a borrowed connection is not validated, so a dead one surfaces
		// only when a command fails.
		config.setTestOnBorrow(false);
		List<JedisShardInfo> list = new ArrayList<JedisShardInfo>();
		
		// 地址格式：host:port:name，多个以逗号分隔
		for (String string : address.split(",")) {
			// Each comma-separated entry must have at least three colon-separated parts. For
			// example, "h1:6379:s1" gives host h1, port 6379 and shard name s1. A shorter entry or
			// a port that is not a number throws during class initialization, which makes the
			// class unusable.
			JedisShardInfo shardInfo = new JedisShardInfo(string.split(":")[0], Integer.parseInt(string.split(":")[1]),string.split(":")[2]);
			shardInfo.setTimeout(200000);
			list.add(shardInfo);		
		}
		
		pool = new ShardedJedisPool(config, list);
	 }
	 
	
	
	//获取对象
	public static ShardedJedis getRedisTemplate(){
		return pool.getResource();
	}
	
	/**
	 * 存储poi关键字对应的poiid
	 * @param flag
	 * @param map
	 */
	public static void setPoiSort(String flag, Map<String, List> map){
		ShardedJedis jedis = null;
		
		try{
			jedis = getRedisTemplate();
			// The GBK-encoded flag serves as both hash key and field, so each flag gets its own
			// hash with a single field.
			jedis.hset(flag.getBytes("GBK"), flag.getBytes("GBK"), SerializeUtil.serialize(map));
			RedisDBUtil.closeJedis(jedis);
		}catch(Exception e){
			e.printStackTrace();
			RedisDBUtil.closeBreakJedis(jedis);
		}
	}
	
	
	/**
	 * 获取poi关键字对应的poiid
	 * @param flag
	 * @return
	 */
	public static byte[] getPoiSort(String flag, String encode){
		
		byte[] re = null;
		ShardedJedis jedis = null;
		try{
			jedis = getRedisTemplate();
			// The encoding must match the one used when the key was stored, which is GBK in
			// setPoiSort. Otherwise the bytes differ and null is returned.
			re = jedis.hget(flag.getBytes(encode), flag.getBytes(encode));
			RedisDBUtil.closeJedis(jedis);
			
		}catch(Exception e){
			e.printStackTrace();
			RedisDBUtil.closeBreakJedis(jedis);
		}
		return re;
	}
	
	
	/**
	 * 存储地级市城市列表
	 * @param flag
	 * @param map
	 */
	public static void setCityListMap(String flag, Map<String, String> map){
		ShardedJedis jedis = null;
		
		try{
			jedis = getRedisTemplate();
			// All city lists share the hash "2", one field per flag. Both key and field use the
			// platform default charset, unlike the GBK used for POI entries.
			jedis.hset("2".getBytes(), flag.getBytes(), SerializeUtil.serialize(map));
			RedisDBUtil.closeJedis(jedis);
		}catch(Exception e){
			e.printStackTrace();
			RedisDBUtil.closeBreakJedis(jedis);
		}
	}
	
	/**
	 * 获取地级市城市列表
	 * @param city
	 * @return
	 */
	public static byte[] getCityListMap(String city){
		
		byte[] re = null;
		ShardedJedis jedis = null;
		try{
			jedis = getRedisTemplate();
			re = jedis.hget("2".getBytes(), city.getBytes());
			RedisDBUtil.closeJedis(jedis);
			
		}catch(Exception e){
			e.printStackTrace();
			RedisDBUtil.closeBreakJedis(jedis);
		}
		return re;
	}
	

	/**
	 * 关闭redis
	 * @param jedis
	 */
	public static void closeJedis(ShardedJedis jedis){
		if(jedis != null ){
	    	pool.returnResource(jedis);
		}
	}
	public static void closeBreakJedis(ShardedJedis jedis){
		if(jedis != null ){
	    	pool.returnBrokenResource(jedis);
		}
	}
	public static void main(String[] args) {
		// The connection borrowed here is never returned to the pool.
		System.out.println(RedisDBUtil.getRedisTemplate().llen("wireless_search||2013-10-14-23-53"));
		
		RedisDBUtil.getRedisTemplate();
	}
}
