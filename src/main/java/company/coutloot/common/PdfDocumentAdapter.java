/*
 * Feeds an existing PDF file to the Android print framework as a PrintDocumentAdapter. onLayout
 * describes the document with an unknown page count, and onWrite copies the file's bytes unchanged
 * into the descriptor the print system supplies. Page ranges are ignored, so the whole file is
 * always written.
 */
package company.coutloot.common;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PdfDocumentAdapter extends PrintDocumentAdapter {

    Context context;
    /**
     * Path of the PDF read on every onWrite call; the file must exist when printing starts.
     */
    String pathName;

    public PdfDocumentAdapter(Context context, String filePath) {
        this.context = context;
        this.pathName = filePath;
    }

    @Override
    public void onLayout(PrintAttributes printAttributes, PrintAttributes printAttributes1, CancellationSignal cancellationSignal, LayoutResultCallback layoutResultCallback, Bundle bundle) {
        // A cancelled layout is reported at once and no document info is built.
        if (cancellationSignal.isCanceled()) {
            layoutResultCallback.onLayoutCancelled();
            return;
        }
        PrintDocumentInfo.Builder builder = new PrintDocumentInfo.Builder(" file name");
        builder.setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN).build();
        // The first attribute argument is the old set and the second the new one, so the layout
        // counts as changed whenever they differ.
        layoutResultCallback.onLayoutFinished(builder.build(), !printAttributes1.equals(printAttributes));
    }

    @Override
    public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor parcelFileDescriptor, CancellationSignal cancellationSignal, WriteResultCallback writeResultCallback) {
        InputStream input = null;
        OutputStream output = null;

        try {
            input = new FileInputStream(new File(pathName));
            output = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());
            // The copy uses 16 KB chunks and checks for cancellation before each write.
            byte[] buf = new byte[16384];
            int bytesRead;
            // read returns -1 at end of file, which ends the loop.
            while ((bytesRead = input.read(buf)) >= 0) {
                if (cancellationSignal.isCanceled()) break;
                output.write(buf, 0, bytesRead);
            }


            // Cancellation is checked again after the loop, so a break caused by cancelling is
            // reported as cancelled rather than finished.
            if (cancellationSignal.isCanceled()) {
                writeResultCallback.onWriteCancelled();
            } else {
                // The whole file is copied whatever pages were requested, so all pages are
                // reported.
                writeResultCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            }

        } catch (Exception e) {
            // A missing file or a write error is reported through onWriteFailed with the
            // exception's message.
            writeResultCallback.onWriteFailed(e.getMessage());
        } finally {
            // Both streams are closed whether the copy succeeded or not; errors while closing are
            // ignored.
            try {
                if (input != null) input.close();
                if (output != null) output.close();
            } catch (IOException ignored) {
            }
        }


    }
}
