/*
 * Stand-in for the outside suggestion service that KeywordByPinyin asks (setting suggestPinYin),
 * which can't be had here. It listens on the host and port that suggestPinYin names and, for the
 * pinyin after '=', answers the cities of data/CityList.txt whose pinyin (computed with pinyin4j)
 * starts with it, as <keyword id='n'>name</keyword> numbered from 1, in GBK.
 */
import com.ellaza.sort.main.Config;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;

import net.sourceforge.pinyin4j.PinyinHelper;

public class SuggestServer {

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("suggestion stand-in at " + Config.suggestPinYin);
	}

	public static HttpServer start() throws IOException {
		URL url = new URL(Config.suggestPinYin);
		HttpServer server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
		server.createContext(url.getPath(), new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				String query = exchange.getRequestURI().getQuery();
				byte[] body = answer(query.substring(query.indexOf('=') + 1)).getBytes("GBK");
				exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=GBK");
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		server.start();
		return server;
	}

	static String answer(String pinyin) throws IOException {
		StringBuilder xml = new StringBuilder("<keywords>");
		int id = 0;
		for (String city : Files.readAllLines(Paths.get("./data/CityList.txt"), Charset.forName("GBK"))) {
			if (pinyinOf(city).startsWith(pinyin.toLowerCase())) {
				xml.append("<keyword id='").append(++id).append("'>").append(city).append("</keyword>");
			}
		}
		return xml.append("</keywords>").toString();
	}

	/** 汉字转拼音，去掉声调，多音字取第一个读音 */
	static String pinyinOf(String name) {
		StringBuilder pinyin = new StringBuilder();
		for (char c : name.toCharArray()) {
			String[] all = PinyinHelper.toHanyuPinyinStringArray(c);
			pinyin.append(all == null ? String.valueOf(c) : all[0].replaceAll("[0-9]", ""));
		}
		return pinyin.toString();
	}
}
