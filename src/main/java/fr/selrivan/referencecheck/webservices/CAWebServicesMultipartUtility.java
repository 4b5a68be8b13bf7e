/*
 * Builds a multipart/form-data body over one HttpURLConnection. The constructor opens the
 * connection and its output stream, addFormField and addFilePart write their parts at once, each
 * after a boundary line, and finish writes the closing boundary, reads the reply and disconnects.
 * The text writer and the raw file bytes go to the same stream, so the writer is flushed before
 * any file bytes are written and again after the part ends; without those flushes the body would
 * come out of order. Every part must be added before finish, and one instance serves one request.
 */
package fr.selrivan.referencecheck.webservices;

import fr.selrivan.referencecheck.utils.CAUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Sends a multipart/form-data request: form fields and files are written as they are added, and
 * finish() ends the body and reads the answer. It blocks, so it must not run on the main thread.
 */
public class CAWebServicesMultipartUtility {

	private static final String LINE_FEED = "\r\n";
	/**
	 * Milliseconds, for both the connect and read timeouts, as CAWebServices' POST calls.
	 */
	private static final int TIMEOUT = 15000;

	private final String boundary;
	private final String charset;
	private final HttpURLConnection connection;
	private final OutputStream outputStream;
	private final PrintWriter writer;

	public CAWebServicesMultipartUtility(String requestURL, String charset, String method) throws IOException {
		this.charset = charset;
		// The boundary comes from the clock, so it is unique only per millisecond; it must not
		// occur inside any part's content.
		boundary = "----CAWebServices" + System.currentTimeMillis();

		URL url = new URL(requestURL);
		connection = (HttpURLConnection) url.openConnection();
		connection.setReadTimeout(TIMEOUT);
		connection.setConnectTimeout(TIMEOUT);
		connection.setUseCaches(false);
		connection.setDoInput(true);
		connection.setDoOutput(true);
		connection.setRequestMethod(method);
		connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

		// Getting the output stream connects, so every setting and request property has to be set
		// above this line.
		outputStream = connection.getOutputStream();
		// Autoflush acts only on println, printf and format, not on append, which is why each
		// method flushes explicitly.
		writer = new PrintWriter(new OutputStreamWriter(outputStream, charset), true);
	}

	public void addFormField(String name, String value) {
		writer.append("--").append(boundary).append(LINE_FEED);
		writer.append("Content-Disposition: form-data; name=\"").append(name).append("\"").append(LINE_FEED);
		writer.append("Content-Type: text/plain; charset=").append(charset).append(LINE_FEED);
		writer.append(LINE_FEED);
		// value is written as given; a null value is appended as the text "null".
		writer.append(value).append(LINE_FEED);
		writer.flush();
	}

	public void addFilePart(String fieldName, File uploadFile) throws IOException {
		String fileName = uploadFile.getName();
		writer.append("--").append(boundary).append(LINE_FEED);
		writer.append("Content-Disposition: form-data; name=\"").append(fieldName)
				.append("\"; filename=\"").append(fileName).append("\"").append(LINE_FEED);
		// guessContentTypeFromName gives null for an unknown extension, and the header then reads
		// "Content-Type: null".
		writer.append("Content-Type: ").append(URLConnection.guessContentTypeFromName(fileName)).append(LINE_FEED);
		writer.append("Content-Transfer-Encoding: binary").append(LINE_FEED);
		writer.append(LINE_FEED);
		writer.flush();

		// The file is copied in 4096-byte chunks straight to the raw stream, and it is closed even
		// if a read or a write fails.
		FileInputStream inputStream = new FileInputStream(uploadFile);
		try {
			byte[] buffer = new byte[4096];
			int bytesRead;
			while ((bytesRead = inputStream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, bytesRead);
			}
			outputStream.flush();
		} finally {
			inputStream.close();
		}

		// This line break ends the file's bytes before the next boundary line.
		writer.append(LINE_FEED);
		writer.flush();
	}

	/**
	 * Ends the body and returns the answer's body on HTTP 200, or "" on any other status, like
	 * CAWebServices.callHttpWithPostBody.
	 */
	public String finish() throws IOException {
		StringBuilder response = new StringBuilder();

		// The closing boundary ends with two extra dashes. Closing the writer also closes the
		// output stream and ends the request body.
		writer.append("--").append(boundary).append("--").append(LINE_FEED);
		writer.close();

		try {
			// getResponseCode waits for the server's status, up to the read timeout.
			int status = connection.getResponseCode();
			if (status == HttpURLConnection.HTTP_OK) {
				BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), charset));
				String line;
				while ((line = reader.readLine()) != null) {
					response.append(line);
				}
				reader.close();
			} else {
				CAUtils.log("CAWebServicesMultipartUtility", "Server returned status " + status);
			}
		} finally {
			// disconnect runs whether or not the read succeeds; an IOException from the status or
			// the read still reaches the caller.
			connection.disconnect();
		}

		return response.toString();
	}
}
