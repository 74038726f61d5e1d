/*
 * Converts an object to Java-serialized bytes and back through in-memory streams; either direction
 * prints the stack trace and returns null on any exception rather than throwing.
 */
package com.ellaza.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * @Description 对象的序列化与反序列化
 */
public class SerializeUtil {

	/**
	 * 序列化
	 * @param object 对象
	 * @return 字节
	 */
	public static byte[] serialize(Object object) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(object);
			// Closing flushes buffered data into baos, so toByteArray must come after it.
			oos.close();
			return baos.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 反序列化
	 * @param bytes 字节，为空时返回null
	 * @return 对象
	 */
	public static Object unserialize(byte[] bytes) {
		if (bytes == null) {
			return null;
		}
		try {
			ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes));
			// A null result can also mean that a null object was serialized.
			return ois.readObject();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
