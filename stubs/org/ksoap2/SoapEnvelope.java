// Stand-in for the ksoap2-android library (org.ksoap2), which no Maven registry here serves.
// Written from the calls in webservice/WebService.java: the SOAP 1.1 envelope base class.
package org.ksoap2;

import java.io.IOException;
import java.io.InputStream;

/**
 * Base of a SOAP envelope: knows its version and the namespaces of SOAP 1.1, writes itself as the
 * request XML and reads the answer XML.
 */
public abstract class SoapEnvelope {

    /** SOAP 1.1. */
    public static final int VER11 = 110;

    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String ENC = "http://schemas.xmlsoap.org/soap/encoding/";
    public static final String XSD = "http://www.w3.org/2001/XMLSchema";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    public final int version;

    public SoapEnvelope(int version) {
        if (version != VER11) {
            throw new IllegalArgumentException("Versão SOAP não suportada: " + version);
        }
        this.version = version;
    }

    /** The whole request document, UTF-8. */
    public abstract byte[] createRequestData() throws IOException;

    /** Reads the answer document; a SOAP Fault or a foreign envelope raises IOException. */
    public abstract void parseResponse(InputStream is) throws IOException;
}
