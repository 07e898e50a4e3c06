package stub.service;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

/**
 * The stand-in of the app's web service: HTTPS on port 443 of a loopback address, answering the
 * app's calls from the records of stubs/seed.json and what the app sends while it runs.
 *
 * Calls are dispatched on the action that the XML body names (GetAction, PostAction, PutAction,
 * DeleteAction or Action), else on the path's method (/Services/X.svc/json/Method, any case), else
 * on the whole path (files). Each part of the app registers its own actions in a class of its own
 * in the package stub.service.parts, implementing {@link Actions}; they are found at start.
 *
 * Usage: StubService ADDRESS KEYSTORE SEED
 */
public class StubService {

	/** A part's actions. */
	public interface Actions {
		void register(StubService service);
	}

	/** One answer of an action. */
	public interface Action {
		Reply handle(Request request) throws Exception;
	}

	private final Map<String, Action> actions = new HashMap<String, Action>();
	private final Map<String, Action> methods = new HashMap<String, Action>();
	private final Map<String, Action> paths = new HashMap<String, Action>();
	public final Store store;

	public StubService(Store store) {
		this.store = store;
	}

	/** Answers calls whose XML body names this action. */
	public void action(String name, Action action) {
		actions.put(name.toLowerCase(Locale.ROOT), action);
	}

	/** Answers calls to /Services/X.svc/json/method with no action of their own (JSON calls). */
	public void method(String name, Action action) {
		methods.put(name.toLowerCase(Locale.ROOT), action);
	}

	/** The action registered so far under this name, or null: a part may answer for more and hand the rest on. */
	public Action action(String name) {
		return actions.get(name.toLowerCase(Locale.ROOT));
	}

	/** The method registered so far under this name, or null. */
	public Action method(String name) {
		return methods.get(name.toLowerCase(Locale.ROOT));
	}

	/** The path registered so far, or null. */
	public Action path(String path) {
		return paths.get(path.toLowerCase(Locale.ROOT));
	}

	/** Answers GETs of a path below /files/ (images, feeds, videos ...), or of any exact path. */
	public void path(String path, Action action) {
		paths.put(path.toLowerCase(Locale.ROOT), action);
	}

	public Reply dispatch(Request request) throws Exception {
		Action action = null;
		if (request.action != null) {
			action = actions.get(request.action.toLowerCase(Locale.ROOT));
		}
		if (action == null && request.method != null) {
			action = methods.get(request.method.toLowerCase(Locale.ROOT));
		}
		if (action == null) {
			String p = request.path.toLowerCase(Locale.ROOT);
			action = paths.get(p);
			while (action == null && p.lastIndexOf('/') > 0) {
				p = p.substring(0, p.lastIndexOf('/'));
				action = paths.get(p + "/*");
			}
		}
		if (action == null) {
			System.err.println("stub: no action for " + request.path + " " + request.action);
			return Reply.status(404, "No action for " + request.path + " " + request.action);
		}
		return action.handle(request);
	}

	void handle(HttpExchange exchange) throws IOException {
		Reply reply;
		try {
			byte[] body = readAll(exchange.getRequestBody());
			Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getRawPath(),
					exchange.getRequestURI().getRawQuery(), new String(body, StandardCharsets.UTF_8),
					exchange.getRequestHeaders().getFirst("Content-Type"));
			synchronized (store) {
				reply = dispatch(request);
			}
		} catch (Exception e) {
			e.printStackTrace();
			reply = Reply.status(500, String.valueOf(e));
		}
		exchange.getResponseHeaders().set("Content-Type", reply.contentType);
		exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(reply.body);
		out.close();
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	/** Registers every part's actions found in stub.service.parts. */
	void registerParts() throws Exception {
		File dir;
		try {
			dir = new File(new File(StubService.class.getProtectionDomain().getCodeSource().getLocation().toURI()),
					"stub/service/parts");
		} catch (URISyntaxException e) {
			throw new IOException(e);
		}
		String[] names = dir.list();
		List<String> classes = new ArrayList<String>();
		if (names != null) {
			for (String name : names) {
				if (name.endsWith(".class") && !name.contains("$")) {
					classes.add(name.substring(0, name.length() - 6));
				}
			}
		}
		java.util.Collections.sort(classes);
		for (String name : classes) {
			Class<?> c = Class.forName("stub.service.parts." + name);
			if (Actions.class.isAssignableFrom(c)) {
				((Actions) c.getDeclaredConstructor().newInstance()).register(this);
			}
		}
	}

	/** Starts the service; it runs until the JVM ends. */
	public static HttpsServer start(String address, String keystore, String seed) throws Exception {
		StubService service = new StubService(Store.load(new File(seed)));
		service.registerParts();
		KeyStore ks = KeyStore.getInstance("PKCS12");
		char[] password = "changeit".toCharArray();
		InputStream in = new FileInputStream(keystore);
		try {
			ks.load(in, password);
		} finally {
			in.close();
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);
		HttpsServer server = HttpsServer.create(new InetSocketAddress(address, 443), 64);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/", service::handle);
		server.setExecutor(Executors.newFixedThreadPool(8));
		server.start();
		System.out.println("stub: serving on https://" + address + ":443 with " + service.actions.size() + " actions, "
				+ service.methods.size() + " methods, " + service.paths.size() + " paths");
		return server;
	}

	public static void main(String[] args) throws Exception {
		start(args.length > 0 ? args[0] : "127.0.0.1", args.length > 1 ? args[1] : "target/stub-keystore.p12",
				args.length > 2 ? args[2] : "stubs/seed.json");
	}
}
