/*
 * Builds and runs the SQLite schema migrations for the app's local database when its version
 * number rises. onUpgrade walks every version from just past the old one up to the new one and
 * calls addUpgrade for each. addUpgrade adds SQL text for that version to a shared list, using
 * addColumn so that a column already in the table yields an empty entry instead of an ALTER
 * script. onUpgrade then runs the list in insertion order, each entry in its own transaction,
 * skipping blank entries and logging and rolling back any entry that fails.
 */
package br.com.bridatra.sgmbusiness.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the migration list for one upgrade pass, so a single instance is meant to be built, filled
 * and run by one onUpgrade call.
 */
public class DadosUpgradeHelper {

    /**
     * Migration entries in the order they were added, each holding one or more statements
     * separated by semicolons, or an empty string when addColumn found nothing to do. Entries pile
     * up across addUpgrade calls and are never cleared, so calling onUpgrade twice on one instance
     * would run the earlier entries again.
     */
    private List<String> upgrades = new ArrayList<String>();

    /**
     * Appends the migration entries for one target version to the list; db is only read, through
     * addColumn, to see which columns already exist. The check sees the schema as it is while the
     * list is built, before any entry in the list has run. So a column added by an earlier version
     * in the same pass still counts as missing here.
     */
    public void addUpgrade(int version, SQLiteDatabase db) {
        // Versions with no case, such as 4, 7 or 9, fall through to default and add nothing, so
        // the version number can move past them without any schema change.
        switch (version) {
            case 2:
                upgrades.add(addColumn(db, "tabproduto", "informacoesTecnicas", "VARCHAR"));
                break;
            case 3:
                upgrades.add(addColumn(db, "tabproduto", "tipoCargaProduto", "VARCHAR"));
                upgrades.add(addColumn(db, "tabtabelapreco", "percentualDescontoFrete", "DOUBLE"));
                upgrades.add(addColumn(db, "tabregiao", "quebraPedidoFrete", "VARCHAR"));
                upgrades.add(addColumn(db, "tabregiao", "percentualFreteOutraFilial", "DOUBLE"));
                upgrades.add(addColumn(db, "tabregiao", "validaTipoCargaProduto", "VARCHAR"));
                break;
            case 5:
                // Rebuilds the table so it gets a composite primary key. Create a copy, fill it,
                // drop the original, then rename the copy into place. SELECT * relies on the old
                // table having exactly these three columns in this order. REPLACE INTO lets a
                // later row with the same key overwrite an earlier one instead of failing.
                upgrades.add("CREATE TABLE tabtabelacliente_nova (codigoUnidade TEXT not null, codigoCliente BIGINT not null, codigoRegiao TEXT not null, primary key (codigoUnidade, codigoCliente));");
                // Each of these four statements is its own list entry, so onUpgrade runs each in a
                // separate transaction rather than all four as one unit.
                upgrades.add("REPLACE INTO tabtabelacliente_nova SELECT * FROM tabtabelacliente;");
                upgrades.add("DROP TABLE tabtabelacliente;");
                upgrades.add("ALTER TABLE tabtabelacliente_nova RENAME TO tabtabelacliente;");
                break;
            case 6:
                upgrades.add(addColumn(db, "tabusuario", "restringeVendaClienteRotaDia", "VARCHAR"));
                break;
            case 8: {
                upgrades.add(addColumn(db, "tabclientereferencia", "limiteCreditoReferencia", "DOUBLE"));
                upgrades.add(addColumn(db, "tabclientereferencia", "dataUltimaCompraReferencia", "DATETIME"));
                upgrades.add(addColumn(db, "tabclientereferencia", "observacaoReferencia", "VARCHAR"));
                break;
            }
            case 11: {
                // Same rebuild pattern as version 5: the new key is codigoUnidade, numeroPedido
                // and codigoProduto. SELECT * copies by position, so the old table must have the
                // same nine columns in the same order.
                upgrades.add("CREATE TABLE tabprevisaochegada_nova (codigoUnidade TEXT NOT NULL, numeroPedido TEXT NOT NULL, dataPrevista DATETIME, codigoFornecedor TEXT, nomeFornecedor TEXT, codigoProduto TEXT, descricaoProduto TEXT, unidadeEntrada TEXT, quantidade DOUBLE, PRIMARY KEY(codigoUnidade, numeroPedido, codigoProduto));");
                upgrades.add("REPLACE INTO tabprevisaochegada_nova SELECT * FROM tabprevisaochegada;");
                upgrades.add("DROP TABLE tabprevisaochegada;");
                upgrades.add("ALTER TABLE tabprevisaochegada_nova RENAME TO tabprevisaochegada;");
                // A plain column addition kept after the rebuild; it does not touch
                // tabprevisaochegada, so its place in the list does not matter.
                upgrades.add(addColumn(db, "tabprodutounidade", "multiploVenda", "DOUBLE"));
                break;
            }
            case 14:
                upgrades.add(addColumn(db, "tabcliente", "condVenda20", "VARCHAR"));
                upgrades.add(addColumn(db, "tabcliente", "condVenda99", "VARCHAR"));
                break;
            // Versions 15 and 16 share one body through fall-through, so reaching either one
            // queues the same six column additions.
            case 15:
            case 16:
                upgrades.add(addColumn(db, "tabusuario", "percentualMaximoAcrescimo", "DOUBLE"));
                upgrades.add(addColumn(db, "tabusuario", "usaContaCorrenteRCA", "VARCHAR"));
                upgrades.add(addColumn(db, "tabtitulo", "valorMulta", "DOUBLE"));
                upgrades.add(addColumn(db, "tabtitulo", "valorJuros", "DOUBLE"));
                upgrades.add(addColumn(db, "tabtitulo", "diasAtraso", "BIGINT"));
                upgrades.add(addColumn(db, "tabtitulo", "codBarrasBoleto", "VARCHAR"));
                break;
            case 17:
                upgrades.add(addColumn(db, "tabprodutounidade", "multiploProduto", "DOUBLE"));
                upgrades.add(addColumn(db, "tabproduto", "multiploProduto", "DOUBLE"));
                break;
            case 18:
                upgrades.add(addColumn(db, "tabusuario", "pesoMinimoPedido", "DOUBLE"));
                break;
            case 20:
                upgrades.add(addColumn(db, "tabtabelapreco", "codigoFigura", "BIGINT"));
                upgrades.add(addColumn(db, "tabprodutounidade", "custoRep", "DOUBLE"));
                break;
            case 21:
                upgrades.add(addColumn(db, "tabprecopromocional", "prioritaria", "VARCHAR"));
                break;
            case 22:
                upgrades.add(addColumn(db, "tabprecopromocional", "codigoGrupoCliente", "VARCHAR"));
                upgrades.add(addColumn(db, "tabcliente", "codigoGrupoCliente", "VARCHAR"));
                break;
            case 23:
                upgrades.add(addColumn(db, "tabusuario", "valorMinimoPedidoRCA", "DOUBLE"));
                upgrades.add(addColumn(db, "tabproduto", "tipoEstoqueProduto", "VARCHAR"));
                break;
            case 25:
                upgrades.add(addColumn(db, "tabtabelapreco", "precoVendaAtacado", "DOUBLE"));
                upgrades.add(addColumn(db, "tabtabelapreco", "precoVendaAtacado1", "DOUBLE"));
                upgrades.add(addColumn(db, "tabtabelapreco", "precoVendaAtacado2", "DOUBLE"));
                upgrades.add(addColumn(db, "tabtabelapreco", "precoVendaAtacado3", "DOUBLE"));
                upgrades.add(addColumn(db, "tabtabelapreco", "precoVendaAtacado4", "DOUBLE"));
                upgrades.add(addColumn(db, "tabtabelapreco", "precoVendaAtacado5", "DOUBLE"));
                upgrades.add(addColumn(db, "tabtabelapreco", "precoVendaAtacado6", "DOUBLE"));
                upgrades.add(addColumn(db, "tabtabelapreco", "precoVendaAtacado7", "DOUBLE"));
                upgrades.add(addColumn(db, "tabprodutounidade", "qtdMinimaPrecoAtacado", "DOUBLE"));
                break;
            case 26:
                // The table names end in 3306 as written, and the method uses them unchanged as
                // SQLite identifiers.
                upgrades.add(addColumn(db, "tabdescontoitem3306", "sequencia", "BIGINT"));
                upgrades.add(addColumn(db, "tabdescontofaixa3306", "sequencia", "BIGINT"));
                break;
            case 27:
                upgrades.add(addColumn(db, "tabproduto", "ncmProduto", "VARCHAR"));
                break;
            case 28:
                upgrades.add(addColumn(db, "tabtitulo", "nomeRepresentante", "VARCHAR"));
                break;
            case 29:
                upgrades.add(addColumn(db, "tabtabelapreco", "valorST", "DOUBLE"));
                upgrades.add(addColumn(db, "tabtributacao", "descricaoSitTribut", "VARCHAR"));
                break;
            case 30:
                upgrades.add(addColumn(db, "tabretornopedido", "codigoMotorista", "VARCHAR"));
                upgrades.add(addColumn(db, "tabretornopedido", "nomeMotorista", "VARCHAR"));
                upgrades.add(addColumn(db, "tabretornopedido", "celularMotorista", "VARCHAR"));
                break;
            case 31:
                upgrades.add(addColumn(db, "tabusuario", "telefone", "VARCHAR"));
                upgrades.add(addColumn(db, "tabestoqueproduto", "dataValidade", "VARCHAR"));
                break;
            case 32:
                upgrades.add(addColumn(db, "tabplanopagamento", "usaPlanoFV", "VARCHAR"));
                break;
            case 33:
                upgrades.add(addColumn(db, "tabcliente", "condVenda14", "VARCHAR"));
                break;
            case 34:
                upgrades.add(addColumn(db, "tabestoqueveiculo", "estoque", "DOUBLE"));
                break;
            case 36:
                upgrades.add(addColumn(db, "tabcliente", "tipoPrecoTransferencia", "VARCHAR"));
                upgrades.add(addColumn(db, "tabcliente", "condVenda10", "VARCHAR"));
                upgrades.add(addColumn(db, "tabprodutounidade", "precoEntrada", "DOUBLE"));
                upgrades.add(addColumn(db, "tabprodutounidade", "custoContabil", "DOUBLE"));
                upgrades.add(addColumn(db, "tabprodutounidade", "custoReal", "DOUBLE"));
                upgrades.add(addColumn(db, "tabprodutounidade", "custoFinanceiro", "DOUBLE"));
                upgrades.add(addColumn(db, "tabprodutounidade", "custoReposicao", "DOUBLE"));
                upgrades.add(addColumn(db, "tabprodutounidade", "custoUltimaEntrada", "DOUBLE"));
                upgrades.add(addColumn(db, "tabprodutounidade", "valorUltimaEntrada", "DOUBLE"));
                break;
            case 37:
                upgrades.add(addColumn(db, "tabproduto", "pesoVariavel", "VARCHAR"));
                upgrades.add(addColumn(db, "tabproduto", "aceitaVendaFracao", "VARCHAR"));
                break;

            case 39:
                upgrades.add(addColumn(db, "tabembalagemproduto", "precoVenda", "DOUBLE"));
                upgrades.add(addColumn(db, "tabembalagemproduto", "precoOferta", "DOUBLE"));
                upgrades.add(addColumn(db, "tabembalagemproduto", "dataInicialOferta", "VARCHAR"));
                upgrades.add(addColumn(db, "tabembalagemproduto", "dataFinalOferta", "VARCHAR"));
                upgrades.add(addColumn(db, "tabembalagemproduto", "fatorPreco", "DOUBLE"));
                break;

            case 41:
                upgrades.add(addColumn(db, "tabproduto", "tipoEstoque", "VARCHAR"));
                break;
            case 42:
                upgrades.add(addColumn(db, "tabcliente", "usaTabelaEspecial", "VARCHAR"));
                upgrades.add(addColumn(db, "tabcliente", "percentualTabelaEspecial", "DOUBLE"));
                upgrades.add(addColumn(db, "tabcobranca", "usaTabelaEspecial", "VARCHAR"));
                break;
            case 44:
                upgrades.add(addColumn(db, "tabgrupocampanha", "codigoUnidade", "VARCHAR"));
                upgrades.add(addColumn(db, "tabgrupocampanha", "tipoGrupo", "VARCHAR"));
                break;
            case 46:
                upgrades.add(addColumn(db, "tabperfilusuario", "condVenda1", "VARCHAR"));
                upgrades.add(addColumn(db, "tabperfilusuario", "condVenda5", "VARCHAR"));
                upgrades.add(addColumn(db, "tabperfilusuario", "condVenda7", "VARCHAR"));
                upgrades.add(addColumn(db, "tabperfilusuario", "condVenda13", "VARCHAR"));
                upgrades.add(addColumn(db, "tabperfilusuario", "condVenda9", "VARCHAR"));
                upgrades.add(addColumn(db, "tabperfilusuario", "condVenda10", "VARCHAR"));
                upgrades.add(addColumn(db, "tabperfilusuario", "condVenda14", "VARCHAR"));
                upgrades.add(addColumn(db, "tabperfilusuario", "condVenda99", "VARCHAR"));
                upgrades.add(addColumn(db, "tabperfilusuario", "condVenda2", "VARCHAR"));

                upgrades.add(addColumn(db, "tabperfilusuario", "exibeEstoque", "VARCHAR"));
                upgrades.add(addColumn(db, "tabperfilusuario", "exibeDataEntrega", "VARCHAR"));
                upgrades.add(addColumn(db, "tabperfilusuario", "forcaVenda", "VARCHAR"));
                upgrades.add(addColumn(db, "tabperfilusuario", "balcaoReserva", "VARCHAR"));
                upgrades.add(addColumn(db, "tabperfilusuario", "balcao", "VARCHAR"));
                break;
            case 48:
                upgrades.add(addColumn(db, "tabperfilusuario", "exibeObservacaoPedido", "VARCHAR"));
                upgrades.add(addColumn(db, "tabperfilusuario", "exibeObservacaoEntrega", "VARCHAR"));
                break;
            case 49:
                upgrades.add(addColumn(db, "tabcliente", "condVenda11", "VARCHAR"));
                upgrades.add(addColumn(db, "tabperfilusuario", "condVenda11", "VARCHAR"));
                break;
            case 50:
                upgrades.add(addColumn(db, "tabcliente", "formaPagamentoSefaz", "VARCHAR"));
                upgrades.add(addColumn(db, "tabextratosaldorca", "codigoCliente", "BIGINT"));
                break;
            case 51:
                upgrades.add(addColumn(db, "tabresumovendapesodetalhe", "situacao", "VARCHAR"));
                break;
            case 52:
                upgrades.add(addColumn(db, "tabtabelapreco", "calculaIPI", "VARCHAR"));
                upgrades.add(addColumn(db, "tabproduto", "percentualIPIVenda", "DOUBLE"));
                break;
            case 53:
                upgrades.add(addColumn(db, "tabbrindepremio", "grupoRegra", "BIGINT"));
                upgrades.add(addColumn(db, "tabbrinderegra", "grupoRegra", "BIGINT"));
                upgrades.add(addColumn(db, "tabbrinderestricao", "grupoRegra", "BIGINT"));
                break;
            case 54:
                upgrades.add(addColumn(db, "tabtitulo", "linhaDigitavel", "VARCHAR"));
                upgrades.add(addColumn(db, "tabtitulo", "nossoNumero", "VARCHAR"));
                upgrades.add(addColumn(db, "tabtitulo", "codBanco", "VARCHAR"));
                upgrades.add(addColumn(db, "tabtitulo", "codCedente", "VARCHAR"));
                upgrades.add(addColumn(db, "tabtitulo", "agencia", "VARCHAR"));
                upgrades.add(addColumn(db, "tabtitulo", "conta", "VARCHAR"));
                upgrades.add(addColumn(db, "tabtitulo", "numCarteira", "BIGINT"));
                upgrades.add(addColumn(db, "tabtitulo", "numConvenio", "VARCHAR"));
                upgrades.add(addColumn(db, "tabtitulo", "numDiasProtestos", "VARCHAR"));
                upgrades.add(addColumn(db, "tabtitulo", "nomeBanco", "VARCHAR"));
                break;
            case 57:
                upgrades.add(addColumn(db, "tabpraca", "situacao", "VARCHAR"));
                upgrades.add(addColumn(db, "tabproduto", "precoFixo", "VARCHAR"));
                upgrades.add(addColumn(db, "tabcliente", "clienteUnidadeMaster", "VARCHAR"));
                break;
            case 58:
                upgrades.add(addColumn(db, "tabcliente", "latitude", "VARCHAR"));
                upgrades.add(addColumn(db, "tabcliente", "longitude", "VARCHAR"));
                upgrades.add(addColumn(db, "tabcliente", "dataPrimeiraCompra", "DATETIME"));
                upgrades.add(addColumn(db, "tabcliente", "diasSemCompra", "BIGINT"));
                upgrades.add(addColumn(db, "tabcliente", "mediaAtraso", "DOUBLE"));
                upgrades.add(addColumn(db, "tabcliente", "prazoMedioPagamento", "BIGINT"));
                upgrades.add(addColumn(db, "tabcliente", "dataCadastro", "DATETIME"));
                upgrades.add(addColumn(db, "tabusuario", "acrescimoPreco", "DOUBLE"));
                break;
            case 59:
                upgrades.add(addColumn(db, "tabextratosaldorca", "idExtrato", "BIGINT"));
                upgrades.add(addColumn(db, "tabextratosaldorca", "codigoRCA", "VARCHAR"));
                upgrades.add(addColumn(db, "tabextratosaldorca", "cliente", "VARCHAR"));
                upgrades.add(addColumn(db, "tabextratosaldorca", "historico", "VARCHAR"));
                upgrades.add(addColumn(db, "tabextratosaldorca", "codigoProduto", "VARCHAR"));
                upgrades.add(addColumn(db, "tabextratosaldorca", "descricaoProduto", "VARCHAR"));
                upgrades.add(addColumn(db, "tabextratosaldorca", "saldoAnterior", "DOUBLE"));
                upgrades.add(addColumn(db, "tabextratosaldorca", "valorDebitoCredito", "DOUBLE"));
                upgrades.add(addColumn(db, "tabextratosaldorca", "saldoAtual", "DOUBLE"));
                break;
            // The order of steps matters: the ALTER that adds lote comes before the rebuild
            // because the copy below selects lote from the old table by name. The dataValidade
            // column used in the copy comes from the version 31 addition.
            case 60:
                upgrades.add(addColumn(db, "tabestoqueproduto", "lote", "VARCHAR"));
                // lote becomes part of the primary key. dataValidade stays nullable, as it was added.
                upgrades.add("CREATE TABLE tabestoqueproduto_nova (codigoUnidade TEXT not null, codigoProduto TEXT not null, dataValidade TEXT, lote TEXT, estoque REAL, primary key (codigoUnidade, codigoProduto, dataValidade, lote));");
                // Unlike the SELECT * rebuilds, this copy names each column, so it works whatever
                // the column order in the old table is. With REPLACE, rows that clash on the new
                // four-part key keep only the last one copied.
                upgrades.add("REPLACE INTO tabestoqueproduto_nova SELECT codigoUnidade, codigoProduto, dataValidade, lote, estoque FROM tabestoqueproduto;");
                upgrades.add("DROP TABLE tabestoqueproduto;");
                upgrades.add("ALTER TABLE tabestoqueproduto_nova RENAME TO tabestoqueproduto;");
                break;
            case 61:
                upgrades.add(addColumn(db, "tabprodutounidade", "controlaNumSerie", "VARCHAR"));
                break;
            case 66:
                upgrades.add(addColumn(db, "tabseriesproduto", "numSeqOrigem", "BIGINT"));
                break;
            case 67:
                upgrades.add(addColumn(db, "tabperfilusuario", "permiteHistOutrosRCAS", "VARCHAR"));
                upgrades.add(addColumn(db, "tabperfilusuario", "permiteRI", "VARCHAR"));
                upgrades.add(addColumn(db, "tabperfilusuario", "permiteRP", "VARCHAR"));
                upgrades.add(addColumn(db, "tabperfilusuario", "permiteEN", "VARCHAR"));
                upgrades.add(addColumn(db, "tabperfilusuario", "permiteEF", "VARCHAR"));
                break;
            case 68:
                upgrades.add(addColumn(db, "tabperfilusuario", "compartilhaFatura", "VARCHAR"));
                break;
            case 70:
                upgrades.add(addColumn(db, "tabcobranca", "validaLimiteCredito", "VARCHAR"));
                break;
            case 71:
                // Renames the old table out of the way first, so the new table can be created
                // under the original name before the data is copied.
                upgrades.add("ALTER TABLE tabbrindepremio RENAME TO tabbrindepremio_old;");
                upgrades.add("CREATE TABLE tabbrindepremio (codBrex INTEGER NOT NULL, codProd INTEGER NOT NULL, qt REAL, grupoRegra INTEGER, PRIMARY KEY (codBrex, codProd, grupoRegra));");
                // Plain INSERT, so a row whose codBrex, codProd and grupoRegra clash with an
                // earlier row makes the statement throw. onUpgrade then logs the error and rolls
                // back only this entry, and the following DROP entry still runs.
                upgrades.add("INSERT INTO tabbrindepremio (codBrex, codProd, qt, grupoRegra) SELECT codBrex, codProd, qt, grupoRegra FROM tabbrindepremio_old;");
                upgrades.add("DROP TABLE tabbrindepremio_old;");
                break;
            case 72:
                upgrades.add(addColumn(db, "tabproduto", "controlaLote", "VARCHAR"));
                break;
            case 73:
                upgrades.add(addColumn(db, "tabcobranca", "naoValidaPrazoMedio", "VARCHAR"));
                break;
            // Unknown or skipped versions add nothing to the list.
            default:
                break;
        }
    }

    /**
     * Returns the live list itself, not a copy, so anything a caller adds or removes changes what
     * onUpgrade will run.
     */
    public List<String> getUpgrades() {
        return upgrades;
    }

    // Returns the ALTER script only when the column is not yet in the table, otherwise an empty string.
    private String addColumn(SQLiteDatabase db, String tableName, String column, String tipo) {
        String ret = "";

        if (tableName == null || tableName.equals(""))
            return "";

        boolean hasColumnFV = false;

        String sql = "PRAGMA table_info(" + tableName + ") ";
        Cursor cursor = db.rawQuery(sql, null);

        // If rawQuery returns no cursor, ret stays empty and no script is produced.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // The names are compared without regard to case, matching SQLite's
                // case-insensitive identifiers: an existing column Lote stops a second lote from
                // being added.
                if (cursor.getString(cursor.getColumnIndex("name")).toLowerCase().equals(column.toLowerCase())) {
                    hasColumnFV = true;
                    break;
                }
            }
            // The cursor is closed before the script is built, whether the loop ended by finding
            // the column or by running out of rows.
            cursor.close();

            // Only a missing column produces the script. When the column is already present, the
            // empty ret goes into the list and becomes a no-op.
            if (!hasColumnFV) {
                ret = criaScriptAddColumn(tableName, column, tipo);
            }
        }

        return ret;
    }

    /**
     * Builds the ALTER text with the column name in square brackets, which SQLite accepts as
     * identifier quoting. Example: tabproduto, ncmProduto, VARCHAR gives " alter table tabproduto
     * add column [ncmProduto] VARCHAR; ". The trailing semicolon leaves only whitespace after the
     * split in onUpgrade, and that part is skipped.
     */
    private String criaScriptAddColumn(String tabela, String coluna, String tipo) {
        return " alter table " + tabela + " add column [" + coluna + "] " + tipo + "; ";
    }

    /**
     * Entry point for a database version change. It first fills the list for every version in the
     * range, then runs the entries in the order they were added.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Covers oldVersion exclusive to newVersion inclusive. Example: old 58, new 61 calls
        // addUpgrade for 59, 60 and 61, in that order. When newVersion is not greater than
        // oldVersion, nothing is added and nothing runs.
        for (int i = oldVersion + 1; i <= newVersion; i++) addUpgrade(i, db);

        // Runs the entries in list order, which keeps each version's steps in sequence and later
        // versions after earlier ones.
        for (String sql : this.getUpgrades()) {
            // Empty strings come from addColumn when the column exists or the table name is blank.
            // They are skipped before a transaction is opened.
            if (sql.trim().equals(""))
                continue;

            // Each entry gets its own transaction. A failure rolls back only that entry's
            // statements, and entries already committed stay in place.
            db.beginTransaction();
            try {
                // An entry can hold several statements, and execSQL runs one statement per call,
                // so the text is split on semicolons first. The split is plain text, so a
                // semicolon inside a SQL string literal would also cut the statement.
                String[] sqls = sql.split(";");
                for (String item : sqls) {
                    // Skips the whitespace left after a trailing semicolon, such as the tail of
                    // every script from criaScriptAddColumn.
                    if (item.trim().isEmpty())
                        continue;
                    db.execSQL(item);
                }

                // Marks the transaction for commit only after every statement in the entry has run
                // without throwing.
                db.setTransactionSuccessful();
            } catch (Exception e) {
                // The exception is caught here, so a failing entry does not stop the loop: its
                // transaction is rolled back and the next entry still runs.
                Log.e("SGMBusiness", e.getMessage());
            } finally {
                // Commits if setTransactionSuccessful was reached and rolls back otherwise, and
                // always ends the transaction before the next entry begins its own.
                db.endTransaction();
            }
        }
    }
}
