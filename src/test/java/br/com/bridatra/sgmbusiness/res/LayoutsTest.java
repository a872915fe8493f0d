package br.com.bridatra.sgmbusiness.res;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import br.com.bridatra.sgmbusiness.R;

/**
 * Every layout of the app inflates under the app theme, so a view class that does not exist, a cast
 * the XML cannot satisfy (e.g. a TextInputLayout without an EditText) or a missing attribute fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyAppLayoutInflatesWithTheAppTheme() throws java.io.IOException {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        File[] files = new File("src/main/res/layout").listFiles();
        List<String> failures = new ArrayList<>();
        for (File file : files) {
            String name = file.getName().replace(".xml", "");
            int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            try {
                boolean merge = new String(java.nio.file.Files.readAllBytes(file.toPath())).contains("<merge");
                inflater.inflate(id, new FrameLayout(context), merge);
            } catch (RuntimeException e) {
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                failures.add(name + ": " + cause);
            }
        }
        assertTrue(files.length + " layouts, failing:\n" + String.join("\n", failures), failures.isEmpty());
    }
}
