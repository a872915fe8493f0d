package br.com.bridatra.sgmbusiness.interfaces;

import br.com.bridatra.sgmbusiness.classes.Visita;

/**
 * Implemented by the activity hosting the visit fragments, told when the visit changes.
 */
public interface OnVisitaAlteradaListener {

    void onVisitaAlterada(Visita visita);
}
