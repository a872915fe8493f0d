package br.com.bridatra.sgmbusiness.databases;

import android.database.Cursor;
import android.os.Build;
import android.os.Environment;

import br.com.bridatra.sgmbusiness.SGMBusiness;
import br.com.bridatra.sgmbusiness.dao.midia.DaoMaster;
import br.com.bridatra.sgmbusiness.dao.midia.DaoSession;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MidiaHelper implements Helper{
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    public static final String DATABASE_NAME = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgm_business/dados/midia.sqlite";

    private static MidiaHelper instance;

    /**
     * Synchronized lazy creation. After fechar sets instance to null, the next call builds a new
     * helper and reopens the file.
     */
    public static synchronized MidiaHelper getInstance(){

        if (instance == null)
        {
            instance = new MidiaHelper();
        }

        return instance;
    }

    /**
     * Opens the writable database at once, so building an instance opens or creates the file at
     * DATABASE_NAME. The constructor is public, so callers can also get an instance outside the
     * singleton.
     */
    public MidiaHelper(){

        MidiaDbOpenHelper helper = new MidiaDbOpenHelper(SGMBusiness.getAppContext(),
                DATABASE_NAME,
                null);


        this.daoMaster = new DaoMaster(helper.getWritableDatabase());
        this.daoSession = daoMaster.newSession();


    }

    public DaoMaster getDaoMaster(){
        return this.daoMaster;
    }

    public DaoSession getDaoSession(){
        return this.daoSession;
    }

    /**
     * Only the static instance is cleared. This object's daoMaster and daoSession still refer to
     * the closed database, so callers must fetch a new instance through getInstance.
     */
    public void fechar(){
        this.getDaoMaster().getDatabase().close();
        instance = null;
    }

    public static boolean instanceExits(){
        return instance != null;
    }

    /**
     * Rows whose key already exists in the current file are overwritten by the attached file's
     * rows, rows only in the attached file are added, and rows only in the current file stay. The
     * instance is closed at the end, so callers must call getInstance again afterwards.
     */
    public void mergeBancoDados(String caminhoBancoNovo){

        Map<String, String> comandosReplaceTabelasMap = new HashMap<String, String>();

        for(String tabela : retornaTabelas()){

            // Android's locale metadata table is left out of the copy.
            if(!tabela.equals("android_metadata")){

                // pragma_table_info como função de tabela só está disponível no SQLite das versões mais novas
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    comandosReplaceTabelasMap.put(tabela, retornaReplaceTabela(tabela));
                }else{
                    comandosReplaceTabelasMap.put(tabela, retornaReplaceTabelaManual(tabela));
                }

            }

        }

        // If the database is already closed, nothing is attached or closed. retornaTabelas also
        // returns an empty list in that case, so the map is empty too.
        if(daoMaster != null && daoMaster.getDatabase().isOpen()){

            // The path is passed as a bind argument. The dbnovo alias is the name every generated
            // statement reads from.
            daoMaster.getDatabase().execSQL("attach database ? as dbnovo", new Object[]{caminhoBancoNovo});

            // The copy is all or nothing. If any statement throws, endTransaction rolls back and
            // the exception propagates, which skips the detach and fechar.
            getDaoMaster().getDatabase().beginTransaction();

            try {

                for (Map.Entry<String, String> entry : comandosReplaceTabelasMap.entrySet()) {

                    this.daoMaster.getDatabase().execSQL(entry.getValue());

                }

                getDaoMaster().getDatabase().setTransactionSuccessful();

            } finally {
                getDaoMaster().getDatabase().endTransaction();
            }

            // The detach runs after endTransaction because SQLite refuses to detach a database
            // while a transaction is open.
            this.daoMaster.getDatabase().execSQL("detach database dbnovo");

            fechar();

        }

    }

    private String retornaInsertTabelaManual(String tabela){

        List<String> colunas = new ArrayList<String>();

        StringBuffer consultaPragma =  new StringBuffer()
                .append(" pragma table_info('"+tabela+"')");

        if(daoMaster != null && daoMaster.getDatabase().isOpen()){

            Cursor c = daoMaster.getDatabase().rawQuery(consultaPragma.toString(), null);

            if (c != null) {

                while (c.moveToNext()) {

                    String col = c.getString(c.getColumnIndex("name"));

                    colunas.add(col);

                }

            }

        }

        String campos = Stream.of(colunas).collect(Collectors.joining(","));

        StringBuffer consulta =  new StringBuffer()
                .append("SELECT 'insert into ' || m.name || '( "+campos+" ) select "+campos+" from dbnovo.' || m.name || ';'  as sqlReplace ")
                .append("FROM sqlite_master m ")
                .append("where m.name like '"+tabela+"' ")
                .append("order by 1 ");

        String insertSql = "";

        if(daoMaster != null && daoMaster.getDatabase().isOpen()){

            Cursor c = daoMaster.getDatabase().rawQuery(consulta.toString(), null);

            if (c != null && c.moveToNext()) {
                insertSql =  c.getString(c.getColumnIndex("sqlReplace"));
            }
        }

        return insertSql;

    }

    /**
     * Single-query form. Without GROUP BY, GROUP_CONCAT folds every joined column name into one
     * row. The join condition drops any column whose name equals the table's own name.
     */
    private String retornaInsertTabela(String tabela){

        StringBuffer consulta =  new StringBuffer()
                .append("SELECT 'insert into ' || m.name || '(' || GROUP_CONCAT(p.name) || ') select ' || GROUP_CONCAT(p.name) || ' from dbnovo.' || m.name || ';'  as sqlReplace ")
                .append("FROM sqlite_master m ")
                .append("left outer join pragma_table_info((m.name)) p on m.name <> p.name ")
                .append("where m.name like '"+tabela+"' ")
                .append("order by 1 ");

        String insertSql = "";

        if(daoMaster != null && daoMaster.getDatabase().isOpen()){

            Cursor c = daoMaster.getDatabase().rawQuery(consulta.toString(), null);

            if (c != null && c.moveToNext()) {
                insertSql =  c.getString(c.getColumnIndex("sqlReplace"));
            }
        }

        return insertSql;

    }

    private String retornaReplaceTabela(String tabela){

        StringBuffer consulta =  new StringBuffer()
                .append("SELECT 'replace into ' || m.name || '(' || GROUP_CONCAT(p.name) || ') select ' || GROUP_CONCAT(p.name) || ' from dbnovo.' || m.name || ';'  as sqlReplace ")
                .append("FROM sqlite_master m ")
                .append("left outer join pragma_table_info((m.name)) p on m.name <> p.name ")
                .append("where m.name like '"+tabela+"' ")
                .append("order by 1 ");

        String replaceSql = "";

        if(daoMaster != null && daoMaster.getDatabase().isOpen()){

            Cursor c = daoMaster.getDatabase().rawQuery(consulta.toString(), null);

            if (c != null && c.moveToNext()) {
                replaceSql =  c.getString(c.getColumnIndex("sqlReplace"));
            }
            if (c != null) {
                c.close();
            }
        }

        return replaceSql;

    }



    private String retornaReplaceTabelaManual(String tabela){

        List<String> colunas = new ArrayList<String>();

        StringBuffer consultaPragma =  new StringBuffer()
                .append(" pragma table_info('"+tabela+"')");

        if(daoMaster != null && daoMaster.getDatabase().isOpen()){

            Cursor c = daoMaster.getDatabase().rawQuery(consultaPragma.toString(), null);

            if (c != null) {

                while (c.moveToNext()) {

                    String col = c.getString(c.getColumnIndex("name"));

                    colunas.add(col);

                }

                c.close();

            }

        }

        String campos = Stream.of(colunas).collect(Collectors.joining(","));

        StringBuffer consulta =  new StringBuffer()
                .append("SELECT 'replace into ' || m.name || '( "+campos+" ) select  "+campos+" from dbnovo.' || m.name || ';'  as sqlReplace ")
                .append("FROM sqlite_master m ")
                .append("where m.name like '"+tabela+"' ")
                .append("order by 1 ");

        String replaceSql = "";

        if(daoMaster != null && daoMaster.getDatabase().isOpen()){

            Cursor c = daoMaster.getDatabase().rawQuery(consulta.toString(), null);

            if (c != null && c.moveToNext()) {
                replaceSql =  c.getString(c.getColumnIndex("sqlReplace"));
            }
            if (c != null) {
                c.close();
            }
        }

        return replaceSql;

    }

    /**
     * Returns every object of type 'table' in the main schema, including internal ones such as
     * android_metadata. Returns an empty list when the database is closed.
     */
    private List<String> retornaTabelas(){

        List<String> tabelas = new ArrayList<String>();

        if(daoMaster != null && daoMaster.getDatabase().isOpen()){

            Cursor c = daoMaster.getDatabase().rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);


            if (c != null) {

                while (c.moveToNext()) {

                    String col = c.getString(c.getColumnIndex("name"));

                    tabelas.add(col);

                }

                c.close();


            }


        }

        return tabelas;

    }

    /**
     * Closes only when the file exists. The result of delete is not checked.
     */
    public void apagarBase(){

        File arquivo = new File(DATABASE_NAME);

        if(arquivo.exists()){

            fechar();
            arquivo.delete();

        }

    }

    /**
     * VACUUM rebuilds the whole file and cannot run inside an open transaction.
     */
    public void vaccum(){

        if(daoMaster != null && daoMaster.getDatabase().isOpen()){

            daoMaster.getDatabase().execSQL(" VACUUM; ");

        }

    }

    public void optimize(){

        if(daoMaster != null && daoMaster.getDatabase().isOpen()){

            daoMaster.getDatabase().execSQL(" pragma optimize; ");

        }

    }



}
