/*
 * Opens read-only-style temporary media files under sgm_business/temp/ and keeps one shared open
 * helper for whichever file name was last requested. onCreate and onUpgrade do nothing, so the
 * helper only reads tables that already exist in the file. existeMidiaProduto reports whether
 * tabprodutomidia holds any rows.
 */
package br.com.bridatra.sgmbusiness.databases;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import br.com.bridatra.sgmbusiness.SGMBusiness;

public class MidiaTempHelper extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgm_business/temp/";

    private static MidiaTempHelper midiaTempHelper = null;
    /**
     * Read by the constructor, so getInstance must assign it before building a new helper.
     */
    private static String nomeArquivoDados = "";

    public static synchronized MidiaTempHelper getInstance(String midiaImport){
        // A request for a different file name closes the current helper and replaces it. A request
        // for the same name reuses it.
        if(midiaTempHelper == null || !nomeArquivoDados.equals(midiaImport)){
            nomeArquivoDados = midiaImport;
            if (midiaTempHelper != null) {
                midiaTempHelper.close();
            }
            midiaTempHelper = new MidiaTempHelper();
        }

        return midiaTempHelper;
    }

    public MidiaTempHelper(){
        super(SGMBusiness.getAppContext(),  DATABASE_NAME + nomeArquivoDados, null, DATABASE_VERSION);
    }



    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * Queries through the static midiaTempHelper, not this object. Any exception, such as the
     * table missing from a new empty file, yields false.
     */
    public boolean existeMidiaProduto(){
        StringBuffer consulta = new StringBuffer()
                .append(" select count(*) as Quantidade ")
                .append(" from tabprodutomidia ");

        int quantidadeMidia = 0;
        try {
            Cursor c = midiaTempHelper.getReadableDatabase().rawQuery(consulta.toString(), null);

            if (c != null) {

                c.moveToFirst();
                quantidadeMidia = c.getInt(c.getColumnIndex("Quantidade"));
                c.close();
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
            return false;
        }

        return quantidadeMidia > 0 ? true : false;
    }



    public void fechar(){
        if(midiaTempHelper != null){
            // getReadableDatabase opens the database if it was not already open, so the check is
            // made on an open handle.
            if (midiaTempHelper.getReadableDatabase().isOpen()) {
                midiaTempHelper.getReadableDatabase().close();
                midiaTempHelper.close();
            }

            midiaTempHelper = null;
        }
    }
}
