/*
 * Adds index creation for the tabrestricaovenda table on top of the data access GenericBO gives
 * RestricaoVenda records in the DadosHelper database. criaIndices builds a list of CREATE INDEX IF
 * NOT EXISTS statements and runs each one through the DAO's database handle. Calling it again
 * skips indexes whose names already exist.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.RestricaoVenda;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.RestricaoVendaDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

import java.util.ArrayList;
import java.util.List;

public class RestricaoVendaBO extends GenericBO<RestricaoVenda, RestricaoVendaDao, DaoSession, DadosHelper> {

    public RestricaoVendaBO() {
        super(RestricaoVenda.class, DadosHelper.class);
    }

    /**
     * Single-column indexes come first, then composite ones. Each statement runs in its own try,
     * so a failing statement is logged and the remaining ones still run. Nothing wraps them in a
     * transaction, so a failure midway keeps the indexes created before it.
     */
    public void criaIndices() {
        List<String> queries = new ArrayList<>();
        // One index per filter column. COLLATE BINARY is SQLite's default comparison, so plain =
        // lookups on these columns can use the index.
        queries.add("CREATE INDEX IF NOT EXISTS [tabrestricaovenda_idx_codigoCliente] ON [tabrestricaovenda]([codigoCliente] COLLATE [BINARY] ASC);");
        queries.add("CREATE INDEX IF NOT EXISTS [tabrestricaovenda_idx_codigoFornecedor] ON [tabrestricaovenda]([codigoFornecedor] COLLATE [BINARY] ASC);");
        queries.add("CREATE INDEX IF NOT EXISTS [tabrestricaovenda_idx_codigoUsuario] ON [tabrestricaovenda]([codigoUsuario] COLLATE [BINARY] ASC);");
        queries.add("CREATE INDEX IF NOT EXISTS [tabrestricaovenda_idx_codigoPraca] ON [tabrestricaovenda]([codigoPraca] COLLATE [BINARY] ASC);");
        queries.add("CREATE INDEX IF NOT EXISTS [tabrestricaovenda_idx_codigoSecao] ON [tabrestricaovenda]([codigoSecao] COLLATE [BINARY] ASC);");
        queries.add("CREATE INDEX IF NOT EXISTS [tabrestricaovenda_idx_codigoDepartamento] ON [tabrestricaovenda]([codigoDepartamento] COLLATE [BINARY] ASC);");
        queries.add("CREATE INDEX IF NOT EXISTS [tabrestricaovenda_idx_codigoMarca] ON [tabrestricaovenda]([codigoMarca] COLLATE [BINARY] ASC);");
        queries.add("CREATE INDEX IF NOT EXISTS [tabrestricaovenda_idx_codigoProduto] ON [tabrestricaovenda]([codigoProduto] COLLATE [BINARY] ASC);");
        queries.add("CREATE INDEX IF NOT EXISTS [tabrestricaovenda_idx_codigoCobranca] ON [tabrestricaovenda]([codigoCobranca] COLLATE [BINARY] ASC);");
        queries.add("CREATE INDEX IF NOT EXISTS [tabrestricaovenda_idx_codigoPlanoPagamento] ON [tabrestricaovenda]([codigoPlanoPagamento] COLLATE [BINARY] ASC);");
        // Composite index over ten columns in this order. SQLite can use it only when a query
        // constrains a leading prefix of the columns, starting with codigoCliente.
        queries.add("CREATE INDEX IF NOT EXISTS [tabrestricaovenda_idx_geral] ON [tabrestricaovenda]([codigoCliente] COLLATE [BINARY] ASC,[codigoFornecedor] COLLATE [BINARY] ASC,[codigoUsuario] COLLATE [BINARY] ASC,[codigoPraca] COLLATE [BINARY] ASC,[codigoSecao] COLLATE [BINARY] ASC,[codigoDepartamento] COLLATE [BINARY] ASC,[codigoMarca] COLLATE [BINARY] ASC,[codigoProduto] COLLATE [BINARY] ASC,[codigoCobranca] COLLATE [BINARY] ASC,[codigoPlanoPagamento] COLLATE [BINARY] ASC);");
        // The same ten columns in reverse order, so a query that constrains a prefix starting with
        // codigoPlanoPagamento also has an index to use.
        queries.add("CREATE INDEX IF NOT EXISTS [tabrestricaovenda_idx_geral_1] ON [tabrestricaovenda]([codigoPlanoPagamento] COLLATE [BINARY] ASC,[codigoCobranca] COLLATE [BINARY] ASC,[codigoProduto] COLLATE [BINARY] ASC,[codigoMarca] COLLATE [BINARY] ASC,[codigoDepartamento] COLLATE [BINARY] ASC,[codigoSecao] COLLATE [BINARY] ASC,[codigoPraca] COLLATE [BINARY] ASC,[codigoUsuario] COLLATE [BINARY] ASC,[codigoFornecedor] COLLATE [BINARY] ASC,[codigoCliente] COLLATE [BINARY] ASC);");
        // A wider index that also covers codigoAtividade, classeProduto, tipoCliente,
        // codigoUnidade and codigoSupervisor, and leads with codigoAtividade. It has no explicit
        // COLLATE, so each column's declared collation applies.
        queries.add("CREATE INDEX IF NOT EXISTS [tabrestricaovenda_idx_geral_22] ON [tabrestricaovenda]( [codigoAtividade], [classeProduto], [codigoPlanoPagamento], [codigoCobranca], [codigoProduto], [codigoMarca], [codigoDepartamento], [codigoSecao], [codigoPraca], [tipoCliente], [codigoUnidade], [codigoSupervisor], [codigoUsuario], [codigoFornecedor], [codigoCliente]);");
        // Drops codigoCobranca, codigoPraca, tipoCliente and codigoCliente from the previous index
        // and keeps the rest in the same order.
        queries.add("CREATE INDEX IF NOT EXISTS [tabrestricaovenda_idx_geral_33] ON [tabrestricaovenda]( [codigoAtividade], [classeProduto], [codigoPlanoPagamento], [codigoProduto], [codigoMarca], [codigoDepartamento], [codigoSecao], [codigoUnidade], [codigoSupervisor], [codigoUsuario], [codigoFornecedor]);");
        // Drops codigoPlanoPagamento from the previous index and keeps the remaining columns in
        // order.
        queries.add("CREATE INDEX IF NOT EXISTS [tabrestricaovenda_idx_geral_44] ON [tabrestricaovenda]( [codigoAtividade], [classeProduto], [codigoProduto], [codigoMarca], [codigoDepartamento], [codigoSecao], [codigoUnidade], [codigoSupervisor], [codigoUsuario], [codigoFornecedor]);");

        for (String query : queries) {
            try {
                // execSQL runs a statement that returns no rows and reports an error by throwing,
                // which the catch below logs.
                getDao().getDatabase().execSQL(query);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
