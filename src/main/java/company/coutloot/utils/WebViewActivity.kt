/*
 * Shows a URL in a WebView, or passes a file URL to DownloadFile and then opens the saved file in
 * another app. onCreate reads the extras that getIntent writes and either loads the page or starts
 * a download; links the page offers as downloads take the same path. DownloadFile reports back
 * through onDownloadDone, which hides the spinner, wraps the file in a content URI and starts a
 * chooser.
 */
package company.coutloot.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.DownloadFile
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.utils.HelperMethodsKotlin.toContentUri
import kotlinx.android.synthetic.main.activity_web_view.*
import java.io.File

/**
 * Shows a web page in the app. Extras: "url", "title", "fullScreen" (no title bar) and
 * "isDownload" (the URL is a file, e.g. a waybill PDF: it is saved to Downloads and opened).
 */
class WebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        val url = intent.getStringExtra("url") ?: ""
        titleToolbar.text = intent.getStringExtra("title") ?: ""
        // getIntent never sets fullScreen, so callers that want the toolbar hidden add the extra
        // themselves.
        if (intent.getBooleanExtra("fullScreen", false)) toolbarLayout.gone()
        back.setSafeOnClickListener { onBackPressed() }

        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // This fires for every finished page, so the spinner stays hidden during later
                // navigation too.
                progressBar.gone()
            }
        }
        // Files the page links to are saved the same way as a download URL.
        webView.setDownloadListener { downloadUrl, _, _, _, _ -> download(downloadUrl) }

        // A download URL is never loaded into the WebView, so the spinner stays until
        // onDownloadDone.
        if (intent.getBooleanExtra("isDownload", false)) download(url) else webView.loadUrl(url)
    }

    private fun download(url: String) {
        progressBar.show()
        DownloadFile(this).execute(url)
    }

    /** Called by [DownloadFile] once the file is in Downloads: opens it in a viewer. */
    fun onDownloadDone(filePath: String) {
        progressBar.gone()
        showToast(getString(R.string.file_saved_to_downloads))
        val uri = File(filePath).toContentUri(this)
        val view = Intent(Intent.ACTION_VIEW).setDataAndType(uri, contentResolver.getType(uri) ?: "application/pdf")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(view, titleToolbar.text))
    }

    override fun onBackPressed() {
        when {
            webView.canGoBack() -> webView.goBack()
            // Page history comes first; when the screen was launched from a notification,
            // closeEverythingOpenHomeIfNotOpen runs instead of a plain close.
            HelperMethods.isFromNotifications(intent) -> HelperMethods.closeEverythingOpenHomeIfNotOpen(this)
            else -> super.onBackPressed()
        }
    }

    companion object {
        @JvmStatic
        fun getIntent(context: Context, url: String?, title: String?, isDownload: Boolean): Intent =
            Intent(context, WebViewActivity::class.java)
                .putExtra("url", url)
                .putExtra("title", title)
                .putExtra("isDownload", isDownload)
    }
}
