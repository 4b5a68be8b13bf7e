package fr.selrivan.referencecheck;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

/**
 * Runs the stand-in web service of stubs/ in a process of its own, once per JVM, and points the
 * app at it through the referencecheck.url.base setting. State lives in system properties, which
 * every Robolectric sandbox shares.
 */
public final class StubService {

	public static final File DIR = new File(System.getProperty("referencecheck.stub.dir", "target/stub"));
	public static final File REQUESTS = new File(DIR, "requests");
	private static final String PID = "referencecheck.stub.pid";
	private static final String SOURCE = "referencecheck.stub.source";
	private static final String STUB = "stubs/webservice/ReferenceCheckServer.java";

	private StubService() {
	}

	/** Starts the stand-in web service unless it already runs; a canned server in its place is stopped. */
	public static synchronized void start() {
		if (!alive() || !STUB.equals(System.getProperty(SOURCE))) {
			stop();
			launch(STUB, REQUESTS.getPath());
		}
	}

	public static synchronized void stop() {
		Optional<ProcessHandle> process = ProcessHandle.of(Long.parseLong(System.getProperty(PID, "-1")));
		process.ifPresent(handle -> {
			handle.destroy();
			handle.onExit().join();
		});
		System.clearProperty(PID);
	}

	/** Puts, in the service's place, a server that answers every request with body and writes each request to record. */
	public static synchronized void replaceWith(String body, File record) {
		stop();
		launch("src/test/java/fr/selrivan/referencecheck/CannedServer.java", body, record.getPath());
	}

	private static boolean alive() {
		String pid = System.getProperty(PID);
		return pid != null && ProcessHandle.of(Long.parseLong(pid)).map(ProcessHandle::isAlive).orElse(false);
	}

	private static void launch(String source, String... args) {
		if (System.getProperty("referencecheck.url.base") == null) {
			System.setProperty("referencecheck.url.base", "https://localhost:" + freePort() + "/identicheck/");
		}
		int port = port();
		List<String> command = new ArrayList<>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
				source, String.valueOf(port), new File(DIR, "keystore.p12").getPath()));
		command.addAll(Arrays.asList(args));
		try {
			DIR.mkdirs();
			Process process = new ProcessBuilder(command).redirectErrorStream(true)
					.redirectOutput(ProcessBuilder.Redirect.appendTo(new File(DIR, "server.log"))).start();
			System.setProperty(PID, String.valueOf(process.pid()));
			System.setProperty(SOURCE, source);
			Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
			for (int i = 0; i < 600 && process.isAlive(); i++) {
				try (Socket ignored = new Socket("localhost", port)) {
					return;
				} catch (IOException notYet) {
					Thread.sleep(100);
				}
			}
		} catch (IOException | InterruptedException e) {
			throw new IllegalStateException(e);
		}
		throw new IllegalStateException("The server did not start: see " + new File(DIR, "server.log"));
	}

	private static int port() {
		String base = System.getProperty("referencecheck.url.base");
		return Integer.parseInt(base.replaceAll("^https://localhost:(\\d+)/.*$", "$1"));
	}

	private static int freePort() {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
