/*
 * Builds a map from type code to number by reading the file named by Config.CityType, one
 * "code,number" pair per line. A fresh map is built from the file on every call.
 */
package com.ellaza.utils;

import com.ellaza.sort.main.Config;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 * @Description 所有的类型
 */
public class CityType {
	
	/**
	 * 测试
	 * @param args
	 */
	public static void main(String[] args) {
		CityType.getCityTypeMap();
	}
	
	
	public static Map<String, String> getCityTypeMap(){
		
		InputStreamReader in;
		
		Map<String, String> map = new HashMap<String, String>();
		
		// The file is read with the platform default charset.
		try {
			in = new InputStreamReader(new FileInputStream(Config.CityType));
			BufferedReader b = new BufferedReader(in);
			
			try {
				String line = b.readLine();
				
				// 每行格式：类型代码,对应数字
				while( line != null){
					
					String[] split = line.split(",");
					
					// Lines without a comma are skipped, and only the first two fields are kept.
					// If a code repeats, the later line overwrites the earlier one.
					if (split.length > 1) {
						map.put(split[0], split[1]);
					}
					
					line = b.readLine();
				}
				b.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		
		// If the file is missing or a read fails, the stack trace is printed and an empty or
		// partly filled map is returned.
		return map;
	}
}
