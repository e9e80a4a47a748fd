/*
 * Streams the body of an HTTP response at a URL into a local file and reports success as a
 * boolean.
 */
package company.coutloot.common;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class FileDownloader {

    /**
     * Size of the read buffer, 1,048,576 bytes.
     */
    private static final int MEGABYTE = 1024 * 1024;

    /**
     * Writes the response body into the given file. It returns false
     * on any I/O or URL error; the HTTP status code is not checked.
     */
    public static boolean downloadFile(String fileUrl, File outputFile){
        try {
            HttpURLConnection urlConnection = (HttpURLConnection) new URL(fileUrl).openConnection();
            urlConnection.connect();
            InputStream inputStream = urlConnection.getInputStream();
            FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
            urlConnection.getContentLength();
            byte[] buffer = new byte[MEGABYTE];
            int bufferLength = 0;
            // read returns -1 at end of stream, which ends the loop; each chunk is written with
            // only the bytes actually read.
            while((bufferLength = inputStream.read(buffer))>0 ){
                fileOutputStream.write(buffer, 0, bufferLength);
            }
            fileOutputStream.close();
            // True means the stream was copied without an exception, not that the server answered
            // with a success status.
            return true;
        } catch (FileNotFoundException e) {
            // FileOutputStream throws this when the output file cannot be opened; like the other
            // exceptions, it is logged and leads to false.
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

}
