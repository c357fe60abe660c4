/*
 * Reads a verse's book, chapter, number and text from the intent, sends them as plain text with
 * ACTION_SEND limited to the Facebook app package, then finishes right away, so it never shows a
 * screen of its own.
 */
package lorvatra.com.baibolysyfihirana;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Hands the chosen verse to the Facebook app and closes.
 */
public class FacebookActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		String boky = intent.getStringExtra("sampledev.example.baibolysyfihirana.FacebookActivity.boky");
		int toko = intent.getIntExtra("sampledev.example.baibolysyfihirana.FacebookActivity.toko", 0);
		int andininy = intent.getIntExtra("sampledev.example.baibolysyfihirana.FacebookActivity.andininy", 0);
		String content = intent.getStringExtra("sampledev.example.baibolysyfihirana.FacebookActivity.content");

		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.setPackage("com.facebook.katana");
		// For example, "Genesisy", 1, 3 and a text give "Genesisy 1:3", a newline, then the text.
		share.putExtra(Intent.EXTRA_TEXT, boky + " " + toko + ":" + andininy + "\n" + content);
		startActivity(share);
		finish();
	}

}
