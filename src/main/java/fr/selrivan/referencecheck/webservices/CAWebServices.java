/*
 * Static HTTP helpers for the reference-check web service: URL constants built on one base
 * address, a GET call and a family of calls that send a body. callHttp sends a GET asking for JSON
 * and returns the body as text. Every callHttpWithPostBody overload turns its input into a string
 * body and passes it to the private five-argument method. That method picks the HTTP verb, writes
 * the body and returns the response text, with an empty string for any failure or non-200 answer.
 */
package fr.selrivan.referencecheck.webservices;

import fr.selrivan.referencecheck.utils.CAUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public class CAWebServices {

   /**
    * Set by the system property referencecheck.url.base, which points runs and tests at the
    * stand-in web service; the service's own address otherwise.
    */
   private static final String URL_BASE = System.getProperty("referencecheck.url.base", "https://backend.example/identicheck/");
   /**
    * Each endpoint is the base plus a script name, fixed once when the class loads, so changing
    * the property later does not change these constants.
    */
   public static final String URL_CHECK_STATUS = URL_BASE + "services.php";
   public static final String URL_CHECK_BY_REFERENCE = URL_BASE + "verifbyref.php";
   public static final String URL_CHECK_BY_INFOS = URL_BASE + "verifbyinfos.php";
   public static final String URL_SAVE_BY_REFERENCE = URL_BASE + "enregbyref.php";
   public static final String URL_SAVE_BY_INFOS = URL_BASE + "enregbyinfos.php";
   public static final String URL_DELETE_BY_REFERENCE = URL_BASE + "supbyref.php";
   public static final String URL_DELETE_BY_INFOS = URL_BASE + "supbyinfos.php";
   public static final String PARAM_TOKEN = "YOUR_PARAM_TOKEN";
   /**
    * Milliseconds, applied to both connect and read, for callHttp only; the calls that send a body
    * use their own 15000.
    */
   private static final int TIMEOUT = 10000;


   public static String callHttp(String url_string)
   {

      // Stays null until the response stream has opened, so a failure before that returns null
      // while an empty body returns an empty string.
      StringBuilder chaine = null;
      HttpURLConnection connection = null;

      try {

         URL url = new URL(url_string);

         connection = (HttpURLConnection) url.openConnection();
         connection.setRequestMethod("GET");
         connection.setRequestProperty("Accept", "application/json");
         connection.setRequestProperty("Content-Type", "text/plain;charset=UTF-8");
         connection.setConnectTimeout(TIMEOUT);
         connection.setReadTimeout(TIMEOUT);
         connection.setDoInput(true);

         connection.connect();

         // Lire la réponse
         InputStream inputStream = connection.getInputStream();

         BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream));

         String ligne;
         chaine = new StringBuilder();

         // readLine strips line endings and each line is re-ended with \n, so a body "a\r\nb"
         // comes back as "a\nb\n".
         while ((ligne = rd.readLine()) != null) {
            chaine.append(ligne);
            chaine.append("\n");
         }
         rd.close();


      } catch (IOException e) {
         // Only logged and not rethrown; the return value is the caller's only sign of failure.
         CAUtils.log("CAWebServices", "CallHttp error : " + e.getMessage());
      } finally {
         if (connection != null)
            connection.disconnect();
      }

      return chaine != null ? chaine.toString() : null;
   }

   private static String callHttpWithPostBody(String requestURL, String post, String contentType, boolean isPut, boolean isDelete)
   {
      String response = "";
      HttpsURLConnection conn = null;
      try {
         URL url = new URL(requestURL);
         // The cast requires an https URL; a plain http URL throws ClassCastException, which is
         // caught below, and the call then returns an empty string.
         conn = (HttpsURLConnection) url.openConnection();
         conn.setReadTimeout(15000);
         conn.setConnectTimeout(15000);

         // isPut wins when both flags are true; DELETE also sends an override header naming the
         // verb.
         if (isPut)
            conn.setRequestMethod("PUT");
         else if (isDelete) {
            conn.setRequestProperty("X-HTTP-Method-Override", "DELETE");
            conn.setRequestMethod("DELETE");
         } else
            conn.setRequestMethod("POST");

         // A null or empty contentType falls back to form encoding.
         if (contentType != null && contentType.length() > 0) {
            conn.setRequestProperty("Content-Type", contentType);
         } else {
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
         }

         if (!isDelete) {
            conn.setDoInput(true);
            conn.setDoOutput(true);
         }

         // Only a non-empty body is written, and never for DELETE, where output was not enabled
         // above.
         if (post != null && post.length() > 0 && !isDelete) {

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(post);

            writer.flush();
            writer.close();
            os.close();
         }

         int responseCode = conn.getResponseCode();

         // Only status 200 is read; any other status, 201 or 204 included, yields an empty string,
         // and lines are joined without separators, so "a\nb" comes back as "ab".
         if (responseCode == HttpsURLConnection.HTTP_OK) {
            String line;
            BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            while ((line = br.readLine()) != null) {
               response += line;
            }
            br.close();
         } else {
            response = "";

         }

      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         // Also releases the body's writer when writing it failed.
         if (conn != null)
            conn.disconnect();
      }

      return response;
   }
   public static String callHttpWithPostBody(String requestURL, String post)
   {
      return callHttpWithPostBody(requestURL, post, null, false, false);
   }

   public static String callHttpWithPostBody(String requestURL, JSONObject jsonObject)
   {
      // jsonObject must not be null, since its toString is called here.
      return callHttpWithPostBody(requestURL, jsonObject.toString());
   }

   public static String callHttpWithPostBody(String requestURL, String post, String contentType)
   {
      return callHttpWithPostBody(requestURL, post, contentType, false, false);
   }

   public static String callHttpWithPostBody(String requestURL, HashMap<String, Object> paramHashMap)
   {
      // The map is serialised as one JSON object, so a map holding ref=12 is sent as the text
      // {"ref":12}.
      return callHttpWithPostBody(requestURL, new JSONObject(paramHashMap).toString());
   }

   public static String callHttpWithPostBody(String requestURL, HashMap<String, Object> paramHashMap, String contentType)
   {
      return callHttpWithPostBody(requestURL, new JSONObject(paramHashMap).toString(), contentType, false, false);
   }

   public static String callHttpWithPostBody(String requestURL, HashMap<String, Object> paramHashMap, boolean isPut)
   {
      return callHttpWithPostBody(requestURL, new JSONObject(paramHashMap).toString(), null, isPut, false);
   }

   public static String callHttpWithPostBody(String requestURL, HashMap<String, Object> paramHashMap, boolean isPut, boolean isDelete)
   {
      return callHttpWithPostBody(requestURL, new JSONObject(paramHashMap).toString(), null, isPut, isDelete);
   }
}
