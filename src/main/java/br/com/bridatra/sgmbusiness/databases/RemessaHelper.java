/*
 * Manages remessa.sqlite through a singleton open helper. On creation its tables are built from
 * the statements LocalHelper returns for tabpedido, tabpedidoitens and tabpedidoitensdetalhe.
 * criarRemessa deletes the file and runs those statements again on a fresh handle. Write-ahead
 * logging is turned off on every open, from Jelly Bean on, so committed data stays in the single
 * .sqlite file.
 */
package br.com.bridatra.sgmbusiness.databases;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.os.Environment;

import br.com.bridatra.sgmbusiness.SGMBusiness;

import java.io.File;
import java.util.List;

public class RemessaHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgm_business/dados/remessa.sqlite";

    private static RemessaHelper remessaHelper = null;

    public static synchronized RemessaHelper getInstance(){
        if(remessaHelper == null){
            remessaHelper = new RemessaHelper();
        }

        return remessaHelper;
    }

    public RemessaHelper(){
        super(SGMBusiness.getAppContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            db.disableWriteAheadLogging();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Each entry is executed as one SQL statement against the new file.
        List<String> listaTabelaPedido = LocalHelper.getInstance().getSchemaTable("tabpedido");
        List<String> listaTabelaPedidoItens = LocalHelper.getInstance().getSchemaTable("tabpedidoitens");
        List<String> listaTabelaPedidoItensDetalhe = LocalHelper.getInstance().getSchemaTable("tabpedidoitensdetalhe");

        // Each statement has its own try, so one failing statement, such as an object that already
        // exists, does not stop the rest.
        for (String sqlTabela : listaTabelaPedido) {

            try {
                db.execSQL(sqlTabela);
            } catch (Exception e){
                //vazio
            }

        }
        for (String sqlTabela : listaTabelaPedidoItens) {

            try {
                db.execSQL(sqlTabela);
            } catch (Exception e){
                //vazio
            }

        }
        for (String sqlTabela : listaTabelaPedidoItensDetalhe) {

            try {
                db.execSQL(sqlTabela);
            } catch (Exception e){
                //vazio
            }

        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    /**
     * The singleton is cleared even when the database was already closed.
     */
    public void fechar(){
        if(remessaHelper != null){
            if (remessaHelper.getReadableDatabase().isOpen()) {
                remessaHelper.getReadableDatabase().close();
                remessaHelper.close();
            }

            remessaHelper = null;
        }
    }

    /**
     * onCreate is called explicitly because, when this helper already holds an open handle,
     * getReadableDatabase returns that handle and does not trigger creation. When creation does
     * run, the repeated statements fail quietly. On any error the singleton is closed and the
     * exception is rethrown unchecked.
     */
    public void criarRemessa(){

        try {
            File arquivo = new File(DATABASE_NAME);
            if (arquivo.exists()) {
                arquivo.delete();
            }
            onCreate(getReadableDatabase());
        } catch (Exception ex){
            fechar();
            throw new RuntimeException(ex);
        }

    }

    /**
     * Removes the file without closing the helper or clearing the singleton.
     */
    public void deletar(){

        File arquivo = new File(DATABASE_NAME);
        if (arquivo.exists()) {
            arquivo.delete();
        }
    }

}
