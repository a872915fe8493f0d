/*
 * Exposes a Long identifier through getId for implementing classes.
 */
package br.com.bridatra.sgmbusiness.common;

public interface GenericClass {

    /**
     * Interface fields are implicitly public static final, so this is a constant null shared by
     * all implementers and separate from whatever getId returns.
     */
    Long id = null;

    public Long getId();

}
