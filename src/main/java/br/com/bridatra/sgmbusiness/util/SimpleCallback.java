/*
 * Callback contract delivering either a typed result or an error message.
 */
package br.com.bridatra.sgmbusiness.util;

public interface SimpleCallback<T> {
    void onResponse(T response);
    void onError(String error);
}
