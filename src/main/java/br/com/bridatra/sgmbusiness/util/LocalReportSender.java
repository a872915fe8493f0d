/*
 * Sends ACRA crash reports to a local crashreport.txt under sgm_business/crashreport on external
 * storage. Each send first calls criarArquivo to recreate the file and open the shared crashReport
 * stream. It then turns ACRA fields into string keys with remap, writes every entry and closes the
 * stream, so criarArquivo has to run again before each write.
 */
package br.com.bridatra.sgmbusiness.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.Map;

import org.acra.ACRA;
import org.acra.ReportField;
import org.acra.collector.CrashReportData;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderException;

public class LocalReportSender implements ReportSender {
	private final Map<ReportField, String> mMapping = new HashMap<ReportField, String>();

	private FileOutputStream 				crashReport = null;


	public LocalReportSender( final Context context ) {}

	/**
	 * Deletes and recreates the file so each report replaces the last one. On IOException the
	 * error is only logged and crashReport is left null.
	 */
	public void criarArquivo() {
		// Cleared first so that a failed creation leaves null, which send checks, instead of the
		// stream from an earlier report.
		crashReport = null;
		try {
			String caminho = Environment.getExternalStorageDirectory()
					+ "/sgm_business/";

			File arquivo = new File(caminho);
			if (!arquivo.exists()) {
				// The mkdirs result is ignored. If the folder is missing, createNewFile later
				// throws IOException.
				arquivo.mkdirs();
			}

			caminho = Environment.getExternalStorageDirectory()
					+ "/sgm_business/crashreport/";

			arquivo = new File(caminho);
			if (!arquivo.exists()) {
				arquivo.mkdirs();
			}

			File arquivoCrashReport = new File(caminho + "crashreport.txt");

			if (arquivoCrashReport.exists()) {
				arquivoCrashReport.delete();
			}

			arquivoCrashReport.createNewFile();

			crashReport = new FileOutputStream(arquivoCrashReport);

		} catch (IOException e) {
			Log.e("SGMBusiness", "IO ERROR", e);
		}
	}

	@Override
	public void send( final CrashReportData errorContent ) throws ReportSenderException {
		
		criarArquivo();
		if( crashReport == null ) {
			throw new ReportSenderException( "Crash report file could not be created", null );
		}

		Map<String, String> finalReport = remap( errorContent );
		try {
			OutputStreamWriter out = new OutputStreamWriter( crashReport );
			for( Map.Entry<String, String> entry : finalReport.entrySet() ) {
				// Entries have no separator, so the output reads like [A]=x[B]=y on one line.
				out.write("[" + entry.getKey() + "]=" + entry.getValue());
			}
			out.flush();
			out.close();
		} catch( IOException e ) {
			Log.e("SGMBusiness", "IO ERROR", e);
			throw new ReportSenderException( "Error while writing the crash report", e );
		} finally {
			try {
				// Needed when writing fails, because the writer is never closed on that path.
				crashReport.close();
			} catch( IOException e ) {
				Log.e("SGMBusiness", "IO ERROR", e);
			}
		}
	}


	private Map<String, String> remap( final Map<ReportField, String> report ) {
		ReportField[] fields = ACRA.getConfig().customReportContent();
		// An empty custom field list falls back to ACRA's default fields.
		if( fields.length == 0 ) {
			fields = ACRA.DEFAULT_REPORT_FIELDS;
		}

		final Map<String, String> finalReport = new HashMap<String, String>( report.size() );
		for( ReportField field : fields ) {
			if( mMapping != null && mMapping.get( field ) != null ) {
				finalReport.put( mMapping.get( field ), report.get( field ) );
			} else {
				// A field with no mapping is keyed by its enum name, for example STACK_TRACE.
				finalReport.put( field.toString(), report.get( field ) );
			}
		}
		return finalReport;
	}
}
