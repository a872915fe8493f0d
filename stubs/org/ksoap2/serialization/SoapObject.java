// Stand-in for the ksoap2-android library (org.ksoap2), which no Maven registry here serves.
// Written from the calls in webservice/WebService.java: a SOAP call element and its ordered properties.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {

    private final String namespace;
    private final String name;
    private final List<String> propertyNames = new ArrayList<>();
    private final List<Object> propertyValues = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(String name, Object value) {
        propertyNames.add(name);
        propertyValues.add(value);
        return this;
    }

    String getNamespace() {
        return namespace;
    }

    String getName() {
        return name;
    }

    int getPropertyCount() {
        return propertyNames.size();
    }

    String getPropertyName(int i) {
        return propertyNames.get(i);
    }

    Object getProperty(int i) {
        return propertyValues.get(i);
    }
}
