/*
 * Downloads a file from a URL into the app's cache and then copies it into the device's downloads,
 * working off the UI thread as an AsyncTask. The result is passed back to the WebViewActivity that
 * started it: success hands over the cached file path and failure shows a toast.
 */
package company.coutloot.common;

import android.os.AsyncTask;

import company.coutloot.utils.HelperMethods;
import company.coutloot.utils.HelperMethodsKotlin;
import company.coutloot.utils.WebViewActivity;

import java.io.File;
import java.io.IOException;
import java.util.Date;

public class DownloadFile extends AsyncTask<String, Void, Boolean> {

    WebViewActivity webViewActivity;
    String fileName = "";
    String filePath = "";

    public DownloadFile(WebViewActivity activity) {
        this.webViewActivity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected Boolean doInBackground(String... strings) {
        // The URL must be the first argument given to execute().
        String path = strings[0];
        // This date-based name is replaced below by the name of the file that createFile returns.
        fileName = "CoutLoot_Waybills_" + HelperMethods.getReadableDateFromJoda(new Date(System.currentTimeMillis())) + ".pdf";
        // External cache is used when present, otherwise internal cache.
        File rootCacheLoc = webViewActivity.getExternalCacheDir() != null ?
                webViewActivity.getExternalCacheDir() : webViewActivity.getCacheDir();
        File outFileDocs = new File(rootCacheLoc.getAbsolutePath(), "CoutLoot Waybills");
        outFileDocs.mkdir();
        HelperMethodsKotlin helper = HelperMethodsKotlin.INSTANCE;
        File outFile = helper.createFile(outFileDocs, "pdf", "CoutLoot_Waybills");
        fileName = outFile.getName();
        filePath = outFile.getAbsolutePath();
        try {
            outFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            // Returning null instead of false still reaches the failure toast, because
            // onPostExecute only treats Boolean.TRUE as success.
            return null;
        }
        boolean status = FileDownloader.downloadFile(path, outFile);
        // The copy into downloads is made only after a successful download; the cached file is
        // kept and its path is what the activity receives.
        if (status) helper.saveDocumentToDownloads(webViewActivity.getContentResolver(), fileName, outFile);
        return status;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        // Runs on the UI thread after doInBackground, so the activity and toast can be used
        // directly.
        if (Boolean.TRUE.equals(aBoolean)) {
            webViewActivity.onDownloadDone(filePath);
        } else {
            HelperMethods.showToastbar(webViewActivity, "Download Failed!!");
        }
    }
}
