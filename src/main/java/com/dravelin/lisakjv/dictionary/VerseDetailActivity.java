/*
 * Shows one verse, passed in as HTML, in a WebView and lets the user share it, copy it or share it
 * to Facebook as plain text. initUI reads the "verse_text" extra once into verse_text, and both
 * the WebView and every button handler in onClick use it afterwards. A WebViewClient catches taps
 * on links inside the HTML; links containing "activity-run:" are parsed into book name, chapter
 * and verse and opened through IsiActivity.jumpToVerse. onResume repaints the action bar with the
 * saved theme colour, and from Lollipop on it repaints the status bar as well.
 */
package com.dravelin.lisakjv.dictionary;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dravelin.lisakjv.IsiActivity;
import com.dravelin.lisakjv.R;
import com.dravelin.lisakjv.ac.DataBaseHelper;
import com.dravelin.lisakjv.ac.Utility;
import com.dravelin.lisakjv.ac.base.BaseActivity;

import yuku.afw.V;
import yuku.alkitab.util.Ari;

public class VerseDetailActivity extends BaseActivity implements View.OnClickListener {

    TextView txtTitle;
    ImageView imgShare, imgCopy,imgFAcebookShare;
    WebView webViewVerse;
    /**
     * HTML of the verse from the intent. The WebView shows it as is, and sharing and copying turn
     * it into styled or plain text with Html.fromHtml.
     */
    String verse_text;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verse_detail_display);

        AdView adView = findViewById(R.id.adView);
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
        // initUI looks up views from the layout, so it must run after setContentView.
        initUI();
    }

    private void initUI() {
        Toolbar toolbar = V.get(this, R.id.toolbar);
        setSupportActionBar(toolbar);

        // Add a back arrow to the toolbar
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> navigateUp());
        imgShare=V.get(this,R.id.imgShare);
        imgCopy=V.get(this,R.id.imgCopy);
        txtTitle=V.get(this,R.id.txtTitle);
        imgFAcebookShare = V.get(this,R.id.imgFAcebookShare);
        txtTitle.setText(getResources().getString(R.string.verse));
        imgShare.setOnClickListener(this);
        imgCopy.setOnClickListener(this);
        imgFAcebookShare.setOnClickListener(this);
        // The activity must be started with extras holding a "verse_text" string; everything on
        // the page is built from it.
        verse_text=getIntent().getExtras().getString("verse_text");
        webViewVerse=findViewById(R.id.webViewVerse);
        webViewVerse.loadData(verse_text,"text/html","UTF-8");
        // Every link tap in the page comes here, and because the method always returns true the
        // WebView never navigates away on its own.
        webViewVerse.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String[] sub=url.split("\\?");
                String verse="";
                if (url.contains("activity-run:")){
                    sub=url.split("\\?");
                    // Only the text between the first "?" and any second "?" is read; a link
                    // without "?" gives an empty parameter string.
                    String parameter=sub.length>1?sub[1]:"";
                    String[] parmeters=parameter.split("\\&");
                    String book_name="";
                    String chapter_id="";
                    // Parameters are read by position, not by key: the first value is the book
                    // name, the second the chapter, the third the verse. For example, a query of
                    // "b=John&c=3&v=16" gives book_name "John", chapter_id "3" and verse "16".
                    for (int i=0;i<parmeters.length;i++){
                        String str=parmeters[i];

                        sub=str.split("=");
                        // Only the piece after the first "=" (j == 1) is kept; a pair without "="
                        // leaves that field empty.
                        for (int j=0;j<sub.length;j++){
                            String strsub=sub[j];
                            if (i==0 && j==1){
                                book_name=strsub;
                            }

                            if (i==1 && j==1){
                                chapter_id=strsub;
                            }
                            if (i==2 && j==1){
                                verse=strsub;
                            }
                        }
                    }
                    // The book name from the link is turned into the book id that Ari.encode
                    // needs.
                    int book_id=new DataBaseHelper(VerseDetailActivity.this).getIDFromBookName(book_name);
                    // A verse list such as "16,17" or a range such as "16-18" jumps to its first
                    // verse, 16.
                    if (verse.contains(",") || verse.contains("-")){
                        sub=verse.split("[,-]");
                        verse=sub[0];
                    }
                    // Chapter and verse must be decimal integers; a link without them opens nothing.
                    try {
                        // Ari.encode packs book, chapter and verse into the single int that
                        // IsiActivity.jumpToVerse takes.
                        int ariCode=Ari.encode(book_id,Integer.parseInt(chapter_id),Integer.parseInt(verse));
                        startActivity(IsiActivity.jumpToVerse(ariCode));
                    } catch (NumberFormatException e) {
                    }
                }
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences sharedPref = this.getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);

        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            // The colour string stored under "ThemeColour" falls back to the default_theme_color
            // resource; Color.parseColor throws IllegalArgumentException if it cannot parse the
            // string.
            mActionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(sharedPref.getString("ThemeColour",getResources().getString(R.string.default_theme_color)))));
            // Window.setStatusBarColor exists only from API 21 (Lollipop), so older devices keep
            // their status bar colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // StatusBar Color
                getWindow().setStatusBarColor(Color.parseColor(sharedPref.getString("ThemeColour",getResources().getString(R.string.default_theme_color))));
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.imgShare:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // Html.fromHtml turns the stored HTML into styled text, so the shared text carries
                // no raw tags.
                sendIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(verse_text));
                sendIntent.setType("text/html");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share");
                startActivity(Intent.createChooser(sendIntent,getResources().getString(R.string.share_text)));
                break;
            case R.id.imgCopy:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // The clip holds the styled text with the label "content"; a toast confirms the
                // copy.
                ClipData clip = ClipData.newPlainText("content", Html.fromHtml(verse_text));
                clipboard.setPrimaryClip(clip);
                Utility.showToast(this,getResources().getString(R.string.copy_message));
                break;
            case R.id.imgFAcebookShare:
                // Facebook sharing gets the verse as a plain String, and toString drops the
                // formatting.
                Utility.shareViaFacebook(Html.fromHtml(verse_text).toString(),this);
                break;
        }
    }
}
