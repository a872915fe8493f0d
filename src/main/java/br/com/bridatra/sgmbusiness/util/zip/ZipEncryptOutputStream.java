/*
 * Collects the bytes of an ordinary zip that an outer java.util.zip writer produces, then
 * re-encodes them when close is called. Each write and flush goes only to a buffered temporary
 * file, so the destination gets nothing until close. close then reads that file back entry by
 * entry with ZipInputStream and passes each entry through zip4j's ZipOutputStream with encryption
 * on. The temporary file is removed whether or not the re-encoding succeeds.
 */
package br.com.bridatra.sgmbusiness.util.zip;

import net.lingala.zip4j.io.outputstream.ZipOutputStream;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.CompressionMethod;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Filter under a java.util.zip.ZipOutputStream: keeps the plain zip it receives in a temporary
 * file and, on close, writes the same entries to the destination as a password-protected zip
 * (traditional PKWARE encryption, readable by common unzip tools), then closes the destination.
 */
public class ZipEncryptOutputStream extends OutputStream {

    private final OutputStream destino;
    private final String senha;
    private final File temporario;
    private final OutputStream zipAberto;
    /**
     * Set before any work in close, so a second close returns at once, even after the first one
     * failed partway.
     */
    private boolean fechado;

    public ZipEncryptOutputStream(OutputStream destino, String senha) throws IOException {
        this.destino = destino;
        this.senha = senha;
        // Created in the platform's default temporary directory; it lives only until close.
        this.temporario = File.createTempFile("zipcrypt", ".zip");
        this.zipAberto = new BufferedOutputStream(new FileOutputStream(temporario));
    }

    @Override
    public void write(int b) throws IOException {
        zipAberto.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        zipAberto.write(b, off, len);
    }

    @Override
    public void flush() throws IOException {
        // Reaches only the temporary file; the destination receives no bytes before close.
        zipAberto.flush();
    }

    @Override
    public void close() throws IOException {
        if (fechado) {
            return;
        }
        fechado = true;
        // Closing the buffered stream first puts every byte on disk before the file is read back;
        // without it the tail of the zip could be missing.
        zipAberto.close();
        try (ZipInputStream entrada = new ZipInputStream(new FileInputStream(temporario));
             ZipOutputStream saida = new ZipOutputStream(destino, senha.toCharArray())) {
            byte[] buffer = new byte[8 * 1024];
            // Entries are copied in the order the plain zip holds them; the inner read loop drains
            // the current entry until it returns -1.
            for (ZipEntry entry = entrada.getNextEntry(); entry != null; entry = entrada.getNextEntry()) {
                ZipParameters parametros = new ZipParameters();
                parametros.setFileNameInZip(entry.getName());
                // Each entry is compressed again with DEFLATE, whatever method the plain zip used.
                parametros.setCompressionMethod(CompressionMethod.DEFLATE);
                parametros.setEncryptFiles(true);
                parametros.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD);
                // getTime gives -1 when the entry carries no time, and then no time is set on the
                // parameters.
                if (entry.getTime() != -1) {
                    parametros.setLastModifiedFileTime(entry.getTime());
                }
                saida.putNextEntry(parametros);
                int lidos;
                while ((lidos = entrada.read(buffer)) != -1) {
                    saida.write(buffer, 0, lidos);
                }
                saida.closeEntry();
            }
        } finally {
            // Runs after success or failure; the result of delete is not checked.
            temporario.delete();
        }
    }
}
