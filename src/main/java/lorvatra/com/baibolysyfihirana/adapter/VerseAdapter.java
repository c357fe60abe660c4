/*
 * List adapter for verses that builds or reuses a VerseView per row and binds it to the verse at
 * that position. It holds the caller's list directly and uses positions as item ids.
 */
package lorvatra.com.baibolysyfihirana.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import lorvatra.com.baibolysyfihirana.model.Verse;
import lorvatra.com.baibolysyfihirana.view.VerseView;

public class VerseAdapter extends BaseAdapter {
  private Context context = null;
  /**
   * The empty default is replaced in the constructor, so a null argument would make getCount
   * throw.
   */
  private ArrayList verses = new ArrayList();

  public VerseAdapter(Context context, ArrayList verses) {
    super();
    this.context = context;
    this.verses = verses;    
  }

  public Verse getVerse(int position) {
    // Unchecked cast from the raw list; an element that is not a Verse throws ClassCastException.
    return (Verse) verses.get(position);
  }

  @Override
  public int getCount() {
    return verses.size();
  }

  @Override
  public Object getItem(int position) {
    return getVerse(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    VerseView v = null;
    if (convertView == null)
      v = new VerseView(context);
    else
      v = (VerseView) convertView;
    v.bindVerse(getVerse(position));
    return v;
  }
}
