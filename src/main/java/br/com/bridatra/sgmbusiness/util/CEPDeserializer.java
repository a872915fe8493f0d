/*
 * Turns a JSON element into a CEP by passing its object form to a new default Gson, which fills
 * the CEP fields by matching JSON property names.
 */
package br.com.bridatra.sgmbusiness.util;

import br.com.bridatra.sgmbusiness.classes.CEP;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class CEPDeserializer implements JsonDeserializer {

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Gson's getAsJsonObject throws IllegalStateException when the element is an array,
        // primitive or JSON null, so only object input reaches the mapping.
        JsonObject jsonObject = json.getAsJsonObject();
        JsonObject adjustedObj = (json.getAsJsonObject() != null) ? json.getAsJsonObject() : jsonObject;
        // A plain Gson without this adapter does the mapping, so the call does not come back into
        // this method.
        return new Gson().fromJson(adjustedObj, CEP.class);
    }
}
