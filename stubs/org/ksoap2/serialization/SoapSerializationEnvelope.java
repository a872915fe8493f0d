// Stand-in for the ksoap2-android library (org.ksoap2), which no Maven registry here serves.
// Written from the calls in webservice/WebService.java: writes the SOAP 1.1 request of a SoapObject
// (String, Long/Integer, byte[] once MarshalBase64 is registered, null as i:null) and reads the answer.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

public class SoapSerializationEnvelope extends SoapEnvelope {

    /** .NET style: call element and its children in the default namespace of the call. */
    public boolean dotNet;

    private SoapObject bodyOut;
    private Object response;
    private final Map<Class<?>, MarshalBase64> marshals = new HashMap<>();

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        this.bodyOut = (SoapObject) soapObject;
    }

    /** The first child of the first element of the answer Body: its text, or null when absent. */
    public Object getResponse() {
        // Holds the text of the first result element as a String, whereas ksoap2's getResponse
        // gives a SoapPrimitive or SoapObject and throws the stored SoapFault when the answer was
        // a fault.
        return response;
    }

    void addMarshal(Class<?> type, MarshalBase64 marshal) {
        marshals.put(type, marshal);
    }

    @Override
    public byte[] createRequestData() throws IOException {
        if (bodyOut == null) {
            throw new IOException("Nenhum objeto SOAP de saída definido");
        }
        StringBuilder xml = new StringBuilder();
        xml.append("<v:Envelope xmlns:i=\"").append(XSI).append("\" xmlns:d=\"").append(XSD)
                .append("\" xmlns:c=\"").append(ENC).append("\" xmlns:v=\"").append(ENV).append("\">");
        xml.append("<v:Header />");
        xml.append("<v:Body>");
        String tag;
        if (dotNet) {
            tag = bodyOut.getName();
            xml.append('<').append(tag).append(" xmlns=\"").append(escape(bodyOut.getNamespace())).append('"');
        } else {
            tag = "n0:" + bodyOut.getName();
            xml.append('<').append(tag).append(" xmlns:n0=\"").append(escape(bodyOut.getNamespace())).append('"');
        }
        xml.append(" id=\"o0\" c:root=\"1\">");
        for (int i = 0; i < bodyOut.getPropertyCount(); i++) {
            String name = bodyOut.getPropertyName(i);
            Object value = bodyOut.getProperty(i);
            xml.append('<').append(name);
            if (value == null) {
                xml.append(" i:null=\"true\" />");
                continue;
            }
            String type;
            String text;
            if (value instanceof String) {
                type = "d:string";
                text = (String) value;
            } else if (value instanceof Long) {
                type = "d:long";
                text = value.toString();
            } else if (value instanceof Integer) {
                type = "d:int";
                text = value.toString();
            } else if (value instanceof Boolean) {
                type = "d:boolean";
                text = value.toString();
            } else if (marshals.containsKey(value.getClass())) {
                type = MarshalBase64.TYPE;
                text = marshals.get(value.getClass()).write(value);
            } else {
                throw new RuntimeException("Cannot serialize: " + value);
            }
            xml.append(" i:type=\"").append(type).append("\">").append(escape(text))
                    .append("</").append(name).append('>');
        }
        xml.append("</").append(tag).append('>');
        xml.append("</v:Body></v:Envelope>");
        return xml.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void parseResponse(InputStream is) throws IOException {
        Document doc;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            doc = builder.parse(is);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("Resposta SOAP inválida: " + e.getMessage(), e);
        }
        Element envelope = doc.getDocumentElement();
        if (!ENV.equals(envelope.getNamespaceURI()) || !"Envelope".equals(envelope.getLocalName())) {
            throw new IOException("Resposta não é um envelope SOAP 1.1");
        }
        Element body = null;
        for (Element e = firstElement(envelope); e != null; e = nextElement(e)) {
            if ("Body".equals(e.getLocalName())) {
                body = e;
            }
        }
        if (body == null) {
            throw new IOException("Envelope SOAP sem Body");
        }
        Element bodyIn = firstElement(body);
        if (bodyIn == null) {
            throw new IOException("Body SOAP vazio");
        }
        // A fault raises IOException right here, unlike ksoap2, which keeps the fault as the
        // incoming body and throws it from getResponse.
        if (ENV.equals(bodyIn.getNamespaceURI()) && "Fault".equals(bodyIn.getLocalName())) {
            String faultString = "";
            for (Element e = firstElement(bodyIn); e != null; e = nextElement(e)) {
                if ("faultstring".equals(e.getLocalName())) {
                    faultString = e.getTextContent();
                }
            }
            throw new IOException("SOAP Fault: " + faultString);
        }
        Element result = firstElement(bodyIn);
        // getTextContent joins the text of all nested elements, so a structured result comes back
        // as one flat String rather than as a SoapObject.
        response = result == null ? null : result.getTextContent();
    }

    private static Element firstElement(Node parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                return (Element) n;
            }
        }
        return null;
    }

    private static Element nextElement(Node node) {
        for (Node n = node.getNextSibling(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                return (Element) n;
            }
        }
        return null;
    }

    private static String escape(String s) {
        StringBuilder b = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            switch (ch) {
                case '<': b.append("&lt;"); break;
                case '>': b.append("&gt;"); break;
                case '&': b.append("&amp;"); break;
                case '"': b.append("&quot;"); break;
                case '\r': b.append("&#13;"); break;
                default: b.append(ch);
            }
        }
        return b.toString();
    }
}
