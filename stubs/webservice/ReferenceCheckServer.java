// Stand-in for the reference-check web service, whose server can't be had: a small HTTPS server,
// on this machine only, with the seven endpoints that CAWebServicesDatas posts to. It keeps a
// register of documents in memory and stores delete requests, with their two images, in a folder.
//
// Run: java stubs/webservice/ReferenceCheckServer.java <port> <keystore.p12> <requests folder>
// The keystore, a self-signed certificate for localhost (password "referencecheck"), is made with
// the JDK's keytool at the first start; the app's JVM is told to trust it.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ReferenceCheckServer {

	private static final char[] PASSWORD = "referencecheck".toCharArray();

	/** Documents on the register: "ref|reference|type" or "infos|info1|info2|date|type". */
	private final Set<String> register = new HashSet<>();
	private final Path requestsFolder;
	private int requestCount;

	ReferenceCheckServer(Path requestsFolder) {
		this.requestsFolder = requestsFolder;
	}

	public static void main(String[] args) throws Exception {
		int port = Integer.parseInt(args[0]);
		File keystore = new File(args[1]);
		if (!keystore.exists()) {
			makeKeystore(keystore);
		}
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(keystore)) {
			keyStore.load(in, PASSWORD);
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keyStore, PASSWORD);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(keyManagers.getKeyManagers(), null, null);

		ReferenceCheckServer service = new ReferenceCheckServer(Path.of(args[2]));
		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/identicheck/", service::handle);
		server.start();
		System.out.println("Listening on https://localhost:" + port + "/identicheck/");
	}

	private static void makeKeystore(File keystore) throws IOException, InterruptedException {
		keystore.getAbsoluteFile().getParentFile().mkdirs();
		String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
		Process process = new ProcessBuilder(keytool, "-genkeypair", "-keyalg", "RSA", "-alias", "localhost",
				"-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-validity", "3650",
				"-storetype", "PKCS12", "-keystore", keystore.getPath(),
				"-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD)).inheritIO().start();
		if (process.waitFor() != 0) {
			throw new IOException("keytool failed");
		}
	}

	private void handle(HttpExchange exchange) throws IOException {
		String endpoint = exchange.getRequestURI().getPath().substring("/identicheck/".length());
		byte[] body = exchange.getRequestBody().readAllBytes();
		String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
		Map<String, String> fields = new HashMap<>();
		Map<String, byte[]> files = new HashMap<>();
		if (contentType.startsWith("multipart/form-data")) {
			readMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), fields, files);
		} else {
			readForm(new String(body, StandardCharsets.UTF_8), fields);
		}
		String answer;
		synchronized (this) {
			answer = answer(endpoint, fields, files);
		}
		System.out.println(endpoint + " " + fields.keySet() + " " + files.keySet() + " -> " + answer);
		byte[] bytes = (answer == null ? "" : answer).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** The JSON answer of an endpoint, or null for an unknown one. */
	private String answer(String endpoint, Map<String, String> fields, Map<String, byte[]> files) throws IOException {
		boolean byReference = endpoint.endsWith("byref.php");
		String[] keyFields = byReference ? new String[] {"reference", "type"} : new String[] {"info1", "info2", "date", "type"};
		String errorKey;
		switch (endpoint) {
			case "services.php":
				return isEmpty(fields.get("Token")) ? json("error", 1, "Jeton d'accès manquant.") : json("online", 1, "Le service est en ligne.");
			case "verifbyref.php":
			case "verifbyinfos.php":
				errorKey = "errorsearch";
				break;
			case "enregbyref.php":
			case "enregbyinfos.php":
				errorKey = "errorsave";
				break;
			case "supbyref.php":
			case "supbyinfos.php":
				errorKey = "errorupload";
				break;
			default:
				return null;
		}
		if (isEmpty(fields.get("Token"))) {
			return json("error", 1, "Jeton d'accès manquant.");
		}
		StringBuilder key = new StringBuilder(byReference ? "ref" : "infos");
		for (String name : keyFields) {
			if (isEmpty(fields.get(name))) {
				return json(errorKey, 2, "Le champ " + name + " est manquant.");
			}
			key.append('|').append(fields.get(name));
		}
		if (!errorKey.equals("errorsearch") && isEmpty(fields.get("mail"))) {
			return json(errorKey, 2, "Le champ mail est manquant.");
		}
		boolean present = register.contains(key.toString());
		switch (errorKey) {
			case "errorsearch":
				return present ? json("searchresults", 4, "Cette pièce figure au registre.")
						: json("searchresults", 3, "Cette pièce ne figure pas au registre.");
			case "errorsave":
				if (present) {
					return json(errorKey, 4, "Cette pièce figure déjà au registre.");
				}
				register.add(key.toString());
				return json("saveresults", 3, "La pièce a été ajoutée au registre.");
			default:
				for (String name : new String[] {"image1", "selfie"}) {
					if (files.get(name) == null || files.get(name).length == 0) {
						return json(errorKey, 2, "L'image " + name + " est manquante.");
					}
				}
				if (!present) {
					return json(errorKey, 3, "Cette pièce ne figure pas au registre.");
				}
				keepRequest(endpoint, fields, files);
				register.remove(key.toString());
				return json("saveresults", 4, "La demande de suppression a été enregistrée.");
		}
	}

	/** Keeps a delete request in its own folder: both images and a file with its fields. */
	private void keepRequest(String endpoint, Map<String, String> fields, Map<String, byte[]> files) throws IOException {
		Path folder = requestsFolder.resolve("request-" + System.currentTimeMillis() + "-" + (++requestCount));
		Files.createDirectories(folder);
		Files.write(folder.resolve("image1.jpg"), files.get("image1"));
		Files.write(folder.resolve("selfie.jpg"), files.get("selfie"));
		StringBuilder text = new StringBuilder("endpoint=" + endpoint + "\n");
		for (Map.Entry<String, String> field : fields.entrySet()) {
			text.append(field.getKey()).append('=').append(field.getValue()).append('\n');
		}
		Files.writeString(folder.resolve("fields.txt"), text.toString());
	}

	private static boolean isEmpty(String value) {
		return value == null || value.trim().isEmpty();
	}

	private static void readForm(String body, Map<String, String> fields) {
		for (String pair : body.split("&")) {
			int equals = pair.indexOf('=');
			if (equals > 0) {
				fields.put(decode(pair.substring(0, equals)), decode(pair.substring(equals + 1)));
			}
		}
	}

	/** Text values are read as sent, in UTF-8; files are kept as bytes. */
	private static void readMultipart(byte[] body, String boundary, Map<String, String> fields, Map<String, byte[]> files) {
		// ISO-8859-1 maps each byte to one char, so positions in the text are positions in the bytes.
		String text = new String(body, StandardCharsets.ISO_8859_1);
		Pattern namePattern = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?");
		for (String part : text.split("--" + Pattern.quote(boundary))) {
			int headersEnd = part.indexOf("\r\n\r\n");
			if (headersEnd < 0) {
				continue;
			}
			Matcher name = namePattern.matcher(part.substring(0, headersEnd));
			if (!name.find()) {
				continue;
			}
			String value = part.substring(headersEnd + 4, Math.max(headersEnd + 4, part.length() - 2));
			byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
			if (name.group(2) != null) {
				files.put(name.group(1), bytes);
			} else {
				fields.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
			}
		}
	}

	private static String decode(String value) {
		return URLDecoder.decode(value, StandardCharsets.UTF_8);
	}

	/** {"key":[{"code":N,"message":"..."}]}, with every non-ASCII character escaped. */
	private static String json(String key, int code, String message) {
		StringBuilder escaped = new StringBuilder();
		for (char c : message.toCharArray()) {
			if (c == '"' || c == '\\') {
				escaped.append('\\').append(c);
			} else if (c < 32 || c > 126) {
				escaped.append(String.format("\\u%04x", (int) c));
			} else {
				escaped.append(c);
			}
		}
		return "{\"" + key + "\":[{\"code\":" + code + ",\"message\":\"" + escaped + "\"}]}";
	}
}
