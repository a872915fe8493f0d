/*
 * Contract for the services here: setup given an AsyncTask it may cancel, work returning a
 * Retorno, and completion and cancel handlers taking that Retorno.
 */
package br.com.bridatra.sgmbusiness.services;

import android.os.AsyncTask;

import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.common.Retorno;

public interface Service {

    GenericActivity getGenericActivity();

    void preIniciarService(AsyncTask task);

    Retorno iniciarService();

    void postIniciarService(Retorno retorno);

    void cancelService(Retorno retorno);

}
