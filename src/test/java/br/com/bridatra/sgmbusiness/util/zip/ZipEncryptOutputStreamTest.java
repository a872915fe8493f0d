/*
 * Writes two small files into a temporary folder and zips them with Util.compactaDoisArquivos
 * under a password. It then reopens the archive with zip4j to check three things: both entries use
 * standard zip encryption, the right password restores their exact bytes, and a wrong password
 * raises a WRONG_PASSWORD ZipException.
 */
package br.com.bridatra.sgmbusiness.util.zip;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.bridatra.sgmbusiness.util.Util;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The password-protected backup of the share-database preference (Util.compactaDoisArquivos). */
@RunWith(RobolectricTestRunner.class)
public class ZipEncryptOutputStreamTest {

    /**
     * TemporaryFolder gives each test a new folder and removes it afterwards.
     */
    @Rule
    public TemporaryFolder pasta = new TemporaryFolder();

    @Test
    public void backupZipOpensOnlyWithItsPassword() throws Exception {
        File dados = pasta.newFile("dados.sqlite");
        File local = pasta.newFile("local.sqlite");
        // Repeating the text 200 times makes a long, repetitive entry next to a short one, so
        // files of both sizes go through the round trip.
        byte[] conteudoDados = "tabela de clientes e produtos ".repeat(200).getBytes(StandardCharsets.UTF_8);
        byte[] conteudoLocal = "pedidos e visitas".getBytes(StandardCharsets.UTF_8);
        Files.write(dados.toPath(), conteudoDados);
        Files.write(local.toPath(), conteudoLocal);
        File zip = new File(pasta.getRoot(), "comp_LIC_vendedor.zip");

        // The arguments are the two input paths, the zip path and the password; the call reports
        // success as a boolean.
        assertTrue(Util.compactaDoisArquivos(dados.getAbsolutePath(), local.getAbsolutePath(), zip.getAbsolutePath(), "LIC@vendedor"));

        ZipFile comSenha = new ZipFile(zip, "LIC@vendedor".toCharArray());
        assertEquals(2, comSenha.getFileHeaders().size());
        for (FileHeader h : comSenha.getFileHeaders()) {
            assertTrue(h.isEncrypted());
            // ZIP_STANDARD is the classic zip password encryption, not AES.
            assertEquals(EncryptionMethod.ZIP_STANDARD, h.getEncryptionMethod());
        }
        try (InputStream in = comSenha.getInputStream(comSenha.getFileHeader("dados.sqlite"))) {
            assertArrayEquals(conteudoDados, in.readAllBytes());
        }
        try (InputStream in = comSenha.getInputStream(comSenha.getFileHeader("local.sqlite"))) {
            assertArrayEquals(conteudoLocal, in.readAllBytes());
        }

        // Opening the archive does not check the password; it fails only when the entry's bytes
        // are read. That is why the read sits inside the try, and fail() runs only if the read
        // succeeds.
        ZipFile senhaErrada = new ZipFile(zip, "outra".toCharArray());
        try (InputStream in = senhaErrada.getInputStream(senhaErrada.getFileHeader("dados.sqlite"))) {
            in.readAllBytes();
            fail("aberto com a senha errada");
        } catch (ZipException esperado) {
            assertEquals(ZipException.Type.WRONG_PASSWORD, esperado.getType());
        }
    }
}
