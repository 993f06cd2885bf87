/*
 * Sends one form-encoded POST and turns every outcome into a string, so callers on the UI thread
 * only parse text and never catch. The query is built first, then written in UTF-8 over a
 * connection with 15-second timeouts. Only a 200 answer is read, and the callers in this program
 * look for markers such as M1..M2 in the line returned.
 */
package api;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Posts form-encoded pairs of names and values (a null value is left out) to the API and returns the
 * answer's first line, "false : <code>" for another code than 200, or "Exception: <message>", as the first
 * commit's tasks do.
 */
public final class ApiClient {

    public static String post(String address, Object... pairs) {
        try {
            StringBuilder query = new StringBuilder();
            // Pairs alternate name then value, so i steps by two. An odd count indexes past the
            // end and comes back as an "Exception:" string.
            for (int i = 0; i < pairs.length; i += 2) {
                if (pairs[i + 1] != null) {
                    // The ampersand goes only before the second and later kept pairs:
                    // ("a","1","b",null,"c","2") gives a=1&c=2.
                    query.append(query.length() > 0 ? "&" : "").append(URLEncoder.encode((String) pairs[i], "UTF-8"))
                            .append("=").append(URLEncoder.encode(pairs[i + 1].toString(), "UTF-8"));
                }
            }
            HttpURLConnection con = (HttpURLConnection) new URL(address).openConnection();
            con.setReadTimeout(15000);
            con.setConnectTimeout(15000);
            con.setRequestMethod("POST");
            con.setDoInput(true);
            con.setDoOutput(true);
            OutputStream os = con.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(query.toString());
            writer.flush();
            // The body must be written and closed before getResponseCode, which completes the
            // request and waits for the answer.
            writer.close();
            os.close();
            int responseCode = con.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK) {
                return "false : " + responseCode;
            }
            BufferedReader br = new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"));
            // Only the first line is returned; an empty body gives an empty string.
            String line = br.readLine();
            br.close();
            return line == null ? "" : line;
        } catch (Exception e) {
            return "Exception: " + e.getMessage();
        }
    }
}
