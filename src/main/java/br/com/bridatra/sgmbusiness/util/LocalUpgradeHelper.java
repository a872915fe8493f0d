/*
 * Brings the local SQLite schema forward from an installed version to a target version by adding
 * missing columns and creating tables. onUpgrade calls addUpgrade once for each version above the
 * old one. addUpgrade walks a fall-through switch: for each step it checks the table's current
 * columns through addColumn and queues an ALTER TABLE string in the shared upgrades list, while
 * table creation runs at once. Only after every version has been visited are the queued strings
 * split and executed piece by piece, with failures logged rather than thrown. afterUpgrade is
 * called last.
 */
package br.com.bridatra.sgmbusiness.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import br.com.bridatra.sgmbusiness.dao.local.ClienteLocalDao;
import br.com.bridatra.sgmbusiness.dao.local.RoteirizacaoClienteDao;
import br.com.bridatra.sgmbusiness.dao.local.VisitaDao;

import java.util.ArrayList;
import java.util.List;

public class LocalUpgradeHelper {

    /**
     * Holds every statement string queued by addUpgrade, including the empty strings addColumn
     * returns for columns that already exist. Nothing shown clears it, so it keeps growing over
     * the object's lifetime and every entry runs again on a later onUpgrade.
     */
    private List<String> upgrades = new ArrayList<>();
    private Context context;

    public LocalUpgradeHelper(Context context) {
        this.context = context;
    }

    // Cases fall through on purpose: every step from the given version up to the latest is applied.
    public void addUpgrade(int version, SQLiteDatabase db) {
        // Execution starts at the case for the given version and runs to the end of the switch, so
        // addUpgrade(57) queues the 57, 58 and 59 steps. A version with no label, such as 11, 20
        // or 52 to 55, matches nothing and queues nothing. onUpgrade calls this once per version
        // and runs the statements only afterwards, while the columns still look missing. So a jump
        // from 1 to 3 queues the steps from 2 onward, then the steps from 3 onward a second time.
        switch (version) {
            case 2:
                upgrades.add(addColumn(db, "tabpedidoitens", "codigoDesconto561", "VARCHAR"));
            case 3:
                upgrades.add(addColumn(db, "tabpedido", "saldoVerba", "DOUBLE"));
                upgrades.add(addColumn(db, "tabpedidoitens", "diferencaPreco", "DOUBLE"));
                upgrades.add(addColumn(db, "tabpedidoitens", "saldoVerba", "DOUBLE"));
                upgrades.add(addColumn(db, "tabpedidoitens", "baseCredDebRcaDesconto561", "VARCHAR"));
            case 4:
                upgrades.add(addColumn(db, "tabpedido", "quebraPedidoFrete", "VARCHAR"));
                upgrades.add(addColumn(db, "tabpedido", "percentualFreteOutraFilial", "DOUBLE"));
                upgrades.add(addColumn(db, "tabpedido", "codigoFilialPedidoFrete", "VARCHAR"));
                upgrades.add(addColumn(db, "tabpedido", "codigoProdutoPedidoFrete", "VARCHAR"));
                upgrades.add(addColumn(db, "tabpedido", "precoProdutoPedidoFrete", "DOUBLE"));
                upgrades.add(addColumn(db, "tabpedido", "codigoPedidoRCAPedidoFrete", "BIGINT"));
            case 5:
                upgrades.add(addColumn(db, "tabpedidoitens", "aplicaAutomaticoDesconto561", "VARCHAR"));
                upgrades.add(addColumn(db, "tabpedidoitens", "percentualDesconto561", "DOUBLE"));
            case 6:
                upgrades.add(addColumn(db, "tabpedidoitens", "codigoAuxiliarEmbalagem", "VARCHAR"));
                upgrades.add(addColumn(db, "tabpedidoitens", "quantidadeUnitariaEmbalagem", "DOUBLE"));
                upgrades.add(addColumn(db, "tabpedidoitens", "utilizaVendaPorEmbalagem", "VARCHAR"));
            case 7:
                upgrades.add(addColumn(db, "tabpedidoitens", "tipoCargaProduto", "VARCHAR"));
            case 8:
                // Runs immediately rather than being queued, so the table already exists when the
                // case 9 steps below read its columns within the same call.
                ClienteLocalDao.createTable(db, false);
            case 9:
                upgrades.add(addColumn(db, "tabclientelocal", "codigoAtividade", "VARCHAR"));
                upgrades.add(addColumn(db, "tabclientelocal", "pontoReferencia", "VARCHAR"));
                upgrades.add(addColumn(db, "tabclientelocal", "telefoneCelular", "VARCHAR"));
            case 10:
                upgrades.add(addColumn(db, "tabclientelocal", "codigoPraca", "VARCHAR"));
            case 12:
                upgrades.add(addColumn(db, "tabpedido", "cidadeCliente", "VARCHAR"));
            case 13:
                upgrades.add(addColumn(db, "tabpedido", "tipoEmissao", "BIGINT"));
            case 14:
                upgrades.add(addColumn(db, "tabclientelocal", "calculaST", "VARCHAR"));
            case 15:
                upgrades.add(addColumn(db, "tabpedido", "quebraPedidoPreVenda", "VARCHAR"));
                upgrades.add(addColumn(db, "tabpedido", "codigoPedidoRCAPedidoPreVenda", "BIGINT"));
                upgrades.add(addColumn(db, "tabpedido", "codigoFilialPedidoPreVenda", "VARCHAR"));
            case 16:
                upgrades.add(addColumn(db, "tabclientelocal", "dataNascimentoAbertura", "VARCHAR"));
            case 17:
                upgrades.add(addColumn(db, "tabpedidoitens", "exibeComboEmbalagem", "VARCHAR"));
            case 18:
                upgrades.add(addColumn(db, "tabpedidoitens", "itemNegociado", "VARCHAR"));
            case 19:
                upgrades.add(addColumn(db, "tabpedidoitens", "unidadeVenda", "VARCHAR"));
                upgrades.add(addColumn(db, "tabpedidoitens", "tipoEstoqueProduto", "VARCHAR"));
                upgrades.add(addColumn(db, "tabpedido", "retornoNumeroPedidoERP", "BIGINT"));
                upgrades.add(addColumn(db, "tabpedido", "retornoMotivoBloqueio", "VARCHAR"));
                upgrades.add(addColumn(db, "tabpedido", "retornoValorPedido", "DOUBLE"));
                upgrades.add(addColumn(db, "tabpedido", "retornoValorAtendido", "DOUBLE"));
            case 21:
                upgrades.add(addColumn(db, "tabpedidoitens", "codigoRegiao", "BIGINT"));
            case 22:
                upgrades.add(addColumn(db, "tabpedido", "numeroPedidoVenda", "VARCHAR"));
            case 23:
                upgrades.add(addColumn(db, "tabpedido", "dataEmissaoMapa", "VARCHAR"));
                upgrades.add(addColumn(db, "tabpedido", "numeroPedidoERPOriginal", "BIGINT"));
            case 24:
                upgrades.add(addColumn(db, "tabpedidoitens", "percentualAcrescimo", "DOUBLE"));
            case 25:
                upgrades.add(addColumn(db, "tabpedido", "comissao", "DOUBLE"));
                upgrades.add(addColumn(db, "tabpedidoitens", "comissao", "DOUBLE"));
                upgrades.add(addColumn(db, "tabpedido", "peso", "DOUBLE"));
                upgrades.add(addColumn(db, "tabpedidoitens", "peso", "DOUBLE"));
            case 26:
                upgrades.add(addColumn(db, "tabpedido", "gerouBrinde", "VARCHAR"));
            case 27:
                upgrades.add(addColumn(db, "tabpedidoitens", "valorST", "DOUBLE"));
                upgrades.add(addColumn(db, "tabpedidoitens", "precoComST", "DOUBLE"));
                upgrades.add(addColumn(db, "tabpedidoitens", "valorTotalComST", "DOUBLE"));
            case 28:
                upgrades.add(addColumn(db, "tabpedido", "codigoMotorista", "VARCHAR"));
                upgrades.add(addColumn(db, "tabpedido", "nomeMotorista", "VARCHAR"));
                upgrades.add(addColumn(db, "tabpedido", "celularMotorista", "VARCHAR"));
            case 29:
                upgrades.add(addColumn(db, "tabpedidoitens", "descontoAcrescimoAutomatico", "DOUBLE"));
                upgrades.add(addColumn(db, "tabpedidoitens", "precoDescontoAcrescimoAutomatico", "DOUBLE"));
            case 30:
                upgrades.add(addColumn(db, "tabclientelocal", "contribuinte", "VARCHAR"));
            case 31:
                upgrades.add(addColumn(db, "tabpedido", "idUsuario", "BIGINT"));
            case 32:
                upgrades.add(addColumn(db, "tabpedidoitens", "numeroCarregamento", "BIGINT"));
            case 33:
                upgrades.add(addColumn(db, "tabpedido", "enderecoCliente", "VARCHAR"));
            case 34:
                upgrades.add(addColumn(db, "tabpedido", "tabelaEspecial", "VARCHAR"));
            case 35:
                upgrades.add(addColumn(db, "tabpedidoitens", "percentualIcm", "DOUBLE"));
                upgrades.add(addColumn(db, "tabpedidoitens", "percentualBaseRed", "DOUBLE"));
            case 36:
                upgrades.add(addColumn(db, "tabpedidoitens", "codigoCampanhaShelf", "VARCHAR"));
                upgrades.add(addColumn(db, "tabpedidoitens", "dataValidadeCampanhaShelf", "VARCHAR"));
                upgrades.add(addColumn(db, "tabpedidoitens", "precoCampanhaShelf", "DOUBLE"));
            case 37:
                upgrades.add(addColumn(db, "tabpedidoitens", "unidadeFrios", "VARCHAR"));
            case 38:
                upgrades.add(addColumn(db, "tabpedido", "clienteFonteST", "VARCHAR"));
                upgrades.add(addColumn(db, "tabpedido", "totalST", "DOUBLE"));
                upgrades.add(addColumn(db, "tabpedido", "valorTotalST", "DOUBLE"));
                upgrades.add(addColumn(db, "tabpedidoitens", "aliqICMS1Fonte", "DOUBLE"));
                upgrades.add(addColumn(db, "tabpedidoitens", "aliqICMS2Fonte", "DOUBLE"));
                upgrades.add(addColumn(db, "tabpedidoitens", "ivaFonte", "DOUBLE"));
            case 39:
                upgrades.add(addColumn(db, "tabpedido", "saldoNominal", "DOUBLE"));
                upgrades.add(addColumn(db, "tabpedidoitens", "saldoNominal", "DOUBLE"));
            case 40:
                upgrades.add(addColumn(db, "tabpedidoitens", "comissaoOriginalProduto", "DOUBLE"));
            case 41:
                upgrades.add(addColumn(db, "tabpedidoitens", "valorSTOriginal", "DOUBLE"));
            case 42:
                upgrades.add(addColumn(db, "tabpedido", "percentualDescontoAcrescimo", "DOUBLE"));
            case 43:
                upgrades.add(addColumn(db, "tabpedido", "clienteCalculaST", "VARCHAR"));
            case 44:
                upgrades.add(addColumn(db, "tabpedido", "geraBrinde", "VARCHAR"));
            case 45:
                upgrades.add(addColumn(db, "tabpedido", "gerarBoletoAutomatico", "VARCHAR"));
            // Versions 46 and 47 have no steps of their own and fall into the version 48 column,
            // so starting at any of the three queues the same work.
            case 46:
            case 47:
            case 48:
                upgrades.add(addColumn(db, "tabpedidoitens", "usaUnidadeMaster", "VARCHAR"));
            case 49:
                upgrades.add(addColumn(db, "tabpedido", "versaoApp", "VARCHAR"));
                upgrades.add(addColumn(db, "tabpedido", "itemPrecoVendaOriginalAlteradoBase", "VARCHAR"));
                upgrades.add(addColumn(db, "tabpedidoitens", "dataUltimoSincronismo", "VARCHAR"));
                upgrades.add(addColumn(db, "tabpedidoitens", "precoVendaOriginalAlteradoBase", "DOUBLE"));
            case 50:
                VisitaDao.createTable(db, true);
                upgrades.add(addColumn(db, "tabpedido", "idVisita", "BIGINT"));
            case 51:
                RoteirizacaoClienteDao.createTable(db, true);
            case 56:
                upgrades.add(addColumn(db, "tabpedido", "informaDadosCF", "VARCHAR"));
                upgrades.add(addColumn(db, "tabpedido", "tipoPessoaCF", "VARCHAR"));
                upgrades.add(addColumn(db, "tabpedido", "CPFCNPJCF", "VARCHAR"));
                upgrades.add(addColumn(db, "tabpedido", "nomeClienteCF", "VARCHAR"));
                upgrades.add(addColumn(db, "tabpedido", "CEPCF", "VARCHAR"));
                upgrades.add(addColumn(db, "tabpedido", "enderecoCF", "VARCHAR"));
                upgrades.add(addColumn(db, "tabpedido", "bairroCF", "VARCHAR"));
                upgrades.add(addColumn(db, "tabpedido", "cidadeCF", "VARCHAR"));
                upgrades.add(addColumn(db, "tabpedido", "codigoCidadeCF", "BIGINT"));
                upgrades.add(addColumn(db, "tabpedido", "UFCF", "VARCHAR"));
                upgrades.add(addColumn(db, "tabpedido", "numeroEnderecoCF", "VARCHAR"));
                upgrades.add(addColumn(db, "tabpedido", "complementoEnderecoCF", "VARCHAR"));
                upgrades.add(addColumn(db, "tabpedido", "emailCF", "VARCHAR"));
            case 57:
                upgrades.add(addColumn(db, "tabpedido", "dataCopiaPedido", "VARCHAR"));
                upgrades.add(addColumn(db, "tabpedido", "codigoPedidoRCACopiaOriginal", "BIGINT"));
                upgrades.add(addColumn(db, "tabpedido", "dataExclusao", "VARCHAR"));
                upgrades.add(addColumn(db, "tabpedido", "dataCancelamento", "VARCHAR"));
                upgrades.add(addColumn(db, "tabpedido", "motivoCancelamento", "VARCHAR"));
            case 58:
                upgrades.add(addColumn(db, "tabposicaorca", "idUsuario", "BIGINT"));
            case 59:
                upgrades.add(addColumn(db, "tabpedidoitens", "autorizarLote", "VARCHAR"));
        }
    }

    /**
     * Returns the field itself, so anything a caller adds to or removes from this list changes
     * what onUpgrade's execution loop runs.
     */
    public List<String> getUpgrades() {
        return upgrades;
    }

    @SuppressLint("Range")
    private String addColumn(SQLiteDatabase db, String tableName, String columnName, String columnType) {
        if (tableName == null || tableName.isEmpty())
            return "";

        String sql = "PRAGMA table_info(" + tableName + ") ";

        boolean existeColuna = false;

        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null) {
            // Stops at the first matching name; the cursor is closed after the loop whether or not
            // a match was found.
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex("name"));
                if (name.toLowerCase().equals(columnName.toLowerCase())) {
                    existeColuna = true;
                    break;
                }
            }
            cursor.close();

            if (!existeColuna) {
                sql = criaScriptAddColumn(tableName, columnName, columnType);
                return sql;
            }
        }

        return "";
    }

    /**
     * From ("tabpedido", "peso", "DOUBLE") this builds " alter table tabpedido add column peso
     * DOUBLE; ". The trailing semicolon is why onUpgrade splits on ";" and skips blank pieces.
     */
    private String criaScriptAddColumn(String tableName, String columnName, String columnType) {
        return " alter table " + tableName + " add column " + columnName + " " + columnType + "; ";
    }

    /**
     * Calls addUpgrade for each version from oldVersion + 1 up to newVersion inclusive, then runs
     * the queued strings, then afterUpgrade. With oldVersion 57 and newVersion 59 it calls
     * addUpgrade(58) and addUpgrade(59). If oldVersion is already at or above newVersion, no
     * version is visited, though strings already in the list still run.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        while (true) {
            int newVerision = oldVersion + 1;

            if (newVerision > newVersion)
                break;

            addUpgrade(newVerision, db);

            oldVersion = newVerision;
        }

        // Runs strings in queue order, so columns are added in the order the switch listed them.
        // This method opens no transaction of its own.
        for (String sql : getUpgrades()) {
            if (!sql.trim().equals("")) {
                try {
                    // Splitting " alter ...; " on ";" gives the statement plus a whitespace tail.
                    // The tail is skipped because execSQL runs one statement at a time.
                    String[] sqlList = sql.split(";");

                    for (String item : sqlList) {
                        if (!item.trim().isEmpty())
                            db.execSQL(item);
                    }
                } catch (Exception e) {
                    // A failure, such as repeating an ALTER already applied earlier in this pass,
                    // is logged and the loop moves on to the next queued string. Any later pieces
                    // of the same string are skipped.
                    Log.e("SGMBusiness", e.getMessage());
                }
            }
        }

        afterUpgrade(db, newVersion);
    }

    /**
     * Called once at the end of onUpgrade with the target version, after every queued statement
     * has been attempted. Its body is empty here, and because it is public and not final, a
     * subclass can override it to run work after the schema changes.
     */
    public void afterUpgrade(SQLiteDatabase db, int newVersion) {
    }
}
