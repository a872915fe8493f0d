/*
 * Plain two-value enum with no fields or methods.
 */
package br.com.bridatra.sgmbusiness.enums;

public enum OperacaoProdutoEnum
{
    CONSULTA,
    SELECAO_PARA_PEDIDO
}
