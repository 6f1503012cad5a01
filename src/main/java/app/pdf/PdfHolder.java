package app.pdf;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Simple data holder for PDF-related views.
 */
public final class PdfHolder {
    /**
     * Filled in by the caller; this class does no setup of its own.
     */
    public PDFView pdfView;
}
