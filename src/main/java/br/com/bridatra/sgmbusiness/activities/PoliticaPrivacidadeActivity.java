/*
 * Shows the privacy policy. After setting its layout, the activity loads an HTML file bundled in
 * the app's assets into the WebView, so the page is read from the app and not from the network.
 */
package br.com.bridatra.sgmbusiness.activities;

import android.os.Bundle;
import android.webkit.WebView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.common.GenericActivity;

public class PoliticaPrivacidadeActivity extends GenericActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_politica_privacidade);

        WebView webContent;
        webContent = (WebView) findViewById(R.id.wv_content);
        webContent.loadUrl("file:///android_asset/politica_privacidade.html");
    }
}
