package stub.service;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

/** One answer of the stand-in. */
public class Reply {

	public final int status;
	public final String contentType;
	public final byte[] body;

	public Reply(int status, String contentType, byte[] body) {
		this.status = status;
		this.contentType = contentType;
		this.body = body;
	}

	public static Reply text(String contentType, String text) {
		return new Reply(200, contentType, text.getBytes(StandardCharsets.UTF_8));
	}

	public static Reply status(int status, String text) {
		return new Reply(status, "text/plain", text.getBytes(StandardCharsets.UTF_8));
	}

	/** A JSON answer of maps, lists and strings. */
	public static Reply json(Object value) {
		return text("application/json; charset=utf-8", new Gson().toJson(value));
	}

	/** An XML answer: the given content under one root element. */
	public static Reply xml(String content) {
		return text("application/xml; charset=utf-8", "<Reply>" + content + "</Reply>");
	}

	/**
	 * The XML of a list: &lt;listName&gt;&lt;recordName&gt;&lt;field&gt;value&lt;/field&gt;...&lt;/recordName&gt;...&lt;/listName&gt;,
	 * with no white space between elements.
	 */
	public static String list(String listName, String recordName, Collection<? extends Map<String, String>> records) {
		StringBuilder sb = new StringBuilder("<").append(listName).append(">");
		for (Map<String, String> r : records) {
			sb.append(record(recordName, r));
		}
		return sb.append("</").append(listName).append(">").toString();
	}

	/** The XML of a list of the given fields of each record only. */
	public static String list(String listName, String recordName, Collection<? extends Map<String, String>> records,
			List<String> fields) {
		StringBuilder sb = new StringBuilder("<").append(listName).append(">");
		for (Map<String, String> r : records) {
			sb.append("<").append(recordName).append(">");
			for (String f : fields) {
				sb.append(element(f, r.get(f)));
			}
			sb.append("</").append(recordName).append(">");
		}
		return sb.append("</").append(listName).append(">").toString();
	}

	public static String record(String recordName, Map<String, String> r) {
		StringBuilder sb = new StringBuilder("<").append(recordName).append(">");
		for (Map.Entry<String, String> f : r.entrySet()) {
			sb.append(element(f.getKey(), f.getValue()));
		}
		return sb.append("</").append(recordName).append(">").toString();
	}

	public static String element(String name, String value) {
		return "<" + name + ">" + escape(value == null ? "" : value) + "</" + name + ">";
	}

	public static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/** The status line that the app's PostXml calls look for in their answers. */
	public static Reply ok() {
		return xml(element("Status", "HTTP/1.1 200 OK"));
	}
}
