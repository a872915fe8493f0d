/*
 * Loads configuration values into the public fields of ConstantesParametros, looking up each
 * field's name as a parameter of the given unit. carregaParametros walks the fields by reflection
 * and fetches the matching Parametro through procurarPorUnidadePorNome. It then converts the
 * trimmed text to String, Integer, Double, Long or Date according to the field's type before
 * storing it.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.Parametro;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.ParametroDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Classe ParametroBO
 * <p>
 * Objetivo: Classe de persistência para Parametro
 * </p>
 */
public class ParametroBO extends GenericBO<Parametro, ParametroDao, DaoSession, DadosHelper> {

    /**
     * Construtor
     */
    public ParametroBO() {
        super(Parametro.class, DadosHelper.class);
    }

    /**
     * Preenche os campos publicos de ConstantesParametros com os valores dos
     * parametros da unidade de mesmo nome, convertidos para o tipo do campo.
     *
     * @param codigoUnidade
     */
    public static void carregaParametros(String codigoUnidade) {
        Field[] fields = ConstantesParametros.class.getFields();
        ParametroBO parametroBO = new ParametroBO();
        for (Field field : fields) {
            Object value = null;
            Parametro parametro = parametroBO.procurarPorUnidadePorNome(codigoUnidade, field.getName());
            // A missing parameter, or a null or blank value, leaves the field unchanged. A value
            // that fails to convert, such as "12a" for an Integer field, throws before field.set,
            // and the exception is caught, so that field also keeps its old value.
            if (parametro != null && parametro.getValor() != null && !parametro.getValor().trim().equals("")) {
                try {
                    // Each check asks whether the field's type can hold the given class. A field
                    // declared as Object therefore also takes this String branch, which is tested
                    // first.
                    if (field.getType().isAssignableFrom(String.class)) {
                        value = new String(parametro.getValor().trim());
                    } else if (field.getType().isAssignableFrom(Integer.class)) {
                        value = new Integer(parametro.getValor().trim());
                    } else if (field.getType().isAssignableFrom(Double.class)) {
                        value = new Double(parametro.getValor().trim());
                    } else if (field.getType().isAssignableFrom(Long.class)) {
                        value = new Long(parametro.getValor().trim());
                    } else if (field.getType().isAssignableFrom(Date.class)) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        Date data = format.parse(parametro.getValor().trim());
                        // Only the year, month and day come from the text, so the hours, minutes
                        // and seconds are zero: a yyyy-MM-dd value becomes that day at midnight.
                        value = new Date(data.getYear(), data.getMonth(), data.getDate(), data.getHours(), data.getMinutes(), data.getSeconds());
                    }
                    field.set(ConstantesParametros.class, value);
                } catch (Exception ex) {
                }
            }
        }
    }


    /**
     * Método para Procurar por Nome
     *
     * @param nome
     */
    public Parametro procurarPorNome(String nome) {
        return procurarPorColunaEq(ParametroDao.Properties.Nome, nome);
    }

    /**
     * Metodo para Procurar Por Unidade Por Nome
     *
     * @param codigoUnidade
     * @param nomeParametro
     */
    public Parametro procurarPorUnidadePorNome(String codigoUnidade, String nomeParametro) {
        // limit(1) keeps unique() from failing when several rows share the same unit and name, and
        // only one of those rows is returned. When no row matches, the result is null.
        return getDao().queryBuilder()
                .where(ParametroDao.Properties.CodigoUnidade.eq(codigoUnidade),
                        ParametroDao.Properties.Nome.eq(nomeParametro))
                .limit(1).unique();
    }

}
