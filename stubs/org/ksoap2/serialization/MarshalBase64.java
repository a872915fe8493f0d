// Stand-in for the ksoap2-android library (org.ksoap2), which no Maven registry here serves.
// Written from the calls in webservice/WebService.java: lets an envelope carry byte[] values as base64.
package org.ksoap2.serialization;

import android.util.Base64;

public class MarshalBase64 {

    /** Type written for a byte[] value (SOAP encoding base64). */
    static final String TYPE = "c:base64";

    public void register(SoapSerializationEnvelope envelope) {
        envelope.addMarshal(byte[].class, this);
    }

    String write(Object value) {
        return Base64.encodeToString((byte[]) value, Base64.NO_WRAP);
    }
}
