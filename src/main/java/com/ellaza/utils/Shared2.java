package com.ellaza.utils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

/**
 * @Description 写文件
 */
public class Shared2 {

	/**
	 * 追加写入一行
	 * @param text 内容
	 * @param encoding 编码
	 * @param path 文件路径
	 */
	public void writerTrue(String text, String encoding, String path) {
		try {
			// Append mode adds each line after existing content and creates a missing file; the
			// separator follows the platform.
			OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(path, true), encoding);
			out.write(text + System.getProperty("line.separator"));
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
