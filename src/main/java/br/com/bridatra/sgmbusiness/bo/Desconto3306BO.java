/*
 * Reads discount rows from tabdesconto3306 for one unit through raw SQL and the generated
 * Desconto3306Dao. One method returns every row of the unit. The other returns only rows in force
 * today whose restriction rows fit the given representative, unit, client, payment plan or
 * supervisor, each carrying an expected total price from a subquery built by DescontoItem3306BO.
 * Both hand back descriptions trimmed and upper-cased, and both return null on failure but an
 * empty list on no match.
 */
package br.com.bridatra.sgmbusiness.bo;

import android.database.Cursor;

import br.com.bridatra.sgmbusiness.classes.Desconto3306;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.Desconto3306Dao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

import java.util.ArrayList;
import java.util.List;

public class Desconto3306BO extends GenericBO<Desconto3306, Desconto3306Dao, DaoSession, DadosHelper> {

    public Desconto3306BO() {
        super(Desconto3306.class, DadosHelper.class);
    }

    public List<Desconto3306> procurarDesconto3306PorCodigoUnidade(String codigoUnidade){

        StringBuilder sbQuery = new StringBuilder();
        sbQuery.append(" select des.* ");
        sbQuery.append(" from tabdesconto3306 des ");
        sbQuery.append(" where ( ");
        // The column name comes from the DAO properties, so it follows the entity mapping. Rows
        // with no unit are included for every codigoUnidade.
        sbQuery.append("     des."+Desconto3306Dao.Properties.CodigoUnidade.columnName+" = ? ");
        sbQuery.append("     or des."+Desconto3306Dao.Properties.CodigoUnidade.columnName+" is null ");
        sbQuery.append(" ) ");
        // Sorting on upper(trim()) gives the same order as the normalized descriptions written
        // back in the loop.
        sbQuery.append(" order by upper(trim(des.descricao)) asc ");

        List<Desconto3306> descontoList = new ArrayList<>();

        Cursor cursor = null;
        try {
            cursor = getDao().getDatabase().rawQuery(sbQuery.toString(), new String[]{String.valueOf(codigoUnidade)});

            if (cursor != null){
                while (cursor.moveToNext()){

                    // readEntity at offset 0 expects the des.* columns first, in the DAO's order.
                    Desconto3306 desconto3306 = DadosHelper.getInstance().getDaoSession().getDesconto3306Dao().readEntity(cursor, 0);

                    // Descriptions are normalized after reading, so "  promo x" is returned as
                    // "PROMO X" and null stays null.
                    desconto3306.setDescricao(desconto3306.getDescricao() != null ? desconto3306.getDescricao().trim().toUpperCase() : null);

                    descontoList.add(desconto3306);
                }
            }

        } catch (Exception ex){

            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return descontoList;
    }

    public List<Desconto3306> procurarDesconto3306PorCodigoClientePorCodigoUnidade(String codigoPreposto, Long codigoCliente, String codigoUnidade, String codigoPlanoPagamento, String codigoProduto, Long codigoSupervisor) {
        StringBuilder sbQuery = new StringBuilder();
        sbQuery.append(" select des.*, \n");
        // The subquery becomes one extra column right after des.*. The loop reads it at index 15,
        // which holds only while tabdesconto3306 has exactly 15 columns (0 to 14).
        sbQuery.append(" ("+ DescontoItem3306BO.retornaSubConsultaDescontoItem3306Bean(codigoUnidade, codigoPlanoPagamento, codigoProduto)+") \n");
        sbQuery.append("   from tabdesconto3306 des \n");
        // julianday(date(...)) compares whole calendar days in device local time. A discount is in
        // force from the day of dataInicio through the whole day of dataFim.
        sbQuery.append("  where julianday(date(des.dataInicio)) <= julianday(date('now', 'localtime')) \n");
        sbQuery.append("    and julianday(date(des.dataFim)) >= julianday(date('now', 'localtime')) \n");
        // coalesce(..., '') like '' is true for a null or empty unit, so such rows pass for any
        // unit.
        sbQuery.append("    and (coalesce(des.codigoUnidade, '') like '' or des.codigoUnidade = ?) \n");
        // A row passes if any one restriction row matches its value, or if it has no restriction
        // rows at all. The unit restriction counts only for rows without a unit of their own.
        sbQuery.append("    and (exists(select dres.codigo from tabdescontorestricao3306 dres where dres.tipo like 'CODIGOREPRESENTANTE' and dres.Codigo = des.codigo and dres.valor = ?) \n");
        sbQuery.append("     or (coalesce(des.codigoUnidade, '') like '' and exists(select dres.codigo from tabdescontorestricao3306 dres where dres.tipo like 'CODIGOUNIDADE' and dres.Codigo = des.codigo and dres.valor = ?)) \n");
        // codigoCliente and codigoSupervisor are written into the text as quoted strings. A null
        // Long becomes 'null' and matches only a restriction value reading null.
        sbQuery.append("     or exists(select dres.codigo from tabdescontorestricao3306 dres where dres.tipo like 'CODIGOCLIENTE' and dres.Codigo = des.codigo and dres.valor = '"+codigoCliente+"') \n");
        sbQuery.append("     or exists(select dres.codigo from tabdescontorestricao3306 dres where dres.tipo like 'CODIGOPLANOPAGAMENTO' and dres.Codigo = des.codigo and dres.valor = ?) \n");
        sbQuery.append("     or exists(select dres.codigo from tabdescontorestricao3306 dres where dres.tipo like 'CODIGOSUPERVISOR' and dres.Codigo = des.codigo and dres.valor = '"+codigoSupervisor+"') \n");
        sbQuery.append("     or not exists(select dres.codigo from tabdescontorestricao3306 dres where dres.Codigo = des.codigo) \n");
        sbQuery.append(" ) \n");
        sbQuery.append(" order by upper(trim(des.descricao)) asc \n");

        List<Desconto3306> descontoList = new ArrayList<>();

        Cursor cursor = null;
        try {
            // These four arguments must follow the order of the ? marks: unit, codigoPreposto,
            // unit again, then codigoPlanoPagamento.
            cursor = getDao().getDatabase().rawQuery(sbQuery.toString(), new String[]{
                    String.valueOf(codigoUnidade),
                    String.valueOf(codigoPreposto),
                    String.valueOf(codigoUnidade),
                    String.valueOf(codigoPlanoPagamento)});

            if (cursor != null){
                while (cursor.moveToNext()){

                    Desconto3306 desconto3306 = DadosHelper.getInstance().getDaoSession().getDesconto3306Dao().readEntity(cursor, 0);

                    desconto3306.setDescricao(desconto3306.getDescricao() != null ? desconto3306.getDescricao().trim().toUpperCase() : null);
                    // Column 15 is the subquery value, and SQL NULL stays null rather than 0.
                    desconto3306.setPrecoTotalEsperado(cursor.isNull(15) ? null : cursor.getDouble(15));

                    descontoList.add(desconto3306);
                }
            }

        } catch (Exception ex){

            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return descontoList;
    }
}
