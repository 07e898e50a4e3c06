package stub.service;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

/**
 * The stand-in's records: the tables of the seed file, as lists of string records, and the
 * tables that the app's calls add to while the service runs.
 */
public class Store {

	private final Map<String, List<Map<String, String>>> tables = new HashMap<String, List<Map<String, String>>>();
	private final Map<String, Map<String, String>> objects = new HashMap<String, Map<String, String>>();
	private long nextId = 1000;

	@SuppressWarnings("unchecked")
	public static Store load(File seed) throws IOException {
		Store store = new Store();
		Map<String, Object> data = new Gson().fromJson(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8),
				LinkedHashMap.class);
		for (Map.Entry<String, Object> e : data.entrySet()) {
			if (e.getValue() instanceof List) {
				List<Map<String, String>> rows = store.table(e.getKey());
				for (Object row : (List<Object>) e.getValue()) {
					rows.add(strings((Map<String, Object>) row));
				}
			} else if (e.getValue() instanceof Map) {
				store.objects.put(e.getKey(), strings((Map<String, Object>) e.getValue()));
			}
		}
		return store;
	}

	private static Map<String, String> strings(Map<String, Object> row) {
		Map<String, String> r = new LinkedHashMap<String, String>();
		for (Map.Entry<String, Object> f : row.entrySet()) {
			Object v = f.getValue();
			if (v instanceof Double && ((Double) v) == Math.rint((Double) v)) {
				v = ((Double) v).longValue();
			}
			r.put(f.getKey(), v == null ? "" : String.valueOf(v));
		}
		return r;
	}

	/** The named table, made empty on first use. */
	public List<Map<String, String>> table(String name) {
		List<Map<String, String>> t = tables.get(name);
		if (t == null) {
			t = new ArrayList<Map<String, String>>();
			tables.put(name, t);
		}
		return t;
	}

	/** The named object of the seed (such as "app"), made empty on first use. */
	public Map<String, String> object(String name) {
		Map<String, String> o = objects.get(name);
		if (o == null) {
			o = new LinkedHashMap<String, String>();
			objects.put(name, o);
		}
		return o;
	}

	/** The records of a table whose field equals the value, ignoring case. */
	public List<Map<String, String>> where(String table, String field, String value) {
		List<Map<String, String>> found = new ArrayList<Map<String, String>>();
		for (Map<String, String> r : table(table)) {
			if (value != null && value.equalsIgnoreCase(r.get(field))) {
				found.add(r);
			}
		}
		return found;
	}

	/** The first record of a table whose field equals the value, or null. */
	public Map<String, String> find(String table, String field, String value) {
		List<Map<String, String>> found = where(table, field, value);
		return found.isEmpty() ? null : found.get(0);
	}

	/** A new id, unique while the service runs. */
	public String newId() {
		return String.valueOf(nextId++);
	}

	/** Adds a record to a table, giving it an id under idField when it has none. */
	public Map<String, String> insert(String table, String idField, Map<String, String> record) {
		Map<String, String> r = new LinkedHashMap<String, String>(record);
		String id = r.get(idField);
		if (id == null || id.isEmpty() || id.equals("0")) {
			r.put(idField, newId());
		}
		table(table).add(r);
		return r;
	}
}
