// Plain stand-in for the hosted pdfium binding's "document needs a password" error.
package com.shockwave.pdfium;

import java.io.IOException;

public class PdfPasswordException extends IOException {
    public PdfPasswordException() {}

    public PdfPasswordException(String message) { super(message); }
}
