package com.ellaza.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.Charset;

/**
 * @Description 获取网页内容
 */
public class Urlconnect {

	/**
	 * 获取一个网页
	 * @param url 地址
	 * @param encoding 编码，为空时用系统默认编码
	 * @return 网页内容
	 * @throws Exception
	 */
	public static String getOneHtml(String url, String encoding) throws Exception {
		InputStream in = new URL(url).openStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		// All bytes are gathered first and decoded once, so a multi-byte character split across
		// 4096-byte reads stays intact.
		while ((n = in.read(buf)) != -1) {
			out.write(buf, 0, n);
		}
		in.close();
		return out.toString(encoding == null ? Charset.defaultCharset().name() : encoding);
	}
}
