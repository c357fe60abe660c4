/*
 * List adapter that maps a raw list of chapters onto ChapterView rows. A recycled row is rebound
 * rather than rebuilt, and position doubles as the item id. Any element that is not a Chapter
 * fails with a ClassCastException in getChapter.
 */
package lorvatra.com.baibolysyfihirana.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import lorvatra.com.baibolysyfihirana.model.Chapter;
import lorvatra.com.baibolysyfihirana.view.ChapterView;

public class ChapterAdapter extends BaseAdapter {
  private Context context;
  /**
   * This initial empty list is always overwritten by the constructor argument, so a null argument
   * leaves this field null and getCount throws.
   */
  private ArrayList chapters = new ArrayList();

  public ChapterAdapter(Context context, ArrayList chapters) {
    super();
    this.context = context;
    this.chapters = chapters;
  }

  public Chapter getChapter(int position) {
    return (Chapter) chapters.get(position);
  }

  @Override
  public int getCount() {
    return chapters.size();
  }

  @Override
  public Object getItem(int position) {
    return getChapter(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ChapterView v = null;
    if (convertView == null)
      v = new ChapterView(context);
    else
      v = (ChapterView) convertView;
    v.bind(getChapter(position));
    return v;
  }
}
